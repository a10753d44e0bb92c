/*
 * Binds a product card with a label badge, a title, a price split into its whole and decimal
 * parts, and a struck-through counter price. The image is center-cropped and given rounded
 * corners. Tapping the card opens product_details with the product id.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import rennevia.myConfig.myfunction;

public class product_likeccc_Adapter<T> extends BaseAdapter<T> {


    public product_likeccc_Adapter(Context context) {
        super(context, R.layout.home_tejia_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);


        SharpTextView markerTv = helper.getView(R.id.markerTv);
        // Label codes 1 to 5 each map to a badge text. Any other code, or a null code, leaves the
        // badge text as it was.
        if ("1".equals(oneData.getLabelName())) {
            markerTv.setText("今日特价");
        } else if ("2".equals(oneData.getLabelName())) {
            markerTv.setText("精品秒杀");
        } else if ("3".equals(oneData.getLabelName())) {
            markerTv.setText("高品质");
        } else if ("4".equals(oneData.getLabelName())) {
            markerTv.setText("精选好货");
        } else if ("5".equals(oneData.getLabelName())) {
            markerTv.setText("大师作品");
        }


        // Full-width spaces push the title clear of the badge. Label "3" has a three-character
        // badge, so it gets four spaces, while every other label gets five.
        if ("3".equals(oneData.getLabelName())) {
            helper.setText(R.id.title, "　　　　" + oneData.getName());
        } else {
            helper.setText(R.id.title, "　　　　　" + oneData.getName());
        }


        String retailPrice = oneData.getRetailPrice();

        // For example, "128.50" splits into price "128" and a visible last_price ".50". "128" or
        // "1.2.3" shows the whole string with last_price hidden. An empty price changes neither
        // view.
        if (!StringUtils.isEmpty(retailPrice)) {
            String[] s = retailPrice.split("\\.");
            if (s.length == 2) {
                ((TextView) helper.getView(R.id.price)).setText(retailPrice.split("\\.")[0]);
                ((TextView) helper.getView(R.id.last_price)).setText("." + retailPrice.split("\\.")[1]);
                helper.getView(R.id.last_price).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.price)).setText(retailPrice);
                helper.getView(R.id.last_price).setVisibility(View.GONE);
            }
        }


        // The counter price is formatted by handle_money_wan before the strikethrough flag is set
        // on the view's paint.
        helper.setText(R.id.old_price, myfunction.handle_money_wan(oneData.getCounterPrice()));
        ((TextView) helper.getView(R.id.old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线


        ImageView imageview = helper.getView(R.id.img);


        // The image's existing layout params are read and then set back unchanged.
        ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) (imageview.getLayoutParams());
        imageview.setLayoutParams(imageParams);
        // The image is loaded at 300x300, center-cropped, and then given rounded corners of radius
        // 10 on all four sides.
        Glide.with(context).load(oneData.getPicUrl()).override(300, 300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(imageview);

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", oneData.getId());
                context.startActivity(intent);


            }
        });
    }
}
