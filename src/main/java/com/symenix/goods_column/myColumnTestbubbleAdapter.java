/*
 * Fills rows of a list from TestBubbleBean list items using a fixed row layout. Binding reads each
 * item back by position and writes the struck-through counter price, the retail price split at its
 * dot, a label-dependent title indent and marker, and the cover image. It then makes a tap on the
 * row or the cover open product_details with the item's id.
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
import com.rendador.TestBubbleBean;
import com.news.product_details;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import rennevia.myConfig.myfunction;

/**
 * The adapter is raw, so items arrive as Object and are cast to TestBubbleBean.DataBean.ListBean
 * while binding.
 */
public class myColumnTestbubbleAdapter extends MyBaseAdapter {

    private Context mcontext;
    private String TAG = "myLanmuAdapter";


    /**
     * resId is ignored; the row layout is always home_tejia_listview_item.
     */
    public myColumnTestbubbleAdapter(Context context, int... resId) {
        super(context, R.layout.home_tejia_listview_item);

        this.mcontext = context;


    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, Object item) {
        final TestBubbleBean.DataBean.ListBean oneData;
        try {
            // A failed cast is logged, and the method returns before any view is touched.
            oneData = (TestBubbleBean.DataBean.ListBean) getData(position);
        } catch (Exception e) {
            MyLog.e("EROOR", ":" + e.getMessage());
            return;// 跳出此方法
        }

        TextView dec = viewHolder.getView(R.id.title);
        TextView culture = viewHolder.getView(R.id.times);

        ImageView playy = viewHolder.getView(R.id.playy);
        culture.setVisibility(View.GONE);
        // old_price shows the counter price formatted by handle_money_wan. Setting
        // STRIKE_THRU_TEXT_FLAG on its paint draws it crossed out.
        viewHolder.setText(R.id.old_price, myfunction.handle_money_wan(oneData.getCounterPrice()));
        TextView old_price = viewHolder.getView(R.id.old_price);
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String price = oneData.getRetailPrice();

        // For "1299.50", price shows "1299" and last_price shows ".50". A value without exactly
        // one dot goes whole into price, and last_price is cleared.
        if (!StringUtils.isEmpty(price)){
            if (price.split("\\.").length==2){
                ((TextView) viewHolder.getView(R.id.price)).setText(price.split("\\.")[0]);
                ((TextView) viewHolder.getView(R.id.last_price)).setText("."+price.split("\\.")[1]);
            }else {
                ((TextView) viewHolder.getView(R.id.price)).setText(price);
                ((TextView) viewHolder.getView(R.id.last_price)).setText("");
            }

        }

        // Label "3" gets four full-width spaces before the name; any other label gets five.
        if ("3".equals(oneData.getLabelName())){
            dec.setText("" + "　　　　" + oneData.getName());
        }else {
            dec.setText("" + "　　　　　" + oneData.getName());
        }

        SharpTextView markerTv = viewHolder.getView(R.id.markerTv);
        // Only labels "1" to "5" set marker text. Other values leave markerTv's text as it was.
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


        // Reassigning the same layout params requests a fresh layout of the cover.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cover.getLayoutParams();
        cover.setLayoutParams(layoutParams);

        // Center crop, then corners rounded with radius 10. The logo stands in while the image
        // loads and on error.
        Glide.with(context)
                .load(oneData.getPicUrl())
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(cover);

        // Row and cover taps both start product_details, passing the id as a string under "gid". A
        // null id is sent as "null".
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                    产品详情
                Intent to_detail = new Intent(context, product_details.class);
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

}
