/*
 * Lets the user change the delivery address of one order. The order arrives as a serialized intent
 * extra, and its goods image, name and pay amount are shown. The user's default address is then
 * fetched and preselected. Picking another address opens UserShouhuoAddressList, whose choice
 * comes back as an EventBus event and replaces shouhuo_address_id. Submitting posts the order id
 * with that address id; on success a String event is posted so listeners can refresh, and then
 * this screen closes.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.UserOrderListBean;
import com.google.gson.Gson;
import com.news.data_bean.reccc_error_bean;
import com.news.data_bean.shouhuo_list_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class update_shouhuo_address extends myBaseActivity {

    private Context context = this;
    private String TAG = "update_shouhuo_address";
    /**
     * Stays "" until a default address is found or one is chosen, and update_shouhuoa refuses to
     * submit while it is empty.
     */
    String shouhuo_address_id = "";//收货地址id

    UserOrderListBean.DataBean.ListBean data_bean;//传过来的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_shouhuo_address);
        register_event_bus();
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context,R.id.show_title,"编辑收货地址");

        data_bean=(UserOrderListBean.DataBean.ListBean)getIntent().getSerializableExtra("data_bean");
        // Without the order or its goods the default address is never loaded, so the address id
        // stays "" unless one is chosen by hand.
        if(data_bean==null)return;
        if(data_bean.getOrderGoods()==null)return;
        Log.e(TAG,"商品图片 :"+data_bean.getOrderGoods().getPicUrl());

        //防闪退
        try{
            ImageView imageView = findViewById(R.id.img);
            // Loads the goods picture at 200 by 200 and shows mmlogo while loading and on failure.
            // Any exception in these view updates is ignored, so the screen still opens.
            Glide.with(context).load(data_bean.getOrderGoods().getPicUrl()).override(200, 200).crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(imageView);
            myfunction.setView(context,R.id.title,data_bean.getOrderGoods().getGoodsName());
            myfunction.setView(context,R.id.price,data_bean.getPayAmount()+"");
        }catch (Exception e){}

        cc_mm_okhttp3_request_data_get_default_shouhuo();

    }


    //获取默认的收货地址
    public void cc_mm_okhttp3_request_data_get_default_shouhuo(){
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Only the first page of addresses is requested, so a default address on a later page is
        // not found.
        hashMap.put("page", 1);
        Okhttp3net.getInstance().get("api-ps/userAddressInformation/selectBySelective", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                shouhuo_list_bean o=new Gson().fromJson(s,shouhuo_list_bean.class);

                try{

                    // Takes the first entry with defaultFlag 1 and stops. If there is none,
                    // nothing is shown and the id stays "". A null data list lands in the empty
                    // catch with the same result.
                    for (shouhuo_list_bean.DataBean user_order_bean:o.getData()){
                        if(user_order_bean.getDefaultFlag()==1){
                            shouhuo_address_id=""+user_order_bean.getId();
                            ((TextView)findViewById(R.id.shouhuodd)).setText(user_order_bean.getProvinceAndCity());
                            print.string("shouhuo_address_id="+shouhuo_address_id);
                            break;
                        }
                    }

                }catch (Exception e){}
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }


    public void select_shouhuoaddress(View view) {

        Intent i = new Intent(context,UserShouhuoAddressList.class);
        // The "from_order" extra is passed to the list screen. The chosen address returns through
        // mmBusDataxxxxx, not through an activity result.
        i.putExtra("from_order","from_order");

        startActivity(i);

    }


    /**
     * Receives the address chosen on the list screen on the main thread, since it updates a
     * TextView. It depends on the register_event_bus call made in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataxxxxx(shouhuo_list_bean.DataBean dataBean) {
       print.object(dataBean);

        shouhuo_address_id=""+dataBean.getId();
        ((TextView)findViewById(R.id.shouhuodd)).setText(dataBean.getProvinceAndCity());

        print.string("shouhuo_address_id="+shouhuo_address_id);

    }

    public void update_shouhuoa(View view) {

        if(shouhuo_address_id.isEmpty()){
            mmdialog.showError("请选择收货地址");
            return;
        }

        post_okhttp3_data_post();

    }


    //更新收货地址
    public void post_okhttp3_data_post(){
        HashMap hashMap = new HashMap();
        // Reads data_bean.getId(), so this relies on the intent having carried the order. The
        // chosen address id goes under the key addresId.
        hashMap.put("id",data_bean.getId());
        hashMap.put("addresId",shouhuo_address_id);

        Okhttp3net.getInstance().postJson("api-or/order/updateOrderUserAddress", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {

                try {

                    JSONObject o = new JSONObject(s);

                    if(o.getInt("ret")==200){

                        ToastUtils.showInfo(update_shouhuo_address.this,"修改成功");
                        // Waits one second so the toast can be seen, then posts the String event
                        // and closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post("收货地址已修改，，更新列表");
                                finish();
                            }
                        },1000);

                    }else{
                        // Non-200 replies are parsed again only to show the server's msg.
                        reccc_error_bean b= new Gson().fromJson(s,reccc_error_bean.class);
                        ToastUtils.showInfo(update_shouhuo_address.this,""+b.getMsg());
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });

    }


}
