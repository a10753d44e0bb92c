/*
 * Shows the shipment tracking screen for one order. onCreate reads the tracking number and order
 * id from the launching Intent, wires the close and copy controls, attaches the trace-list
 * adapter, and then posts both ids to the server. The success callback parses the reply in two
 * passes. The outer envelope gives the seller and buyer addresses plus an escaped JSON string, and
 * that string holds the carrier logo, name, number, delivery status and trace list. setUi maps the
 * status to one of four steps drawn by SelectStaute, and the trace list is handed to the adapter.
 * Copying reads the number back from its TextView and shows one reusable custom toast.
 */
package com.news;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.news.adapter.wuliuada_Adapter;
import com.news.data_bean.wuliu_data_bean;
import com.news.data_bean.wuliu_data_info;
import com.util.MyRecyclerView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 查看物流
 */

public class chakanwuliu extends myBaseActivity {

    /**
     * Handle returned by ButterKnife.bind, holding the generated chakanwuliu_ViewBinding for this
     * activity's fields.
     */
    private Unbinder bind;
    /**
     * Log tag for the raw server reply printed in the success callback.
     */
    private String TAG="chakanwuliu";
    //标题
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    //recyleview
    @BindView(R.id.myrecycleview)
    MyRecyclerView myrecycleview;
    //复制物流单号
    @BindView(R.id.real_cope_code)
    RelativeLayout realCopeCode;
    @BindView(R.id.tv_wuliu_code)
    TextView tvWuliuCode;
    //物流快递商的logo图标和名字
    @BindView(R.id.expimg)
    ImageView expimg;
    @BindView(R.id.expname)
    TextView expname;


    /**
     * Step-circle backgrounds: index 0 marks a step that has been reached and index 1 one that has
     * not; SelectStaute depends on this order.
     */
    private int[] Bgs = {R.drawable.shape_wuliuv_green, R.drawable.shape_wuliuv_hui};
    /**
     * Colours matched to Bgs: index 0 paints line segments between reached steps, and index 1
     * paints later segments and the labels of non-current steps.
     */
    private String[] TextColos = {"#00C37B", "#CCCCCC"};


    /** * 物流状态 */
    @BindView(R.id.wuliu_tvimg1)
    ImageView wuliuTvimg1;
    @BindView(R.id.wuliu_tv1)
    TextView wuliuTv1;
    @BindView(R.id.wuliu_tvimg2)
    ImageView wuliuTvimg2;
    @BindView(R.id.wuliu_tv2)
    TextView wuliuTv2;
    @BindView(R.id.wuliu_tvimg3)
    ImageView wuliuTvimg3;
    @BindView(R.id.wuliu_tv3)
    TextView wuliuTv3;
    @BindView(R.id.wuliu_tvimg4)
    ImageView wuliuTvimg4;
    @BindView(R.id.wuliu_tv4)
    TextView wuliuTv4;
    //状态图片下的圆圈和线条
    @BindView(R.id.viewvoal_1)
    View viewvoal1;
    @BindView(R.id.viewline1)
    View viewline1;
    @BindView(R.id.viewvoal_2)
    View viewvoal2;
    @BindView(R.id.viewline2)
    View viewline2;
    @BindView(R.id.viewvoal_3)
    View viewvoal3;
    @BindView(R.id.viewline3)
    View viewline3;
    @BindView(R.id.viewvoal_4)
    View viewvoal4;
    //起始地址
    @BindView(R.id.tv_startAddr)
    TextView tvStartAddr;
    @BindView(R.id.tv_endAddr)
    TextView tvEndAddr;


    private wuliuada_Adapter mAdapter;

    /**
     * Tracking number from the Intent extra "shipsn", sent as courierNumber.
     */
    private String shipsn;//物流单号
    /**
     * Order id from the Intent extra "orderid", sent as orderId; it is not checked, so a missing
     * extra is put into the request as null.
     */
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up every
        // annotated id in the inflated view tree.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakanwuliu);
        bind = ButterKnife.bind(this);

        setStatusBar_setcolor(Color.parseColor("#23D593"));

        titlename.setText("物流详情");
        shipsn=getIntent().getStringExtra("shipsn");
        orderid=getIntent().getStringExtra("orderid");
        // With no tracking number the activity shows a toast and stops setting up, so no
        // listeners, adapter or request are created.
        if (StringUtils.isEmpty(shipsn)){
            Toast.makeText(this, "未找到物流单号！", Toast.LENGTH_LONG).show();
            return;
        }

        if (shipsn.equals("")){
            Toast.makeText(this, "未找到物流单号！", Toast.LENGTH_LONG).show();
            return;
        }


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        realCopeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fuzhi_danhao();
            }
        });


        // The layout manager stacks the trace rows vertically; the adapter starts empty until a
        // reply fills it.
        myrecycleview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new wuliuada_Adapter<wuliu_data_bean.ListBean>(this);
        myrecycleview.setAdapter(mAdapter);

        //掉 网络数据
        post_okhttp3_data_huoquwuliu();
    }


    /**
     *   获取物流信息
     */
    public void post_okhttp3_data_huoquwuliu() {
        // Request body: courierNumber and orderId, the two keys the endpoint receives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("courierNumber", shipsn);
        map.put("orderId", orderid);

        Okhttp3net.getInstance().post( "api-or/OrderRefund/getInformation", map, new Okhttp3net.HttpCallBack() {
                    private wuliu_data_bean.ListBean listBean;

                    @Override
                    public void onSusscess(String j) {
                        Log.e(TAG, "物流详情 ：" + j);
                        // The reply can arrive after the screen has closed, and this check stops
                        // any view updates on a destroyed activity.
                        if (isDestroyed()) return;

                        try {
                            JSONObject jsonObject = new JSONObject(j);
                            // Only ret == 200 is handled and other codes are ignored silently. A
                            // missing ret makes getInt throw JSONException, which is caught below.
                            if (jsonObject.getInt("ret") == 200) {

                                Gson gson = new Gson();
                                // Gson maps the whole reply onto wuliu_data_info. Each null check
                                // after this returns early and leaves the views as they were.
                                wuliu_data_info mlist = gson.fromJson(j, wuliu_data_info.class);
                                if (mlist == null) return;
                                if (mlist.getData()==null) return;
                                //设置 起始地址
                                String sellerCompanyAddr=mlist.getData().getSellerCompanyAddr();
                                String buyerCompanyAddr=mlist.getData().getBuyerCompanyAddr();

                                // Concatenating with "" turns a null address into the text "null"
                                // rather than failing.
                                tvStartAddr.setText(""+sellerCompanyAddr);
                                tvEndAddr.setText(""+buyerCompanyAddr);

                                //设置  物流 数据
                                String expressInfos=mlist.getData().getExpressInfo();
                                if (expressInfos == null) return;
                                // expressInfo is JSON stored inside a string. Removing the
                                // backslashes turns escaped quotes such as {\"logo\":\"x\"} into
                                // {"logo":"x"} so Gson can parse it. Every backslash is removed,
                                // including any inside values.
                                String newstring= expressInfos.replace("\\","");

                                Gson gson2 = new Gson();
                                wuliu_data_bean mlist2 = gson2.fromJson(newstring, wuliu_data_bean.class);
                                if (mlist2 == null) return;
                                //上面的状态
                                setUi(mlist2);

                                // The header and status are already drawn at this point, so a
                                // reply with no trace list still updates the top of the screen.
                                if (mlist2.getList() == null) return;
                                List<wuliu_data_bean.ListBean> mmlist=mlist2.getList();
                                // setListAll gives the adapter the parsed trace entries in the
                                // order the server sent them.
                                mAdapter.setListAll(mmlist);

                            }
                        } catch (JSONException e) {
                            // A malformed envelope is only printed, and the screen keeps its
                            // current content.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String erromsg) {
                        // Network failures are only passed to print.all, and nothing on screen
                        // changes.
                        print.all(erromsg);
                    }
                }
        );
    }

    //设置 上面的状态图片
    private void setUi(wuliu_data_bean mlist2) {
        //物流公司logo
        String imgurl=mlist2.getLogo();
        // The logo loads only for a non-empty URL, and Glide shows wuliu_icon if loading fails.
        // With no URL, expimg keeps its layout image.
        if (!StringUtils.isEmpty(imgurl)){
            Glide.with(this).load(imgurl).error(R.mipmap.wuliu_icon).into(expimg);
        }

        // Carrier name and number use the same "" concatenation, so nulls show as "null".
        // tvWuliuCode is also where fuzhi_danhao reads the number to copy.
        expname.setText(""+mlist2.getExpName());
        tvWuliuCode.setText(""+mlist2.getNumber());
        //物流状态
        String  states=mlist2.getDeliverystatus();
        // Status strings "0" to "3" select step index 0 to 3. Putting the literal first keeps a
        // null status from throwing. Any other value leaves the step indicator unchanged.
        if ("0".equals(states)){
            SelectStaute(0);
        }else if ("1".equals(states)){
            SelectStaute(1);
        }else if ("2".equals(states)){
            SelectStaute(2);
        }else if ("3".equals(states)){
            SelectStaute(3);
        }
    }


    // 设置物流状态
    private void SelectStaute(int index) {
        switch (index){
            case 0:
                wuliuTvimg1.setImageResource(R.mipmap.wuliuselect_icon);
                wuliuTvimg2.setImageDrawable(null);
                wuliuTvimg3.setImageDrawable(null);
                wuliuTvimg4.setImageDrawable(null);

                viewvoal1.setBackgroundResource(Bgs[0]);
                viewvoal2.setBackgroundResource(Bgs[1]);
                viewvoal3.setBackgroundResource(Bgs[1]);
                viewvoal4.setBackgroundResource(Bgs[1]);

                // 0xFFFFFFFF is opaque white in ARGB. Case 0 does not touch the line colours, so
                // they keep whatever the layout or an earlier call set.
                wuliuTv1.setTextColor(0xFFFFFFFF);
                wuliuTv4.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv2.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv3.setTextColor(Color.parseColor(TextColos[1]));

                break;
            case 1:
                wuliuTvimg2.setImageResource(R.mipmap.wuliuselect_icon);
                wuliuTvimg1.setImageDrawable(null);
                wuliuTvimg3.setImageDrawable(null);
                wuliuTvimg4.setImageDrawable(null);

                viewvoal1.setBackgroundResource(Bgs[0]);
                viewvoal2.setBackgroundResource(Bgs[0]);
                viewvoal3.setBackgroundResource(Bgs[1]);
                viewvoal4.setBackgroundResource(Bgs[1]);

                viewline1.setBackgroundColor(Color.parseColor(TextColos[0]));
                viewline2.setBackgroundColor(Color.parseColor(TextColos[1]));
                viewline3.setBackgroundColor(Color.parseColor(TextColos[1]));

                wuliuTv2.setTextColor(0xFFFFFFFF);
                wuliuTv1.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv3.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv4.setTextColor(Color.parseColor(TextColos[1]));

                break;
            case 2:
                wuliuTvimg3.setImageResource(R.mipmap.wuliuselect_icon);
                wuliuTvimg1.setImageDrawable(null);
                wuliuTvimg2.setImageDrawable(null);
                wuliuTvimg4.setImageDrawable(null);

                viewvoal1.setBackgroundResource(Bgs[0]);
                viewvoal2.setBackgroundResource(Bgs[0]);
                viewvoal3.setBackgroundResource(Bgs[0]);
                viewvoal4.setBackgroundResource(Bgs[1]);

                viewline1.setBackgroundColor(Color.parseColor(TextColos[0]));
                viewline2.setBackgroundColor(Color.parseColor(TextColos[0]));
                viewline3.setBackgroundColor(Color.parseColor(TextColos[1]));

                wuliuTv3.setTextColor(0xFFFFFFFF);
                wuliuTv1.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv2.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv4.setTextColor(Color.parseColor(TextColos[1]));

                break;
            case 3:
                wuliuTvimg4.setImageResource(R.mipmap.wuliuselect_icon);
                wuliuTvimg1.setImageDrawable(null);
                wuliuTvimg2.setImageDrawable(null);
                wuliuTvimg3.setImageDrawable(null);

                viewvoal1.setBackgroundResource(Bgs[0]);
                viewvoal2.setBackgroundResource(Bgs[0]);
                viewvoal3.setBackgroundResource(Bgs[0]);
                viewvoal4.setBackgroundResource(Bgs[0]);

                viewline1.setBackgroundColor(Color.parseColor(TextColos[0]));
                viewline2.setBackgroundColor(Color.parseColor(TextColos[0]));
                viewline3.setBackgroundColor(Color.parseColor(TextColos[0]));
                wuliuTv4.setTextColor(0xFFFFFFFF);

                wuliuTv1.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv2.setTextColor(Color.parseColor(TextColos[1]));
                wuliuTv3.setTextColor(Color.parseColor(TextColos[1]));

                break;
        }
    }


    //复制 物流单号
    private Toast toast;
    /**
     * Inflated toast content, kept so later calls can change its text without inflating again.
     */
    private View view;
    /**
     * Copies the number shown in tvWuliuCode, which comes from the server reply and not from the
     * shipsn extra. An empty label shows a failure toast instead of copying.
     */
    public void fuzhi_danhao() {
        if (StringUtils.isEmpty(tvWuliuCode.getText().toString())) {
            showCopy("复制失败！");
            return;
        }
        // The displayed text is handed to myfunction.copy_string, and the success toast follows.
        myfunction.copy_string(tvWuliuCode.getText().toString());
        showCopy("已成功到复制粘贴版");
    }

    private void showCopy(String toast1) {
        // The first call builds a centred, long-duration Toast around layout_toast. Later calls
        // reuse the same Toast and view, changing only the tvkey text before showing it again.
        if (toast == null) {
            toast = new Toast(this);
            view = View.inflate(this, R.layout.layout_toast, null);
            TextView tv = view.findViewById(R.id.tvkey);
            tv.setText(toast1);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } else {
            TextView tv = view.findViewById(R.id.tvkey);
            tv.setText(toast1);
            toast.show();
        }
    }

}
