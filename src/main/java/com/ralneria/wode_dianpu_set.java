/*
 * Shop settings screen. On open it loads the shop's settings from the server and shows them on
 * four switches and a phone number text. Each toggle the user makes posts a save request for that
 * single flag as "1" or "0", together with the user name, phone and id from the last loaded
 * response. A matching EventBus string triggers a reload, and set_tell opens the phone editing
 * screen with the loaded bean, so saves and that screen both rely on a load having succeeded
 * first.
 */
package com.ralneria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.ralneria.data_bean.dp_set_bean;
import com.dorrolix.zhubao.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class wode_dianpu_set extends myBaseActivity {
    private Context context=this;
    Switch switch_shui;
    Switch switch_huo;
    Switch switch_lian;
    Switch switch_jia;
    /**
     * Set only by a successful load and null until then; in that state saves carry just the flag,
     * and the phone screen gets a null extra.
     */
    dp_set_bean all_data_bean_getsetInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_dianpu_set);
        // Needed so that mmBusDataString receives the reload message sent after the phone is
        // edited.
        register_event_bus();//注册
        myfunction.setView(context,R.id.show_title,"店铺设置");
        switch_shui =this.findViewById(R.id.switch_shui);
        switch_huo =this.findViewById(R.id.switch_huo);
        switch_lian =this.findViewById(R.id.switch_lian);
        switch_jia =this.findViewById(R.id.switch_jia);

        switch_shui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls made while applying loaded values also fire this listener; the
                // isPressed check ignores them so that server values are not posted straight back
                // as saves.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // For example, switching this on sends isShowPicture="1" plus whichever
                    // identity fields the loaded bean supplies.
                    post_okhttp3_data_saveSet("isShowPicture","1");
                } else {
                    post_okhttp3_data_saveSet("isShowPicture","0");
                }
            }
        });
        switch_huo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    post_okhttp3_data_saveSet("isShowNumber","1");
                } else {
                    post_okhttp3_data_saveSet("isShowNumber","0");
                }
            }
        });
        switch_lian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    post_okhttp3_data_saveSet("isShowLink","1");
                } else {
                    post_okhttp3_data_saveSet("isShowLink","0");
                }
            }
        });
        switch_jia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    post_okhttp3_data_saveSet("isShowPrice","1");
                } else {
                    post_okhttp3_data_saveSet("isShowPrice","0");
                }
            }
        });
        // The load runs after the listeners are attached; the isPressed checks keep its setChecked
        // calls from triggering saves.
        post_okhttp3_data_get_set();
    }
    //接收一般信息。放便接收数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String event) {
        print.string("接收普通："+event);
        // Only this exact string reloads; any other message is just logged.
        if(event.equals("编辑了设置，电话号码......")){

            post_okhttp3_data_get_set();
        }
    }
    public void post_okhttp3_data_get_set(){
        HashMap<String,Object> map=new HashMap<>();
        // The parameter map is empty, so the request itself names no shop or user.
        Okhttp3net.getInstance().post("api-p/myShopInfo/selectByUserId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                all_data_bean_getsetInfo= new Gson().fromJson(data, dp_set_bean.class);
                // Each view is set in its own try block, so a missing data object or null field
                // leaves only that view unchanged and the rest are still applied.
                try{
                    TextView telephone=findViewById(R.id.telephonea);
                    telephone.setText(all_data_bean_getsetInfo.getData().getTelephone());
                }catch (Exception e){}
                try{
                    // Any value other than "1", including "0", unchecks the switch; a null value
                    // throws, and the switch keeps its previous state.
                    if(all_data_bean_getsetInfo.getData().getIsShowPicture().equals("1")){
                        switch_shui.setChecked(true);
                    }else{
                        switch_shui.setChecked(false);
                    }
                }catch (Exception e){}
                try{
                    if(all_data_bean_getsetInfo.getData().getIsShowNumber().equals("1")){
                        switch_huo.setChecked(true);
                    }else{
                        switch_huo.setChecked(false);
                    }
                }catch (Exception e){}
                try{
                    if(all_data_bean_getsetInfo.getData().getIsShowLink().equals("1")){
                        switch_lian.setChecked(true);
                    }else{
                        switch_lian.setChecked(false);
                    }
                }catch (Exception e){}
                try{
                    if(all_data_bean_getsetInfo.getData().getIsShowPrice().equals("1")){
                        switch_jia.setChecked(true);
                    }else{
                        switch_jia.setChecked(false);
                    }
                }catch (Exception e){}

            }

            @Override
            public void onError(String error_msg) {
                // On failure nothing is shown and every switch keeps its current state.
                print.all(error_msg);
            }
        });
    }

    public void set_tell(View v){
        Intent intent=new Intent(context,set_phone.class);
        // If no load has succeeded yet, the extra is null.
        intent.putExtra("all_data_bean_getsetInfo", all_data_bean_getsetInfo);
        startActivity(intent);
    }
    /**
     * param_id is the setting name and tag its new value, "1" or "0".
     */
    public void post_okhttp3_data_saveSet(String param_id,String tag){
        HashMap<String,Object> map=new HashMap<>();
        map.put(param_id,tag);
        // Each identity field is added separately, so a missing bean or field drops only that key
        // and the save is still sent.
        try {
            map.put("userName",all_data_bean_getsetInfo.getData().getUserName());
        }catch (Exception e){}
        try {
            map.put("telephone",all_data_bean_getsetInfo.getData().getTelephone());
        }catch (Exception e){}
        try {
            map.put("id",all_data_bean_getsetInfo.getData().getId());
        }catch (Exception e){}
        Okhttp3net.getInstance().postJson("api-p/myShopInfo/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

            }

            @Override
            public void onError(String error_msg) {
                // The error is only printed; the switch is not reset to its earlier value.
                print.all(error_msg);
            }
        });
    }
}
