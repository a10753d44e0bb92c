/*
 * Shows a rebate ranking in which each row gets the user's nickname, avatar and rebate total. The
 * rank comes from the list position, so the list must already be in rank order. The first three
 * ranks show a medal image in place of the rank number.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obtanix.data_bean.paihangbang_beann;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class fanli_paihangbang_Adapter<T> extends BaseAdapter<T> {
    public fanli_paihangbang_Adapter(Context mcontext) {
        super(mcontext, R.layout.activity_fanli_paihangbang_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {

        paihangbang_beann.DataBean.ListBean infoBeanAPI= (paihangbang_beann.DataBean.ListBean) getData(position);
        // Rank is position plus one, so index 0 reads as "1".
        viewHolder.setText(R.id.title,infoBeanAPI.getNickName())
                .setText(R.id.p_text,""+(position+1))
                .setText(R.id.info,"返利金额: "+ infoBeanAPI.getSumRebateAmount());

        // Positions 0 to 2 swap the number for the medal view. The else branch sets both views
        // back because holders are reused across positions.
        if(position<=2){
            viewHolder.setVisible(R.id.p_img,true);
            viewHolder.setVisible(R.id.p_text,false);
        }else{
            viewHolder.setVisible(R.id.p_img,false);
            viewHolder.setVisible(R.id.p_text,true);
        }

        ImageView pimageView = viewHolder.getView(R.id.p_img);
        // bb1, bb2 and bb3 go to positions 0, 1 and 2. Every other row loads the logo into its
        // hidden medal view.
        if(position==0){
            Glide.with(context)
                    .load(R.mipmap.bb1)
                    .into(pimageView);
        }else if(position==1){
            Glide.with(context)
                    .load(R.mipmap.bb2)
                    .into(pimageView);
        }else if(position==2){
            Glide.with(context)
                    .load(R.mipmap.bb3)
                    .into(pimageView);
        }else{
            Glide.with(context)
                    .load(R.mipmap.mmlogo)
                    .into(pimageView);
        }


        //加载图片
        //查找ImageView 控件
        ImageView imageView = viewHolder.getView(R.id.img);
        // A corner radius of 100 on a 200 by 200 center-cropped image rounds it into a circle.
        Glide.with(context)
                .load(infoBeanAPI.getHeadImgUrl())
                .override(200, 200)
                .bitmapTransform(
                        new CenterCrop(context), new RoundedCornersTransformation(context, 100, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(imageView);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }
}
