/*
 * Shows the hengban_bean list from the catNavListData intent extra in a four-column grid with
 * pull-to-refresh and load-more turned off. The first item's big category id picks the status-bar
 * setup: "10" or "11" calls only_set_state_text_color, and any other id sets a white status bar.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.myselect_fenleiAdapter;
import com.base.myBaseActivity;
import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

public class mmselect_fenlei extends myBaseActivity {

    private ArrayList<hengban_bean> catNavListData = new ArrayList<>();

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_fenlei);
        context = this;
        catNavListData = (ArrayList<hengban_bean>) getIntent().getSerializableExtra("catNavListData");
        try {
            // An absent extra or an empty list throws into the empty catch, and then no status-bar
            // call is made.
            if (catNavListData.get(0).getBig_cat_id().equals("10") || catNavListData.get(0).getBig_cat_id().equals("11")) {
                only_set_state_text_color("黑色");
            } else {
                setStatusBar_setcolor(Color.WHITE);
            }

        } catch (Exception e) {

        }
        XRecyclerView recyclerview = findViewById(R.id.mm_recyclerview_mmcc);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setFocusable(false);
        recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
        myselect_fenleiAdapter adapter = new myselect_fenleiAdapter(context);
        recyclerview.setAdapter(adapter);
        // The adapter gets the list exactly as it came from the intent.
        adapter.setListAll(catNavListData);
    }

    @Override
    protected void setStatusBar_chen_toumcc() {
        // Overrides the base version: from API 21 content is drawn under a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
