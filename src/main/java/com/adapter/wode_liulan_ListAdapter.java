/*
 * Binds each row of the user's browsing history, grouping rows under a header that shows their
 * browse-time text. Each bind rescans the whole list to flag items that repeat the previous item's
 * time text, then fills the header, goods name, prices, image, checkbox and several click targets
 * from the bound item. Tapping remove asks for confirmation and then calls post_okhttp3_data_del,
 * which posts the record's id and drops the item from the list on any success callback. The
 * checkbox state lives in each item's is_check field, and the adapter-wide is_show_check_icon flag
 * decides whether checkboxes are visible.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.myliulan_bean;
import com.news.product_details;
import com.obtanix.product_like;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 我的浏览
 */

public class wode_liulan_ListAdapter<T> extends BaseAdapter<T> {
    private String TAG = "wode_liulan_ListAdapter";
    /**
     * Read only while binding, so a change appears on rows bound after it, for example after
     * notifyDataSetChanged.
     */
    private boolean is_show_check_icon = false;
    /**
     * Previous item's index during the header scan; the field is shared across binds and reset to
     * 0 at the start of each scan.
     */
    private int beforePosition = 0;

    public wode_liulan_ListAdapter(Context context) {
        super(context, R.layout.wode_new_liulan_listview_item);
    }

    public void setIs_show_check_icon(boolean is_show_check_icon) {
        this.is_show_check_icon = is_show_check_icon;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T item) {
        final myliulan_bean.DataBean.ListBean oneData = (myliulan_bean.DataBean.ListBean) getData(position);
        List<T> data = getList();
        // A null item, or one without goods, returns before the header scan and before any view is
        // written, so that row keeps whatever it last displayed.
        if (oneData==null)
        {
            return;
        }

        if (oneData.getGoods()==null)
        {
            return;
        }


        // Same grouping pass as the reminder list, but keyed on getBrowTimeStr: an item whose time
        // text equals the previous item's gets visbillity true and loses its header. For texts A,
        // A, A, B the flags become false, true, true, false. Because every branch sets
        // beforePosition to i, each comparison is with item i-1, and item 0 is always false.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                beforePosition = 0;
            }

            if (!((myliulan_bean.DataBean.ListBean) data.get(i)).getBrowTimeStr().equals(((myliulan_bean.DataBean.ListBean) data.get(beforePosition)).getBrowTimeStr())) {
                if (i == 0) {
                    beforePosition = i;
                    ((myliulan_bean.DataBean.ListBean) data.get(i)).setVisbillity(false);
                } else {
                    ((myliulan_bean.DataBean.ListBean) data.get(i)).setVisbillity(false);
                    beforePosition = i;
                }
            } else {

                if (i == 0) {
                    ((myliulan_bean.DataBean.ListBean) data.get(i)).setVisbillity(false);
                    beforePosition = i;
                } else {
                    ((myliulan_bean.DataBean.ListBean) data.get(i)).setVisbillity(true);
                    beforePosition = i;
                }

            }
        }


        TextView title_name = viewHolder.getView(R.id.title_name);
        RelativeLayout rel_creatime = viewHolder.getView(R.id.rel_creatime);

        // True hides the header as a repeat of the group above; false shows it.
        if (oneData.isVisbillity()) {
            rel_creatime.setVisibility(View.GONE);
        } else {
            rel_creatime.setVisibility(View.VISIBLE);
        }


        title_name.setText(oneData.getBrowTimeStr() + "");


        // Any exception while setting the name or price is swallowed so binding continues. The
        // retail price is shown as returned, without the formatting applied to the counter price
        // below.
        try {
            viewHolder.setText(R.id.title, oneData.getGoodsName() + "")
                    .setText(R.id.price, "￥" + oneData.getGoods().getRetailPrice());

        } catch (Exception e) {

        }

        // The counter price must be numeric text, or Double.valueOf throws. An empty value leaves
        // the view blank.
        ((TextView) viewHolder.getView(R.id.yuanprice)).setText("");
        if (!StringUtils.isEmpty(oneData.getGoods().getCounterPrice())) {
            String yuanjia = CalcUtils.baoliu_must(Double.valueOf(oneData.getGoods().getCounterPrice()));
            if (!StringUtils.isEmpty(yuanjia)) {
                TextView yuanprice = viewHolder.getView(R.id.yuanprice);
                yuanprice.setText("￥" + myfunction.handle_money_wan(yuanjia));
                yuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // The URL goes through ConstantUtil.ImagePictureReplace first; when the result is empty,
        // no load starts and the image view is not updated for this row.
        String icon = ConstantUtil.ImagePictureReplace(oneData.getGoodsUrl());
        if (!StringUtils.isEmpty(icon)) {
            ImageView img = viewHolder.getView(R.id.img);
            Glide.with(context)
                    .load(icon)
                    .override(300, 300)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);
        }


        // click_item and like open the product details and product_like screens with the goods id,
        // not the record id, as gid. The click_item, remove and like handlers ignore the tap when
        // ScreenUtils.isFastClick returns false.
        viewHolder
                .setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ScreenUtils.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(context, product_details.class);
                        intent.putExtra("gid", oneData.getGoodsId() + "");
                        context.startActivity(intent);

                    }
                })
                .setOnClickListener(R.id.remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ScreenUtils.isFastClick()) {
                            return;
                        }
                        // Deletion runs only from the confirm button; the cancel button has a null
                        // listener.
                        PromptButton mPromptButton = new PromptButton("确定", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {

                                post_okhttp3_data_del(oneData, position);

                            }
                        });
                        mPromptButton.setDelyClick(true);
                        mmdialog.showWarnAlert("你确定要删除浏览数据?", new PromptButton("取消", null), mPromptButton);


                    }
                })
                .setOnClickListener(R.id.like, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!ScreenUtils.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(context, product_like.class);
                        intent.putExtra("gid", oneData.getGoodsId() + "");
                        context.startActivity(intent);

                    }
                })
                .setOnClickListener(R.id.lianxikefu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts a plain String event on the default EventBus, which reaches
                        // subscribers registered for String events; this tap does nothing else
                        // here and is not filtered by isFastClick.
                        EventBus.getDefault().post("我的浏览，点击了联系客服");
                    }
                });


        // Visibility follows the adapter-wide flag, while the tick comes from the item: a null or
        // empty is_check counts as "0", and any other value counts as ticked.
        final ImageView iv_check_icon = viewHolder.getView(R.id.iv_check_icon);
        if (is_show_check_icon) {
            iv_check_icon.setVisibility(View.VISIBLE);
        } else {
            iv_check_icon.setVisibility(View.GONE);
        }
        String is_check = oneData.getIs_check();
        if (TextUtils.isEmpty(is_check)) {
            is_check = "0";
        }

        if (is_check.equals("0")) {
            iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
        } else {
            iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_s);
        }
        // Flips is_check between "0" and "1" on the item and swaps the tick drawable, so the state
        // survives rebinding without a refresh.
        viewHolder.setOnClickListener(R.id.iv_check_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String is_check = oneData.getIs_check();
                if (TextUtils.isEmpty(is_check)) {
                    is_check = "0";
                }

                if (is_check.equals("0")) {
                    iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_s);
                    oneData.setIs_check("1");
                } else {
                    iv_check_icon.setImageResource(R.drawable.collect_mycollect_btn_tick_n);
                    oneData.setIs_check("0");

                }


            }
        });


    }

    /**
     * Posts the browsing record's own id, not its goods id, with page fixed at 1. The bean is
     * passed in so the success handler can remove that exact object.
     */
    public void post_okhttp3_data_del(final myliulan_bean.DataBean.ListBean bean, final int position) {

        Map<String, Object> bodyparams = new HashMap<String, Object>();
        bodyparams.put("page", 1);
        bodyparams.put("id", bean.getId());
        Okhttp3net.getInstance().post("api-p/userBrowsingInfo/liulanDeleteBy", bodyparams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Any success callback removes the row without checking the response body.
                // The bean itself is removed, wherever it now sits in the list.
                getList().remove(bean);
                wode_liulan_ListAdapter.this.notifyDataSetChanged();  // 更新fragment的 listview 数据
            }

            @Override
            public void onError(String data) {
                // Failures are only printed; the item stays in the list.
                print.all(data);
            }
        });

    }

}
