/*
 * Binds shopping-cart groups into shoppingcart_item rows. Each row shows the shop name and a
 * nested vertical list of that shop's goods, and its coupon button calls the LingQuanListener. The
 * listener must be set with setLingQuanClickListener before any coupon tap, because the click
 * handler calls it without a null check.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MyBaseAdapter;
import com.bean.ShopCartGoods;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogYouHuiAdapter extends MyBaseAdapter {
    private List<String> lists = new ArrayList<>();
    private LingQuanListener lingQuanListener;
    public DialogYouHuiAdapter(Context context, int... layoutIds) {
        super(context,R.layout.shoppingcart_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, Object item) {
        super.HelperBindData(holder, position, item);
        // Uses the item argument directly rather than getData(position); it must be a
        // ShopCartGoods.DataBean.CartGoodsBean.
        final ShopCartGoods.DataBean.CartGoodsBean shopCartData = (ShopCartGoods.DataBean.CartGoodsBean) item;
        // A fresh child adapter and layout manager are built on every bind, so a recycled row
        // never keeps the previous shop's goods.
        ShoppingCartChildAdapter adapter=new ShoppingCartChildAdapter(context);
        MyRecyclerView mShoppingCartChildview=holder.getView(R.id.mShoppingCartChildview);
        mShoppingCartChildview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mShoppingCartChildview.setAdapter(adapter);
        adapter.setListAll(shopCartData.getGoodList());
        TextView tv_lingquan=holder.getView(R.id.tv_lingquan);
        TextView tx_shop_cart_name=holder.getView(R.id.tx_shop_cart_name);
        tx_shop_cart_name.setText(shopCartData.getShopName());
        tv_lingquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lingQuanListener.lingQuan();

            }
        });
    }
    public void setLingQuanClickListener(LingQuanListener lingQuanListener) {
        this.lingQuanListener = lingQuanListener;
    }
    //定义接口,在上面方法中调用
    public interface LingQuanListener {
        public void lingQuan();
    }
}
