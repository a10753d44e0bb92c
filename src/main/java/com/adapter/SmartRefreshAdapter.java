/*
 * Binds shop goods for BaseQuickAdapter, which calls convert once per bound item. Each item puts
 * its two prices into PriceViews, its name into a title, and a fixed set of tag labels into a flow
 * layout that is rebuilt on each bind. The first particulars entry becomes the picture, and
 * tapping the picture opens the product detail screen with the item id as "gid".
 */
package com.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.ShopGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symenix.product.ProductDetailActivity;
import com.dorrolix.zhubao.R;
import com.xuexiang.xui.utils.ResUtils;

import java.util.List;

import myview.PriceView;
import myview.XCFlowLayout;

public class SmartRefreshAdapter extends BaseQuickAdapter<ShopGoodsBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * 把构造方法传过来 父类才 可以 赋值
     *
     * @param layoutResId
     * @param data
     */

    public SmartRefreshAdapter(int layoutResId, List<ShopGoodsBean.DataBean.ListBean> data) {
        // BaseQuickAdapter keeps the layout id and list, and inflates that layout for each item
        // before convert runs.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopGoodsBean.DataBean.ListBean item) {
        PriceView txt = helper.getView(R.id.last_price11);
        // The under price goes into last_price11 and the shop price into tv_originalPrice11.
        txt.setText(item.getUnderPrice());


        PriceView txt2 = helper.getView(R.id.tv_originalPrice11);
        // Appending "" turns the shop price into the String that setText takes here.
        txt2.setText(item.getShoppePrice()+"");


        TextView title = helper.getView(R.id.title22);
        Log.d(TAG, "00000000000000000convert: " + "name==" + item.getName());

        title.setText(item.getName());


        XCFlowLayout xcFlowLayout = helper.getView(R.id.baoyou_xcf);
        // All tags share one params object. The margins are in pixels: 25 left, 20 right, and 10
        // top and bottom.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 25;
        layoutParams.rightMargin = 20;
        layoutParams.topMargin = 10;
        layoutParams.bottomMargin = 10;


        String P_class_name[] = {"包邮"

        };

        // The holder is recycled, so old tags must be cleared first. Without this, tags would pile
        // up, giving two "包邮" labels after a second bind.
        xcFlowLayout.removeAllViews();

        for (int a = 0; a < P_class_name.length; a++) {
            Log.d(TAG, "convert: 该方法走了");

            TextView textView = new TextView(mContext);
            // With the single-argument setTextSize, the value 11 is read as scaled pixels.
            textView.setTextSize(11);
            textView.setText(P_class_name[a]);
            textView.setTextColor(Color.parseColor("#FF4400"));//设置字体颜色
            textView.setBackgroundDrawable(ResUtils.getResources().getDrawable(R.drawable.textview_style));
            xcFlowLayout.addView(textView, layoutParams);

        }

        ImageView imageView = helper.getView(R.id.img);//图片
        // The picture is the first entry of particulars, cast to String. An empty list loads
        // no picture.
        Glide.with(mContext).load(item.getParticulars().isEmpty() ? null : item.getParticulars().get(0)).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: 11111111111111111111111111111");

                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The item is captured as final, so each click sends the id of the item bound when
                // the listener was attached.
                intent.putExtra("gid", item.getId());
                mContext.startActivity(intent);
            }
        });

    }


}
