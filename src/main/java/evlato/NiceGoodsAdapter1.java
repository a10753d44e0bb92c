/*
 * Binds the top list of the gift-selection pages, whose rows alternate between a single pick and a
 * pair of gift boxes. The constructor registers two row layouts, checkLayout picks one by position
 * parity, and HelperBindData casts the item by the same parity, so it relies on the caller
 * building the list as pick, pair, pick. Each row shows the name, the sale price and the
 * struck-through retail price, loads images with Glide, and its buy buttons open product_details
 * with the item's id.
 */
package evlato;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.GoodsNiceBean1;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.PriceView;

public class NiceGoodsAdapter1 extends MyBaseAdapter {
    /**
     * viewTypeIds is ignored. The two layouts are always registered in this order, so index 0 is
     * the single-pick layout and index 1 is the gift-pair layout.
     */
    public NiceGoodsAdapter1(Context context, int... viewTypeIds) {
        super(context, R.layout.nicegoods_goodtopimg_item1, R.layout.nicegoods_goodtopimg_item2);
    }

    private String TAG;

    private int TITLE_IMAGE = 0;
    private int GOODS_IMAGE = 1;
    private int GOODS = 2;

    @Override
    public int checkLayout(Object object, int position) {
        int index = 0;
        // Example: positions 0, 2 and 4 get the single-pick layout, while 1 and 3 get the pair
        // layout.
        if (position % 2 == 1) {
            index = 1;//两个一组的礼盒
        } else {
            index = 0;//单个商品
        }
        return index;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, Object item) {
        if (position % 2 == 0) {
            // An even position must hold a FiveListBean, otherwise this cast throws
            // ClassCastException.
            GoodsNiceBean1.DataBean.FiveListBean itemFix = (GoodsNiceBean1.DataBean.FiveListBean) item;
            ImageView item1_goods = holder.getView(R.id.iv_item1_goods);
            Glide.with(context).load(itemFix.getPicUrl()).into(item1_goods);
            TextView tv_goodstitle = holder.getView(R.id.tv_goodstitle);
            tv_goodstitle.setText(itemFix.getName());
            TextView huaXian_price = holder.getView(R.id.item1_huaXian_price);
            huaXian_price.setText("￥" + itemFix.getRetailPrice());
            // setFlags replaces all paint flags with strike-through alone, which clears any other
            // flags on that paint.
            huaXian_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            PriceView price = holder.getView(R.id.item1_price);
            // The sale price is shown with ".00" appended, e.g. 199 shows as 199.00.
            price.setText(itemFix.getSalePrice() + ".00");

            //立即选购
            holder.getView(R.id.buy_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!StringUtils.isEmpty(itemFix.getId() + "")) {
                        Intent intent = new Intent(context, product_details.class);
                        // Opens the product page with the id as gid and goodtype "2".
                        intent.putExtra("gid", itemFix.getId() + "");
                        intent.putExtra("goodtype", "2");
                        context.startActivity(intent);
                    }
                }
            });

        } else if ((position % 2) == 1) {
            Object[] object = (Object[]) item;
            // An item that is not exactly a two-element array is left unbound.
            if (object.length == 0) return;
            if (object.length != 2) return;

            // Odd positions must hold an array of two UpscaleGiftListBean items, as SetData in the
            // activities builds it.
            GoodsNiceBean1.DataBean.UpscaleGiftListBean item1 = (GoodsNiceBean1.DataBean.UpscaleGiftListBean) object[0];
            GoodsNiceBean1.DataBean.UpscaleGiftListBean item2 = (GoodsNiceBean1.DataBean.UpscaleGiftListBean) object[1];
            //左边的
            ImageView img1 = holder.getView(R.id.img1);
            TextView tv_teaName1 = holder.getView(R.id.tv_teaName1);
            tv_teaName1.setText(item1.getName() + "");
            PriceView tv_buHuaXian1 = holder.getView(R.id.tv_buHuaXian1);
            tv_buHuaXian1.setText(item1.getSalePrice() + ".00");
            TextView tv_huaxain1 = holder.getView(R.id.tv_huaxain1);
            tv_huaxain1.setText("￥" + item1.getRetailPrice());
            tv_huaxain1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // The image is center-cropped with all corners rounded at radius 4 and margin 0, and
            // the app logo is shown if loading fails.
            Glide.with(context).load(item1.getPicUrl()).bitmapTransform(new CenterCrop(context),
                    new RoundedCornersTransformation(context, 4, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.mipmap.mmlogo)
                    .into(img1);
            holder.getView(R.id.buy_now1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gift taps pass only gid, without the goodtype extra that the single-pick
                    // button sends.
                    context.startActivity(new Intent(context, product_details.class).putExtra("gid", item1.getId() + ""));
                }
            });

            //右边的
            ImageView img2 = holder.getView(R.id.img2);
            TextView tv_teaName2 = holder.getView(R.id.tv_teaName2);
            tv_teaName2.setText(item2.getName() + "");
            TextView tv_huaxain2 = holder.getView(R.id.tv_huaxain2);
            tv_huaxain2.setText("￥" + item2.getRetailPrice());
            tv_huaxain2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            PriceView tv_buHuaXian2 = holder.getView(R.id.tv_buHuaXian2);
            tv_buHuaXian2.setText(item2.getSalePrice() + ".00");
            Glide.with(context).load(item2.getPicUrl()).bitmapTransform(new CenterCrop(context),
                    new RoundedCornersTransformation(context, 4, 0, RoundedCornersTransformation.CornerType.ALL))
                    .error(R.mipmap.mmlogo)
                    .into(img2);

            holder.getView(R.id.buy_now2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, product_details.class).putExtra("gid", item2.getId() + ""));
                }
            });
        }
    }
}
