/*
 * Binds search-result product rows from baobei_bean.DataBean.ListBean with a title, price and
 * rounded image. Tapping a row asks for confirmation, then posts the chosen bean on EventBus and
 * finishes the hosting activity, so the context passed in must be an Activity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.baobei_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class shoucangListAdapter22<T> extends BaseAdapter<T> {


    public shoucangListAdapter22(Context context) {
        super(context, R.layout.tejia_list_sousuo_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, final T item) {


        // Rows are cast from getData, so the list must hold baobei_bean ListBean objects.
        final baobei_bean.DataBean.ListBean oneData = (baobei_bean.DataBean.ListBean) getData(position);


        // The price is taken from the nested goods object, so getGoods() must be non-null for
        // every row.
        String show_bartax = myfunction.handle_money_wan(oneData.getGoods().getRetailPrice());

        helper.setText(R.id.title, oneData.getGoodsName())
                .setText(R.id.price, show_bartax + "");

        ImageView img = helper.getView(R.id.img);
        // The image loads without an empty-URL check, with mmlogo used both while loading and on
        // failure, so a recycled row never keeps a stale picture.
        Glide.with(context)
                .load(oneData.getGoodsUrl())
                .override(300,300) //图片大小
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);


        helper.
                setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptButton onClick = new PromptButton("确定", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                // The whole bean goes to EventBus subscribers before the screen
                                // closes; the cast below fails unless the context is an Activity.
                                EventBus.getDefault().post(oneData);
                                ((Activity) context).finish();
                            }
                        });

                        onClick.setDelyClick(true);

                        mmdialog.showWarnAlert("你确定要发送这个产品吗?", new PromptButton("取消", null), onClick);
                    }
                });


    }

}
