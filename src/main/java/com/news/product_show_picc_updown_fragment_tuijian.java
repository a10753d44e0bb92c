/*
 * Shows recommended products for the album. The tablayout_bean title from the arguments is sent as
 * search keywords, requesting page 1 with four items, and the result fills a two-column grid.
 * onActivityCreated reads the bean and calls getTuiJianList, whose network callback hands the
 * parsed list to setTuiJianListAdapter. A touch listener, fed events from outside, turns swipes
 * into a bus_bean event on the default EventBus. It follows the same swipe rules as
 * product_show_picc_updown_fragment, but without its tap detection.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.GoodsDetailsTuiJianRvAdapter22;
import com.base.ccBaseFragment;
import com.rendador.bus_bean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;
import com.news.zhibo_details.zhibo_page;
import com.view.NoScrollGridLayoutManager;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class product_show_picc_updown_fragment_tuijian extends ccBaseFragment {
    private View mmView;
    private tablayout_bean data_bean;
    private Context context;
    private String thumb = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mmView = View.inflate(getActivity(), R.layout.product_pic_details_updown_fragment_tuijian, null);

        return mmView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // The title doubles as the search keywords, so the arguments must hold a tablayout_bean
        // under "data_bean" with a non-null title.
        data_bean = (tablayout_bean) getArguments().getSerializable("data_bean");
        Log.e("keywords  ----  " , data_bean.getTitle());
        String keywords = data_bean.getTitle();
        getTuiJianList(keywords);

    }

    // 获取推荐商品
    public void getTuiJianList(String keywords) {
        // The grid is found through mmView, so this must run after onCreateView.
        RecyclerView rv_tuiJian = mmView.findViewById(R.id.rv_tuiJian);

        NoScrollGridLayoutManager grid_k = new NoScrollGridLayoutManager(context, 2);
        // Scrolling is turned off on the layout manager, so the grid does not scroll by itself
        // inside the page.
        grid_k.setScrollEnabled(false);
        rv_tuiJian.setLayoutManager(grid_k);

        Map<String, String> param = new HashMap<>();
        param.put("pageNumber", "1"); // 当前页码
        param.put("pageSize", "4"); // 当前页条数
        param.put("keywords", keywords);
        // SPUtils.get returns the stored siteid or the "" default, and toString() turns that into
        // the parameter value.
        param.put("siteId", SPUtils.get(context, "siteid", "").toString());// 站点ID

        // The map is posted to the relative path, and the outcome arrives in one of the two
        // callbacks below.
        Okhttp3net.getInstance().postJson_nouserid("external/getProductByPage", param, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String string) {

                Gson gson = new Gson();
                product_list_bean beans = gson.fromJson(string, product_list_bean.class);
                // A null response, null data or null list becomes an empty list, so the adapter is
                // still set and the grid shows nothing.
                List<product_list_bean.DataBean.ListBean> list = (beans == null || beans.getData() == null) ? null : beans.getData().getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                setTuiJianListAdapter(list, rv_tuiJian);
            }

            @Override
            public void onError(String str) {

                // Errors are only logged; the grid keeps whatever adapter it had, which is none on
                // the first call.
                Log.e("-------", str);
            }
        });
    }

    // 设置推荐商品的Adapter
    private void setTuiJianListAdapter(List<product_list_bean.DataBean.ListBean> list, RecyclerView rv_tuiJian) {
        // A new adapter is built for each response and replaces the previous one.
        GoodsDetailsTuiJianRvAdapter22 goodsDetailsTuiJianRvAdapter = new GoodsDetailsTuiJianRvAdapter22(context, list);
        rv_tuiJian.setAdapter(goodsDetailsTuiJianRvAdapter);
    }

    zhibo_page.FragmentTouchListener fragmentTouchListener = new zhibo_page.FragmentTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            String direction = "";
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down point is stored here, and ACTION_UP subtracts it to get the
                    // offsets.
                    downX = x;
                    downY = y;
                    Log.e("Tag", "------按下时X：" + x);
                    Log.e("Tag", "------按下时Y：" + y);
                    break;
                case MotionEvent.ACTION_UP:
                    Log.e("Tag", "------抬起时X：" + x);
                    Log.e("Tag", "------抬起时Y：" + y);

                    float xOffset = x - downX;
                    float yOffset = y - downY;

                    // Both offsets must exceed 8, so a nearly straight vertical swipe with dx=5
                    // posts nothing.
                    if (Math.abs(xOffset) > 8 && Math.abs(yOffset) > 8) {

                        switch (getOrientation(xOffset, yOffset)) {
                            case 108:
                                direction = "左";
                                break;
                            case 114:
                                direction = "右";
                                break;
                            case 116:
                                direction = "上";
                                break;
                            case 98:
                                direction = "下";
                                break;
                        }
                        print.string("向" + direction + "滑动");
                        // Posts code 2163 with the direction text, the same event the album page
                        // sends.
                        EventBus.getDefault().post(new bus_bean(2163, direction));
                    }
                    break;
            }

            // The listener returns false for every event.
            return false;
        }
    };

    private float downX, downY;

    /**
     * 判断滑动方向
     */
    private int getOrientation(float xOffset, float yOffset) {
        Log.e("Tag", "------=X轴距离差：" + xOffset);
        Log.e("Tag", "------=Y轴距离差：" + yOffset);
        // Ties go to the Y axis: dx=-40, dy=10 gives 108 (左), and dx=10, dy=40 gives 98 (下).
        if (Math.abs(xOffset) > Math.abs(yOffset)) {
            //X轴移动
            return xOffset > 0 ? 114 : 108;
        } else {
            //Y轴移动
            return yOffset > 0 ? 98 : 116;
        }
    }

}
