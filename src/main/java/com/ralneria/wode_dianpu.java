/*
 * Acts as the hub for the user's own shop. Buttons wired through View-typed click handlers open
 * the share page, a web preview, the order list and the shop settings. Sharing first sends a GET
 * with an empty map to api-p/share/shareMyShop. The reply's URL, title, content and image are then
 * passed to common_share as Intent extras. The other handlers start their target activities
 * directly, without a request.
 */
package com.ralneria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.news.common_share;
import com.news.order_list;
import com.obtanix.common_webview;
import com.ralneria.data_bean.dianpu_share_bean;
import com.dorrolix.zhubao.R;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class wode_dianpu extends myBaseActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_dianpu);
        myfunction.setView(context, R.id.show_title, "我的店铺");
    }

    public void dianpu_shareee(View view) {
        get_okhttp3_data_for_sharee();
    }

    public void get_okhttp3_data_for_sharee() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        String urlde = "api-p/share/shareMyShop";
        Okhttp3net.getInstance().get(urlde, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // A reply whose data is missing makes getData() return null, and the calls below
                // then throw inside the callback.
                dianpu_share_bean bean = new Gson().fromJson(data, dianpu_share_bean.class);
                //跳转分享页面
                Intent intent = new Intent(context, common_share.class);
                intent.putExtra("share_url", "http://" + bean.getData().getShareUrl());
                intent.putExtra("share_title", bean.getData().getTitle());
                intent.putExtra("share_info", bean.getData().getContent());
                intent.putExtra("share_imglogo", bean.getData().getGoodsUrl());
                // use_bitmap is put as the String "true", not as a boolean extra.
                intent.putExtra("use_bitmap", "true");
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                print.all(msg);
            }
        });
    }

    public void yulandianpu(View view) {
        go_common_webview("我的店铺");
    }

    public void go_common_webview(String title) {
        Intent intent = new Intent(context, common_webview.class);
        // Only the title is passed to common_webview, with no URL extra.
        intent.putExtra("ctitle", title);
        startActivity(intent);
    }

    public void wode_dianpu_order(View view) {
        Intent xx = new Intent(context, order_list.class);
        // The same string is used as both key and value, marking this launch of order_list as
        // coming from the shop screen.
        xx.putExtra("mmdianpu", "mmdianpu");
        startActivity(xx);
    }

    public void wode_dianpu_set(View view) {
        startActivity(new Intent(context, wode_dianpu_set.class));
    }


}
