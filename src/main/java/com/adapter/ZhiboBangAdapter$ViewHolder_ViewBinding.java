/*
 * Connects ZhiboBangAdapter.ViewHolder to its row views. The constructor looks up eight views by
 * id in the source view and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class ZhiboBangAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ZhiboBangAdapter.ViewHolder target;

    public ZhiboBangAdapter$ViewHolder_ViewBinding(ZhiboBangAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has another type, so a layout mismatch shows up as soon as the holder is
        // created.
        target.goodsimg = Utils.findRequiredViewAsType(source, R.id.goodsimg, "field 'goodsimg'", RoundedImageView.class);
        target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
        target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
        target.shoplog = Utils.findRequiredViewAsType(source, R.id.shoplog, "field 'shoplog'", RoundedImageView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
        target.numberImg = Utils.findRequiredViewAsType(source, R.id.number_img, "field 'numberImg'", ImageView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.liveStaute = Utils.findRequiredViewAsType(source, R.id.live_staute, "field 'liveStaute'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhiboBangAdapter.ViewHolder target = this.target;
        // A second call to unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsimg = null;
        target.goodsCount = null;
        target.tvRenqi = null;
        target.shoplog = null;
        target.goodsTitle = null;
        target.numberImg = null;
        target.numberTv = null;
        target.liveStaute = null;
    }
}
