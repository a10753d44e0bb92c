/*
 * Lists coupons that can be picked for a product priced at RetailPrice, showing the amount or
 * discount, name, usage condition and a scope label, and uses the off style for the action button
 * of any coupon whose amount exceeds that price. Picking a coupon posts its bean on EventBus and
 * closes the hosting Activity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.news.data_bean.zuijia_youhuiquan_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import myview.SharpTextView;

import org.greenrobot.eventbus.EventBus;

public class youhuiquanMM_listAdapter<T> extends BaseAdapter<T> {
    /**
     * The price is kept as text and parsed with Double.valueOf on every bind and click, then
     * compared with each coupon's amount.
     */
    String RetailPrice;
    public youhuiquanMM_listAdapter(Context context,String RetailPrice1) {
        super(context, R.layout.select_youhuiquan_mm_list_item);
        RetailPrice=RetailPrice1;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final zuijia_youhuiquan_bean.DataBean oneData= (zuijia_youhuiquan_bean.DataBean) getData(position);



        String conditionText="";
        // Maps scope codes 1, 2, 3 and 7 to labels; any other code leaves the label empty. The
        // code must not be null, since a switch on a null String throws NullPointerException.
        switch (oneData.getConditions()){
            case "1":
                conditionText="仅限特价商品可用";
                break;
            case "2":
                conditionText="仅限新品商品可用";
                break;
            case "3":
                conditionText="仅限直播间商品可用";
                break;
            case "7":
                conditionText="全平台可用";
                break;
        }

        // Each type shows its own view and hides the other; any other type leaves both views as
        // the layout declares them.
        switch (oneData.getCouponType()){
            case "1":
                holder.getView(R.id.mmllffc).setVisibility(View.VISIBLE);
                holder.getView(R.id.discount_box).setVisibility(View.GONE);
                break;
            case "2":
                holder.getView(R.id.discount_box).setVisibility(View.VISIBLE);
                holder.getView(R.id.mmllffc).setVisibility(View.GONE);
                break;
        }

        // A null name or usage condition shows "  --"; amount and discount are shown as given.
        holder.setText(R.id.price,oneData.getCouponAmount())
                .setText(R.id.discount,oneData.getDiscount())
                .setText(R.id.t1,oneData.getCouponName()==null?"  --":oneData.getCouponName())
                .setText(R.id.t2,oneData.getCouponUsedCondition()!=null?oneData.getCouponUsedCondition():"  --")
                .setText(R.id.t3,conditionText);

        try{
            SharpTextView ziti=holder.getView(R.id.riririright);
            // Only a strictly greater amount disables: amount "50" against price "30" gives the
            // off style, while "30" against "30" stays usable. A value that fails to parse skips
            // both branches, leaving the button's text and colours as they were last set on this
            // view.
            if (Double.valueOf(oneData.getCouponAmount())>Double.valueOf(RetailPrice)){
                mm_set_off_findId(ziti);
                ziti.setText("不可使用");
            }else{
                mm_set_on_findId(ziti);
                ziti.setText("立即使用");
            }
        }catch (Exception e){

        }


        //设置已过期and即将过期
        ImageView imgstate=holder.getView(R.id.imgstate);
        // getCouponStatus() must not be null; statuses 4 and 5 each show their own badge, and
        // every other status hides it so a reused view drops an old badge.
        if (oneData.getCouponStatus().equals("4")){
            imgstate.setVisibility(View.VISIBLE);
            imgstate.setImageResource(R.mipmap.cnew);
        }else if (oneData.getCouponStatus().equals("5")){
            imgstate.setVisibility(View.VISIBLE);
            imgstate.setImageResource(R.mipmap.cguoqi);
        }else{
            imgstate.setVisibility(View.GONE);
        }

        // A coupon labelled 不可使用 above is not picked; one whose amount or price fails to parse
        // is posted, as before.
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    if (Double.valueOf(oneData.getCouponAmount())>Double.valueOf(RetailPrice)) return;
                }catch (Exception e){

                }
                // context must be an Activity for the cast below; it is finished right after the
                // chosen coupon is posted.
                EventBus.getDefault().post(oneData);
                ((Activity)context).finish();
            }
        });
    }
    /**
     * Applies the enabled text, border and background colours, the last two through the view's
     * render proxy; mm_set_off_findId applies the disabled set the same way.
     */
    public void mm_set_on_findId(SharpTextView
                                         ziti){
        ziti.setTextColor(context.getResources().getColor(R.color.text_color_on1_m1));
        ziti.getRenderProxy().setBorderColor(context.getResources().getColor(R.color.border_color_on1_m1));
        ziti.getRenderProxy().setBackgroundColor(context.getResources().getColor(R.color.bg_color_on1_m1));
    }
    public void mm_set_off_findId(SharpTextView
                                          ziti){
        ziti.setTextColor(context.getResources().getColor(R.color.text_color_off1_m1));
        ziti.getRenderProxy().setBorderColor(context.getResources().getColor(R.color.border_color_off1_m1));
        ziti.getRenderProxy().setBackgroundColor(context.getResources().getColor(R.color.bg_color_off1_m1));
    }
}
