/*
 * Binds the product cards of a live-stream product list and reports the two card buttons to one
 * shared listener. Only zbj_pro_bean.DataBean items are bound, and any other item leaves the row
 * as inflated. The buy button notifies the listener and then opens product_details for that goods
 * id. The contact button only notifies the listener.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.zbj_pro_bean;
import com.news.product_details;
import com.util.AppPreferences;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PlayProductList<T> extends BaseAdapter<T>{
    private String  TAG  =  "PlayProductList" ;

    public PlayProductList(Context context) {
        super(context, R.layout.item_play_product_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHelper, int position, T item) {
        if(item instanceof zbj_pro_bean.DataBean){
            final zbj_pro_bean.DataBean itemBean= (zbj_pro_bean.DataBean) item;

            // Both prices are shown as ¥ followed by the raw value, with no number formatting.
            viewHelper.setText(R.id.product_name,itemBean.getName())
                    .setText(R.id.product_price,"¥"+itemBean.getRetailPrice())
                    .setText(R.id.count_price,"¥"+itemBean.getCounterPrice());
            TextView count_price = viewHelper.getView(R.id.count_price);
            count_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加一横线
            ImageView imageView = viewHelper.getView(R.id.image);
            if(!StringUtils.isEmpty(itemBean.getPicUrl())){
                // Double quotes and spaces are stripped from the URL, so a value like "img 1.jpg"
                // wrapped in quotes loads as img1.jpg.
                String newStr = itemBean.getPicUrl().replace("\"", "").replace("\"", "").replace(" ", "");
                RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;//设置圆角
                int radius = 10;
                // The image is decoded at 300 by 300, center-cropped, then given radius-10 rounded
                // corners. With no picUrl, no load is started.
                Glide.with(context).load(newStr)
                        .override(300,300)
                        .bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context, radius, 0, cornerType))
                        .into(imageView);
            }
            viewHelper.setOnClickListener(R.id.liji_goumai, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  if(mListener!=null){
                      // State 1 marks a buy tap and carries the goods id, and the listener is
                      // called before the product screen starts.
                      mListener.onCommit(1,itemBean.getId());
                  }
                    AppPreferences.getParam(mContext, "liveid", "").toString();
                    Intent intent=new Intent(context,product_details.class);
                    // The id goes into the intent as a String under the key gid.
                    intent.putExtra("gid",""+itemBean.getId());
                    context.startActivity(intent);
                }
            }).setOnClickListener(R.id.lianxikefu, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null){
                        // State 0 marks the contact tap and passes a null id.
                        mListener.onCommit(0,null);
                    }
                }
            });

        }
    }

    /**
     * Static, so every instance and every row share the last listener set, and it stays set after
     * the adapter is gone. A null listener just skips the callbacks.
     */
    private static CommitListener mListener;
    public static void setCommitListener(CommitListener mListener) {
        PlayProductList.mListener = mListener;
    }
    public  interface  CommitListener{
        void onCommit(int state,String id);
    }
}
