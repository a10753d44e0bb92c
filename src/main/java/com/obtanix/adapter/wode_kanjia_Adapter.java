/*
 * Binds bargain rows with the goods name, a cut-amount text, an hours countdown, the goods image
 * and three tap targets. getDays() decides the row state: at zero or less, the countdown group and
 * invite button are hidden and the ended view is shown; otherwise the reverse. The row opens
 * bargain details by bargain id. The buy button, after the fast-click check, opens product details
 * by goods id. The invite button requests share data for the bargain and opens the share page with
 * it.
 */
package com.obtanix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.news.common_share;
import com.news.data_bean.share_kanjia_bean;
import com.news.product_details;
import com.obtanix.data_bean.wode_kanjia_bean;
import com.obtanix.wode_kanjia_details;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;

import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock_hours;
import rennevia.okhttp3net.Okhttp3net;

public class wode_kanjia_Adapter<T> extends BaseAdapter<T> {

    private  String TAG="wode_kanjia_Adapter";
    private int myuserid=0;

    public wode_kanjia_Adapter(Context context) {
        super(context, R.layout.activity_wode_kanjia_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T oneData_important) {
        final wode_kanjia_bean.DataBean.ListBean oneData = (wode_kanjia_bean.DataBean.ListBean) getData(position);


        holder.setText(R.id.title, oneData.getGoods().getName());
        // The donated-coin count in this text is a fixed 0.
        holder.setText(R.id.kan_info, "已砍" + oneData.getBargain().getCutDownPrice() + "元,捐出0枚公益币");

        if(oneData.getDays()<=0)
        {
            holder.setVisible(R.id.mmcccccaaa, false);
            holder.setVisible(R.id.canjia_end, true);
            holder.setVisible(R.id.go_yaoqinghaoyou, false);


        }else{
            holder.setVisible(R.id.mmcccccaaa, true);
            holder.setVisible(R.id.canjia_end, false);
            holder.setVisible(R.id.go_yaoqinghaoyou, true);

        }


        // The end time is now plus getDays() multiplied by 1000 ms, so the value counts as
        // seconds: 3600 puts the end one hour after this bind. Because it is computed at bind
        // time, each rebind restarts the countdown from the full amount.
        Long m_times=System.currentTimeMillis()+Long.valueOf(oneData.getDays())*1000;

        // The listener only prints the goods name; it does not switch the row to its ended views.
        CustomDigitalClock_hours clock2 = holder.getView(R.id.remainTime2);
        //设置结束时间
        clock2.setEndTime(m_times);
        //设置时间监听
        clock2.setClockListener(new CustomDigitalClock_hours.ClockListener() {
            @Override
            public void timeEnd() {
                //结束
                print.string("id=" + oneData.getGoods().getName() + "  end....");
            }

            @Override
            public void remainFiveMinutes() {
                //还剩5分钟
                print.string("id=" + oneData.getGoods().getName() + "  remain five minutes....");
            }
        });

        ImageView showimg = holder.getView(R.id.img);
        Glide.with(context)
                .load(oneData.getGoods().getPicUrl())
                .override(200, 200)
                .crossFade()
                .placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo)
                .into(showimg);
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到砍价详情
                Intent it_kanjiaInfo = new Intent(context, wode_kanjia_details.class);
                // Details are looked up by the bargain id, while the buy button below uses the
                // goods id.
                it_kanjiaInfo.putExtra("bargainId",oneData.getBargain().getId());
                context.startActivity(it_kanjiaInfo);

            }
        });
        //给直接购买按钮加监听事件
        holder.setOnClickListener(R.id.zhijie_koumai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {//过滤重复点击
                    return;
                }
                Intent it_product_details = new Intent(context, product_details.class);
                it_product_details.putExtra("gid", oneData.getGoods().getId());
                context.startActivity(it_product_details);

            }
        });
        holder.setOnClickListener(R.id.go_yaoqinghaoyou, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(oneData.getDays()==0)
                {
                    mmdialog.showError("砍价已结束");
                }else{
                    post_okhttp3_data_for_shareee(oneData.getBargain().getId());
                }


            }
        });
    }




    public void post_okhttp3_data_for_shareee(String data_b) {



        HashMap<String, Object> data_put = new HashMap<>();

       data_put.put("bargainId", data_b);

        Okhttp3net.getInstance().post("api-p/bargain/getShare", data_put, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String data) {
                share_kanjia_bean share_kanjia_bean1=new Gson().fromJson(data,share_kanjia_bean.class);



                // The start call casts context to Activity, so this adapter must be built with an
                // Activity context or that cast throws.
                Intent info = new Intent(context, common_share.class);
                info.putExtra("share_url", "http://"+share_kanjia_bean1.getData().getPlayUrl());
                info.putExtra("share_title", share_kanjia_bean1.getData().getHeadings());
                info.putExtra("share_info", share_kanjia_bean1.getData().getContent());
                info.putExtra("share_imglogo", share_kanjia_bean1.getData().getPicUrl());
                info.putExtra("use_bitmap", "true");//设置使用本地 分享的图片
                ((Activity)context).startActivity(info);

            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }
}
