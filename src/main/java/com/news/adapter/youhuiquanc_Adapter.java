/*
 * Binds one product entry per list row. It fills counts, a split price, a label tag, a
 * struck-through counter price and a rounded thumbnail from a GoodsBean. Taps on the row and on
 * the image both open product_details with the entry id as "gid". Row data is read through
 * getData(position) rather than the item argument, so the adapter's list must hold GoodsBean
 * objects or the cast throws.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.tablayout_bean;
import com.news.data_bean.wodeyouhuiquan_bean;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class youhuiquanc_Adapter<T> extends BaseAdapter<T> {
    private String TAG = "youhuiquanc_Adapter";
    public youhuiquanc_Adapter(Context mContext) {
        // Each row inflates xunbao_buju0_pro, which must contain every view id looked up in
        // HelperBindData.
        super(mContext, R.layout.xunbao_buju0_pro);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        final wodeyouhuiquan_bean.DataBean.GoodsBean oneData = (wodeyouhuiquan_bean.DataBean.GoodsBean) getData(position);
        // Concatenating with "" turns the counts into strings before they are set as text.
        helper.setText(R.id.shoucang, "" + oneData.getCollectionCount());
        helper.setText(R.id.zhuanshou, "" + oneData.getResaleCount());
        if (!StringUtils.isEmpty(oneData.getRetailPrice())) {
            // Splits on a literal dot. Exactly two parts show the integer and ".fraction"
            // separately, e.g. "128.50" gives "128" and ".50". Any other count, as with "128" or
            // "1.2.3", shows the whole string and hides last_price. An empty price leaves both
            // views untouched.
            if (oneData.getRetailPrice().split("\\.").length == 2) {
                ((TextView) helper.getView(R.id.price)).setText(oneData.getRetailPrice().split("\\.")[0]);
                ((TextView) helper.getView(R.id.last_price)).setText("." + oneData.getRetailPrice().split("\\.")[1]);
                helper.getView(R.id.last_price).setVisibility(View.VISIBLE);
            } else {
                ((TextView) helper.getView(R.id.price)).setText(oneData.getRetailPrice());
                helper.getView(R.id.last_price).setVisibility(View.GONE);
            }
        }
        TextView title = helper.getView(R.id.title);
        // Label "3" puts four full-width spaces before the name, and every other label, including
        // null, puts five.
        if ("3".equals(oneData.getLabelName())) {
            title.setText("　　　　" + oneData.getName());
        } else {
            title.setText("　　　　　" + oneData.getName());
        }
        try {
            // A null label makes equals throw, and the catch then leaves markerTv unchanged. Any
            // label outside "1" to "5" also leaves it unchanged.
            if (oneData.getLabelName().equals("1")) {
                helper.setText(R.id.markerTv, "今日特价");
            } else if (oneData.getLabelName().equals("2")) {
                helper.setText(R.id.markerTv, "精品秒杀");
            } else if (oneData.getLabelName().equals("3")) {
                helper.setText(R.id.markerTv, "高品质");
            } else if (oneData.getLabelName().equals("4")) {
                helper.setText(R.id.markerTv, "精选好货");
            } else if (oneData.getLabelName().equals("5")) {
                helper.setText(R.id.markerTv, "大师作品");
            }
        } catch (Exception e) {

        }
        TextView tv_originalPrice = helper.getView(R.id.tv_originalPrice);
        // setFlags replaces the paint's existing flags with only the strike-through flag.
        tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        // If handle_money_wan throws for the counter price, the view falls back to "¥0.00".
        try {
            tv_originalPrice.setText("¥" + myfunction.handle_money_wan("" + oneData.getCounterPrice()));
        } catch (Exception e) {
            tv_originalPrice.setText("¥0.00");
        }
        ImageView view_img = helper.getView(R.id.img);
        // Requests a 300 by 300 load that is center-cropped and then rounded with radius 10 on all
        // corners, showing mmlogo while loading and on failure.
        Glide.with(context).load(oneData.getPicUrl()).override(300, 300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(view_img);
        String cover = oneData.getPicUrl();
        ArrayList<tablayout_bean> tabs = new ArrayList<>();
        try {
            JSONArray imgs_list = new JSONArray(oneData.getGallery());
            for (int i = 0; i <= imgs_list.length() - 1; i++) {
                String url = imgs_list.getString(i);
                if (i == 0) {
                    tabs.add(new tablayout_bean(i, url, "video"));
                } else {
                    tabs.add(new tablayout_bean(i, url, "image"));
                }
            }
        } catch (Exception e) {

        }
        // Both listeners open the same screen with the id as the string extra "gid", and only the
        // row listener logs it. setOnClickListener returns the holder, which is what allows the
        // chained second call.
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "当前商品id  :" + oneData.getId());
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + oneData.getId());
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + oneData.getId());
                context.startActivity(intent);
            }
        });


    }
}
