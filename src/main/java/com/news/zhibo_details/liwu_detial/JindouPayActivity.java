/*
 * Shows a fixed three-column grid of six recharge options and lets the user pick one of two
 * pay-method rows. onCreate sets the layout and binds the views before initView runs, because
 * initView uses the bound fields. Tapping a pay row gives it the selected background and gives the
 * other row the unselected one.
 */
package com.news.zhibo_details.liwu_detial;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.ChongzhiData;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class JindouPayActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;
    @BindView(R.id.linear_zfbpay)
    LinearLayout linearZfbpay;
    @BindView(R.id.linear_weixinpay)
    LinearLayout linearWeixinpay;

    private Unbinder bind;
    /**
     * Filled in initView. The adapter holds this same list object.
     */
    private List<ChongzhiData> chongzhilist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jidoupay);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        linearZfbpay.setOnClickListener(this);
        linearWeixinpay.setOnClickListener(this);
        // Clearing first keeps the list at six entries if initView runs again.
        chongzhilist.clear();

        // In each entry the first value is ten times the second, for example 60 and 6 or 2000 and
        // 200.
        chongzhilist.add(new ChongzhiData(60, 6));
        chongzhilist.add(new ChongzhiData(120, 12));
        chongzhilist.add(new ChongzhiData(300, 30));
        chongzhilist.add(new ChongzhiData(500, 50));
        chongzhilist.add(new ChongzhiData(1000, 100));
        chongzhilist.add(new ChongzhiData(2000, 200));

        // With three columns, the six options lay out as two rows.
        myrecycleview.setLayoutManager(new GridLayoutManager(this,3));
        ChongzhiAdapter myapter = new ChongzhiAdapter(this,chongzhilist);
        myrecycleview.setAdapter(myapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown. The Unbinder throws if it is
        // called twice.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        // The two cases set the backgrounds in mirrored order, so after any tap exactly one row
        // shows as selected.
        switch (v.getId()){
            case R.id.linear_weixinpay:
                linearWeixinpay.setBackgroundResource(R.drawable.draw_select_true);
                linearZfbpay.setBackgroundResource(R.drawable.draw_select_false);
                break;

            case R.id.linear_zfbpay:
                linearZfbpay.setBackgroundResource(R.drawable.draw_select_true);
                linearWeixinpay.setBackgroundResource(R.drawable.draw_select_false);
                break;
        }
    }
}
