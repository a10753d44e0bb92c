/*
 * Binds each order row in a list: from the order's status and type it sets the status text, the
 * price and total lines, the promo tag, the share button and which of three action buttons show
 * and with what labels. Each button's click handler reads the label that was set during binding
 * and picks its action from it, so the label text and the click dispatch must stay in step. Those
 * actions open other screens, call the server to remind the seller to ship, or hand delete and
 * receipt requests to the listener supplied by the host. The public request methods update or
 * cancel an order on the server; after success they change the local item and refresh, or post an
 * event so the list reloads.
 */
package com.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.UserOrderListBean;
import com.rendador.order_res_bean;
import com.google.gson.Gson;
import com.symenix.NewKefuActivity;
import com.news.RefundDetailActivity;
import com.news.chakanwuliu;
import com.news.common_share;
import com.news.my_order_for_pay;
import com.news.order_details;
import com.news.pingjia_order;
import com.news.product_details;
import com.news.update_shouhuo_address;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.DateUtils;
import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Generic only in name: binding casts every element to UserOrderListBean.DataBean.ListBean, so the
 * data list must hold only that type.
 */
public class order_list_Adapter<T> extends BaseAdapter<T> {
    /**
     * Tag used when logging the ship-reminder response.
     */
    private String TAG = "order_list_Adapter";
    /**
     * Host callback that does the actual delete and receipt work; it must be non-null before a
     * "删除订单" (delete) or "确认收货" (confirm receipt) button is clicked.
     */
    public OnDeletOrderListener listener;
    private List<String> taglist = new ArrayList<>();

    /**
     * Uses the order_list_item layout for every row; the listener is stored as given.
     */
    public order_list_Adapter(Context mContext, OnDeletOrderListener deletOrderListener) {
        super(mContext, R.layout.order_list_item);
        this.listener = deletOrderListener;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, int position, T item) {
        // Reads the row from getData(position) rather than from item, then casts it, so a
        // different element type throws here.
        final UserOrderListBean.DataBean.ListBean oneData = (UserOrderListBean.DataBean.ListBean) getData(position);
        String mmtext = "";
        final int orderType = oneData.getOrderType();
        final int orderStatus = oneData.getOrderStatus();
        // Status 0 (awaiting payment) and 1 (paid) share one layout: address change plus one
        // action whose label is "去支付" (pay) for 0 or "提醒发货" (remind to ship) for 1.
        if (orderStatus == 0 || orderStatus == 1) {
            if (orderStatus == 0) {
                ((Button) viewHolder.getView(R.id.btn_tab3)).setText("去支付");
                mmtext = "等待买家付款";
            }
            if (orderStatus == 1) {
                ((Button) viewHolder.getView(R.id.btn_tab3)).setText("提醒发货");
                mmtext = "买家已付款";
            }
            viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.btn_tab3).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.GONE);
            ((Button) viewHolder.getView(R.id.btn_tab2)).setText("修改地址");
            ((TextView) viewHolder.getView(R.id.tv_status)).setText(mmtext);

            // Types 6 and 8 get no address change, leaving only the action button.
            if (orderType == 6) {
                viewHolder.getView(R.id.btn_tab2).setVisibility(View.GONE);
            } else if (orderType == 8) {
                viewHolder.getView(R.id.btn_tab2).setVisibility(View.GONE);
            }

        }
        // Status 2 (shipped) offers logistics and "确认收货" (confirm receipt).
        if (orderStatus == 2) {
            mmtext = "卖家已发货";
            viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.btn_tab3).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.GONE);
            ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看物流");
            ((Button) viewHolder.getView(R.id.btn_tab3)).setText("确认收货");
            ((TextView) viewHolder.getView(R.id.tv_status)).setText("卖家已发货");
        }
        // Status 3 (completed): all three labels are set, then visibility decides which show.
        if (orderStatus == 3) {
            mmtext = "交易成功";
            // A commentStatus other than "0" hides "去评价" (review) and shows "再次购买" (buy again);
            // "0" does the reverse. Example: "1" gives buy again plus logistics.
            if (!oneData.getCommentStatus().equals("0")) {
                viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
                viewHolder.getView(R.id.btn_tab1).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
                viewHolder.getView(R.id.btn_tab3).setVisibility(View.VISIBLE);

            }
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.GONE);

            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);
            ((Button) viewHolder.getView(R.id.btn_tab1)).setText("再次购买");
            ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看物流");
            ((Button) viewHolder.getView(R.id.btn_tab3)).setText("去评价");
            ((TextView) viewHolder.getView(R.id.tv_status)).setText("交易成功");
            // For types 6 and 8 the first button is relabelled "查看详情" (view details) and shown
            // alone, so its click opens order details instead of buying again.
            if (orderType == 6) {
                ((Button) viewHolder.getView(R.id.btn_tab1)).setText("查看详情");
                viewHolder.getView(R.id.btn_tab1).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.btn_tab2).setVisibility(View.GONE);
                viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
            } else if (orderType == 8) {
                ((Button) viewHolder.getView(R.id.btn_tab1)).setText("查看详情");
                viewHolder.getView(R.id.btn_tab1).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.btn_tab2).setVisibility(View.GONE);
                viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
            }
        }
        // Statuses 4 and 5 are both shown as cancelled, and the only action is delete.
        if (orderStatus == 4 || orderStatus == 5) {//取消
            mmtext = "订单已取消";
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);
            ((Button) viewHolder.getView(R.id.btn_tab2)).setText("删除订单");
            ((TextView) viewHolder.getView(R.id.tv_status)).setText("订单已取消");
        }
        // Status 6 is a pending refund request: the extra status text reads "退款中" and the only
        // button opens refund details.
        if (orderStatus == 6) {//退款申请中
            mmtext = "退款申请中";

            ((TextView) viewHolder.getView(R.id.tv_status)).setText("退款申请中");
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.tv_ststatus)).setText("退款中");
            viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);

            // The label is "查看详情" for every confirmStatus and when salesReturn is missing.
            if (oneData.getSalesReturn() != null) {
                String confirmStatus = oneData.getSalesReturn().getConfirmStatus();
                if (confirmStatus.equals("0")) {
                    ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看详情");
                } else {
                    ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看详情");
                }
            } else {
                ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看详情");
            }
        } else if (orderStatus == 7) {//退款失败
            mmtext = "退款失败";
            ((TextView) viewHolder.getView(R.id.tv_status)).setText("退款失败");
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);
            ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看详情");
            viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
        }

        // Status 8 (refunded) shows the refund badge and offers delete.
        if (orderStatus == 8) {//退款成功
            mmtext = "退款成功";
            ((TextView) viewHolder.getView(R.id.tv_status)).setText("退款成功");
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.tv_ststatus)).setText("退款成功");
            viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);
            ((Button) viewHolder.getView(R.id.btn_tab2)).setText("删除订单");
        }

        // Statuses 10 (refund in progress) and 11 (refund refused) share one layout and differ
        // only in the status text.
        if (orderStatus == 10 || orderStatus == 11) {//退款处理中
            if (orderStatus == 10) {//退款处理中
                mmtext = "退款处理中";
            } else if (orderStatus == 11) {//拒绝退款
                mmtext = "商家拒绝退款";
            }

            ((TextView) viewHolder.getView(R.id.tv_status)).setText(mmtext);
            viewHolder.getView(R.id.tv_ststatus).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab3).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab1).setVisibility(View.GONE);
            viewHolder.getView(R.id.btn_tab2).setVisibility(View.VISIBLE);

            // Same labelling as for status 6: any salesReturn value, or none, gives "查看详情".
            if (oneData.getSalesReturn() != null) {
                String confirmStatus = oneData.getSalesReturn().getConfirmStatus();
                if (confirmStatus.equals("0")) {
                    ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看详情");
                } else {
                    ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看详情");
                }
            } else {
                ((Button) viewHolder.getView(R.id.btn_tab2)).setText("查看详情");
            }
        }

        // The share button is touched only for statuses 1 to 3; for other statuses its visibility
        // is left unchanged here.
        Button sharetv = ((Button) viewHolder.getView(R.id.btn_shareorder));

        // Statuses 1, 2 and 3 with type 18 show the share button; other types in that range hide
        // it.
        if (orderStatus >= 1 && orderStatus < 4) {//显示分享
            if (orderType == 18) {//显示分享
                sharetv.setVisibility(View.VISIBLE);
                sharetv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An id of 0 means the order is not usable for sharing, so a toast shows
                        // instead.
                        if (oneData.getId() != 0) {
                            gotoShare(context, oneData);
                        } else {
                            ToastUtils.showInfo(mContext, "未找到订单id!");
                        }
                    }
                });
            } else {
                sharetv.setVisibility(View.GONE);
            }
        }

        // The spec line stays as it was when the row has no order goods.
        final TextView textView = ((TextView) viewHolder.getView(R.id.guige_tv));
        if (oneData.getOrderGoods() != null)
            textView.setText("" + oneData.getOrderGoods().getSpecifications());
        SharpTextView hostsell_tv = viewHolder.getView(R.id.hostsell_tvtype);
        // Types 21 and 22 replace the spec line with a promo tag: "3件99" for 21, "两件7折" for 22.
        if (orderType == 21 || orderType == 22) {
            textView.setVisibility(View.GONE);
            hostsell_tv.setVisibility(View.VISIBLE);
            if (orderType == 21) {
                hostsell_tv.setText("3件99");
            } else{
                hostsell_tv.setText("两件7折");
            }
        } else {
            hostsell_tv.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        TextView textView2 = ((TextView) viewHolder.getView(R.id.tv_total));
        // giftType 1 leaves the total line untouched; giftType 2 shows price and tea beans; any
        // other value shows the pay amount.
        if (oneData.getGiftType() == 1) {//giftType 1 不显示合计

        } else if (oneData.getGiftType() == 2) {
            double giftPrice = oneData.getGiftPrice();
            int teaBeans = oneData.getTeaBeans();
            // Missing order goods count as a quantity of 0.
            int number = oneData.getOrderGoods() != null ? oneData.getOrderGoods().getNumber() : 0;
            // Totals are price and beans multiplied by quantity. Example: giftPrice 10.0, teaBeans
            // 5, number 2 gives "20.0元10茶豆"; with number 0 the unit values are shown, "10.0元5茶豆".
            if (number != 0) {
                textView2.setText(giftPrice * number + "元" + teaBeans * number + "茶豆");
            } else {
                textView2.setText(oneData.getGiftPrice() + "元" + oneData.getTeaBeans() + "茶豆");
            }


        } else {
            textView2.setText("合计: ¥" + oneData.getPayAmount());
        }


        viewHolder.setText(R.id.title, oneData.getGoodName());
        viewHolder.setText(R.id.tv_createTime, oneData.getAddTime());


        // The amount is split into an integer part and a decimal part shown in separate views.
        // Example: "12.5" gives "12" and ".5"; "12" gives "12" and ".00". An empty amount leaves
        // both views as they were.
        String payAmount = oneData.getPayAmount();
        if (!StringUtils.isEmpty(payAmount)) {
            if (payAmount.contains(".")) {
                ((TextView) viewHolder.getView(R.id.good_price)).setText("" + payAmount.split("\\.")[0]);
                ((TextView) viewHolder.getView(R.id.good_last_price)).setText("." + payAmount.split("\\.")[1]);
            } else {
                ((TextView) viewHolder.getView(R.id.good_price)).setText("" + payAmount);
                ((TextView) viewHolder.getView(R.id.good_last_price)).setText(".00");
            }
        }

        ImageView img = ((ImageView) viewHolder.getView(R.id.img));
        // Type 13 shows the freight in the price views, overwriting the pay amount set just above
        // with the same split.
        if (orderType == 13) {
            String freight = oneData.getFreight();
            if (!StringUtils.isEmpty(freight)) {
                if (freight.contains(".")) {
                    ((TextView) viewHolder.getView(R.id.good_price)).setText("" + freight.split("\\.")[0]);
                    ((TextView) viewHolder.getView(R.id.good_last_price)).setText("." + freight.split("\\.")[1]);
                } else {
                    ((TextView) viewHolder.getView(R.id.good_price)).setText("" + freight);
                    ((TextView) viewHolder.getView(R.id.good_last_price)).setText(".00");
                }
            }
        }
        // The goods URL is rewritten by ConstantUtil before loading; an empty result skips the
        // load, so the image view keeps its previous picture.
        String img_url = ConstantUtil.ImagePictureReplace(oneData.getGoodsUrl());
        if (!StringUtils.isEmpty(img_url)) {
            // Loads at 300x300, center-cropped with 10 px rounded corners, with the app logo shown
            // while loading and on error.
            Glide.with(context)
                    .load(img_url)
                    .override(300, 300)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(img);
        }
        //待付款状态显示付款时间
        if (orderStatus == 0) {
            // Unpaid orders show the payment countdown in place of the creation time.
            viewHolder.getView(R.id.tv_createTime).setVisibility(View.GONE);
            viewHolder.getView(R.id.liner_fukanshijian).setVisibility(View.VISIBLE);
            String switch_timestamp1 = DateUtils.switch_timestamp(oneData.getEndTime());
            // An empty end time skips the countdown setup. The click listeners after this block
            // still run for such a row.
            if (!StringUtils.isEmpty(switch_timestamp1)) {
            Long aLong = 0l;
            try {
                // The converted end time is treated as seconds and scaled to milliseconds.
                // Example: "1700000000" gives 1700000000000. If parsing fails, aLong stays 0.
                aLong = Long.valueOf(switch_timestamp1) * 1000;
            } catch (Exception e) {

            }
            // An end time already reached, including 0 from a failed parse, switches straight back
            // to showing the creation time.
            if (System.currentTimeMillis() >= aLong) {
                viewHolder.getView(R.id.tv_createTime).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.liner_fukanshijian).setVisibility(View.GONE);
            }
            CustomDigitalClock remainTime2 = viewHolder.getView(R.id.remainTime2);
            // The clock counts down to this millisecond time.
            remainTime2.setEndTime(aLong);
            //设置监听,会调用回调
            remainTime2.setClockListener(new CustomDigitalClock.ClockListener() {
                @Override
                public void timeEnd() {
                    // When the countdown runs out, the row switches to the creation time the same
                    // way as for an already-expired order.
                    viewHolder.getView(R.id.tv_createTime).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.liner_fukanshijian).setVisibility(View.GONE);
                }

                @Override
                public void remainFiveMinutes() {

                }
            });
            // These branches are empty and change nothing.
            if (System.currentTimeMillis() < aLong) {
            } else if (System.currentTimeMillis() == aLong) {
            } else {
            }
            }


        } else {
            // Every non-zero status shows the creation time and hides the countdown.
            viewHolder.getView(R.id.tv_createTime).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.liner_fukanshijian).setVisibility(View.GONE);
        }
        // The label is captured after all branches above have set it, and the click handler
        // dispatches on this captured text.
        final String btn1s = ((Button) viewHolder.getView(R.id.btn_tab1)).getText().toString();
        viewHolder.getView(R.id.btn_tab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns false the click is dropped with a "don't click so
                // often" toast; the same guard is on all three buttons.
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(mContext, "请不要频繁点击~");
                    return;
                }
                if (StringUtils.isEmpty(btn1s))
                    return;
                // Buy again opens the product page with the goods id, reading getOrderGoods
                // without a null check.
                if (btn1s.equals("再次购买"))
                    context.startActivity(new Intent(context, product_details.class).putExtra("gid", "" + oneData.getOrderGoods().getGoodsId()));
                else if (btn1s.equals("查看详情")) {
                    // View details here acts only for types 6 and 8, the only types for which this
                    // button gets that label.
                    if (orderType == 6) {
                        context.startActivity(new Intent(context, order_details.class).putExtra("ordetail_id", "" + oneData.getId()));
                    } else if (orderType == 8) {
                        context.startActivity(new Intent(context, order_details.class).putExtra("ordetail_id", "" + oneData.getId()));
                    }
                }
            }
        });
        // The second button's action likewise follows the label captured at bind time.
        final String btn2s = ((Button) viewHolder.getView(R.id.btn_tab2)).getText().toString();
        viewHolder.getView(R.id.btn_tab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(mContext, "请不要频繁点击~");
                    return;
                }
                if (StringUtils.isEmpty(btn2s))
                    return;
                // The whole order bean is passed to the address screen as the "data_bean" extra.
                if (btn2s.equals("修改地址"))
                    context.startActivity(new Intent(context, update_shouhuo_address.class).putExtra("data_bean", oneData));
                else if (btn2s.equals("查看物流")) {
                    // Under "查看物流" (logistics), statuses 6, 7, 8 and 10 go to refund details; the
                    // others need a shipping number.
                    if (orderStatus == 6) { //退款申请中
                        JumpRefundDetial(oneData);
                    } else if (orderStatus == 7) { //退款失败
                        JumpRefundDetial(oneData);
                    } else if (orderStatus == 8) { //退款成功
                        JumpRefundDetial(oneData);
                    } else if (orderStatus == 10) { //退款处理中
                        JumpRefundDetial(oneData);
                    } else {
                        // Without a shipping number there is nothing to track, so a toast shows
                        // and no screen opens.
                        if (StringUtils.isEmpty(oneData.getShipSn())) {
                            Toast.makeText(context, "未找到物流单号!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        context.startActivity(new Intent(context, chakanwuliu.class).putExtra("orderid", "" + oneData.getId()).putExtra("shipsn", oneData.getShipSn()));
                    }
                } else if (btn2s.equals("删除订单")) {
                    // Deletion goes to the host listener together with the adapter position so the
                    // host can remove the row.
                    listener.DelteOrder("" + oneData.getId(), position);
                } else if (btn2s.equals("查看详情")) {
                    // "查看详情" always means refund details, because this button only gets that label
                    // in the refund statuses 6, 7, 10 and 11.
                    JumpRefundDetial(oneData);
                }

            }
        });
        // The third button's action likewise follows the label captured at bind time.
        final String btn3s = ((Button) viewHolder.getView(R.id.btn_tab3)).getText().toString();
        viewHolder.getView(R.id.btn_tab3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    ToastUtils.showInfo(mContext, "请不要频繁点击~");
                    return;
                }
                if (StringUtils.isEmpty(btn3s))
                    return;
                if (btn3s.equals("提醒发货")) {
                    // Type 7 orders open the customer service screen instead of sending a ship
                    // reminder.
                    if (orderType == 7)
                        context.startActivity(new Intent(context, NewKefuActivity.class));
                    else
                        remindMerchantShip("" + oneData.getId());
                } else if (btn3s.equals("去支付"))
                    context.startActivity(new Intent(context, my_order_for_pay.class).putExtra("data_bean", oneData).putExtra("freight", oneData.getFreight()));
                else if (btn3s.equals("确认收货")) {
                    // Confirming receipt is left to the host listener, which gets only the order
                    // id.
                    listener.Receipt("" + oneData.getId());
                } else if (btn3s.equals("去评价")) {
                    context.startActivity(new Intent(context, pingjia_order.class).putExtra("data_bean", oneData));
                }

            }
        });
        // Tapping the row opens refund details for statuses 6, 7, 8 and 10, and order details for
        // every other status, 11 included.
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderStatus == 6) { //退款申请中
                    JumpRefundDetial(oneData);
                } else if (orderStatus == 7) { //退款失败
                    JumpRefundDetial(oneData);
                } else if (orderStatus == 8) { //退款成功
                    JumpRefundDetial(oneData);
                } else if (orderStatus == 10) { //退款处理中
                    JumpRefundDetial(oneData);
                } else {
                    // The cast requires the adapter's context to be an Activity.
                    Intent intent = new Intent(context, order_details.class);
                    intent.putExtra("ordetail_id", "" + oneData.getId());
                    ((Activity) context).startActivity(intent);
                }
            }
        });

    }

    /**
     * Does nothing for a null order; otherwise opens the refund detail screen with the order id as
     * a string, and needs an Activity context.
     */
    public void JumpRefundDetial(UserOrderListBean.DataBean.ListBean oneData) {
        if (oneData == null)
            return;

        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("orderId", "" + oneData.getId());
        ((Activity) context).startActivity(intent);
    }

    /**
     * Implemented by the host screen; DelteOrder gets the order id and the row position, and
     * Receipt gets only the order id.
     */
    public interface OnDeletOrderListener {
        public void DelteOrder(String orderid, int postion);

        public void Receipt(String orderid);
    }

    /**
     * Marks the order completed on the server: orderStatus "3" with confirmStatus "1".
     */
    public void post_okhttp3_data_ok(final UserOrderListBean.DataBean.ListBean oneData) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("confirmStatus", "1");
        hashMap.put("id", oneData.getId());
        hashMap.put("orderStatus", "3");
        Okhttp3net.getInstance().postJson("api-or/order/updateOrderStatus", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    order_res_bean order_res_bean = new Gson().fromJson(data, order_res_bean.class);
                    mmdialog.showSuccess(order_res_bean.getMsg());
                    // Only ret 200 changes the local item to status 3; the full refresh then
                    // rebinds the row with the completed layout. Parse errors are ignored.
                    if (order_res_bean.getRet() == 200) {
                        oneData.setOrderStatus(3);
                        order_list_Adapter.this.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * Asks the server to set the order to status 4, which the list shows as cancelled.
     */
    public void quxiao_order(UserOrderListBean.DataBean.ListBean order) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("id", order.getId());
        hashMap.put("orderStatus", "4");
        Okhttp3net.getInstance().postJson("api-or/order/updateOrderStatus", hashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    order_res_bean order_res_bean = new Gson().fromJson(data, order_res_bean.class);
                    mmdialog.showSuccess(order_res_bean.getMsg());
                } catch (Exception e) {

                }
                // The refresh event is posted whether or not the response could be parsed, but not
                // when the request fails.
                EventBus.getDefault().post("取消订单操作，刷新列表");//通知刷新列表
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    /**
     * Sends the order id as a GET query parameter to ask the seller to ship.
     */
    public void remindMerchantShip(String id) {
        OkHttpUtils.get()
                .url("http://203.0.113.10:8080/api-or/order/remindMerchantShip")
                .addParams("orderId", id)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e(TAG, "提醒发货.." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // Only ret 200 shows the "reminded" toast; any other ret is silent,
                            // and a body that is not JSON is only printed.
                            if (ret == 200) {
                                ToastUtils.showInfo(context, "已提醒卖家发货~");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Set only by gotoShare when the order has goods; otherwise that call uses the value from an
     * earlier share, or null, which becomes the text "null".
     */
    private String picUrl;

    /**
     * Opens the share screen for one order; a null order or context does nothing.
     */
    private void gotoShare(Context ctx, UserOrderListBean.DataBean.ListBean data) {
        if (data == null || ctx == null)
            return;
        int orderId = data.getId();
        if (data.getOrderGoods() != null) {
            picUrl = data.getOrderGoods().getPicUrl();
        }
        Intent intent = new Intent(ctx, common_share.class);//分享出去的h5页面链接

        // The share link carries the current user id from ConstantUtil and this order's id as
        // query parameters.
        intent.putExtra("share_url", "https://activity.shop.example/sfes/#/midAutumnOut" + "?userId=" + ConstantUtil.getuserId(ctx) + "&orderId=" + orderId);
        intent.putExtra("share_title", "中秋特惠茶礼");
        intent.putExtra("share_info", "中秋茶礼全场私人订制，1元抵100元，口碑好茶，稀世典藏，分享赢免单大奖！");
        intent.putExtra("share_imglogo", "" + picUrl);
        // Passed as the string "true", not as a boolean.
        intent.putExtra("use_bitmap", "true");
        ctx.startActivity(intent);
    }

}
