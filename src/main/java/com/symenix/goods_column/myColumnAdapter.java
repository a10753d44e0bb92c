/*
 * Fills product rows of a list from product_list_bean list items, one row per item, using a fixed
 * row layout. For each position, the bind step reads the item back from the adapter's data. It
 * writes the prices, title, label marker and cover image into the row's views. It then wires taps
 * on the row and on the image to open product_details with the item's id. typeTitleAdapter is a
 * separate helper that copies product items out of a list into new beans that hold only some of
 * their fields.
 */
package com.symenix.goods_column;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

/**
 * The type parameter is not enforced. Binding casts each item to
 * product_list_bean.DataBean.ListBean and skips rows whose item is of another type.
 */
public class myColumnAdapter<T> extends MyBaseAdapter<T> {

    private Context mcontext;
    private String TAG = "myLanmuAdapter";


    /**
     * The row layout is always home_tejia_listview_item, whatever ids are passed in resId.
     */
    public myColumnAdapter(Context context, int... resId) {
        super(context, R.layout.home_tejia_listview_item);

        this.mcontext = context;


    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        super.HelperBindData(viewHolder, position, item);
        final product_list_bean.DataBean.ListBean oneData;
        try {
            // The item is fetched by position rather than taken from the item parameter. A failed
            // cast is logged, and the row's views are left as they were.
            oneData = (product_list_bean.DataBean.ListBean) getData(position);
        } catch (Exception e) {
            MyLog.e("EROOR", ":" + e.getMessage());
            return;// 跳出此方法
        }

        TextView dec = viewHolder.getView(R.id.title);
        TextView culture = viewHolder.getView(R.id.times);

        ImageView playy = viewHolder.getView(R.id.playy);
        // The times view is hidden on every row.
        culture.setVisibility(View.GONE);
            // old_price shows the counter price formatted by handle_money_wan, drawn with a
            // strike-through line.
            viewHolder.setText(R.id.old_price, myfunction.handle_money_wan(oneData.getCounterPrice()));
            TextView old_price = viewHolder.getView(R.id.old_price);
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String price = oneData.getRetailPrice();

            // For "1299.50", price shows "1299" and last_price shows ".50". A value with no dot or
            // several dots goes whole into price, and last_price is cleared. An empty price
            // sets neither view.
            if (!StringUtils.isEmpty(price)){
                if (price.split("\\.").length==2){
                    ((TextView) viewHolder.getView(R.id.price)).setText(price.split("\\.")[0]);
                    ((TextView) viewHolder.getView(R.id.last_price)).setText("."+price.split("\\.")[1]);
                }else {
                    ((TextView) viewHolder.getView(R.id.price)).setText(price);
                    ((TextView) viewHolder.getView(R.id.last_price)).setText("");
                }

            }

            // The title is prefixed with full-width spaces: four when the label is "3", five for
            // any other label.
            if ("3".equals(oneData.getLabelName())){
                dec.setText("" + "　　　　" + oneData.getName());
            }else {
                dec.setText("" + "　　　　　" + oneData.getName());
            }

            SharpTextView markerTv = viewHolder.getView(R.id.markerTv);
            // Labels "1" to "5" each pick one marker text. Any other label, including null, sets
            // no marker text in this call.
            if ("1".equals(oneData.getLabelName())){
                markerTv.setText("今日特价");
            }else if ("2".equals(oneData.getLabelName())){
                markerTv.setText("精品秒杀");
            }else if ("3".equals(oneData.getLabelName())){
                markerTv.setText("高品质");
            }else if ("4".equals(oneData.getLabelName())){
                markerTv.setText("精选好货");
            }else if ("5".equals(oneData.getLabelName())){
                markerTv.setText("大师作品");
            }
            final ImageView cover = viewHolder.getView(R.id.img);


            // The cover's layout params are set back unchanged, which asks the view to lay itself
            // out again.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cover.getLayoutParams();
            cover.setLayoutParams(layoutParams);

            // Glide center-crops the picture, then rounds all corners with radius 10 and margin 0.
            // The logo shows while the image loads and if loading fails.
            Glide.with(context)
                    .load(oneData.getPicUrl())
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(cover);
            // Parses the gallery string as a JSON array of image strings, tagging index 0 as
            // "video" and later ones as "image". For ["a","b"] that gives (0,a,video) and
            // (1,b,image). Any parse error is swallowed, and the entries added so far are kept.
            ArrayList<tablayout_bean> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(oneData.getGallery());
                for (int i = 0; i <= array.length() - 1; i++) {
                    String img = array.getString(i);
                    if (i == 0) {
                        list.add(new tablayout_bean(i, img, "video"));
                    } else {
                        list.add(new tablayout_bean(i, img, "image"));
                    }
                }
            } catch (Exception e) {
            }
            String share_icno = oneData.getPicUrl();

            // Both listeners do the same thing, so a tap on the row or on the cover opens
            // product_details with the id under "gid". The chained call relies on
            // setOnClickListener returning the holder.
            viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //                    产品详情
                    Intent to_detail = new Intent(context, product_details.class);
                    // String concatenation turns the id into text, so a null id is sent as "null".
                    to_detail.putExtra("gid", "" + oneData.getId());
                    context.startActivity(to_detail);
                }
            }).setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //                    产品详情
                    Intent to_detail = new Intent(context, product_details.class);
                    to_detail.putExtra("gid", "" + oneData.getId());
                    context.startActivity(to_detail);
                }
            });

    }


    /**
     * Builds a new list of copies that hold only id, goodsSn, name, retailPrice, gallery and
     * keywords. Elements that are not ListBean instances are skipped, and an empty input gives an
     * empty list.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter (List<T> list){
        ArrayList<product_list_bean.DataBean.ListBean> list_data = new ArrayList();
        for (T t : list){
            if (t instanceof product_list_bean.DataBean.ListBean){
                product_list_bean.DataBean.ListBean bean = (product_list_bean.DataBean.ListBean) t;

                product_list_bean.DataBean.ListBean listBean = new product_list_bean.DataBean.ListBean();
                // Id and retail price are copied through string concatenation, so a null value
                // becomes the text "null".
                listBean.setId(""+bean.getId());
                listBean.setGoodsSn(bean.getGoodsSn());
                listBean.setName(bean.getName());
                listBean.setRetailPrice(""+bean.getRetailPrice());
                listBean.setGallery(bean.getGallery());
                listBean.setKeywords(bean.getKeywords());

                list_data.add(listBean);
            }

        }
        return list_data;
    }

}
