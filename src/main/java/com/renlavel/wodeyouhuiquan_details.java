/*
 * Shows one coupon's details, taken from the Serializable extra "data_bean", and hides the use
 * button when the extra "mm_use" is "1". It builds the amount text from the coupon type and a
 * label from the condition code, and puts a line break at each full-width semicolon in the usage
 * notice. All view filling sits in a try with an empty catch, so the first exception stops filling
 * and leaves later views at their layout defaults. The use button posts a String event on EventBus
 * and closes the screen.
 */
package com.renlavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.news.data_bean.wodeyouhuiquan_bean;
import com.dorrolix.zhubao.R;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class wodeyouhuiquan_details extends myBaseActivity {


    private Context context = this;
    /**
     * Set once in onCreate. getSerializableExtra returns null when the extra is missing.
     */
    wodeyouhuiquan_bean.DataBean.CouponsBean data_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeyouhuiquan_details);
        setStatusBar_setcolor(Color.WHITE);

        myfunction.setView(context, R.id.show_title, "优惠券详情");

        Intent intent = getIntent();
        data_bean = (wodeyouhuiquan_bean.DataBean.CouponsBean) intent.getSerializableExtra("data_bean");
        print.object(data_bean);

        // The caller must pass mm_use. A missing extra gives null, and calling equals on it throws
        // before the try block is reached.
        if (getIntent().getStringExtra("mm_use").equals("1")) {
            findViewById(R.id.lijishiyongggg).setVisibility(View.GONE);
        }

        try {
            //优惠券标示，1:满减券 2:折扣券
            String couponType = data_bean.getCouponType();

            String couponMoney = "";
            // Type "1" gives "¥" plus the amount (amount 20 shows "¥20"). Type "2" gives the
            // discount plus 折 (8 shows "8折"). Any other type leaves the text empty, and a null
            // type throws into the catch.
            switch (couponType) {
                case "1"://1 满减
                    couponMoney = "¥" + data_bean.getCouponAmount();
                    break;
                case "2"://2 折扣
                    couponMoney = data_bean.getDiscount() + "折";
                    break;
            }
            
            ((TextView) findViewById(R.id.couponName)).setText(data_bean.getCouponName());
            ((TextView) findViewById(R.id.couponAmount)).setText(couponMoney);
            ((TextView) findViewById(R.id.couponMjcondition)).setText((data_bean.getCouponUsedCondition() != null ? data_bean.getCouponUsedCondition() : ""));
            ((TextView) findViewById(R.id.couponExpireTime)).setText(data_bean.getCouponExpiretime());


            //1仅限特价商品可用 2仅限新品商品可用 3仅限直播间商品可用 7全平台可用
            String couponUsedCondition = data_bean.getConditions();
            String couponTypestr = "--";
            // Codes other than 1, 2, 3 and 7 keep "--". A null code throws, so the remaining views
            // stay unfilled.
            switch (couponUsedCondition) {
                case "1":
                    couponTypestr = "仅限特价商品可用";
                    break;
                case "2":
                    couponTypestr = "仅限新品商品可用";
                    break;
                case "3":
                    couponTypestr = "仅限直播间商品可用";
                    break;
                case "7":
                    couponTypestr = "全平台可用";
                    break;
            }
            ((TextView) findViewById(R.id.couponUsedCondition)).setText(couponTypestr);

            // "--" is shown when the coupon has no usage notice.
            String couponUsedNotice = "--";

            if (data_bean.getCouponUsedNotice() != null) {
                couponUsedNotice = data_bean.getCouponUsedNotice();
            }

            // replaceAll takes a regex, and the full-width semicolon has no special meaning in
            // one, so "a；b" displays as two lines.
            couponUsedNotice = couponUsedNotice.replaceAll("；","\n");//中文分号处换行
            ((TextView) findViewById(R.id.couponDescription)).setText(couponUsedNotice);


        } catch (Exception e) {

        }

    }

    public void lijishiyongggg(View view) {
        // Any EventBus subscriber for String events receives this text. context is this activity,
        // so the cast below is valid.
        EventBus.getDefault().post("使用优惠券，去卡1");
        ((Activity) context).finish();
    }
}
