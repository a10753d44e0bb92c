/*
 * Shows a ranking list in a two-column grid. onCreate binds the views, then InitView gives the
 * adapter the shared list and wires the back button, which finishes the activity. get_mm_list_data
 * then requests page_now with ten entries per page. A successful response replaces the list's
 * contents in place and notifies the adapter. Because the adapter and this activity hold the same
 * list object, mutating it is enough to update the grid.
 */
package com.symenix;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.ZhiboBangAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class LiveNumberoneActivity extends myBaseActivity {


    @BindView(R.id.backimg)
    LinearLayout backimg;
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;

    private ZhiboBangAdapter adapter;
    /**
     * Only read, never changed here, so every request asks for the first page.
     */
    private int page_now=1;
    private String TAG= LiveNumberoneActivity.class.getSimpleName();

    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhibobang);

       bind = ButterKnife.bind(this);

        setStatusBar_setcolor(Color.WHITE);


        InitView();

        get_mm_list_data();

    }

    private void InitView() {

        // The list field initializer runs before onCreate, so the adapter always gets a non-null
        // list.
        adapter=new ZhiboBangAdapter(this,list);
        myrecycleview.setLayoutManager(new GridLayoutManager(this,2));
        myrecycleview.setAdapter(adapter);


        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    private List<zhibo_list_bean.DataBean.ListBean> list=new ArrayList<>();
    /**
     * 获取直播榜列表
     */
    public void get_mm_list_data(){

        Map<String, Object> map = new HashMap<>();
        // page goes as an int while pageSize and siteId go as strings.
        map.put("page",  page_now);
        map.put("pageSize", "10");
        map.put("siteId", "1");

        Okhttp3net.getInstance().postJsonNo("external/selectRankinglist", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String string) {
                Log.e(TAG, "直播榜 :"+string );
                try {
                    JSONObject obj = new JSONObject(string);
                    if (obj.getInt("ret")==200){

                       zhibo_list_bean node  =new Gson().fromJson(string,zhibo_list_bean.class);

                        List<zhibo_list_bean.DataBean.ListBean> mlist = node.getData().getList();

                        // A null or empty result leaves the items already shown in place.
                        if (mlist!=null&&mlist.size()>0){


                            // Clearing before addAll makes each response replace the list rather
                            // than add to it.
                            if (list.size()>0){
                                list.clear();
                            }

                            list.addAll(mlist);

                            adapter.notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }




            }

            @Override
            public void onError(String err) {
                // Errors are only printed; the grid keeps whatever it showed.
                print.all(err);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are cleared after super.onDestroy has run.
        bind.unbind();
    }

}
