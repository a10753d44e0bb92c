/*
 * Feeds a RecyclerView with product items. Each row is inflated from one layout, its views are
 * found through ButterKnife in the ViewHolder, and onBindViewHolder fills in the price, age,
 * label, title and image from the list entry at that position. Both the row and its image open the
 * product details screen with the item's id. The adapter keeps the list reference it was given, so
 * getItemCount and every bind read that list as it stands. typeTitleAdapter is a separate helper
 * that converts these items into product_list_bean entries.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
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
import com.rendador.NewGoodsBean;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.util.DateUtil;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import org.json.JSONArray;

public class NewGoodAdapter extends RecyclerView.Adapter<NewGoodAdapter.ViewHolder> {
    private String TAG="NewGoodAdapter";
    private Context context;
    private List<NewGoodsBean.DataBean.ListBean> list;
    private boolean minImg = false;

    public NewGoodAdapter(Context context, List<NewGoodsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.home_tejia_listview_item, null);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The counter price is shown struck through. Concatenating with "" turns whatever type the
        // getter returns into text.
        holder.oldPrice.setText(list.get(position).getCounterPrice() + "");
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线

        // A price with exactly one dot is split into whole and fractional parts: "128.50" shows
        // "128" in price and ".50" in lastprice. With no dot, or with more than one, the whole
        // string goes to price and lastprice is cleared. An empty price leaves both views as they
        // were.
        String retailPrice = list.get(position).getRetailPrice();
        if (!StringUtils.isEmpty(retailPrice)) {
            if (retailPrice.split("\\.").length==2) {
                holder.price.setText(retailPrice.split("\\.")[0] + "");
                holder.lastprice.setText("."+retailPrice.split("\\.")[1] + "");
            }else{
                holder.price.setText(retailPrice + "");
                holder.lastprice.setText("");
            }

        }

        // DateUtil turns the raw timestamp into a date string. That string is then passed to
        // datenewDiff, which gives the elapsed-time text shown in creatTime.
        String timeStamp =  list.get(position).getTimeStamp();
         timeStamp =  DateUtil.stampToDate(timeStamp);
        Log.e(TAG,"发布时间："+timeStamp);

        String diff = DateUtil.datenewDiff(timeStamp);
        Log.e(TAG,"发布时差："+diff);

        holder.creatTime.setText("" + diff);

        // Leading full-width spaces. Label 3's tag text is three characters while the others are
        // four, so it gets one space less.
        if ("3".equals(list.get(position).getLabelName())) {
            holder.title.setText("　　　　" + list.get(position).getName());
        } else {
            holder.title.setText("　　　　　" + list.get(position).getName());
        }

        // Label codes 1 to 5 choose the tag text. Any other code leaves markerTv with the text it
        // already had.
        if ("1".equals(list.get(position).getLabelName())) {
            holder.markerTv.setText("今日特价");
        } else if ("2".equals(list.get(position).getLabelName())) {
            holder.markerTv.setText("精品秒杀");
        } else if ("3".equals(list.get(position).getLabelName())) {
            holder.markerTv.setText("高品质");
        } else if ("4".equals(list.get(position).getLabelName())) {
            holder.markerTv.setText("精选好货");
        } else if ("5".equals(list.get(position).getLabelName())) {
            holder.markerTv.setText("大师作品");
        }

        String img_url = "";
        img_url = list.get(position).getPicUrl();
        // The picture is center-cropped, then given rounded corners of radius 10 on all sides. The
        // logo shows while loading and on failure.
        Glide.with(context)
                .load(img_url)
                .bitmapTransform(
                        new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(holder.img);

        // The listener captures the position at bind time, so it opens details for the item that
        // was at that index when the row was bound.
        holder.clickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + list.get(position).getId());
                context.startActivity(intent);
            }
        });



        String thumb = list.get(position).getPicUrl();
        ArrayList<tablayout_bean> mdata_bean = new ArrayList<>();
        tablayout_bean serr;
        try {
            JSONArray jsonArray = new JSONArray(list.get(position).getGallery());
            for (int ss = 0; ss <= jsonArray.length() - 1; ++ss) {
                String string = jsonArray.getString(ss);
                if (ss == 0) {
                    serr = new tablayout_bean(ss, string, "video");
                } else {
                    serr = new tablayout_bean(ss, string, "image");
                }
                mdata_bean.add(serr);
            }
        } catch (Exception e) {
        }


        // The image gets the same handler as the row, so a tap on the picture also opens the
        // details screen.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + list.get(position).getId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Builds a new list of product_list_bean entries from mlist. Only elements that are
     * NewGoodsBean list items are converted, copying id and retail price as strings along with
     * serial, name, gallery and keywords. Other elements are dropped, and an empty input gives an
     * empty list.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List mlist) {
        ArrayList<product_list_bean.DataBean.ListBean> typeTitleBeans = new ArrayList<>();
        for (Object data : mlist) {
            if (data instanceof NewGoodsBean.DataBean.ListBean) {
                NewGoodsBean.DataBean.ListBean modelsBean = (NewGoodsBean.DataBean.ListBean) data;
                product_list_bean.DataBean.ListBean typeTitleBean = new product_list_bean.DataBean.ListBean();
                typeTitleBean.setId("" + modelsBean.getId());
                typeTitleBean.setGoodsSn(modelsBean.getGoodsSn());
                typeTitleBean.setName(modelsBean.getName());
                typeTitleBean.setRetailPrice("" + modelsBean.getRetailPrice());
                typeTitleBean.setGallery(modelsBean.getGallery());
                typeTitleBean.setKeywords(modelsBean.getKeywords());
                typeTitleBeans.add(typeTitleBean);
            }

        }
        return typeTitleBeans;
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
        TextView creatTime;
        @BindView(R.id.last_price)
        TextView lastprice;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so each of those views must be present in
            // the inflated layout.
            ButterKnife.bind(this, itemView);

        }


    }

}
