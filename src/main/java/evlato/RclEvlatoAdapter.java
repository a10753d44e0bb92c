/*
 * Binds a list of FeaturedTeaListBean products into rows that alternate between a left-style and a
 * right-style layout by position parity. Each row shows the product picture, the name, a
 * struck-through retail price with a ￥ sign and the sale price with ".00" appended. It also has a
 * buy button that opens product_details with the id as "gid" and "goodtype" set to "2". The two
 * branches do the same work against different view ids: the ids ending in 2 for even view types
 * and those ending in 1 for odd ones.
 */
package evlato;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.MyBaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.GoodsNiceBean1;
import com.news.product_details;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import myview.PriceView;

/**
 * 好茶好礼比较多 的adapter
 */
public class RclEvlatoAdapter extends MyBaseAdapter {

    public RclEvlatoAdapter(Context context, int... layoutId) {
        // Layout 0 is the left-item layout and layout 1 is the right-item layout, matching the two
        // values checkLayout returns.
        super(context, R.layout.nicegoods_titleimg_left_item, R.layout.nicegoods_goodtopimg_right_item);

    }

    @Override
    public int checkLayout(Object item, int position) {
        // Even positions get layout 0 and odd positions get layout 1; for example, position 5
        // gives 5 % 2 = 1.
        int i = position % 2;
        if (i == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int viewType, Object o) {
        // The bean is read with getData(viewType) rather than taken from o, then cast to
        // FeaturedTeaListBean, which throws ClassCastException for any other item type.
        final GoodsNiceBean1.DataBean.FeaturedTeaListBean onData= (GoodsNiceBean1.DataBean.FeaturedTeaListBean) getData(viewType);
        // Even view types bind the views whose ids end in 2, and odd ones bind those ending in 1.
        int i = viewType % 2;
        switch (i) {
            case 0:
                // With an empty URL no load is started, and the ImageView keeps whatever it showed
                // before.
                if (!StringUtils.isEmpty(onData.getPicUrl())) {
                    ImageView img2 = helper.getView(R.id.img2);
                    Glide.with(context)
                            .load(onData.getPicUrl())
                            .into(img2);
                }
                helper.setText(R.id.tv_teaName2, onData.getName());
                TextView tv_huaxain2 = helper.getView(R.id.tv_huaxain2); //原价
                tv_huaxain2.setText("￥" + onData.getRetailPrice() + "");
                // setFlags replaces all paint flags with strike-through alone.
                tv_huaxain2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                PriceView tv_buHuaXian2 = helper.getView(R.id.tv_buHuaXian2);
                // A sale price of 128 is shown as "128.00".
                tv_buHuaXian2.setText(onData.getSalePrice() + ".00");


                helper.getView(R.id.buy_now2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The id is turned into text before the check, and the same text is sent
                        // as "gid".
                        if (!StringUtils.isEmpty(onData.getId() + "")) {
                            Intent intent = new Intent(context, product_details.class);
                            intent.putExtra("gid", onData.getId() + "");
                            intent.putExtra("goodtype", "2");
                            context.startActivity(intent);
                        }
                    }
                });

                break;
            case 1:
                // Mirrors the even branch against the views ending in 1, but sets the name before
                // the picture.
                helper.setText(R.id.tv_teaName1, onData.getName());
                if (!StringUtils.isEmpty(onData.getPicUrl())) {
                    ImageView img1 = helper.getView(R.id.img1);
                    Glide.with(context)
                            .load(onData.getPicUrl())
                            .into(img1);
                }

                TextView tv_huaxain1 = helper.getView(R.id.tv_huaxain1); //原价
                tv_huaxain1.setText("￥" + onData.getRetailPrice() + "");
                tv_huaxain1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                PriceView tv_buHuaXian1 = helper.getView(R.id.tv_buHuaXian1);
                tv_buHuaXian1.setText(onData.getSalePrice() + ".00");
                helper.getView(R.id.buy_now1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!StringUtils.isEmpty(onData.getId() + "")) {
                            Intent intent = new Intent(context, product_details.class);
                            intent.putExtra("gid", onData.getId() + "");
                            intent.putExtra("goodtype", "2");
                            context.startActivity(intent);
                        }

                    }
                });
                break;

            default:
                break;
        }

    }
}
