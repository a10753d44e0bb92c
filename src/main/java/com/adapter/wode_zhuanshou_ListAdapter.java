/*
 * Binds each of the user's resale listings into a row and wires its buttons to navigation,
 * EventBus posts and deletion. A row shows the name, goods number, browse count, a price formatted
 * by myfunction.handle_money_wan, the profit and a rounded thumbnail. Deletion goes through the
 * inherited dialog: the row's own delete button, or the action sheet's delete entry via
 * mmdatacc_delll after a 400 ms delay, asks for confirmation and then calls dellll, which drops
 * the bean once the server reports success. Check marks live in each bean's is_check string, while
 * icon visibility is one adapter-wide flag.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.wode_zhuanshou_bean;
import com.news.product_details;
import com.news.product_details_zhuanshou;
import com.news.product_zhuanshou_update;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class wode_zhuanshou_ListAdapter<T> extends BaseAdapter<T> {
    /**
     * When true every bound row shows its check icon; false hides it with GONE so it takes no
     * space in the row.
     */
    private boolean is_show_check_icon=false;

    public wode_zhuanshou_ListAdapter(Context context) {
        super(context, R.layout.wode_zhuanshou_listview_item);
    }

    /**
     * Only stores the flag; rows already on screen change when they are next bound, so the adapter
     * must be refreshed to apply it at once.
     */
    public void setIs_show_check_icon(boolean is_show_check_icon) {
        this.is_show_check_icon = is_show_check_icon;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, T item) {
        // The cast requires every item to be a wode_zhuanshou_bean.DataBean.ListBean, otherwise it
        // throws ClassCastException. The final bean is captured by every click listener below.
        final wode_zhuanshou_bean.DataBean.ListBean oneData= (wode_zhuanshou_bean.DataBean.ListBean) getData(position);
        holder.setText(R.id.title,oneData.getName())
                .setText(R.id.huohaoo,"货号 " +oneData.getGoodsSn())
                .setText(R.id.liulan,"浏览"+oneData.getBrowseCount())
                .setText(R.id.price,"¥"+ myfunction.handle_money_wan(oneData.getRetailPrice()))
                .setText(R.id.price2," (利润¥"+oneData.getProfit()+")");

        ImageView img=holder.getView(R.id.img);
        // Loads at 300 by 300, center-cropped and then rounded with a radius of 10 on all corners;
        // the logo shows while loading and on failure.
        Glide.with(context).load(oneData.getPicUrl()).override(300,300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10,0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        holder.setOnClickListener(R.id.updatee, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,product_zhuanshou_update.class);
                intent.putExtra("data_bean",oneData);
                context.startActivity(intent);
            }
        });

        holder.setOnClickListener(R.id.zs_tuiguang, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole bean to an EventBus subscriber; the adapter itself does nothing
                // more.
                EventBus.getDefault().post(oneData);
            }
        });

        holder.setOnClickListener(R.id.lianxikefu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts a plain String event, so only subscribers taking a String parameter
                // receive it.
                EventBus.getDefault().post("点击了转售，，联系客服...");
            }
        });

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,product_details_zhuanshou.class);
                // The id is sent as a String via concatenation, together with a second extra the
                // details screen can test for.
                intent.putExtra("gid",""+oneData.getId());
                intent.putExtra("zhuanshou","zhuanshou");
                context.startActivity(intent);
            }
        });


        holder.setOnClickListener(R.id.morecc, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptButton button11 = new PromptButton("取消", null);

                PromptButton button13 = new PromptButton("删除", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // The Handler binds to the looper of the thread handling the click, so the
                        // confirm dialog opens on that thread 400 ms after the sheet's delete
                        // entry is pressed.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                mmdatacc_delll(oneData,position);
                            }
                        },400);
                    }
                });

                PromptButton button12 = new PromptButton("修改", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Intent intent=new Intent(context,product_zhuanshou_update.class);
                        intent.putExtra("data_bean",oneData);
                        context.startActivity(intent);
                    }
                });


                PromptButton button14 = new PromptButton("查看原宝贝", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Intent intent=new Intent(context,product_details.class);
                        intent.putExtra("gid",""+oneData.getOldGoodsId());
                        context.startActivity(intent);
                    }
                });
                // The sheet lists its buttons in argument order: cancel, delete, edit, view
                // original item.
                mmdialog.showAlertSheet("", true, button11,button13,button12,button14);
            }
        });

        holder.setOnClickListener(R.id.dell, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the same confirm dialog as mmdatacc_delll, inline, for the row's own
                // delete button.
                PromptButton button2 = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        dellll(oneData,position);
                    }
                });
                button2.setDelyClick(true);
                mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null), button2);
            }
        });

        //标记选中
        final ImageView iv_check_icon=holder.getView(R.id.iv_check_icon);
        if (is_show_check_icon){
            iv_check_icon.setVisibility(View.VISIBLE);
        }else{
            iv_check_icon.setVisibility(View.GONE);
        }
        // A null or empty is_check counts as "0"; any other value, not only "1", shows the checked
        // image. Example: null gives check_false, while "1" or "2" gives check_true.
        String is_check=oneData.getIs_check();
        if (TextUtils.isEmpty(is_check)){
            is_check="0";
        }
        if (is_check.equals("0")){
            iv_check_icon.setImageResource(R.mipmap.check_false);
        }else{
            iv_check_icon.setImageResource(R.mipmap.check_true);
        }

        holder.setOnClickListener(R.id.iv_check_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads the bean instead of the value seen at bind, so each tap flips the
                // current state: "0" or empty becomes "1", anything else becomes "0", and the
                // image updates without a rebind.
                String is_check1=oneData.getIs_check();
                if (TextUtils.isEmpty(is_check1)){
                    is_check1="0";
                }
                if (is_check1.equals("0")){
                    iv_check_icon.setImageResource(R.mipmap.check_true);
                    oneData.setIs_check("1");
                }else{
                    iv_check_icon.setImageResource(R.mipmap.check_false);
                    oneData.setIs_check("0");
                }
            }
        });

    }


    /**
     * Shows the warning dialog and calls dellll with the same bean and position only from its
     * confirm button; cancel has no listener and does nothing.
     */
    public void mmdatacc_delll( final wode_zhuanshou_bean.DataBean.ListBean oneData, final int position){

        PromptButton button2 = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                dellll(oneData,position);
            }
        });
        button2.setDelyClick(true);
        mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null), button2);
    }

    /**
     * Sends only the bean's id. On success it removes that bean from the list, wherever it now
     * sits.
     */
    public void dellll( final wode_zhuanshou_bean.DataBean.ListBean bean ,final int position){ //删除转售商品

        HashMap<String, Object> map= new HashMap<>();
        map.put("id",bean.getId());

        Okhttp3net.getInstance().post("api-p/resaleGoods/deleteByPrimaryKey",map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // notifyDataSetChanged rebinds every row, so listeners capture fresh positions
                // after the list shrinks.
                getList().remove(bean);
                notifyDataSetChanged();

            }

            @Override
            public void onError(String data) {
                // On failure only the error text is logged; the list and the row stay unchanged.
                Log.e("----onError----",data);
            }
        });
    }
}
