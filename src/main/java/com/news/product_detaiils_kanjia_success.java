/*
 * Shows the result of starting a bargain and offers three exits: back, invite or details. The
 * bargain result arrives as a serializable extra and is read once in onCreate. onClick then either
 * posts it on the default EventBus and closes, or opens the details screen with its bargain id and
 * closes.
 */
package com.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;
import com.news.data_bean.kkkanjia_bean;
import com.obtanix.wode_kanjia_details;
import com.util.ScreenUtils;
import com.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 发起砍价成功页（商品详情 / 转售商品详情发起砍价 api-p/bargain/save 成功后打开，extra "all_data_beanX" 为其返回）
 * 邀请好友帮砍：把砍价结果发回商品详情页（其 mmBusData(kkkanjia_bean) 去分享这次砍价），关闭本页
 * 查看砍价详情：打开 wode_kanjia_details（bargainId）
 */
public class product_detaiils_kanjia_success extends myBaseActivity implements View.OnClickListener {
    private kkkanjia_bean all_data_beanX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_kanjia_success);
        setStatusBar_setcolor(Color.WHITE);

        // May be null when the extra is absent, so every later use checks for null first.
        all_data_beanX = (kkkanjia_bean) getIntent().getSerializableExtra("all_data_beanX");

        ((TextView) findViewById(R.id.kanjia_success_title)).setText("砍价");
        TextView msg = findViewById(R.id.kanjia_success_msg);
        // The message view keeps its layout text unless the result carries a non-empty message.
        if (all_data_beanX != null && !StringUtils.isEmpty(all_data_beanX.getMsg())) {
            msg.setText(all_data_beanX.getMsg());
        }
        findViewById(R.id.kanjia_success_back).setOnClickListener(this);
        findViewById(R.id.kanjia_success_invite).setOnClickListener(this);
        findViewById(R.id.kanjia_success_details).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kanjia_success_back:
                finish();
                break;
            case R.id.kanjia_success_invite:
                // When isFastClick returns false the tap is ignored and the page stays open.
                if (!ScreenUtils.isFastClick()) return;
                if (all_data_beanX != null && all_data_beanX.getData() != null) {
                    // Posted only when the result has data; the page closes either way.
                    EventBus.getDefault().post(all_data_beanX);
                }
                finish();
                break;
            case R.id.kanjia_success_details:
                if (!ScreenUtils.isFastClick()) return;
                if (all_data_beanX == null || all_data_beanX.getData() == null) return;
                startActivity(new Intent(this, wode_kanjia_details.class)
                        .putExtra("bargainId", "" + all_data_beanX.getData().getBargainId()));
                finish();
                break;
        }
    }
}
