/*
 * Shows one notice received as a sticky EventBus event. onCreate sets the layout, title and header
 * buttons, and mmBusDataSticky fills in the title, description and optional picture 300 ms after
 * the event arrives.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.news.data_bean.home_xiaoxi_bean;
import com.dorrolix.zhubao.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class HomeXiaoxiDetails extends myBaseActivity implements View.OnClickListener {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoxi_details);
        //注册EventBus
        register_event_bus();
        context = HomeXiaoxiDetails.this;

        myfunction.setView(context, R.id.show_title, "消息详情");
        initView();


    }

    /**
     * Sticky, so a notice posted before this screen existed is still delivered after registration.
     * The delayed task checks isDestroyed() first, so it does not touch views if the screen closed
     * during the 300 ms. A null picture URL hides the image view instead of loading it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(final home_xiaoxi_bean.DataBean.ListBean oneData) {
        print.object(oneData);
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (isDestroyed()) return;
                TextView tv_title = findViewById(R.id.title);
                tv_title.setText(oneData.getCloudPersonalNoticeTitle());
                TextView info = findViewById(R.id.info);
                info.setText(oneData.getCloudPersonalNoticeDescription());
                ImageView img = findViewById(R.id.img);
                if (oneData.getCloudPersonalNoticePicUrl() != null) {
                    Glide.with(context).load(oneData.getCloudPersonalNoticePicUrl()).into(img);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        },300);
    }

    /**
     * Hides the first close icon and shows the second one, and shows an empty right-hand text
     * whose clicks go to onClick, which does nothing.
     */
    private void initView() {
        findViewById(R.id.iv_close1).setVisibility(View.GONE);
        findViewById(R.id.iv_close2).setVisibility(View.VISIBLE);
        TextView tvRight = findViewById(R.id.tv_title_right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("");
        tvRight.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
    }
}
