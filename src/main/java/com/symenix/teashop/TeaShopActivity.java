/*
 * Shows the signed-in user's shop summary and links to the related screens. On creation it binds
 * the views, wires the clicks and posts the stored user id to findMyStore. The reply callback
 * checks the JSON, parses it into a TeaShopBean and fills the text views through SetUi. One
 * onClick switch handles every tappable view: it opens the guide web page, the fan-binding screen,
 * a share screen with an invite link, the cumulative earnings screen or the invitation management
 * screen. ShopNum and FensiNum stay 0 until a successful reply reaches SetUi, so the management
 * screen gets zeros before that.
 */
package com.symenix.teashop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.TeaShopBean;
import com.google.gson.Gson;
import com.news.common_share;
import com.obtanix.common_webview;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaShopActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    private String TAG = "TeaShopActivity";
    @BindView(R.id.tea_gonglue)
    ImageView teaGonglue;
    @BindView(R.id.tea_bangfen)
    ImageView teaBangfen;
    @BindView(R.id.tea_kaichapu)
    ImageView teaKaichapu;
    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.user_price)
    TextView userPrice;
    @BindView(R.id.user_yuguoprice)
    TextView userYuguoprice;
    @BindView(R.id.user_sumprice)
    TextView userSumprice;
    @BindView(R.id.dianzhu_num)
    TextView dianzhuNum;
    @BindView(R.id.fensi_num)
    TextView fensiNum;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.yongjinprice)
    TextView yongjinprice;
    @BindView(R.id.zhuanshufensi_num)
    TextView zhuanshufensiNum;
    @BindView(R.id.liner_sumshouyi)
    LinearLayout linersumshouyi;
    @BindView(R.id.liner_dianzhu)
    LinearLayout linerdianzhu;
    @BindView(R.id.liner_zsfensi)
    LinearLayout liner_zsfensi;



    /**
     * Shop and fan counts copied from the last successful findMyStore reply and passed as extras
     * to YaoQingGuanliActivity for its tab titles.
     */
    private int ShopNum=0;
    private int FensiNum=0;
    private Unbinder bind;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_shop);
        setStatusBar_setcolor(Color.WHITE);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. initView and findMyStore use bound fields, so they come after it. The returned
        // Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        initView();
        findMyStore();
    }

    /**
     * All clickable views share this activity as their listener, and onClick tells them apart by
     * view id.
     */
    private void initView() {
        back.setOnClickListener(this);
        teaGonglue.setOnClickListener(this);
        teaBangfen.setOnClickListener(this);
        teaKaichapu.setOnClickListener(this);
        linersumshouyi.setOnClickListener(this);
        linerdianzhu.setOnClickListener(this);
        liner_zsfensi.setOnClickListener(this);
        teaBangfen.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields. A findMyStore reply that arrives later then finds userPrice
        // null and skips the UI update.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tea_gonglue:
                // The case goes on only when ScreenUtils.isFastClick() returns true; otherwise the
                // click is dropped. The next three cases, and the liner_dianzhu case, use the same
                // guard.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                //茶铺攻略
                startActivity(new Intent(TeaShopActivity.this, common_webview.class)
                        .putExtra("ctitle","茶铺攻略"));
                break;
            case R.id.tea_bangfen:
                //绑定粉
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(TeaShopActivity.this, TeaBindFenActivity.class));
                break;
            case R.id.tea_kaichapu:
                //开通茶铺
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // The stored "userid" value is appended as the invite link's userId query
                // parameter.
                String user_id = SPUtils.get(TeaShopActivity.this, "userid", "").toString();


                // The share screen gets the invite link, a title, a short description and a logo
                // image address through extras.
                Intent intent = new Intent(TeaShopActivity.this, common_share.class);
                String url = "https://activity.example/invite/#/invite?userId=" + user_id;
                intent.putExtra("share_url", url);
                intent.putExtra("share_title", "开通茶铺");
                intent.putExtra("share_info", "享更多优惠");
                intent.putExtra("share_imglogo", "https://assets.example/alternate/APP/logo108.png");
                startActivity(intent);
                break;
            case R.id.liner_sumshouyi:
                //累计收益
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(TeaShopActivity.this, TeaSumShouyiActivity.class));
                break;
            case R.id.liner_dianzhu:
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Index 0 opens the first (shop owner) tab of YaoQingGuanliActivity, and the two
                // counts become its tab titles. The next case sends index 1 for the fan tab.
                startActivity(new Intent(TeaShopActivity.this, YaoQingGuanliActivity.class)
                        .putExtra("index",0)
                .putExtra("shop_num",ShopNum)
                .putExtra("fensi_num",FensiNum));
                break;
            case R.id.liner_zsfensi:

                startActivity(new Intent(TeaShopActivity.this, YaoQingGuanliActivity.class)
                        .putExtra("index",1)
                        .putExtra("shop_num",ShopNum)
                        .putExtra("fensi_num",FensiNum));
                break;
        }
    }

    /**
     * 我的茶铺首页
     */
    public void findMyStore() {
        // Passes "0" as the fallback for the stored "userid", and the request is sent with
        // whatever value comes back.
        String userid = SPUtils.get(TeaShopActivity.this, "userid", "0").toString();
        // The POST is asynchronous, so the callbacks below may run after the activity has been
        // destroyed.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-or/order/findMyStore")
                .addParams("userId", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged: the views keep their layout text and ShopNum
                        // and FensiNum stay unchanged.
                        MyLog.e(TAG, "我的茶铺首页 ：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "我的茶铺首页 ：" + response);
                        try {
                            JSONObject object=new JSONObject(response);
                            // Only a "ret" of 200 leads to parsing. A missing or non-numeric "ret"
                            // makes getInt throw JSONException, which is caught below. Gson then
                            // parses the whole response text again into the bean.
                            if (object.getInt("ret")==200){
                                TeaShopBean shopBean   = new Gson().fromJson(response,TeaShopBean.class);
                                // A null userPrice means unbind has already cleared the views.
                                if (shopBean!=null && userPrice!=null){
                                    SetUi(shopBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies both counts into fields for later navigation, then writes each value as text. The
     * total in userSumprice is balance plus account held in a double, so it always prints with a
     * decimal part: 12 and 3 show "15.0".
     */
    private void SetUi(TeaShopBean shopBean) {
        ShopNum=shopBean.getData().getShopNumber();
        FensiNum=shopBean.getData().getGuestNumber();
        userPrice.setText(shopBean.getData().getBalance()+"");
        userYuguoprice.setText(""+shopBean.getData().getAccount());
        double price=shopBean.getData().getBalance()+shopBean.getData().getAccount();
        userSumprice.setText(price+"");

        dianzhuNum.setText(shopBean.getData().getShopNumber()+"");
        zhuanshufensiNum.setText(shopBean.getData().getGuestNumber()+"");
        orderNum.setText(shopBean.getData().getOrderNumber()+"");
        // The yongjinprice view is filled from getRefundNumber, and the next line fills fensiNum
        // from getMonthNumber.
        yongjinprice.setText(shopBean.getData().getRefundNumber()+"");
        fensiNum.setText(shopBean.getData().getMonthNumber()+"");
    }
}
