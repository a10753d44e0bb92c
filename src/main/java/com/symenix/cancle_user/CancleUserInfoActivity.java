/*
 * Shows the second cancellation step. Back closes it, and confirm opens CanclePhoneActivity. View
 * fields are bound after the layout is set and released in onDestroy.
 */
package com.symenix.cancle_user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

public class CancleUserInfoActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancleinfo);
        // The views only exist after setContentView, so binding has to come after it; the
        // listeners set below depend on these fields.
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        showTitle.setText("账户注销");
        backimg.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only backimg and btnSure are registered here, so any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.btn_sure:
                startActivity(new Intent(this, CanclePhoneActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the three bound fields; a repeated call throws IllegalStateException.
        bind.unbind();
    }
}
