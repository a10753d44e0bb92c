/*
 * Shows an advert from the ad_list_bean passed in the "data_bean" extra, then opens symenix or the
 * login screen. mmdatacc_dao counts daojishi_time down once a second by reposting myrun on handler
 * and calls startMainActivity at zero. Skip sets is_click so the next run stops; an image tap
 * cancels the loop through removeRuntime, posts the first item as a sticky H5PageBean and routes
 * on the stored login values.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.H5PageBean;
import com.rendador.ad_list_bean;
import com.symenix.LoginTelPhoneActivity;
import com.symenix.symenix;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class zwelcome extends myBaseActivity {
    private String TAG = "zwelcome";
    private Handler handler = new Handler();
    private Boolean is_click = false;//广告是否已经点击
    private int daojishi_time = 3;//倒计时3秒
    private Context context;

    private ad_list_bean ad_list_data_bean;
    private ImageView mm_img_view;
    private String userid;//用户id
    private String token;//用户token


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwelcome);
        context = this;
        setStatusBar_chen_cm(2);
        setStatusBar_view_cm();

        ad_list_data_bean = (ad_list_bean) getIntent().getSerializableExtra("data_bean");
        // Without the bean, onCreate returns before any listener or countdown is set up, so the
        // screen just stays as laid out.
        if (ad_list_data_bean == null) {
            return;
        }

        mm_img_view = findViewById(R.id.welcomeccc);
        // A missing data object or an empty list throws here, is swallowed, and the view simply
        // shows no advert image.
        try {
            Glide.with(context).load(ad_list_data_bean.getData().getList().get(0).getImagesUrl()).into(mm_img_view);
        } catch (Exception ex) {

        }

        //跳过按钮
        findViewById(R.id.daojishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag makes an already-posted myrun return at once, so the countdown cannot
                // navigate a second time.
                is_click = true;
                startMainActivity();
            }
        });
        //点击图片，跳转到商城
        mm_img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击图片

                if (ad_list_data_bean.getData() == null) {
                    return;
                }
                if (ad_list_data_bean.getData().getList() == null) {
                    return;
                }
                if (ad_list_data_bean.getData().getList().size() == 0) {
                    return;
                }

                String h5_title = ad_list_data_bean.getData().getList().get(0).getName();
                String h5_jump_url = ad_list_data_bean.getData().getList().get(0).getJumpUrl();

                //获取用户id和token
                try {
                    // Read again on each tap; if reading fails, the fields keep their earlier
                    // values, which start as null.
                    userid = SPUtils.get(zwelcome.this, "userid", "").toString();
                    token = SPUtils.get(zwelcome.this, "token", "").toString();
                } catch (Exception ex) {
                }

                // is_click is not set on this path, so cancelling the pending step here is what
                // stops the countdown.
                removeRuntime();
                if (!StringUtils.isEmpty(userid) && !StringUtils.isEmpty(token)) {//判断用户是否登录

                    //发广播
                    H5PageBean h5PageBean = new H5PageBean(h5_title, h5_jump_url);
                    // Posted sticky so a subscriber that registers after symenix starts still
                    // receives the page.
                    EventBus.getDefault().postSticky(h5PageBean);


                    //走商城页面
                    Intent intent = new Intent(context, symenix.class);
                    intent.putExtra("select", 1);
                    intent.putExtra("jump_ac", "首页");
                    // 用于跳转到该Activity时使用已有的taskActivity，并且把这之上的Activity全部关闭
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    //关闭当前页
                    finish();

                } else {

                    // Without login no H5PageBean is posted, so the advert target is dropped and
                    // only the login screen opens.
                    ToastUtils.showInfo(zwelcome.this, "请先登录~");
                    startActivity(new Intent(zwelcome.this, LoginTelPhoneActivity.class));
                    finish();
                }
            }
        });


        mmdatacc_dao();//倒计时


    }


    Runnable myrun = new Runnable() {
        @Override
        public void run() {
            mmdatacc_dao();
        }
    };


    /**
     * With daojishi_time at 3, the first call shows 跳过3 and posts myrun; runs one second apart
     * show 跳过2 and 跳过1; the fourth run sees 0 and calls startMainActivity, about three seconds in.
     */
    public void mmdatacc_dao() {

        //如果点击了，就return掉
        if (is_click) {
            return;
        }

        if (daojishi_time == 0) {//倒计时时间到
            removeRuntime();
            startMainActivity();
            return;
        }
        TextView textView = findViewById(R.id.daojishi);
        textView.setText("跳过" + daojishi_time);
        //倒计时跳转
        handler.postDelayed(myrun, 1000);

        // Decremented after posting, so the label shows the value before the decrement and zero is
        // only met on the following run.
        daojishi_time--;

    }


    private void removeRuntime() {
        if (handler != null) {
            handler.removeCallbacks(myrun);
        }
    }

    //跳转到商城
    private void startMainActivity() {

        //获取用户id和token
        try {
            userid = SPUtils.get(this, "userid", "").toString();
            token = SPUtils.get(this, "token", "").toString();
        } catch (Exception ex) {
        }

        // Same routing as the image tap, but no toast is shown and no sticky page event is posted.
        if (!StringUtils.isEmpty(userid) && !StringUtils.isEmpty(token)) {//判断用户是否登录

            //走商城页面
            Intent intent = new Intent(context, symenix.class);
            intent.putExtra("select", 1);
            intent.putExtra("jump_ac", "首页");
            // 用于跳转到该Activity时使用已有的taskActivity，并且把这之上的Activity全部关闭
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            //关闭当前页
            finish();

        } else {

            startActivity(new Intent(zwelcome.this, LoginTelPhoneActivity.class));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a step posted within the last second from running mmdatacc_dao on the destroyed
        // activity.
        removeRuntime();
    }

}
