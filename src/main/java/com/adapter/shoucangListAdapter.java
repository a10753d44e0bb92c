/*
 * Binds one row of a saved-goods list from myshoucang_bean.DataBean.ListBean items: title, price,
 * struck-through counter price, a rounded product image, a date header, and a check icon. On every
 * bind, the whole list is rescanned so that only the first of each run of equal createTime values
 * shows its date header. Taps open the product or like screens, post a contact-support string on
 * EventBus, or confirm and run Deleteitem. Deleteitem posts a one-item batch delete. On a "200"
 * reply it removes that item locally and notifies the static listener, so that listener must be
 * registered first.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.good_details_bean;
import com.rendador.myshoucang_bean;
import com.google.gson.Gson;
import com.news.buy_buy;
import com.news.product_details;
import com.obtanix.product_like;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.okhttp3net.Okhttp3net;

public class shoucangListAdapter<T> extends MyBaseAdapter<T> {

    /**
     * Set through setIs_show_check_icon and read on each bind to show or hide iv_check_icon.
     */
    private boolean is_show_check_icon = false;

    private String TAG = shoucangListAdapter.class.getSimpleName();

    public shoucangListAdapter(Context context) {
        super(context, R.layout.shoucang_new_listview_item);
    }

    /**
     * Does not call notifyDataSetChanged, so rows already bound keep their old icon visibility
     * until the caller refreshes the adapter.
     */
    public void setIs_show_check_icon(boolean is_show_check_icon) {
        this.is_show_check_icon = is_show_check_icon;
    }

    /**
     * Scratch index used only by the header loop in HelperBindData, and reset to 0 whenever that
     * loop starts.
     */
    private int beforePosition = 0;

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, final T item) {


        // The generic item is ignored and the row is cast from getData, so the list must hold
        // ListBean objects or this cast throws ClassCastException.
        final myshoucang_bean.DataBean.ListBean oneData = (myshoucang_bean.DataBean.ListBean) getData(position);

        List<T> list = getList();
        String show_bartax = myfunction.handle_money_wan(oneData.getRetailPrice());

        helper.setText(R.id.title, oneData.getGoodName() + "")
                .setText(R.id.price, show_bartax + "");


        // Each pass compares item i with item i-1, because beforePosition is set to i at the end
        // of every iteration; item 0 is compared with itself. An item's flag becomes false (header
        // shown) when it is first or its time differs from the previous one, and true (header
        // hidden) otherwise. For times A, A, B the flags are false, true, false, so headers appear
        // on rows 0 and 2. The loop is O(n) per bind and writes flags on every item, not just this
        // row.
        for (int i = 0; i < list.size(); i++) {
            //区分加载的图片，判断当前的position和上一个position是否相同， 不同则加载
            if (i == 0) {
                beforePosition = 0;
            }
            if (!((myshoucang_bean.DataBean.ListBean) list.get(i)).getCreateTime()
                    .equals(((myshoucang_bean.DataBean.ListBean) list.get(beforePosition)).getCreateTime())) {//如果当前时间与前一个时间不相同时

                if (i == 0) {
                    beforePosition = i;
                    ((myshoucang_bean.DataBean.ListBean) list.get(i)).setVisbillity(false);
                } else {
                    ((myshoucang_bean.DataBean.ListBean) list.get(i)).setVisbillity(false);
                    beforePosition = i; //给前一个绑定的位置重新赋值
                }

            } else {//如果时间相同
                if (i == 0) {
                    ((myshoucang_bean.DataBean.ListBean) list.get(i)).setVisbillity(false);
                    beforePosition = i;

                } else {
                    ((myshoucang_bean.DataBean.ListBean) list.get(i)).setVisbillity(true);
                    beforePosition = i;

                }
            }
        }

        TextView title_name = helper.getView(R.id.title_name);
        RelativeLayout rel_creatime = helper.getView(R.id.rel_creatime);
        // isVisbillity true means this row shares its date with the row above, so the date header
        // is hidden.
        if (oneData.isVisbillity()) {
            rel_creatime.setVisibility(View.GONE);
        } else {
            rel_creatime.setVisibility(View.VISIBLE);
        }
        title_name.setText(oneData.getCreateTime() + "");


        if (oneData.toString() != null) {//有较原价时才显示较原价
            // Clears the counter price first, so a recycled row does not keep an earlier item's
            // value when this item has none.
            helper.setText(R.id.yuanprice22, "");
            if (!StringUtils.isEmpty(oneData.getCounterPrice())) {
                // The value goes through Double.valueOf twice, so a non-numeric counterPrice
                // throws NumberFormatException here.
                String counterPrice = Double.valueOf(oneData.getCounterPrice()) + "";
                counterPrice = CalcUtils.baoliu_must(Double.valueOf(counterPrice));//当前值保留两位小数
                if (!StringUtils.isEmpty(counterPrice)) {
                    TextView yuanprice22 = helper.getView(R.id.yuanprice22);
                    yuanprice22.setText("￥" + myfunction.handle_money_wan(counterPrice));
                    yuanprice22.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }

            }
        }

        String figure = ConstantUtil.
                ImagePictureReplace(oneData.
                        getGoodUrl());

        // With an empty URL no load is started, so the ImageView keeps whatever the recycled view
        // last showed.
        if (!StringUtils.isEmpty(figure)) {
            ImageView img = helper.getView(R.id.img);

            // Decodes at 300x300, centre-crops, then rounds all corners with radius 10 and margin
            // 0, falling back to mmlogo when the load fails.
            Glide.with(context)
                    .load(figure)
                    .override(300,300) //图片大小
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .error(R.mipmap.mmlogo)
                    .into(img);
        }

        helper.
                setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap goes ahead only when ScreenUtils.isFastClick returns true;
                        // otherwise it is dropped.
                        if (!ScreenUtils.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(mContext, product_details.class);
                        // The good id is passed as a String extra under "gid", so the receiving
                        // screen must read it as a string.
                        intent.putExtra("gid", oneData.getGoodId() + "");
                        mContext.startActivity(intent);
                    }
                });

        //点击去点赞
        helper.
                setOnClickListener(R.id.like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ScreenUtils.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(context, product_like.class);
                        intent.putExtra("gid", oneData.getGoodId() + "");
                        context.startActivity(intent);
                    }
                });

        //点击联系客服
        helper.
                setOnClickListener(R.id.lianxikefu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any EventBus subscriber that takes a String receives this fixed text, so
                        // the receiver must match it exactly.
                        EventBus.getDefault().post("我的收藏，点击了联系客服");
                    }
                });


        //点击删除收藏
        helper.setOnClickListener(R.id.liji_goumai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }


                PromptButton onClick = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // Uses the position captured when this row was bound, not the row's
                        // current adapter position.
                        Deleteitem(position);
                    }
                });

                onClick.setDelyClick(true);

                // The cancel button has no listener, so only the confirm button leads to a delete.
                mmdialog.showWarnAlert("你确定要删除收藏数据?", new PromptButton("取消", null), onClick);
            }
        });

        //复选框点击
        ImageView iv_check_icon = helper.getView(R.id.iv_check_icon);
        if (is_show_check_icon) { //验证是否显示
            iv_check_icon.setVisibility(View.VISIBLE);
        } else {
            iv_check_icon.setVisibility(View.GONE);
        }

        // A null or empty is_check counts as "0", not selected.
        String is_check = oneData.getIs_check();
        if (TextUtils.isEmpty(is_check)) {
            is_check = "0";
        }
        if (is_check.equals("0")) { //选中状态，默认为0 没选中
            iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
        } else { //1选中
            iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_s);
        }


        // Flips the selection straight on the bean and the icon without notifying the adapter, so
        // later binds read the state from is_check.
        helper.setOnClickListener(R.id.iv_check_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String is_check = oneData.getIs_check();
                if (TextUtils.isEmpty(is_check)) {
                    is_check = "0";
                }
                if (is_check.equals("0")) { //选中状态，默认为0 没选中
                    iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_s);
                    oneData.setIs_check("1");
                } else { //1选中
                    iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                    oneData.setIs_check("0");
                }

            }
        });


    }


    /**
     * Requests product details for gid by GET, parses the body with Gson into good_details_bean,
     * and opens buy_buy with it as the "data_bean" extra. Any request error shows a fixed
     * product-missing message.
     */
    private void get_data_product_details(final Context context, String gid) {

        HashMap<String, String> params = new HashMap<String, String>();
        Okhttp3net.getInstance().get("external/getProductDetailByIdPost/" + gid, params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {


                good_details_bean good_details_bean = new Gson().fromJson(data, good_details_bean.class);

                Intent intent = new Intent(context, buy_buy.class);
                intent.putExtra("data_bean", good_details_bean);
                context.startActivity(intent);


            }

            @Override
            public void onError(String error) {


                mmdialog.showError("不存在商品");

            }
        });
    }


    public void Deleteitem(int position) {


        ArrayList<HashMap<String, Object>> goodsIds = new ArrayList<>();

        List<T> list = getList();
        if (list == null || list.size() == 0) {
            return;
        }
        // Keeps the item object so the success callback removes that object instead of an index
        // that may have shifted by then.
        final T removedItem = list.get(position);
        // The trailing comma means deleteids is never empty, so the empty check below does not
        // fire for this single id.
        String deleteids = ((myshoucang_bean.DataBean.ListBean) list.get(position)).getId() + ",";

        HashMap<String, Object> hashMap = new HashMap<>();

        hashMap.put("goodsId", ((myshoucang_bean.DataBean.ListBean) list.get(position)).getGoodId());
        hashMap.put("goodsType", ((myshoucang_bean.DataBean.ListBean) list.get(position)).getGoodType());
        goodsIds.add(hashMap);


        if (TextUtils.isEmpty(deleteids)) {
            mmdialog.showError("您还没有选中任何删除项");
            return;
        }

        // split drops trailing empty strings, so "15," becomes ["15"] and gives ids [15]. Any
        // piece that is not an integer is skipped by the empty catch.
        String[] str = deleteids.split(",");
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            try {
                integers.add(Integer.valueOf(str[i]));
            } catch (Exception e) {

            }
        }


        // The JSON body looks like {"ids":[15],"goodsIds":[{"goodsId":…,"goodsType":…}]}, with one
        // entry in each array.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", integers);
        params.put("goodsIds", goodsIds);


        Okhttp3net.getInstance().postJson("api-v/goodsCollection/batchDelete", params, new Okhttp3net.HttpCallBack() {


            @Override
            public void onSusscess(String data) {

                // A null or empty body becomes "", which JSONObject rejects, so that case ends in
                // the parse-error toast.
                if (TextUtils.isEmpty(data)) {
                    data = "";
                }
                Log.e(TAG, "我的宝贝批量删除=" + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("ret");

                    // Only "200" changes local state. "201" shows the server message, or "error"
                    // when the message is empty, and any other ret value is silently ignored.
                    if (status.equals("200")) {
                        getList().remove(removedItem);
                        notifyDataSetChanged();
                        // Throws NullPointerException if no listener has been registered through
                        // SetonDeleteshouchangGoodsLinstener.
                        listener.deleteGoods();
                    } else if (status.equals("201")) {

                        String msg = jsonObject.getString("msg");
                        if (TextUtils.isEmpty(msg)) {
                            msg = "error";
                        }
                        mmdialog.showError(msg);
                    }
                } catch (JSONException e) {
                    ToastUtils.showInfo(context, "服务器解析异常");

                }

            }

            @Override
            public void onError(String error) {

                Log.e(TAG, "我的宝贝批量删除=" + error);

                if (TextUtils.isEmpty(error)) {
                    error = "error";
                }
                // Failures show the raw error text, or "error" when that text is empty.
                mmdialog.showError(error);

            }
        });

    }

    //删除一条收藏数据的回调
    public static onDeleteshouchangGoodsLinstener listener;

    /**
     * The listener is static, so it is shared by every instance, and each call replaces the
     * previous one.
     */
    public static void SetonDeleteshouchangGoodsLinstener
    (
            onDeleteshouchangGoodsLinstener Listener) {
        listener = Listener;
    }

    /**
     * Called after the server confirms a delete and the item has been removed from the list.
     */
    public interface onDeleteshouchangGoodsLinstener {
        void deleteGoods();
    }


}
