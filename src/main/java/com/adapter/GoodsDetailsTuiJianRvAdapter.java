/*
 * Binds product entries into recommendation cards. Each card shows the retail price split into
 * whole and fractional parts, a marker label and a title indent chosen by the label code, a
 * struck-through original price and a rounded thumbnail. Tapping the card area or the image starts
 * product_details with the product id as the "gid" string extra. The row view itself also passes
 * its bound position, read back from the view tag, to an optional OnItemClickListener.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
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

public class GoodsDetailsTuiJianRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    /**
     * Log tag for the product id printed when a card is tapped.
     */
    private String TAG = "GoodsDetailsTuiJianRvAdapter";

    private OnItemClickListener mItemClickListener;

    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports zero
     * rows.
     */
    private List<product_list_bean.DataBean.ListBean> data = new ArrayList<>();


    public GoodsDetailsTuiJianRvAdapter(Context mContext, List<product_list_bean.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.xunbao_buju0_goods, null);
        MyHolder holder = new MyHolder(view);
        // Whole-row clicks go to onClick below; the card area and the image get their own
        // listeners in BindView.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//绑定数据
        BindView(holder, position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }


    @Override
    public int getItemCount() {
        if (data == null)
            return 0;

        return data.size();
    }


    /**
     * The fields are package-private and non-final so the MyHolder_ViewBinding class can assign
     * them from outside.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.markerTv)
        SharpTextView markerTv;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.tv_originalPrice)
        TextView tvOriginalPrice;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.last_price)
        TextView lastPrice;
        @BindView(R.id.shoucang)
        TextView shoucang;
        @BindView(R.id.zhuanshou)
        TextView zhuanshou;

        @BindView(R.id.click_item)
        LinearLayout clickItem;

        public MyHolder(View view) {
            super(view);
            // Fills every @BindView field through MyHolder_ViewBinding; this must run before
            // BindView reads the fields.
            ButterKnife.bind(this, view);
        }
    }

    private void BindView(RecyclerView.ViewHolder holder, int position) {
        MyHolder vholder = (MyHolder) holder;

        // Position tag read back by onClick.
        vholder.itemView.setTag(position);



        //获取 当前数据
        product_list_bean.DataBean.ListBean oneData = data.get(position);




        String retailPrice = oneData.getRetailPrice();

        if (!StringUtils.isEmpty(retailPrice)) {
            // The price is split at the dot: "199.50" puts "199" in price and ".50" in lastPrice.
            // Any other number of dots puts the whole string in price and clears lastPrice. An
            // empty price leaves both unchanged.
            if (retailPrice.split("\\.").length == 2) {
                vholder.price.setText(retailPrice.split("\\.")[0]);
                vholder.lastPrice.setText("." + retailPrice.split("\\.")[1]);
            } else {
                vholder.price.setText(retailPrice);
                vholder.lastPrice.setText("");
            }
        }


        // Label "3" puts four ideographic spaces before the name, and any other label, null
        // included, puts five; calling equals on the literal means a null label causes no
        // exception.
        if ("3".equals(oneData.getLabelName())) {
            vholder.title.setText("　　　　" + oneData.getName());
        } else {
            vholder.title.setText("　　　　　" + oneData.getName());
        }

        // Codes "1" to "5" each set their own marker text, and any other code leaves the marker as
        // it was. A null label throws inside the first equals; that exception is caught, with the
        // same result.
        try {
            if (oneData.getLabelName().equals("1")) {
                vholder.markerTv.setText("今日特价");
            } else if (oneData.getLabelName().equals("2")) {
                vholder.markerTv.setText("精品秒杀");
            } else if (oneData.getLabelName().equals("3")) {
                vholder.markerTv.setText("高品质");
            } else if (oneData.getLabelName().equals("4")) {
                vholder.markerTv.setText("精选好货");
            } else if (oneData.getLabelName().equals("5")) {
                vholder.markerTv.setText("大师作品");
            }
        } catch (Exception E) {

        }


        vholder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中横线


        try {
            // The counter price becomes a string by concatenation, so null becomes "null", and is
            // then formatted by myfunction.handle_money_wan. If anything here throws, ¥0.00 is
            // shown instead.
            vholder.tvOriginalPrice.setText("¥" + myfunction.handle_money_wan("" + oneData.getCounterPrice()));
        } catch (Exception e) {
            vholder.tvOriginalPrice.setText("¥" + "0.00");
        }


        // No size override here, so Glide loads at the view's size, centre-cropped with rounded
        // corners of radius 10 and the logo as placeholder and error image.
        Glide.with(mContext).load(oneData.getPicUrl())
                .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(vholder.img);


        String video = oneData.getPicUrl();

        ArrayList<tablayout_bean> imglist = new ArrayList<>();

        try {
            // The gallery is parsed as a JSON array of strings. Entry 0 is wrapped as "video" and
            // every later entry as "image", each with its index as the first argument. Text that
            // is not a JSON array throws, and the exception is caught, leaving the list with
            // whatever entries were added before it.
            JSONArray jsonArray = new JSONArray(oneData.getGallery());
            for (int i = 0; i <= jsonArray.length() - 1; i++) {
                String temp = jsonArray.getString(i);
                if (i == 0) {
                    imglist.add(new tablayout_bean(i, temp, "video"));
                } else {
                    imglist.add(new tablayout_bean(i, temp, "image"));
                }

            }
        } catch (Exception e) {

        }


        vholder.clickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the tapped product's id at error level before opening its page.
                Log.e(TAG, "当前商品id  :" + oneData.getId());

                Intent intent = new Intent(mContext, product_details.class);
                // The id is put in as a String by concatenating it with "".
                intent.putExtra("gid", "" + oneData.getId());
                mContext.startActivity(intent);

            }
        });

        vholder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the image opens the same product_details page with the same string "gid"
                // extra.
                Intent intent = new Intent(mContext, product_details.class);
                intent.putExtra("gid", "" + oneData.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Gets the adapter position from the row tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
