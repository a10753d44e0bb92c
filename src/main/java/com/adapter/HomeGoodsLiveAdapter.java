/*
 * Shows a list of goods in a RecyclerView, one card per item, and opens product_details with the
 * goods id when the card or its image is tapped. On each bind, onBindViewHolder reads the item at
 * that position from the caller's list and fills the card's fields. It sets the counter price
 * struck through, splits the retail price at its decimal point, picks a marker text from the label
 * code and loads the picture through Glide. The ViewHolder's views come from ButterKnife.
 * typeTitleAdapter is a separate helper that copies goods items into product_list_bean entries.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.YuanTouGoods;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class HomeGoodsLiveAdapter extends RecyclerView.Adapter<HomeGoodsLiveAdapter.ViewHolder> {
    /**
     * The field keeps the caller's list itself, not a copy, so the caller's later changes appear
     * at the next bind; getItemCount needs it to be non-null.
     */
    private List<YuanTouGoods.DataBean.ListBean> list;
    private Context context;
    private String detial ;
    private boolean minImg = false;

    public HomeGoodsLiveAdapter(Context context, List<YuanTouGoods.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HomeGoodsLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tejia_listview_item, null);
        return new HomeGoodsLiveAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeGoodsLiveAdapter.ViewHolder holder, final int position) {
        final YuanTouGoods.DataBean.ListBean oneData = this.list.get(position);
        // This money-formatted text stays only when the retail price is empty or null; otherwise
        // the block below overwrites price with the raw retail string.
        holder.price.setText(""+ myfunction.handle_money_wan(oneData.getRetailPrice()));
        holder.oldPrice.setText(""+ myfunction.handle_money_wan(oneData.getCounterPrice()));
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String retailPrice = oneData.getRetailPrice();
        // Holders are reused, so the fraction is cleared first; without this, a whole-number price
        // would keep the previous row's decimals.
        holder.lastprice.setText("");
        if(!StringUtils.isEmpty(retailPrice)){
            // The regex-escaped dot splits "128.50" into "128" and "50", so price shows "128" and
            // lastprice ".50". "128" or "128." gives one part, and price shows the full string.
            // "1.2.3" gives three parts and also shows the full string.
            if(retailPrice.split("\\.").length==2){
                holder.price.setText(retailPrice.split("\\.")[0]);
                holder.lastprice.setText("."+ retailPrice.split("\\.")[1]);

            }else{
                holder.price.setText(retailPrice );
            }
        }

        // Label "3" shows the three-character marker "高品质" and the other labels, or a null one,
        // show four characters, so its title gets one fewer leading full-width space.
        if("3".equals(oneData.getLabelName())){
            holder.title.setText("　　　　"+oneData.getName());
        }else{
            holder.title.setText("　　　　　"+oneData.getName());
        }

        // Labels other than "1" to "5", including null, leave markerTv's current text as it is.
        if("1".equals(oneData.getLabelName())){
            holder.markerTv.setText("今日特价");
        }else if("2".equals(oneData.getLabelName())){
            holder.markerTv.setText("精品秒杀");
        }else if("3".equals(oneData.getLabelName())){
            holder.markerTv.setText("高品质");
        }else if("4".equals(oneData.getLabelName())){
            holder.markerTv.setText("精选好货");
        }else if("5".equals(oneData.getLabelName())){
            holder.markerTv.setText("大师作品");
        }

        // The times view is hidden for every item.
        holder.times.setVisibility(View.GONE);


        // The picture is center-cropped, then given 10-pixel rounded corners. The logo shows while
        // it loads and again if the load fails.
        Glide
                .with(context)
                .load(oneData.getPicUrl())
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(holder.img);


        ArrayList<tablayout_bean> tl_list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(oneData.getGallery());
            for (int i = 0; i <= array.length() - 1; i++) {
                String path = array.getString(i);

                if (i == 0) {
                    tl_list.add(new tablayout_bean(i, path, "video"));
                } else {
                    tl_list.add(new tablayout_bean(i, path, "image"));
                }
            }
        } catch (Exception e) {
        }


        // Both the card and the image start the same details screen. The id is turned into a
        // string by concatenation, so a null id is sent as "null".
        holder.clickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + oneData.getId());
                context.startActivity(intent);
            }
        });


        String minPicUrl = oneData.getPicUrl();
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转商品详情
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + oneData.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * This method copies each YuanTouGoods list item into a new product_list_bean item and skips
     * elements of any other type, keeping their order. It works on its argument alone and does not
     * touch the adapter's own list. Id and retail price are turned into strings by concatenation.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List yuanTouGoods) {
        ArrayList<product_list_bean.DataBean.ListBean> list = new ArrayList();

        for (Object o:yuanTouGoods) {
            if (o instanceof YuanTouGoods.DataBean.ListBean){
                YuanTouGoods.DataBean.ListBean b = (YuanTouGoods.DataBean.ListBean) o;
                product_list_bean.DataBean.ListBean lB = new product_list_bean.DataBean.ListBean();
                lB.setId(""+b.getId());
                lB.setGoodsSn(b.getGoodsSn());
                lB.setName(b.getName());
                // With a null retail price, concatenation stores the four-letter text "null" here,
                // not null.
                lB.setRetailPrice(""+b.getRetailPrice());
                lB.setGallery(b.getGallery());
                lB.setKeywords(b.getKeywords());
                list.add(lB);
            }
        }

        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.markerTv)
        SharpTextView markerTv;

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.old_price)
        TextView oldPrice;
        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.product_info)
        LinearLayout productInfo;
        @BindView(R.id.click_item)
        LinearLayout clickItem;
        @BindView(R.id.times)
        TextView times;
        @BindView(R.id.last_price)
        TextView lastprice;


        public ViewHolder(View view) {
            super(view);
            // This call fills the fields below from the row view and throws if any bound id is
            // missing.
            ButterKnife.bind(this, view);
        }
    }

}
