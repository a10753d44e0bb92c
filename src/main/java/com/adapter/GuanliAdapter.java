/*
 * Fills each row of a BaseAdapter list with one relation entry. The row shows the avatar, loaded
 * as a bitmap by Glide with a default head image on error, followed by the nickname, the add time
 * and the order money.
 */
package com.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendador.GuanliBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class GuanliAdapter<T> extends BaseAdapter {
    public GuanliAdapter(Context context, int ...layout) {
        super(context, R.layout.guanli_item);

    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, Object o) {
        super.HelperBindData(viewHolder, position, o);
        // Items must be TwitterRelationBean; any other type fails this cast with a
        // ClassCastException.
        GuanliBean.DataBean.ObjectsBean.TwitterRelationBean dataBean = (GuanliBean.DataBean.ObjectsBean.TwitterRelationBean) getData(position);
        RoundedImageView userimg = viewHolder.getView(R.id.userimg);
        TextView tvname = viewHolder.getView(R.id.tvname);
        TextView creat_time = viewHolder.getView(R.id.creat_time);
        TextView price = viewHolder.getView(R.id.price);
        Glide.with(context).load(dataBean.getHeadImgUrl()).asBitmap().error(R.mipmap.head_img).into(userimg);
        // Concatenating with "" turns each value into text, so a null value shows as the word
        // null.
        tvname.setText(""+dataBean.getNickName());
        creat_time.setText(""+dataBean.getAddTimes());
        price.setText(""+dataBean.getOrderMoney());
    }
}
