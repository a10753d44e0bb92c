/*
 * Binds a list that alternates two row shapes: even positions show one FiveListBean product with
 * picture, name, two prices and a buy button, and odd positions show a pair of UpscaleGiftListBean
 * products side by side. checkLayout picks the row kind from the parity of the position, and
 * HelperBindData picks the binding branch from the parity of the viewType it is handed. The data
 * at each position must therefore match that parity: a single bean at even places and an Object[]
 * of two beans at odd ones. Every buy button opens product_details with the product id as the
 * "gid" extra.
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

/**
 * 好茶好礼 表头
 */
public class NiceGoodsAdapter2 extends MyBaseAdapter {
    private String TAG;
    private int TITLE_IMAGE = 0;//标题图片
    private int GOODS_IMAGE = 1;//商品图片
    private int GOODS = 2;//商品

    public NiceGoodsAdapter2(final Context context, int... layoutIds) {
        // The base adapter receives these three layout resources in this fixed order.
        super(context, R.layout.nicegoods_goodtopimg_item1, R.layout.nicegoods_goodtopimg_item2, R.layout.nice_goods_header2);
    }

    @Override
    public int checkLayout(Object item, int position) {
        // Parity decides the row kind: positions 0, 2 and 4 give 0, and positions 1, 3 and 5 give
        // 1.
        int i = position % 2;
        if (i == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int viewType, Object o) {
        // A viewType of 0 or 2 binds the single-product row, and 1 or 3 binds the pair row.
        int i = viewType % 2;
        switch (i) {
            case 0:
                // Throws ClassCastException if the item bound here is not a FiveListBean.
                final GoodsNiceBean1.DataBean.FiveListBean fixedTeaListBean = (GoodsNiceBean1.DataBean.FiveListBean) o;
                ImageView imgTitle = helper.getView(R.id.iv_item1_goods);
                // Glide loads the picture asynchronously into the view, with no placeholder or
                // error image set here.
                Glide.with(context)
                        .load(fixedTeaListBean.getPicUrl())
                        .into(imgTitle);
                TextView tvGoodsTitle = helper.getView(R.id.tv_goodstitle);
                tvGoodsTitle.setText(fixedTeaListBean.getName());
                TextView tvHuaXianPrice = helper.getView(R.id.item1_huaXian_price);
                // Concatenating with an empty string yields a String, so the CharSequence form of
                // setText is used whatever type the price getter returns.
                tvHuaXianPrice.setText("" + fixedTeaListBean.getRetailPrice());
                TextView tv_item1_price = helper.getView(R.id.item1_price);
                tv_item1_price.setText("" + fixedTeaListBean.getSalePrice());

                //立即购买
                helper.getView(R.id.buy_now).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The id is turned into text before the check, and the same text is sent
                        // as "gid", with "goodtype" set to "2".
                        if (!StringUtils.isEmpty(fixedTeaListBean.getId() + "")) {
                            Intent intent = new Intent(context, product_details.class);
                            intent.putExtra("gid", fixedTeaListBean.getId() + "");
                            intent.putExtra("goodtype", "2");
                            context.startActivity(intent);
                        }
                    }
                });

                break;
            case 1:
                final Object[] o1 = (Object[]) o;
                // An empty pair array leaves the row unbound.
                if (o1.length == 0) {
                    return;
                }
                // Only a two-element array is bound; any other length leaves the row's views as
                // they were.
                if (o1.length == 2) {
                    final GoodsNiceBean1.DataBean.UpscaleGiftListBean item1 = (GoodsNiceBean1.DataBean.UpscaleGiftListBean) o1[0];
                    final GoodsNiceBean1.DataBean.UpscaleGiftListBean item2 = (GoodsNiceBean1.DataBean.UpscaleGiftListBean) o1[1];
                    ImageView img1 = helper.getView(R.id.img1);
                    TextView tv_teaName1 = helper.getView(R.id.tv_teaName1);//商品名称
                    tv_teaName1.setText(item1.getName() + "");
                    // setFlags replaces the paint's whole flag set, so the name is drawn with
                    // strike-through and no other paint flags.
                    tv_teaName1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    helper.setText(R.id.tv_huaxain1, item1.getRetailPrice() + "");

                    helper.setText(R.id.tv_buHuaXian1, item1.getSalePrice() + "");

                    Glide.with(context)
                            .load(item1.getPicUrl())
                            .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 4, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.mipmap.mmlogo)
                            .into(img1);


                    helper.getView(R.id.buy_now1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only the "gid" extra is sent here; no "goodtype" extra is added,
                            // unlike in the single-product row.
                            context.startActivity(new Intent(context, product_details.class)
                                    .putExtra("gid", item1.getId() + ""));
                        }
                    });

                    // The second product repeats the first one's binding, except that its name
                    // keeps its existing paint flags.
                    ImageView img2 = helper.getView(R.id.img2);
                    TextView tv_teaName2 = helper.getView(R.id.tv_teaName2);//商品名称
                    tv_teaName2.setText(item2.getName() + "");
                    helper.setText(R.id.tv_huaxain2, item2.getRetailPrice() + "");
                    helper.setText(R.id.tv_buHuaXian2, item2.getSalePrice() + "");
                    Glide.with(context)
                            .load(item2.getPicUrl())
                            .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 4, 0, RoundedCornersTransformation.CornerType.ALL))
                            .error(R.mipmap.mmlogo)
                            .into(img2);


                    helper.getView(R.id.buy_now2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, product_details.class)
                                    .putExtra("gid", item2.getId() + ""));
                        }
                    });
                }


                break;

            default:
                break;
        }

    }


}
