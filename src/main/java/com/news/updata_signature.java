/*
 * Lets the user edit a personal signature: the nickname field's text is checked for emptiness and,
 * when present, posted on the default EventBus as an EventUserEvent before the screen closes.
 * ButterKnife binds the views in onCreate, and the returned Unbinder is kept so onDestroy can
 * release them. The back image just finishes the activity.
 */
package com.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.EventUserEvent;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

import myview.SharpTextView;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class updata_signature extends myBaseActivity {


    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.liner_topsdd)
    LinearLayout linerTopsdd;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.btn_tijiao)
    SharpTextView btnTijiao;
    /**
     * Handle returned by ButterKnife.bind; null until onCreate binds, released in onDestroy.
     */
    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signature);

        // Must run after setContentView so the bound ids exist in the inflated layout; every
        // @BindView field stays null until this call.
        bind = ButterKnife.bind(this);

        setStatusBar_setcolor(Color.WHITE);


        myfunction.setView(this, R.id.show_title, "修改个性签名");



        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btnTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Continues only when ScreenUtils.isFastClick() returns true; otherwise the tap is
                // ignored silently.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }

                if(StringUtils.isEmpty(nickname.getText().toString())) {
                    ToastUtils.showInfo(updata_signature.this, "请输入您的个性签名！");
                    return;
                }

                if(nickname.getText().toString().equals("")) {
                    ToastUtils.showInfo(updata_signature.this, "请输入您的个性签名！");
                    return;
                }

                // The screen stores nothing itself; the text reaches only subscribers of
                // EventUserEvent on the default bus, and finish follows whether or not any are
                // registered.
                EventBus.getDefault().post(new EventUserEvent(nickname.getText().toString()));

                finish();

            }
        });
    }

    @Override
    protected void onDestroy() {

        // Skips unbinding when onCreate never reached the bind call.
        if(bind!=null){
            bind.unbind();
        }

        super.onDestroy();
    }
}
