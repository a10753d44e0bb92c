/*
 * Lets the user set a resale price for a product passed in through the intent extra data_bean.
 * onCreate fills in the name and original price, a default profit of half the retail price and the
 * suggested price that results, then attaches a watcher and a two-decimal input filter to the
 * price field. Each edit recomputes profit as the entered price minus the original price shown on
 * screen. The confirm handler posts that profit with the product id, retail price and edited name
 * to the save endpoint. The price views are the shared state: post_okhttp3_data sends whatever
 * profit text the watcher last wrote.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.rendador.common2_bean;
import com.rendador.good_details_bean;
import com.google.gson.Gson;
import com.obtanix.common_webview;
import com.dorrolix.zhubao.R;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class product_zhuanshou extends myBaseActivity {
    /**
     * Held so the anonymous callbacks and intents below can use the activity as their Context.
     */
    private Context context = this;
    /**
     * Set in onCreate from the intent; onCreate, sharing and posting all call getData() on it, so
     * the starting intent must carry it.
     */
    good_details_bean data_bean;
    EditText mminputedit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_zhuanshou);//转手
        //沉浸式状态栏
        setStatusBar_chen_toumcc();
        //接收信息
        data_bean = (good_details_bean) getIntent().getSerializableExtra("data_bean");
        //填输名字
        try {
            ((EditText) findViewById(butterknife.R.id.info)).setText(data_bean.getData().getName());
        } catch (Exception e) {
        }
        //算利润
        String yuan_price = data_bean.getData().getRetailPrice();
        ((TextView) findViewById(R.id.yuan_price)).setText(yuan_price);
        // Default profit is half the retail price, and retailPrice must parse as a number or
        // Double.valueOf throws; retail "100" gives profit 50.0.
        Double lirun = CalcUtils.multiply(Double.valueOf(yuan_price), 0.5);
        ((TextView) findViewById(R.id.lirun_price)).setText("" + lirun);
        // Suggested price is retail plus profit, so "100" yields 150.0, written to both labels and
        // to the editable field.
        Double jianyi_price = CalcUtils.add(lirun, Double.valueOf(yuan_price));
        ((TextView) findViewById(R.id.jianyi_price1)).setText("" + jianyi_price);
        ((TextView) findViewById(R.id.jianyi_price2)).setText("" + jianyi_price);
        ((EditText) findViewById(R.id.mminputedit)).setText("" + jianyi_price);
        //初始化数字盘小数位
        mminputedit = findViewById(R.id.mminputedit);
        // The watcher is added after the field already holds its initial text, so that setText
        // does not trigger a recalculation; the filter likewise only governs later typing.
        mminputedit.addTextChangedListener(textWatcherPrice);
        mminputedit.setFilters(new InputFilter[]{new InputFilter() {
            // Maximum digits allowed after the decimal point.
            int decimalNumber = 2;

            @Override
            public CharSequence filter(CharSequence mmsource, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                String source = mmsource.toString();
                String destText = dest.toString();
                //验证删除等按键
                if (TextUtils.isEmpty(source)) {
                    // An empty source means a deletion, and returning empty lets it go through
                    // unchanged.
                    return "";
                }
                //验证输入的内容，这里是验证第一个字符
                if (source.equals(".") && destText.length() == 0) {
                    // A leading dot is rewritten to "0." so the text still parses as a number.
                    return "0.";
                }
                //首位输入0的情况
                if (source.equals("0") && destText.length() == 0) {
                    // A leading zero also becomes "0.", so typing 0 then 5 yields "0.5".
                    return "0."; // 首位数字为0，则在首位添加"0."
                }

                /**
                 * 验证小数位精度，确保精度小于等于限制的精度：2位小数
                 */
                if (destText.contains(".")) {
                    int index = destText.indexOf(".");
                    // 已有小数点且未被替换时，不再接受第二个小数点
                    if (source.contains(".") && (index < dstart || index >= dend)) {
                        // A second dot is refused unless the existing dot lies inside the replaced
                        // range from dstart to dend.
                        return "";
                    }
                    // Measures how far past the dot the edit lands; in "12.34" typing at the end
                    // gives 5 minus 2, so 3 >= 3 rejects it, while in "12.3" the gap is 2 and the
                    // digit is accepted. Edits before the dot give zero or less and pass.
                    int mlength = dend - index;
                    if (mlength >= decimalNumber + 1) {
                        return "";
                    }
                }
                // null accepts the source text unchanged.
                return null;
            }

        }});
    }

    private TextWatcher textWatcherPrice = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //计算抽成
            String shuru_str = mminputedit.getText().toString();
            // Empty text or a lone dot counts as zero so Double.valueOf does not throw; profit
            // then becomes the negative of the original price.
            if (shuru_str.isEmpty() || shuru_str.equals(".")) shuru_str = "0";
            Double shuru_str$ = Double.valueOf(shuru_str);
            print.string("输入金额：" + shuru_str$);
            //原价
            String yuan_price = ((TextView) findViewById(R.id.yuan_price)).getText().toString();
            // Profit is the entered price minus the original price read back from its label;
            // entering 180 against 100 gives 80.0.
            Double lirun = CalcUtils.sub(shuru_str$, Double.valueOf(yuan_price));
            ((TextView) findViewById(R.id.lirun_price)).setText("" + lirun);
            ((TextView) findViewById(R.id.jianyi_price1)).setText("" + shuru_str$);
            ((TextView) findViewById(R.id.jianyi_price2)).setText("" + shuru_str$);
        }
    };

    public void zhuanshou_click(View v) {
        go_common_webview("转售交易流程");
    }

    public void go_common_webview(String ctitle) {
        Intent it = new Intent(context, common_webview.class);
        it.putExtra("ctitle", ctitle);
        startActivity(it);
    }

    /**
     * Opens the share screen with the product name as title and text, its picture URL as logo, and
     * the only_pyq extra passed through to common_share.
     */
    public void fenxiangccc_222(View v) {
        Intent it = new Intent(context, common_share.class);
        it.putExtra("share_url", "https://download.example/app");
        it.putExtra("share_title", data_bean.getData().getName());
        it.putExtra("share_info", data_bean.getData().getName());
        it.putExtra("share_imglogo", data_bean.getData().getPicUrl());
        it.putExtra("only_pyq", "only_pyq");
        startActivity(it);
    }

    public void zhuanshou_ok1(View v) {
        post_okhttp3_data();

    }

    public void post_okhttp3_data() {
        //利润
        String lirun = ((TextView) findViewById(R.id.lirun_price)).getText().toString();
        //商品名
        String name = ((EditText) findViewById(butterknife.R.id.info)).getText().toString();
        //组织api参数
        HashMap<String, String> mmparams_post = new HashMap<>();
        // The body pairs the original product id and retail price with the profit text the watcher
        // last wrote and the name as currently edited.
        mmparams_post.put("oldGoodsId", data_bean.getData().getId());
        mmparams_post.put("profit", lirun);
        mmparams_post.put("retailPrice", data_bean.getData().getRetailPrice());
        mmparams_post.put("name", name);
        Okhttp3net.getInstance().postJson("api-p/resaleGoods/save", mmparams_post, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                common2_bean mmbean = new Gson().fromJson(data, common2_bean.class);
                // A ret of 200 swaps layout buju1 out for buju2.
                if (mmbean.getRet() == 200) {
                    findViewById(R.id.buju1).setVisibility(View.GONE);
                    findViewById(R.id.buju2).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                        }
                    }, 1500);
                } else {
                    // Any other ret shows the server message, then hands the context to
                    // myfunction.yanchi_finish.
                    mmdialog.showError(mmbean.getMsg());
                    //1，延迟等待几秒
                    myfunction.yanchi_finish(context);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }

    @Override
    protected void setStatusBar_chen_toumcc() {
        // Below API 21 nothing changes; from 21 on, the content lays out under a transparent
        // status bar while keeping stable insets.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }
}
