/*
 * Turns each product entry into a review-style row showing the name as title, the brief text, a
 * count fixed at "0", the add time, a thumbnail, a five-star rating and a grid of gallery
 * pictures. onCreateViewHolder inflates the row and makes the adapter its click listener. initView
 * fills the row and tags its view with the position, and onClick reads that tag back to tell an
 * optional OnItemClickListener which position was tapped. On every bind the gallery string is
 * split by hand into URLs and handed to a new GoodsDetailsPingJiaItemImgRvAdapter inside a
 * four-column grid.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.view.NoScrollGridLayoutManager;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsDetailsPingJiaRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;

    private OnItemClickListener mItemClickListener;

    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<product_list_bean.DataBean.ListBean> data = new ArrayList<>();


    public GoodsDetailsPingJiaRvAdapter(Context mContext, List<product_list_bean.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_* attributes from the XML are not
        // applied.
        View view = View.inflate(mContext, R.layout.goodsdetails_pingjia_rv_item, null);
        MyHolder holder = new MyHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the position stored by initView at the last bind, and the cast expects an
            // Integer there.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//绑定数据
        initView(holder, position);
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


    public static class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView img;
        private final TextView title,tv_content,tv_description,tv_zanNumber,tv_time;
        private final View click_item;
        private final RatingBar rb_score;
        private final RecyclerView rv;

        public MyHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            title = view.findViewById(butterknife.R.id.title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_description = view.findViewById(R.id.tv_description);
            tv_zanNumber = view.findViewById(R.id.tv_zanNumber);
            tv_time = view.findViewById(R.id.tv_time);
            click_item = view.findViewById(R.id.click_item);
            rb_score = view.findViewById(R.id.rb_score);
            rv = view.findViewById(R.id.rv);

        }
    }

    private void initView(RecyclerView.ViewHolder holder, int position) {
        MyHolder vholder = (MyHolder) holder;

        // Stores the bind-time position for onClick; a recycled row gets its new position on each
        // rebind.
        vholder.itemView.setTag(position);

        product_list_bean.DataBean.ListBean  oneData = data.get(position);

        String content = oneData.getBrief();
        // Description reads the same brief as content, so both views show the same text.
        String description =oneData.getBrief();
        String zanNumber = "0";
        String time = oneData.getAddTime();

        if(TextUtils.isEmpty(content)){
            content= "";
        }
        if(TextUtils.isEmpty(description)){
            description= "";
        }
        if(TextUtils.isEmpty(zanNumber)){
            zanNumber= "";
        }
        if(TextUtils.isEmpty(time)){
            time= "";
        }


        vholder.title.setText(oneData.getName());
        vholder.tv_content.setText(content);
        vholder.tv_description.setText(description);
        vholder.tv_zanNumber.setText(zanNumber);
        vholder.tv_time.setText(time);

        //加载图片
        if(TextUtils.isEmpty(oneData.getPicUrl()))
        {
            // With no picture URL the local logo is set directly and Glide is not called.
            vholder.img.setImageResource(R.mipmap.mmlogo);
        }else {
            // Glide loads the URL at 300x300, centre-cropped with rounded corners of radius 10 on
            // all four corners, and shows the logo as placeholder and on error.
            Glide.with(mContext).load(oneData.getPicUrl())

                    .override(300, 300)
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(vholder.img);
        }


        //item
        vholder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        //评分
        int score = 0;
        // The rating works out as follows: "5" parses to 5, the cap leaves it at 5, and the bar
        // receives 5.0f. Only values above 5 are clamped; negative ones are not.
        try {
            score = Integer.valueOf("5");
        }catch (Exception e)
        {

        }
        if(score >5)
            score = 5;
        vholder.rb_score.setRating(new Float(""+score));


        //RV图片
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(mContext,4);

        // Four columns with scrolling turned off, so the gallery grid stays inside the row and
        // does not scroll on its own.
        gridLayoutManager.setScrollEnabled(false);
        vholder.rv.setLayoutManager(gridLayoutManager);

        // Gallery text such as ["a.jpg","b.jpg"] loses its brackets and then its quotes, leaving
        // a.jpg,b.jpg, which splits into two URLs. "[]" is empty once the brackets go and yields
        // no URLs, and a space after a comma stays in the URL. Any exception is swallowed, keeping
        // whatever URLs were already added.
        String gallery = oneData.getGallery();
        List<String> imgList = new ArrayList<>();

        try {
            if(!TextUtils.isEmpty(gallery))
            {
                gallery = gallery.replace("[","");
                gallery = gallery.replace("]","");
                if(!TextUtils.isEmpty(gallery))
                {
                    gallery = gallery.replace("\"","");
                    String  split[] = gallery.split(",");
                    for (int i = 0 ; i<split.length;i++)
                    {
                        imgList.add(split[i]);
                    }
                }
            }
        }catch (Exception e)
        {

        }

        // A new image adapter is built on every bind, so the grid shows the gallery of the entry
        // now bound to this row.
        GoodsDetailsPingJiaItemImgRvAdapter rvAdapter = new GoodsDetailsPingJiaItemImgRvAdapter(mContext,imgList);
        vholder.rv.setAdapter(rvAdapter);



    }

    /**
     * Receives the adapter position stored in the row's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
