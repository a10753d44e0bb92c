/*
 * Feeds a recycler list of NiceGoodsBean rows of three kinds: a title banner, a tappable promo
 * banner and a row of exactly two product cards. getItemViewType maps each bean's goodsType to a
 * view type. HelperBindData calls it again to decide which views to fill for that row. Tapping the
 * promo banner or either card starts the product_details screen with the goods id in the "gid"
 * extra.
 */
package com.symenix.nice_goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NiceGoodsAdapter extends MyBaseAdapter {
    /**
     * View-type values; the three layouts handed to the base class in the constructor are listed
     * in this same 0, 1, 2 order.
     */
    private int TITLE_IMAGE = 0;
    private int GOODS_IMAGE = 1;
    private int GOODS = 2;

    public NiceGoodsAdapter(Context context, int... ids) {
        super(context, R.layout.nicegoods_titleimg_item, R.layout.nicegoods_goodtopimg_item, R.layout.nicegoods_goods_item);
    }

    @Override
    public int getItemViewType(int position) {
        // Any goodsType other than 1, 2 or 3 keeps this 0, so such a row is treated as a title
        // banner.
        int mPosition = 0;
        NiceGoodsBean bean = (NiceGoodsBean) getData(position);
        if (bean.getGoodsType() == 1) {
            mPosition = TITLE_IMAGE;
        } else if (bean.getGoodsType() == 2) {
            //中间顶部img
            mPosition = GOODS_IMAGE;
        } else if (bean.getGoodsType() == 3) {
            //商品
            mPosition = GOODS;
        }
        return mPosition;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, Object item) {
        final NiceGoodsBean bean = (NiceGoodsBean) getData(position);
        int viewType = getItemViewType(position);
        if (viewType == TITLE_IMAGE) {
            // A resource id of 0 means no picture was given, so the layout's own image is left in
            // place.
            if (bean.getTitlePic() != 0)
                ((ImageView) holder.getView(R.id.title_img)).setImageResource(bean.getTitlePic());
        } else if (viewType == GOODS_IMAGE) {
            if (bean.getGoodsTopPic() != 0)
                ((ImageView) holder.getView(R.id.goods_img)).setImageResource(bean.getGoodsTopPic());
            holder.getView(R.id.goods_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getGoodsId never returns null, so this check only skips empty ids; tapping a
                    // banner without an id does nothing. The goodtype value is passed as the
                    // string "2".
                    if (!StringUtils.isEmpty(bean.getGoodsId())) {
                        Intent intent = new Intent(context, product_details.class);
                        intent.putExtra("gid", "" + bean.getGoodsId());
                        intent.putExtra("goodtype", "2");
                        context.startActivity(intent);
                    }
                }
            });
        } else if (viewType == GOODS) {
            // The cards are filled only when the bean holds exactly two goods; with a null list,
            // or one or three entries, nothing in this row is bound.
            if (bean.getGoodsBeans() != null && bean.getGoodsBeans().size() == 2) {
                final NiceGoodsBean.GoodsBeans goodsBeans1 = bean.getGoodsBeans().get(0);
                final NiceGoodsBean.GoodsBeans goodsBeans2 = bean.getGoodsBeans().get(1);
                int borderWidth = 0;

                ImageView imggood1 = holder.getView(R.id.imggood1);
                ImageView imggood2 = holder.getView(R.id.imggood2);
                TextView tv_total1 = holder.getView(R.id.tv_total1);
                TextView tv_total2 = holder.getView(R.id.tv_total2);
                // Center-crops the picture and rounds all four corners with radius 4 and a margin
                // of borderWidth (0); mmlogo is shown if the load fails.
                Glide.with(context).load(goodsBeans1.getGoodsPic())
                        .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 4, borderWidth, RoundedCornersTransformation.CornerType.ALL))
                        .error(R.mipmap.mmlogo)
                        .into(imggood1);
                Glide.with(context).load(goodsBeans2.getGoodsPic())
                        .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 4, borderWidth, RoundedCornersTransformation.CornerType.ALL))
                        .error(R.mipmap.mmlogo)
                        .into(imggood2);
                // The total price is the crossed-out figure and the sale price is shown plain; the
                // getters never return null, so no "null" text appears.
                tv_total1.setText("" + goodsBeans1.getTotalPrice());
                tv_total2.setText("" + goodsBeans2.getTotalPrice());
                tv_total1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_total2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                holder.setText(R.id.imggoodname1, "" + goodsBeans1.getGoodsName())
                        .setText(R.id.imggoodname2, "" + goodsBeans2.getGoodsName())
                        .setText(R.id.salePrice1, "" + goodsBeans1.getSalePrice())
                        .setText(R.id.salePrice2, "" + goodsBeans2.getSalePrice());
                holder.getView(R.id.liner_item1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Card taps pass only gid, while the banner tap also sends goodtype.
                        context.startActivity(new Intent(context, product_details.class).putExtra("gid", "" + goodsBeans1.getGid()));
                    }
                });
                holder.getView(R.id.liner_item2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, product_details.class).putExtra("gid", "" + goodsBeans2.getGid()));
                    }
                });
            }
        }
    }
}
