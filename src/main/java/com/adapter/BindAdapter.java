/*
 * Binds BindFensiBean.DataBean items into the bindfen_item layout as product cards with a label
 * marker, indented title, current and struck-through prices and a rounded cover image. That layout
 * is used whatever layout ids are passed. Tapping the card opens product_details for the item's
 * id. Tapping the image converts the whole list with typeTitleAdapter into product_list_bean
 * entries and opens product_show_picc_updown at the tapped position. Items are read with
 * getData(position), so each one must be a BindFensiBean.DataBean or binding fails at the cast.
 */
package com.adapter;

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
import com.rendador.BindFensiBean;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.news.product_show_picc_updown;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class BindAdapter<T> extends MyBaseAdapter {
    private Context context;
    public BindAdapter(Context context, int... layoutIds) {
        super(context, R.layout.bindfen_item);
        this.context=context;

    }



    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, Object item) {
        final BindFensiBean.DataBean oneData = (BindFensiBean.DataBean) getData(position);
        getList();

        SharpTextView SharpTextView = holder.getView(R.id.markerTv);
        // Values other than "1"–"5", or a null one, leave the marker text as it was from the
        // view's earlier binding.
        if ("1".equals(oneData.getLabelName())) {
            SharpTextView.setText("今日特价");
        }else if ("2".equals(oneData.getLabelName())) {
            SharpTextView.setText("精品秒杀");
        }else if ("3".equals(oneData.getLabelName())) {
            SharpTextView.setText("高品质");
        }else if ("4".equals(oneData.getLabelName())) {
            SharpTextView.setText("精选好货");
        }else if ("5".equals(oneData.getLabelName())) {
            SharpTextView.setText("大师作品");
        }

        // Label "3" gets one ideographic space fewer because its marker text has three characters
        // instead of four; every other code, unknown ones included, gets five.
        final TextView titlte = holder.getView(R.id.titlte);
        if ("3".equals(oneData.getLabelName())) {
            titlte.setText("　　　　"+oneData.getName());
        }else {
            titlte.setText("　　　　　"+oneData.getName());
        }
        holder.setText(R.id.price, myfunction.handle_money_wan(oneData.getRetailPrice()))
                .setText(R.id.old_price, myfunction.handle_money_wan(oneData.getCounterPrice()));
        TextView old_price = holder.getView(R.id.old_price);
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        final ImageView img = holder.getView(R.id.img);
        final ConstraintLayout.LayoutParams margin = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        // Setting the same params object back makes the image request a new layout; nothing in the
        // params is changed first.
        img.setLayoutParams(margin);
        // The cover is center-cropped before its corners are rounded with radius 10 and no margin,
        // so the rounding follows the cropped frame; the app logo shows while loading and when
        // loading fails.
        Glide.with(context).load(oneData.getPicUrl())
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(
                                context
                                ,10, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);

                //第一项为视频，其余为图片
                ArrayList<tablayout_bean> beanArrayList = new ArrayList<>();
                try {
                    JSONArray array= new JSONArray(oneData.getGallery());
                    for (int i = 0; i <= array.length() - 1; i++) {
                        String one=array.getString(i);
                        if(i==0){
                            beanArrayList.add(new tablayout_bean(i, one, "video"));
                        }else {
                            beanArrayList.add(new tablayout_bean(i, one, "image"));
                        }
                    }

                } catch (Exception e) {
                }
                String url = "";
                if (oneData.getPicUrl() != null) {
                    url = oneData.getPicUrl();
                }

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap goes on only when ScreenUtils.isFastClick() returns true; otherwise it
                // is dropped.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(context,
                        product_details.class);
                // Appending "" turns the id into a String, so product_details receives "gid" as a
                // String extra.
                intent.putExtra("gid", oneData.getId() + "");
                context.startActivity(intent);

            }
        }).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击图片，进入上下滑图片页
                ArrayList<product_list_bean.DataBean.ListBean> mm_all_data_bean = typeTitleAdapter(getList());
                // position is the adapter position captured when this row was bound. It lines up
                // with the converted list only while every item is a BindFensiBean.DataBean,
                // because typeTitleAdapter drops other items and shifts later indexes.
                Intent intent=new Intent(context, product_show_picc_updown.class);
                intent.putExtra("mm_all_data_bean",mm_all_data_bean);
                intent.putExtra("position",position);
                context.startActivity(intent);
            }
        });

    }
    /**
     * Copies id, goods number, name, retail price, gallery and keywords from each
     * BindFensiBean.DataBean into a new ListBean, with id and price passed through + "" so they
     * arrive as strings. Items of other types are skipped, an empty list gives an empty result,
     * and a null list throws at the loop.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List allList) {
        ArrayList<product_list_bean.DataBean.ListBean> allListnew = new ArrayList<>();
        for (Object item : allList) {
            if (item instanceof BindFensiBean.DataBean) {
                BindFensiBean.DataBean bean=(BindFensiBean.DataBean) item;
                product_list_bean.DataBean.ListBean add=new product_list_bean.DataBean.ListBean();
                add.setId(bean.getId()+"");
                add.setGoodsSn(bean.getGoodsSn());
                add.setName(bean.getName());
                add.setRetailPrice(bean.getRetailPrice()+"");
                add.setGallery(bean.getGallery());
                add.setKeywords(bean.getKeywords());
                allListnew.add(add);
            }
        }
        return allListnew;
    }

}
