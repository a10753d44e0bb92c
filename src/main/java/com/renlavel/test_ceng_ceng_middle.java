/*
 * Makes the status bar transparent and lets the layout draw under it, then sends three GET
 * requests through the Okhttp3net singleton, each with page=1 and cat_id=12. No request uses
 * another's result. Every failure goes to print.all. Only the personal-menu request reads its
 * success body, which Gson maps into common_list_bean.
 */
package com.renlavel;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.rendador.common_list_bean;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;

import java.util.HashMap;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class test_ceng_ceng_middle extends myBaseActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_ceng_ceng_middle);

        // Runs before the requests and only changes window flags and colour, so it does not depend
        // on any response.
        setStatusBar_chen_toumcc(); 
        get_okhttp3_data_getuserInfo();

        get_okhttp3_data_getsleccc();

        get_okhttp3_data_getVipdd();
        
        
    }

  

    /**
     * Queries the member endpoint. The success callback is empty, so only the error path has a
     * visible effect, through print.all.
     */
    public void get_okhttp3_data_getVipdd() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", "12");
        Okhttp3net.getInstance().get("api-m/multiUserMember/selectByUserId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String errorStr) {
                print.all(errorStr);
            }

            @Override
            public void onSusscess(String result) {

            }
        });

    }

    /**
     * On success, Gson maps the body onto common_list_bean. A body that is not valid JSON for that
     * class makes fromJson throw inside the callback.
     */
    public void get_okhttp3_data_getsleccc() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", "12");
        Okhttp3net.getInstance().get("api-ps/cloudPersonalMenu/selectBySelectiveGroup", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {

                // A new Gson instance is built on each response.
                Gson gson = new Gson();
                common_list_bean common_list_bean1 = gson.fromJson(result, common_list_bean.class);
                
            }
            @Override
            public void onError(String errorStr) {
              
                print.all(errorStr);
            }
        });

    }

    /**
     * Sends the same page and cat_id parameters as the other two requests to the current-user
     * endpoint. Only errors are acted on.
     */
    public void get_okhttp3_data_getuserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", "12");
        Okhttp3net.getInstance().get("api-m/users/current", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String errorStr) {
                print.all(errorStr);
            }

            @Override
            public void onSusscess(String result) {


            }
        });

    }


    //沉浸式状态栏
    @Override
    protected void setStatusBar_chen_toumcc() {
        // Window.setStatusBarColor exists from API 21. Below that, the method leaves the window
        // untouched.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE keeps
            // the insets steady when system bars change. With the transparent colour below, the
            // layout shows through the bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }  
        
    }
   

}
