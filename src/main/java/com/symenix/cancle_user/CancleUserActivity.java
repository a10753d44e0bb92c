/*
 * Shows the account-cancellation screen with a vertical list of four reasons, and a confirm button
 * that opens CancleUserInfoActivity. When a row is tapped, the adapter calls back into
 * CancleItemMessage. That method keeps exactly one reason selected and shows the extra realQita
 * layout only for the "其他" reason. View fields are bound in onCreate and released in onDestroy.
 */
package com.symenix.cancle_user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.CancleUserAdapter;
import com.base.myBaseActivity;
import com.rendador.CancleMessageBean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CancleUserActivity extends myBaseActivity implements CancleUserAdapter.OnCancleItemClickListener, View.OnClickListener {
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.real_qita)
    RelativeLayout realQita;
    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private List<CancleMessageBean> lists = new ArrayList<>();
    private Unbinder bind;
    private CancleUserAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuxianzhanghu);
        // Must follow setContentView because the bindings look views up in the inflated layout;
        // the @BindView fields are null until this line runs. The Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        showTitle.setText("账户注销");
        initView();
    }

    private void initView() {
        backimg.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        // Only the first reason starts as selected, which matches the one-selected rule that
        // CancleItemMessage keeps afterwards.
        lists.add(new CancleMessageBean("需要解绑手机", true));
        lists.add(new CancleMessageBean("安全/隐私顾虑", false));
        lists.add(new CancleMessageBean("这是多余账户", false));
        lists.add(new CancleMessageBean("其他", false));
        adapter = new CancleUserAdapter(this, this);
        adapter.setListAll(lists);
        myrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myrecycleview.setAdapter(adapter);
    }

    /**
     * 选中适配器中的item时
     *
     * @param message
     */
    @Override
    public void CancleItemMessage(String message, int position) {
        // Every row is reset so that only the tapped position stays true. For example, position 2
        // gives false, false, true, false. A position outside 0..size-1 leaves no row selected.
        for (int i = 0; i < lists.size(); i++) {
            if (i == position) {
                lists.get(i).setSelect(true);
            } else {
                lists.get(i).setSelect(false);
            }
        }
        // A full refresh redraws both the newly selected row and the one that lost its selection.
        adapter.notifyDataSetChanged();
        // This is an exact text match, so realQita shows only for that reason string. A null
        // message would throw NullPointerException here.
        if (message.equals("其他")) {
            realQita.setVisibility(View.VISIBLE);
        } else {
            realQita.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. Calling unbind a second time on the same Unbinder throws
        // IllegalStateException.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only backimg and btnSure are given this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.btn_sure:
                // Opens the next step with no extras; this screen stays on the back stack.
                startActivity(new Intent(this, CancleUserInfoActivity.class));
                break;
        }
    }
}
