/*
 * Shows the invite-rebate screen. onCreate starts three independent server requests that fill a
 * ranking list, the user's withdrawable rebate total and the user's invitation list, each into its
 * own views when its response arrives. Two tab handlers swap highlight drawables and text colours
 * and show either the ranking panel or the invitation panel. The invite buttons fetch share
 * content and open the common share screen with it.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.news.common_share;
import com.obtanix.adapter.fanli_paihangbang_Adapter;
import com.obtanix.adapter.my_fanli_list_Adapter;
import com.obtanix.data_bean.get_all_fanli_bean;
import com.obtanix.data_bean.my_fanli_list_bean;
import com.obtanix.data_bean.paihangbang_beann;
import com.obtanix.data_bean.sharee_haoyou_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class yaoqing_haoyou extends myBaseActivity {
    /**
     * Refers to this activity; used for Intents, layout managers and adapters created inside the
     * request callbacks.
     */
    private Context context = yaoqing_haoyou.this;
    private String TAG = "yaoqing_haoyou";
    TextView paihangbang;
    TextView wodeyaoqing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing_haoyou);
        setStatusBar_setcolor(-1);
        myfunction.setView(context, R.id.show_title, "邀请返利");
        paihangbang = findViewById(R.id.paihangbang);
        wodeyaoqing = findViewById(R.id.wodeyaoqing);

        // Each callback looks up its own views, so no request depends on another finishing first.
        post_okhttp3_data_get_paihangbang();
        post_okhttp3_data_get_myfanli();
        post_okhttp3_data_myfanli_list();
    }

    public void haoyou_guize(View view) {
        startActivity(new Intent(context,show_huodong_guize.class));
    }

    /**
     * Requests only page 1 with up to 50 invitations. Pull-to-refresh and load-more are disabled
     * below, so no later pages are fetched.
     */
    public void post_okhttp3_data_myfanli_list() {
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("pageNum", 1);
        postData.put("pageSize", "50");

        Okhttp3net.getInstance().post("api-m/multiuser-anon/selectMyInvitation", postData, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonstr) {

                my_fanli_list_bean data_bean=new Gson().fromJson(jsonstr, my_fanli_list_bean.class);
                // The list is configured inside the callback. Nested scrolling is turned off so it
                // scrolls with its parent container, and focus is turned off.
                XRecyclerView mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc22);
                mRecyclerView.setNestedScrollingEnabled(false);

                mRecyclerView.setFocusable(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mRecyclerView.setPullRefreshEnabled(false);
                mRecyclerView.setLoadingMoreEnabled(false);
                BaseAdapter mmAdapter = new my_fanli_list_Adapter<>(context);
                mRecyclerView.setAdapter(mmAdapter);
                mmAdapter.setListAll(data_bean.getData().getList());
                try {
                    // An empty list hides the yq_jilu section. An exception from this check, such
                    // as a null list, is swallowed and leaves the section visible.
                    if (data_bean.getData().getList().size()<=0){
                        findViewById(R.id.yq_jilu).setVisibility(View.GONE);
                    }

                }catch (Exception e){

                }


            }

            @Override
            public void onError(String jsonstr) {
                print.all(jsonstr);
            }
        });
    }
    /**
     * Posts page 1 together with the fixed title and info values. On success it writes the summed
     * rebate into my_total_fanli.
     */
    public void post_okhttp3_data_get_myfanli() {
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("page", 1);
        postData.put("title", "111111");
        postData.put("info", "222222");
        Okhttp3net.getInstance().post("api-or/firstOrder/selectMyMoney", postData, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonstr) {

                get_all_fanli_bean data_bean=new Gson().fromJson(jsonstr, get_all_fanli_bean.class);
                // The try covers only the text update. For example, a sum of 12.5 shows the label
                // followed by "¥12.5", and a missing data object leaves the text unchanged.
                try {
                    ((TextView)(findViewById(R.id.my_total_fanli))).setText("返利(可提现): ¥"+data_bean.getData().getSumRebateAmount());
                }catch (Exception e){
                }

            }

            @Override
            public void onError(String jsonstr) {
                print.all(jsonstr);
            }
        });
    }
    /**
     * Loads the first 50 ranking entries into mm_recyclerview_mmcc1, with the same fixed,
     * non-refreshing list setup as the invitation list.
     */
    public void post_okhttp3_data_get_paihangbang() {
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("pageNum", 1);
        postData.put("pageSize", 50);
        Okhttp3net.getInstance().post("api-or/firstOrder/selectRankingList", postData, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonstr) {

                paihangbang_beann data_bean=new Gson().fromJson(jsonstr, paihangbang_beann.class);
                XRecyclerView mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc1);
                mRecyclerView.setNestedScrollingEnabled(false);

                mRecyclerView.setFocusable(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                mRecyclerView.setPullRefreshEnabled(false);
                mRecyclerView.setLoadingMoreEnabled(false);
                BaseAdapter mmAdapter = new fanli_paihangbang_Adapter<>(context);
                mRecyclerView.setAdapter(mmAdapter);
                // If getData() or getList() is null, the list is left empty.
                if (data_bean != null && data_bean.getData() != null && data_bean.getData().getList() != null) {
                    mmAdapter.setListAll(data_bean.getData().getList());
                }

            }

            @Override
            public void onError(String jsonstr) {
                print.all(jsonstr);
            }
        });
    }
    public void get_okhttp3_data_geturl(){
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("page", 1);
        postData.put( "type", "0");
        Okhttp3net.getInstance().get("api-p/share/shareSite",postData, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String json) {


            }

            @Override
            public void onError(String json) {
                print.all(json);
            }
        });
    }


    /**
     * Selects the ranking tab: mc002 and colorHomecc mark the chosen tab, and mc001 with white
     * text marks the other. This method shares its name with the TextView field, which Java allows
     * because fields and methods are looked up separately.
     */
    public void paihangbang(View view) {
        paihangbang.setBackground(getResources().getDrawable(R.drawable.mc002));
        wodeyaoqing.setBackground(getResources().getDrawable(R.drawable.mc001));
        paihangbang.setTextColor(getResources().getColor(R.color.colorHomecc));
        wodeyaoqing.setTextColor(getResources().getColor(R.color.mm_white));
        findViewById(R.id.pai).setVisibility(View.VISIBLE);
        findViewById(R.id.yaoqing).setVisibility(View.GONE);

    }

    /**
     * Mirror of paihangbang: highlights the invitation tab and shows the yaoqing panel instead of
     * pai.
     */
    public void wodeyaoqing(View view) {
        paihangbang.setBackground(getResources().getDrawable(R.drawable.mc001));
        wodeyaoqing.setBackground(getResources().getDrawable(R.drawable.mc002));
        paihangbang.setTextColor(getResources().getColor(R.color.mm_white));
        wodeyaoqing.setTextColor(getResources().getColor(R.color.colorHomecc));
        findViewById(R.id.pai).setVisibility(View.GONE);
        findViewById(R.id.yaoqing).setVisibility(View.VISIBLE);

    }
    /**
     * Both invite entry points end in the same share request; passing null is harmless because
     * fenxiangccc_222 ignores its view.
     */
    public void yaoqinghaoyou_click(View view) {
        fenxiangccc_222(null);
    }
    public void fenxiangccc_222(View view) {
        get_okhttp3_data_shareeee();
    }

    public void get_okhttp3_data_shareeee() {

        HashMap<String, Object> postData = new HashMap<>();
        postData.put("page", 1);
        postData.put("type","0");
        Okhttp3net.getInstance().get("api-p/share/sharefriends",postData, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsonstr) {

                sharee_haoyou_bean Bean2 = new Gson().fromJson(jsonstr,sharee_haoyou_bean.class);
                Intent intent=new Intent(context,common_share.class);
                intent.putExtra("share_url","http://"+ Bean2.getData().getShareUrl());
                intent.putExtra("share_title",Bean2.getData().getTitle());
                intent.putExtra("share_info", Bean2.getData().getContent());
                intent.putExtra("share_imglogo", Bean2.getData().getGoodsUrl());
                startActivity(intent);
                // Logs the share image address at error level.
                Log.e(TAG, "URL :"+Bean2.getData().getGoodsUrl() );

            }

            @Override
            public void onError(String jsonstr) {
                print.all(jsonstr);
            }
        });
    }
}
