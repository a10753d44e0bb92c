/*
 * Shows a product's details for the id passed as the "gid" extra. get_data sends a GET request,
 * parses the JSON reply with Gson into good_details_bean, and fills in the name, the price with a
 * "¥" prefix, the serial number, the piece count and the main image. After a 500 ms delay it loads
 * the product's HTML description into the web view.
 */
package com.dorrolix.zhubao.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendador.good_details_bean;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import rennevia.myTools.print;

public class GoodsDetail_ck extends BaseActivity implements View.OnClickListener
{
    private String gid = "";

    @Override
    protected void initView()
    {
        gid = getIntent().getStringExtra("gid");
        print.string("gid="+gid);
        // The request starts as soon as the id is read, so the views filled in by the callback
        // must already exist by then.
        get_data();

    }
    private void get_data() {
        // Both the success and error callbacks dismiss this loading dialog.
        mmdialog.showLoading("加载中...");
        Map<String ,String > m = new HashMap<>();
        // The id is appended to the path, and the map carries no parameters.
        httpUtils.get("external/getProductDetailByIdPost/"+gid, m, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                mmdialog.dismissImmediately();
                Gson mGson = new Gson();
                good_details_bean   all_data_bean = mGson.fromJson(result, good_details_bean.class);
                print.string(all_data_bean.getData().getName());
                GoodsDetail_ck.this.
                        <TextView>findViewById(R.id.goods_name).setText(all_data_bean.getData().getName());
                GoodsDetail_ck.this.
                        <TextView>findViewById(R.id.goods_price).setText("¥" + all_data_bean.getData().getRetailPrice());
                GoodsDetail_ck.this.
                        <TextView>findViewById(R.id.goods_serial_number).setText(all_data_bean.getData().getGoodsSn());
                // get(0) throws when the product list is empty. The catch then leaves the count
                // view as it was.
                try {
                    GoodsDetail_ck.this.
                            <TextView>findViewById(R.id.goods_number).setText(
                            all_data_bean.getData().getProductList().get(0).getNumber() + "件");
                }catch (Exception e)
                {

                }
                ImageView img=GoodsDetail_ck.this.
                        <ImageView>findViewById(R.id.img);
                // The image is loaded at 500 by 500, and the logo is shown while loading and on
                // failure.
                Glide.with(context).load(all_data_bean.getData().getPicUrl())
                        .override(500,500)

        .placeholder(R.mipmap.mmlogo)
        .error(R.mipmap.mmlogo)

                        .crossFade()
                        .into(img);
                //给webview设置 图片
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //先清空一下缓存
                        BridgeWebView webView0=GoodsDetail_ck.this.
                                <BridgeWebView>findViewById(R.id.mm_webview);
                        webView0.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                        BridgeWebView webView=GoodsDetail_ck.this.
                                <BridgeWebView>findViewById(R.id.mm_webview);

                        //这里给出的 rootUrl 是所有相对链接的跟目录。
                        //而 data 中是待解析的HTML数据。
                        webView.loadDataWithBaseURL("http://203.0.113.10:8080/","<style>img{max-width:100%; height:auto;}</style>"+ all_data_bean.getData().getDetail(), "text/html", "utf-8",null);
                        webView.setWebViewClient(new WebViewClient());
                        webView.setWebChromeClient(new WebChromeClient());
                    }
                }, 500);
            }
            @Override
            public void onError(String ex) {
                mmdialog.dismissImmediately();
                // Errors are only logged, so the views keep their layout defaults.
                Log.e("-------", ex);
            }
        });
    }
    @Override
    protected void initDate()
    {

    }

    @Override
    protected void initLitener()
    {

    }

    @Override
    protected void delHandler(Message msg)
    {

    }

    @Override
    public int getContentView()
    {
        return R.layout.goodsdetails_ck;
    }

    @Override
    public void onClick(View v)
    {

    }
}
