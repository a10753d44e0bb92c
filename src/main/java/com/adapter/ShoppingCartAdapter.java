/*
 * Binds the shop groups of the cart: each row shows a shop name and a nested list of that shop's
 * goods, driven by a new ShoppingCartChildAdapter on every bind. Tapping a whole row shows a toast
 * with its position. Tapping the coupon text calls the LingQuanListener stored by
 * setLingQuanClickListener, so that setter must run before such a tap.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MyBaseAdapter;
import com.bean.ShopCartGoods;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends MyBaseAdapter{
    private List<String> lists = new ArrayList<>();
    private LingQuanListener lingQuanListener;


    public ShoppingCartAdapter(Context context, int... resLayout) {
        super(context,R.layout.shoppingcart_item);
    }


   @Override
    protected void setListener(HelperRecyclerViewHolder helper, final int position, Object item) {
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "我是Item：" + position, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, Object item) {
        // Base binding runs first, and this row's own binding follows.
        super.HelperBindData(helper, position, item);
        /************************实体类*******************************************/
        ShopCartGoods.DataBean.CartGoodsBean beanData = (ShopCartGoods.DataBean.CartGoodsBean) item;
        // A new child adapter and layout manager are created on each bind. This way the nested
        // list always shows the goods of the item now in the row, even after the row is recycled
        // for another shop.
        ShoppingCartChildAdapter adapter=new ShoppingCartChildAdapter(context);
        MyRecyclerView mShoppingCartChildView = helper.getView(R.id.mShoppingCartChildview);
        mShoppingCartChildView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        mShoppingCartChildView.setAdapter(adapter);
        adapter.setListAll(beanData.getGoodList());
        TextView mTvLingQuan = helper.getView(R.id.tv_lingquan);
        TextView shopName = helper.getView(R.id.tx_shop_cart_name);
        shopName.setText(beanData.getShopName());
        mTvLingQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback carries no shop or position, so the listener cannot tell which
                // shop's coupon was requested.
                lingQuanListener.lingQuan();
            }
        });

    }


    //领取店铺优惠券监听
    public void setLingQuanClickListener(LingQuanListener lingQuanListener){
        // Replaces any earlier listener; coupon taps use the one set last.
        this.lingQuanListener = lingQuanListener;
    }
    public interface LingQuanListener{
        void lingQuan();
    }

}
