/*
 * Binds the goods rows of one cart shop: picture, name, price and a quantity with plus and minus
 * buttons. The quantity shown comes from the field no, which all rows of this adapter share, not
 * from each item. Each button adds the step returned by the public jiaJianListener to that field
 * and does not redraw the row.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.MyBaseAdapter;
import com.bean.ShopCartGoods;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class ShoppingCartChildAdapter extends MyBaseAdapter {

    public JiaJianListener jiaJianListener;

    /**
     * A single counter for the whole adapter, starting at 0. Every row shows the same value, and a
     * change appears only when a row is bound again.
     */
    int no;

    public ShoppingCartChildAdapter(Context context, int... resLayout) {
        super(context,R.layout.shoppingcart_goods);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        super.HelperBindData(helper, position, item);

        ShopCartGoods.DataBean.CartGoodsBean.GoodListBean beanData = (ShopCartGoods.DataBean.CartGoodsBean.GoodListBean) item;
        RoundedImageView roundedImageView = helper.getView(R.id.riv_master_pic);
        TextView mTvName = helper.getView(R.id.tv_good_name);
        TextView mTvPrice = helper.getView(R.id.tv_zhengshu_num);
        TextView number_jia = helper.getView(R.id.tv_number_jia);
        TextView number_jian = helper.getView(R.id.tv_number_jian);
        TextView mTvNumber = helper.getView(R.id.tv_number);
        // Quotes wrapped around the array brackets are stripped so that the text parses as a JSON
        // array of strings. Only the first URL is loaded, so at least one entry is expected.
        List<String> parse_master_pic = JSONObject.parseArray(beanData.getProductPic().replace("\"[","[").replace("]\"","]"), String.class);
        // Loading with the application context ties the Glide request to the app's lifetime rather
        // than to the screen's.
        Glide.with(context.getApplicationContext()).load(parse_master_pic.get(0)).into(roundedImageView);
        //商品名称
        mTvName.setText(beanData.getProductName());
        //商品价格
        mTvPrice.setText(beanData.getPrice()+"");
        //商品数量
        mTvNumber.setText(no+"");


        number_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until jiaJianListener is set. The value from jian() is also added,
                // so a decrease requires jian() to return a negative step.
                if (jiaJianListener == null) {
                    return;
                }
                // Example: if jia() returns 1 while no is 2, no becomes 3.
                int jia = jiaJianListener.jia();
                no += jia;
            }
        });
        number_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jiaJianListener == null) {
                    return;
                }
                int jian = jiaJianListener.jian();
                // Example: if jian() returns -1 while no is 3, no becomes 2.
                no += jian;
            }
        });


    }




    //购物车商品数量加减接口回调
    public interface JiaJianListener{
        /**
         * Both callbacks take no arguments, so the implementer cannot tell which row or item was
         * tapped.
         */
        int jia();
        int jian();
    }
}
