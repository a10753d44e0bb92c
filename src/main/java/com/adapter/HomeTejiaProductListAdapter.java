/*
 * Binds product_list_bean.DataBean.ListBean items into home_tejia_listview_item rows, showing a
 * padded name, the retail price, a struck-through counter price, a label marker and a rounded
 * picture whose shape follows the minImg flag. Tapping the row opens product_details for that one
 * goods id. Tapping the picture opens product_show_picc_updown with the adapter's whole list and
 * the tapped position. quxiao_sc and add_sc send collection cancel and save requests for a goods
 * id and report success through mmdialog.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.news.product_show_picc_updown;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class HomeTejiaProductListAdapter<T> extends BaseAdapter<T> {
    /**
     * Chooses between a square 1:1 image (true, the default) and a wide 2:1 one; a change affects
     * rows bound after it.
     */
    private boolean minImg = true;
    public HomeTejiaProductListAdapter(Context context) {
        super(context, R.layout.home_tejia_listview_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T itemData) {
        // Every item must be a product_list_bean.DataBean.ListBean, since this cast fails
        // otherwise.
        final product_list_bean.DataBean.ListBean oneData = (product_list_bean.DataBean.ListBean) getData(position);
        // Five full-width spaces precede the name whatever the label is. setText returns the
        // holder, so the chain ends by fetching the old_price view for the strike-through below.
        TextView textView = holder.setText(R.id.title, "　　　　　" + oneData.getName())
                .setText(R.id.price, myfunction.handle_money_wan(oneData.getRetailPrice()))
                .setText(R.id.old_price, myfunction.handle_money_wan(oneData.getCounterPrice()))
                .getView(R.id.old_price);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // A label outside "1" to "5", or a null one, leaves markerTv unchanged.
        if ("1".equals(oneData.getLabelName())){
            holder.setText(R.id.markerTv,"今日特价");
        }else if ("2".equals(oneData.getLabelName())){
            holder.setText(R.id.markerTv,"精品秒杀");
        }else if ("3".equals(oneData.getLabelName())){
            holder.setText(R.id.markerTv,"高品质");
        }else if ("4".equals(oneData.getLabelName())){
            holder.setText(R.id.markerTv,"精选好货");
        }else if ("5".equals(oneData.getLabelName())){
            holder.setText(R.id.markerTv,"大师作品");
        }


        ImageView img = holder.getView(R.id.img);
        // The cast requires img to sit in a ConstraintLayout. The ratio and the Glide override
        // move together, 300 by 300 for 1:1 and 800 by 400 for 2:1, so the decoded bitmap has the
        // same shape the view is given.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        int w;
        int h;
        if (minImg){
            params.dimensionRatio = "1:1";
            w = 300;
            h = 300;
        }else {
            params.dimensionRatio = "2:1";
            w = 800;
            h = 400;
        }

        // The image is center-cropped to the override size, then given corners of radius 10. The
        // mmlogo mipmap covers both loading and failure.
        Glide.with(context)
                .load(oneData.getPicUrl())
                .override(w,h)
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context,10,0,RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);
        ArrayList<tablayout_bean> tablayout_beans = new ArrayList<>();
        try {
            // Each gallery entry is wrapped in a tablayout_bean with its index; index 0 is tagged
            // "video" and the rest "image". A null or non-array gallery throws here, and the empty
            // catch leaves the list with whatever entries were added before the failure.
            JSONArray ar = new JSONArray(oneData.getGallery());
            //集合中添加多张图片
            for (int j = 0; j <= ar.length() - 1; j++) {//循环一遍，添加详情图片
                String string = ar.getString(j);
                if (j==0){
                    tablayout_beans.add(new tablayout_bean(j, string, "video"));
                }else {
                    tablayout_beans.add(new tablayout_bean(j, string, "image"));
                }

            }
        }catch (Exception e){

        }

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, product_details.class);
                // Unlike the image listener, this opens the details page for this single item,
                // passing its id as "gid".
                intent.putExtra("gid",oneData.getId());
                context.startActivity(intent);
            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's whole list is sent as a Serializable extra, so every element must
                // be serializable for the activity to receive it.
                ArrayList<T> list2 = (ArrayList<T>) getList();
                Intent intent = new Intent(context, product_show_picc_updown.class);
                intent.putExtra("mm_all_data_bean",list2);
                intent.putExtra("position",((product_list_bean.DataBean.ListBean)list2.get(position)).getLabelName());
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends goodsId with goodsType "1" to the cancel endpoint through Okhttp3net.post. Success
     * shows "取消成功" through mmdialog, and an error is only logged, so the caller gets no result
     * either way.
     */
    public void quxiao_sc(String goodsId){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("goodsType","1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection",
                map,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String s) {
                        mmdialog.showSuccess("取消成功");
                    }

                    @Override
                    public void onError(String s) {
                        Log.e("-------",s);
                    }
                });
    }
    /**
     * Uses the same parameters as quxiao_sc but sends them with postJson to the save endpoint.
     * Success shows "收藏成功" and an error is only logged.
     */
    public void add_sc(String goodsId){
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("goodsType","1");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save",map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                mmdialog.showSuccess("收藏成功");
            }

            @Override
            public void onError(String s) {
                Log.e("-------",s);
            }
        });
    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }
}
