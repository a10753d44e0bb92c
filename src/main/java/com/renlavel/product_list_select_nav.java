/*
 * Screen for choosing a price range. It shows five preset ranges in a two-column grid and has min
 * and max fields. Submitting with both fields filled posts the typed range over the default
 * EventBus as one comma-joined string, and the screen closes either way. The cid extra from the
 * launching intent is stored and logged. The status bar is drawn transparent over the layout.
 */
package com.renlavel;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.rendador.bus_bean;
import com.renlavel.adapter.jiage_shaixuan_Adapter;
import com.renlavel.data_bean.jiage_qujian_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public class product_list_select_nav extends myBaseActivity {
    private Context context=this;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_product_list_select_nav);
        setStatusBar_chen_toumcc();
        // getStringExtra returns null when the intent has no cid extra, which replaces the
        // empty-string default.
        cid = getIntent().getStringExtra("cid");
        print.string("cid="+cid);
        // The five bounds pairs run from 0 to 500 up through 10000 to 1000000, and each upper
        // bound is the next lower bound.
        List<jiage_qujian_bean>  mm_mydata=new ArrayList<jiage_qujian_bean>();
        mm_mydata.add( new jiage_qujian_bean(0,500));
        mm_mydata.add( new jiage_qujian_bean(500,1000));
        mm_mydata.add( new jiage_qujian_bean(1000,5000));
        mm_mydata.add( new jiage_qujian_bean(5000,10000));
        mm_mydata.add( new jiage_qujian_bean(10000,1000000));
        XRecyclerView mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc);
        // Nested scrolling and focus are turned off. Refresh and load-more are disabled below
        // because the list is a fixed set.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        BaseAdapter mAdapter = new jiage_shaixuan_Adapter(context);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListAll(mm_mydata);
    }
    String cid="";
    /**
     * Has the (View) signature that android:onClick handlers use.
     */
    public void submit_attrrrr(View view){
        EditText min = findViewById(R.id.min);
        EditText max = findViewById(R.id.max);
        String attr_price = min.getText().toString();
        String attr_price_max_ = max.getText().toString();
        // If either field is blank, the screen closes without posting anything.
        if(attr_price.isEmpty()||attr_price_max_.isEmpty()){
            finish();
        }else {
            // Joins the text as typed. For example, min 100 and max 500 post "100,500" with code
            // 5102.
            EventBus.getDefault().post(new bus_bean(5102,attr_price+","+attr_price_max_));
            finish();
        }
    }

    @Override
    protected void setStatusBar_chen_toumcc() {
        // Transparent status bar colors need API 21. Below that, the method leaves the window
        // unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            // The layout flags let content extend under the status bar while keeping insets
            // stable.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
