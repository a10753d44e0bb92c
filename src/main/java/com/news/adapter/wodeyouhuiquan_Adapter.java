/*
 * Binds a user's coupons. It maps the usage condition code to a range label, shows either the
 * full-reduction box or the discount box by coupon type, and colours and marks the row by status.
 * Status "1" counts as unused, "2" as used, and any other value as expired; "4" and "5" also add a
 * new or expired badge. Tapping the row opens wodeyouhuiquan_details with the coupon and a use
 * flag. Tapping the use button posts a string event and finishes the hosting Activity.
 */
package com.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.rendador.mmTablayout_bean;
import com.news.data_bean.wodeyouhuiquan_bean;
import com.renlavel.wodeyouhuiquan_details;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class wodeyouhuiquan_Adapter<T> extends BaseAdapter<T> {
    mmTablayout_bean data_bean;
    public wodeyouhuiquan_Adapter(Context context,mmTablayout_bean data_bean) {
        super(context, R.layout.activity_wodeyouhuiquan_item);
        this.data_bean=data_bean;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        final wodeyouhuiquan_bean.DataBean.CouponsBean oneData = (wodeyouhuiquan_bean.DataBean.CouponsBean) getData(position);

        //使用条件对应的可用范围（1特价商品 2新品商品 3直播间商品 7全平台）
        String usableRange="";
        // The condition must be non-null, because a switch on a null String throws
        // NullPointerException. Codes "1", "2", "3" and "7" each pick a label; any other code
        // leaves the label empty, so t3 shows blank text.
        switch (oneData.getConditions()){
            case "1":
                usableRange="仅限特价商品可用";
                break;
            case "2":
                usableRange="仅限新品商品可用";
                break;
            case "3":
                usableRange="仅限直播间商品可用";
                break;
            case "7":
                usableRange="全平台可用";
                break;
            default:
                break;
        }

        //优惠券类型（1.满减，2.折扣 )
        switch (oneData.getCouponType()){
            case "1":
                viewHolder.getView(R.id.mmllffc).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.discount_box).setVisibility(View.GONE);
                break;
            case "2":
                viewHolder.getView(R.id.discount_box).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.mmllffc).setVisibility(View.GONE);
                break;
            default:
                break;
        }

        viewHolder
                .setText(R.id.price,oneData.getCouponAmount())
                .setText(R.id.discount,oneData.getDiscount())
                .setText(R.id.youxiaoqi,"有效期至"+(oneData.getCouponExpiretime() == null ? "" :oneData.getCouponExpiretime()))
                .setText(R.id.t1,oneData.getCouponName() == null ? "  --" : oneData.getCouponName())
                .setText(R.id.t2, oneData.getCouponUsedCondition() == null ? "  --" : oneData.getCouponUsedCondition())
                .setText(R.id.t3, usableRange);

        TextView viewById = viewHolder.getView(R.id.price);
        TextView viewById2 = viewHolder.getView(R.id.price);
        //当前状态 1->未使用； 2->已使用； 其他->已过期
        if("1".equals(oneData.getCouponStatus())){
            viewHolder.setVisible(R.id.riririright,true);
            viewHolder.setVisible(R.id.yishiyong,false);
            viewHolder.setVisible(R.id.yiguoqic,false);
            // Unused coupons colour the price with color_common_bg; used and expired coupons use
            // tablayout_off.
            viewById.setTextColor(context.getResources().getColor(R.color.color_common_bg));
            viewById2.setTextColor(context.getResources().getColor(R.color.color_common_bg));
        }else if("2".equals(oneData.getCouponStatus())){
            viewHolder.setVisible(R.id.yiguoqic,false);
            viewHolder.setVisible(R.id.yishiyong,true);
            viewHolder.setVisible(R.id.riririright,false);
            viewById.setTextColor(context.getResources().getColor(R.color.tablayout_off));
            viewById2.setTextColor(context.getResources().getColor(R.color.tablayout_off));
        }else{
            viewHolder.setVisible(R.id.yiguoqic,true);
            viewHolder.setVisible(R.id.yishiyong,false);
            viewHolder.setVisible(R.id.riririright,false);
            viewById.setTextColor(context.getResources().getColor(R.color.tablayout_off));
            viewById2.setTextColor(context.getResources().getColor(R.color.tablayout_off));
        }

        ImageView imgstate= viewHolder.getView(R.id.imgstate);
        //状态4显示新券标识，状态5显示过期标识
        if (oneData.getCouponStatus().equals("4")){
            imgstate.setVisibility(View.VISIBLE);
            imgstate.setImageResource(R.mipmap.cnew);
        }else if (oneData.getCouponStatus().equals("5")){
            imgstate.setVisibility(View.VISIBLE);
            imgstate.setImageResource(R.mipmap.cguoqi);
        }else {
            imgstate.setVisibility(View.GONE);
        }

        //这里回调的是item本身的点击，如果里面还有子控件，子控件需要单独处理
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "mm_use" flag is "0" for an unused coupon and "1" for every other status.
                String name="0";

                if("1".equals(oneData.getCouponStatus())){
                    name="0";
                }else {
                    name="1";
                }

                Intent intent = new Intent(context, wodeyouhuiquan_details.class);
                intent.putExtra("data_bean",oneData);
                intent.putExtra("mm_use",name);
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.riririright, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去使用优惠券
                EventBus.getDefault().post("使用优惠券，去卡1");
                // The cast requires the adapter to be built with an Activity as its context; any
                // other Context throws ClassCastException here.
                Activity activity= (Activity) context;
                activity.finish();

            }
        });
    }
}
