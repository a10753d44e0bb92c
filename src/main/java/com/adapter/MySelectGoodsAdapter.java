/*
 * Binds one goods row of a browsing-history list and lets the user pick that item to send to
 * customer service. HelperBindData reads the ListBean at the position and fills in the prices,
 * title, marker label and a rounded image. It then wires the row click to a confirm dialog.
 * Confirming posts the GoodsBean as a sticky EventBus event and finishes the hosting Activity, so
 * the screen that wants the item must subscribe for that event type.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.myliulan_bean;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import myview.SharpTextView;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class MySelectGoodsAdapter<T> extends BaseAdapter<T> {
    private String TAG = "myLanmuAdapter";
    private Context mcontext;

    /**
     * The context should be an Activity, because confirming a row casts context to Activity to
     * finish it.
     */
    public MySelectGoodsAdapter(Context mcontext,int... layout) {
        super(mcontext,R.layout.home_tejia_listview_item);
        this.mcontext=mcontext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHelper, final int position, T item) {
        super.HelperBindData(viewHelper, position, item);
       // The row data comes from getData(position), not from the item argument, and is cast to
       // ListBean, so the adapter's list must hold only that type.
       myliulan_bean.DataBean.ListBean listBean = (myliulan_bean.DataBean.ListBean) getData(position);
        final myliulan_bean.DataBean.ListBean.GoodsBean goods = listBean.getGoods();
        TextView title = viewHelper.getView(butterknife.R.id.title);
        TextView times = viewHelper.getView(R.id.times);//浏览次数
        ((ImageView)viewHelper.getView(R.id.playy)).setVisibility(View.GONE);
        times.setVisibility(View.GONE);
        // The counter price is formatted by handle_money_wan before display, and the next line
        // strikes it through so it reads as the former price.
        viewHelper.setText(R.id.old_price, myfunction.handle_money_wan(goods.getCounterPrice()));//原价
        ((TextView)viewHelper.getView(R.id.old_price)).getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG ); //中间加一横线
        if(!StringUtils.isEmpty(goods.getRetailPrice())){
            String retailPrice=goods.getRetailPrice();
            // Splits the retail price at the decimal point. For example, "12.50" shows "12" in
            // price and ".50" in last_price. A value with no point, or more than one, goes whole
            // into price, and last_price is cleared.
            if(retailPrice.split("\\.").length==2){
                ((TextView)viewHelper.getView(R.id.price)).setText(retailPrice.split("\\.")[0]);//整数部分
                ((TextView)viewHelper.getView(R.id.last_price)).setText("."+retailPrice.split("\\.")[1]);//小数部分
            }else{
                ((TextView)viewHelper.getView(R.id.price)).setText(retailPrice);
                ((TextView)viewHelper.getView(R.id.last_price)).setText("");
            }
        }
        // Titles are indented with ideographic spaces: label "3" gets four and any other value
        // gets five.
        if("3".equals(goods.getLabelName())){
            title.setText("　　　　"+goods.getName());//商品名称
        }else{
            title.setText("　　　　"+"　"+goods.getName());//商品名称
        }
        SharpTextView markerTv= viewHelper.getView(R.id.markerTv);
        // Codes 1 to 5 map to the badge text, and any other code, or null, leaves markerTv
        // unchanged.
        if("1".equals(goods.getLabelName())){//当日特价  1
            markerTv.setText("今日特价");
        }else if("2".equals(goods.getLabelName())){//2 精品秒杀
            markerTv.setText("精品秒杀");
        }else if("3".equals(goods.getLabelName())){//3 高品质
            markerTv.setText("高品质");
        }else if("4".equals(goods.getLabelName())){//4 精选好货
            markerTv.setText("精选好货");
        }else if("5".equals(goods.getLabelName())){//5 大师作品
            markerTv.setText("大师作品");
        }

        ImageView img = viewHelper.getView(R.id.img);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img.getLayoutParams();
        img.setLayoutParams(layoutParams);

        // Glide first center-crops the picture to the view, then rounds all four corners with
        // radius 10 and margin 0, and mmlogo shows while loading and on failure.
        RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;//设置圆角
        int radius = 10;
        Glide.with(context).load(goods.getPicUrl())
                .bitmapTransform(new CenterCrop(context),new RoundedCornersTransformation(context, radius, 0, cornerType))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)     //占位符
                .error(R.mipmap.mmlogo)   //错误时候的占位符
                .into(img);
        viewHelper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptButton cancle = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // postSticky keeps the event in EventBus, so a subscriber that registers
                        // after this screen closes still receives the chosen goods.
                        EventBus.getDefault().postSticky(goods);
                        ((Activity)context).finish();
                    }
                });
                cancle.setDelyClick(true);

                // The cancel button carries no listener, and only 确定 posts the goods.
                mmdialog.showWarnAlert("你确定要发送这个产品给客服吗?", new PromptButton("取消", null), cancle);
            }
        });

    }
}
