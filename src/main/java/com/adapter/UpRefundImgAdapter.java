/*
 * Binds refund photo tiles from a list of strings. The marker entry "icon" shows an upload prompt
 * block, and any other entry is treated as an image URL and shown in a rounded image. Taps pass
 * the position to the listener given to the constructor, but only when ScreenUtils.isFastClick
 * allows them.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class UpRefundImgAdapter extends MyBaseAdapter {
    public UpRefundImgAdapter(Context context, OnItemClickListener listener,int... resLayout) {
        super(context,R.layout.uprefundimg_item);
        this.listener = listener;
    }
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void ClickItem(int  position);
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {

        getList();
        final String items = (String) getData(position);

        RoundedImageView img =helper.getView(R.id.img);//第一张为图标  后面的为 图片
        LinearLayout liner =helper.getView(R.id.liner_up);
        TextView textcontent=helper.getView(R.id.textcontent);

        // "icon" is a marker rather than a URL. For example, ["icon","a.jpg"] shows the upload box
        // and then one picture.
        if (items.equals("icon")){
            // Both views are set in each branch because recycled rows may have been left in the
            // other mode.
            if (liner.getVisibility()!=View.VISIBLE){
                liner.setVisibility(View.VISIBLE);
            }
            if (img.getVisibility()!=View.GONE){
                img.setVisibility(View.GONE);
            }

        }else {
            if (liner.getVisibility()!=View.GONE){
                liner.setVisibility(View.GONE);
            }
            if (img.getVisibility()!=View.VISIBLE){
                img.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(items)){
                // A failed load shows the mmlogo image. An empty string skips the load, and the
                // view keeps whatever it showed before.
                Glide.with(context).load(items).asBitmap().error(R.mipmap.mmlogo).into(img);
            }

        }

        helper.getView(R.id.item_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When isFastClick returns false, a "too frequent" toast is shown and the tap is
                // dropped without reaching the listener.
                if (!ScreenUtils.isFastClick()){
                    ToastUtils.showInfo(context, "操作过于频繁");
                    return;
                }
                listener.ClickItem(position);

            }
        });

    }


}
