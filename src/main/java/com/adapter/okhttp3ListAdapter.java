/*
 * Shows products as a single-column list with the name, a formatted retail price and a rounded
 * thumbnail. Tapping a row opens product_details for that product. Image size here comes from the
 * item layout rather than a computed width.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.product_details;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rennevia.myConfig.myfunction;

public class okhttp3ListAdapter<T> extends BaseAdapter<T> {

    public okhttp3ListAdapter(Context context) {
        super(context, R.layout.okhttp3_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        // Each item must be a product_list_bean ListBean, or this cast throws ClassCastException.
        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);

        viewHolder.setText(R.id.title, oneData.getName())  //标题
                .setText(R.id.price,"¥"+myfunction.handle_money_wan(oneData.getRetailPrice()));


        ImageView img = viewHolder.getView(R.id.img);

        Glide.with(context)
                .load(oneData.getPicUrl())
                .override(300, 300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10,
                        0,RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转商品详情页
                Intent intent =new Intent(context,product_details.class);
                // The id is passed as gid, the extra product_details is started with.
                intent.putExtra("gid",oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
