/*
 * Turns a tapped list item into navigation. go_activity picks a product, auction or web view
 * screen from the item's jump type, or posts an EventBus string. queryRecommendList opens the
 * goods column screen for a class id. Neither keeps state.
 */
package com.json;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.rendador.ad_list_bean;
import com.symenix.goods_column.GoodsColumnActivity;
import com.news.product_details;
import com.news.product_details_paimai;
import com.obtanix.common_webview;
import com.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class gogogo {
    private static final String TAG = "gogogo";

    /**
     * The item is dereferenced for logging before anything else. A null jumpType, types "3" and
     * "5", and any value outside "1" to "8" start nothing.
     */
    public static void go_activity(Context mContext, ad_list_bean.DataBean.ListBean googo) {
        Log.e(TAG, "googo: " + googo.toString());
        String jumpType = googo.getJumpType();
        String jumpId = googo.getJumpId();
        String jumpUrl = googo.getJumpUrl();
        googo.getSecond();
        String name = googo.getName();
        googo.getId();
        if (jumpType ==null){
            return;
        }
        if (jumpType.equals("1")) { //1=一口价商品
            //来到-- 详情页面。
            Intent intent = new Intent(mContext, product_details.class);
            // Types 1 and 2 both send jumpId under "gid"; only the target screen differs.
            intent.putExtra("gid", jumpId);
            mContext.startActivity(intent);
        } else if (jumpType.equals("2")) {//2=拍卖商品
            //来到-- 拍卖详情页面。
            Intent intent = new Intent(mContext, product_details_paimai.class);
            intent.putExtra("gid", jumpId);
            mContext.startActivity(intent);
        } else if (jumpType.equals("3")) {//3=去逛逛

        } else if (jumpType.equals("4")) {//外部链接
            if (StringUtils.isEmpty(jumpUrl)) {
                return;
            }
            Intent intent = new Intent(mContext, common_webview.class);
            // Concatenating with "" turns a null name into the text "null".
            intent.putExtra("ctitle", "" + name);
            intent.putExtra("h5_url", jumpUrl);
            mContext.startActivity(intent);
        } else if (jumpType.equals("5")) {//5=红包礼券

        } else if (jumpType.equals("6")) {//6=首页精选
            // Types 6, 7 and 8 post the identical string, so subscribers cannot tell them apart.
            EventBus.getDefault().post("mmccc" + "我要去卡5");
        } else if (jumpType.equals("7")) {//7=首页分类
            EventBus.getDefault().post("mmccc" + "我要去卡5");


        } else if (jumpType.equals("8")) {//首页发现
            EventBus.getDefault().post("mmccc" + "我要去卡5");
        }
    }

    public static void queryRecommendList(int classId,Context mContext){
        // The class id travels as an int extra named "type".
        Intent intent=new Intent(mContext,GoodsColumnActivity.class).putExtra("type",classId);
        mContext.startActivity(intent);
    }
}
