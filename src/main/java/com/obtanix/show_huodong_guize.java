/*
 * Loads invitation rules from the server and shows them in a vertical list. onCreate sets the
 * layout, makes the status bar transparent, registers for events and starts a GET to the rule
 * endpoint. Only after the success callback parses the JSON with Gson does it set up the list view
 * and its adapter. Events carrying a show_huodong_guize_bean show their title in a success dialog.
 * mmcc_data_list fills the same list view with seven fixed local entries through a different
 * adapter.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.obtanix.adapter.haoyouguize_Adapter;
import com.obtanix.adapter.show_huodong_guize_Adapter;
import com.obtanix.data_bean.haoyou_guize_bean;
import com.obtanix.data_bean.show_huodong_guize_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class show_huodong_guize extends myBaseActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_huodong_guize);


        setStatusBar_chen_toumcc();
        register_event_bus();
        // Started after setContentView because the callback looks up the list view in this layout.
        get_okhttp3_data_get_guize();
    }


    public void get_okhttp3_data_get_guize() {
        // Empty map: the request sends no parameters.
        HashMap<String, Object> maps = new HashMap<>();
        Okhttp3net.getInstance().get("api-ps/inviteRule/selectAll", maps, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Gson throws on text that is not valid JSON for this bean, and in that case the
                // list is never set up.
                haoyou_guize_bean haoyou_guize_bean = new Gson().fromJson(data, haoyou_guize_bean.class);

                // The list is configured only on the success path; after an error it has no
                // adapter and stays empty.
                XRecyclerView mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc);

                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setFocusable(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mRecyclerView.setPullRefreshEnabled(false);
                mRecyclerView.setLoadingMoreEnabled(false);
                BaseAdapter show_huodong_guize_Adapter = new haoyouguize_Adapter(context);
                mRecyclerView.setAdapter(show_huodong_guize_Adapter);


                //显示数据
                show_huodong_guize_Adapter.setListAll(haoyou_guize_bean.getData());


            }

            @Override
            public void onError(String erroe) {
                // Errors are only printed; nothing retries the request or tells the user.
                print.all(erroe);
            }
        });


    }

    /**
     * Not sticky, so only events posted while this activity is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(com.obtanix.data_bean.show_huodong_guize_bean object) {
        print.object(object);
        mmdialog.showSuccess(object.getTitle());
    }

    @Override
    protected void setStatusBar_chen_toumcc() {
        /// 5.0以上，沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * Builds seven placeholder entries that all share the same second value, and shows them with
     * show_huodong_guize_Adapter. Calling it after the request has finished replaces that
     * request's adapter.
     */
    public void mmcc_data_list() {
        List<show_huodong_guize_bean> data = new ArrayList<>();


        data.add(new show_huodong_guize_bean("我是测试分类1", "1"));
        data.add(new show_huodong_guize_bean("我是测试分类2", "1"));
        data.add(new show_huodong_guize_bean("我是测试分类3", "1"));
        data.add(new show_huodong_guize_bean("我是测试分类4", "1"));
        data.add(new show_huodong_guize_bean("我是测试分类5", "1"));
        data.add(new show_huodong_guize_bean("我是测试分类6", "1"));
        data.add(new show_huodong_guize_bean("我是测试分类7", "1"));




        XRecyclerView mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        BaseAdapter show_huodong_guize_Adapter = new show_huodong_guize_Adapter(context);
        mRecyclerView.setAdapter(show_huodong_guize_Adapter);


        //显示数据
        show_huodong_guize_Adapter.setListAll(data);


    }



}
