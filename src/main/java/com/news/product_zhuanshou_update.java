/*
 * Edits a resale listing passed in as a wode_zhuanshou_bean list item: its name, item number,
 * profit-based price and up to six gallery pictures. onCreate fills the fields and installs the
 * same two-decimal price filter and watcher as the create screen. It also builds a grid whose last
 * tile, titled "add", opens a sheet for choosing a picture source. Grid tiles and the EventBus
 * handler share up_pic_list and not_up, which init_data and mmBusData keep in step as images are
 * added, uploaded or removed. Picked or captured images are uploaded first, and the returned URLs
 * become tiles; confirming posts id, profit, name, tile URLs as a JSON array and the item number,
 * then signals the list to refresh.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.common2_bean;
import com.rendador.tablayout_bean;
import com.rendador.wode_zhuanshou_bean;
import com.google.gson.Gson;
import com.news.adapter.forUpPicAdapter;
import com.news.data_bean.bus_bean_for_jiugongge;
import com.obtanix.common_webview;
import com.dorrolix.zhubao.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class product_zhuanshou_update extends myBaseActivity {
    private Context context = this;
    /**
     * Grid model: image URLs, optionally followed by one tile titled add; each tablayout_bean
     * title holds the URL.
     */
    private ArrayList<tablayout_bean> up_pic_list = new ArrayList<tablayout_bean>();
    forUpPicAdapter mmhotNewsAdapter;
    /**
     * Set once the grid is full and the add tile has been dropped; mmBusData ignores add events
     * while it is true.
     */
    Boolean not_up = false;
    /**
     * Request codes that let onActivityResult tell the gallery picker's result apart from the
     * camera's.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    /**
     * Largest number of tiles the grid holds, the add tile included.
     */
    int pic_num = 6;
    wode_zhuanshou_bean.DataBean.ListBean data_bean;
    EditText mminputedit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_zhuanshou_update);
        //注册eventbus
        register_event_bus();
        myfunction.setView(context, R.id.show_title, "编辑信息");
        //接收信息
        data_bean = (wode_zhuanshou_bean.DataBean.ListBean) getIntent().getSerializableExtra("data_bean");
        try {
            ((EditText) findViewById(butterknife.R.id.info)).setText(data_bean.getName());
            ((EditText) findViewById(R.id.goodsSn)).setText(data_bean.getGoodsSn());//货号
        } catch (Exception e) {
        }
        //算利润
        String yuan_price = data_bean.getRetailPrice();
        ((TextView) findViewById(R.id.yuan_price)).setText(yuan_price);
        // Unlike the create screen, profit comes from the saved listing; getProfit and retail must
        // both parse as numbers. Retail 100 with profit 30 gives a suggested 130.0.
        Double lirun = Double.valueOf(data_bean.getProfit());
        ((TextView) findViewById(R.id.lirun_price)).setText("" + lirun);
        Double jianyi_price = CalcUtils.add(lirun, Double.valueOf(yuan_price));
        ((TextView) findViewById(R.id.jianyi_price1)).setText("" + jianyi_price);
        ((TextView) findViewById(R.id.jianyi_price2)).setText("" + jianyi_price);
        ((EditText) findViewById(R.id.mminputedit)).setText("" + jianyi_price);
        //初始化数字盘小数位
        mminputedit = findViewById(R.id.mminputedit);
        // Added after the initial setText so that filling the form does not recompute profit.
        mminputedit.addTextChangedListener(textWatcherPrice);
        mminputedit.setFilters(new InputFilter[]{new InputFilter() {
            int decimalNumber = 2;

            @Override
            public CharSequence filter(CharSequence mmsource, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                String source = mmsource.toString();
                String destText = dest.toString();
                //验证删除等按键
                if (TextUtils.isEmpty(source)) {
                    // Deletions pass through as empty replacements.
                    return "";
                }
                //验证输入的内容，这里是验证第一个字符
                if (source.equals(".") && destText.length() == 0) {
                    // A first-character dot becomes "0.".
                    return "0.";
                }
                //首位输入0的情况
                if (source.equals("0") && destText.length() == 0) {
                    // A first-character zero becomes "0.", so whole numbers cannot start with 0.
                    return "0."; // 首位数字为0，则在首位添加"0."
                }

                /**
                 * 验证小数位精度，确保精度小于等于限制的精度：2位小数
                 */
                if (destText.contains(".")) {
                    int index = destText.indexOf(".");
                    // 已有小数点且未被替换时，不再接受第二个小数点
                    if (source.contains(".") && (index < dstart || index >= dend)) {
                        // Blocks a second dot unless the current one is being replaced.
                        return "";
                    }
                    // Distance of the edit end past the dot; reaching 3 means a third decimal
                    // digit and is rejected, while edits left of the dot always pass.
                    int mlength = dend - index;
                    if (mlength >= decimalNumber + 1) {
                        return "";
                    }
                }
                return null;
            }

        }});

        //好了之后--初始化九宫格
        ISNav.getInstance().init(new com.yuyh.library.imgsel.common.ImageLoader() {
            // Image loader the selector library uses to draw thumbnails, here through Glide; it is
            // installed before any picker can be opened.
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        GridView gridview = findViewById(R.id.up_picc);
        mmhotNewsAdapter = new forUpPicAdapter(up_pic_list, context);
        gridview.setAdapter(mmhotNewsAdapter);//自定义适配器，满了就不能添加了；先放一个增加图标
        // Seeds the grid with the add tile first; later inserts go in front of it, so it stays
        // last.
        tablayout_bean mmdata = new tablayout_bean("add");
        init_data(mmdata);


        //载入已有的图片
        try {
            // gallery is expected to be a JSON array of URL strings; any parse or null failure is
            // swallowed, leaving only the add tile.
            String gallery = data_bean.getGallery();
            print.string("gallery="+gallery);
            JSONArray gallery_array = new JSONArray(gallery);
            // Each URL is inserted at index 0, so order reverses: ["a","b"] becomes tiles b, a,
            // add.
            for (int i = 0; i <= gallery_array.length() - 1; i++) {
                String thumbnailUrl = gallery_array.getString(i);
                tablayout_bean mmdata_add = new tablayout_bean(thumbnailUrl);
                init_data(mmdata_add);
            }
        } catch (Exception e) {

        }


    }


    /**
     * Inserts at the front so the add tile stays last. When the size exceeds pic_num, the element
     * at index pic_num, the last tile, is dropped and not_up is set; with five images plus add, a
     * sixth image makes seven tiles and removes the add tile.
     */
    void init_data(tablayout_bean item) {
        up_pic_list.add(0, item);
        mmhotNewsAdapter.notifyDataSetChanged();
        int which_that_position = up_pic_list.size();
        if (which_that_position > pic_num) {//超过条目总数，就不显示了
            up_pic_list.remove(pic_num);
            mmhotNewsAdapter.notifyDataSetChanged();
            not_up = true;
        }
    }

    /**
     * Main-thread EventBus handler for grid events: code is the tile position, and the message
     * says whether that tile asks to be removed or to add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean_for_jiugongge mmbean) {
        //eventbus接收广播后，更换于新的数据
        print.string(up_pic_list.get(mmbean.getCode()).getTitle());
        // The line above reads the tile at code before any removal, so code must be a valid
        // position.
        print.string("接收普通：" + mmbean.getCode() + "__" + mmbean.getMessage());
        if (mmbean.getMessage().equals("移除")) {
            //移除图片后，未满时重新放回增加图标
            up_pic_list.remove(mmbean.getCode());
            // An add tile may return only below six tiles; removing one of six images leaves five,
            // so add is appended and not_up cleared.
            if (up_pic_list.size() <= pic_num - 1) {
                //1，先查看，是否有add
                Boolean has_add = true;
                // has_add stays true only when no tile is titled add, and only then is one
                // appended.
                for (tablayout_bean ii : up_pic_list) {
                    if (ii.getTitle().equals("add")) {
                        has_add = false;
                    }
                }
                if (has_add) {//没有add时补上
                    not_up = false;
                    tablayout_bean mmdata_add = new tablayout_bean("add");
                    up_pic_list.add(mmdata_add);
                }

            }
            mmhotNewsAdapter.notifyDataSetChanged();
        } else if (mmbean.getMessage().equals("增加")) {
            // While full there is no add tile, so add events are dropped.
            if (not_up) {
                return;
            }
            // Only the last position, where the add tile sits, opens the picker.
            if (mmbean.getCode() == up_pic_list.size() - 1) {
                select_mm_piccc(null);
            }
        }
    }

    //點擊添加圖片
    public void select_mm_piccc(View v) {
        // Greyed cancel button; the other two buttons route to gallery selection or the camera.
        PromptButton cancel_Btn1 = new PromptButton("取消", null);
        cancel_Btn1.setTextColor(Color.parseColor("#cccccc"));
        mmdialog.showAlertSheet("", true, cancel_Btn1,
                new PromptButton("相册", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Single(null);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Camera(null);
                    }
                }));
    }

    public void zhuanshou_click(View v) {
        go_common_webview("转售交易流程");
    }

    public void go_common_webview(String ctitle) {
        Intent it = new Intent(context, common_webview.class);
        it.putExtra("ctitle", ctitle);
        startActivity(it);
    }

    public void zhuanshou_ok(View v) {
        post_okhttp3_data();
    }

    public void post_okhttp3_data() {
        //商品名
        String name = ((EditText) findViewById(butterknife.R.id.info)).getText().toString();
        //利润
        String lirun = ((TextView) findViewById(R.id.lirun_price)).getText().toString();
        //组织api参数
        HashMap<String, String> mmparams_post = new HashMap<>();
        // The update is keyed by listing id, and retail price is not resent.
        mmparams_post.put("id", data_bean.getId());
        mmparams_post.put("profit", lirun);
        mmparams_post.put("name", name);
        //图片
        try {
            List<String> imgUrls = new ArrayList<String>();
            // Every tile except add contributes its title, giving for example ["u1","u2"] in grid
            // order.
            for (tablayout_bean ccc : up_pic_list) {
                if (ccc.getTitle().equals("add")) {

                } else {
                    imgUrls.add(ccc.getTitle()); }
            }
            String json_string = new Gson().toJson(imgUrls);
            mmparams_post.put("gallery", json_string);
        } catch (Exception e) {

        }
        // Item number is read from the goodsSn field when the request is sent.
        mmparams_post.put("goodsSn", ((TextView) findViewById(R.id.goodsSn)).getText().toString());
        Okhttp3net.getInstance().postJson("api-p/resaleGoods/update", mmparams_post, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                common2_bean mmbean = new Gson().fromJson(data, common2_bean.class);
                // Only ret 200 is acted on: a success message, then after 2 seconds a refresh
                // event and finish.
                if (mmbean.getRet() == 200) {
                    //提示上传成功
                    mmdialog.showSuccess("编辑成功");
                    //2秒后自动返回和刷新数据,eventbus发送刷新信息，使得数据重新加载
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // A plain String event on the default bus; subscribers to String use
                            // it to reload the resale list.
                            EventBus.getDefault().post("我的转售列表，刷新操作");
                            finish();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }

    /**
     * Offers the same gallery-or-camera choice as select_mm_piccc.
     */
    public void uploaddd_img(View v) {
        PromptButton cancel_Btn1 = new PromptButton("取消", null);
        cancel_Btn1.setTextColor(Color.parseColor("#cccccc"));
        mmdialog.showAlertSheet("", true, cancel_Btn1,
                new PromptButton("相册", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Single(null);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Camera(null);
                    }
                }));
    }

    /**
     * 选择单张图片
     */
    public void Single(View v) {
        // Single selection with cropping; the result comes back under REQUEST_LIST_CODE.
        ISListConfig config_1 = new ISListConfig.Builder()
                .multiSelect(false)/*单选*/
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(true)/*剪切*/
                .build();
        ISNav.getInstance().toListActivity(this, config_1, REQUEST_LIST_CODE);
    }

    /**
     * 拍照
     */
    public void Camera(View v) {
        // Camera capture with cropping; the result comes back under REQUEST_CAMERA_CODE.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true) // 裁剪功能, true 开启
                .build();
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and missing data are ignored.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result"); // 图片选择结果回调
            for (String picc : pathList) {
            }
            // Single-select mode means only the first path is used.
            handle_picc(pathList.get(0));
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            // The camera returns one path as a string extra.
            handle_picc(data.getStringExtra("result"));
        }
    }

    public void handle_picc(String piccurl) {
        upload_face(piccurl);
    }

    public void upload_face(String picc_url) {
        // Sends the local file to uploadFile; the image becomes a tile only after the server
        // responds.
        Okhttp3net.getInstance().post_face("uploadFile", picc_url, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // The body is treated as a one-element JSON array; stripping the bracket-quote
                // pairs turns ["u"] into the bare u.
                String qq = data.replace("[\"", "");
                String uploadedUrl = qq.replace("\"]", "");
                print.string(uploadedUrl);
                // An empty result adds no tile.
                if (uploadedUrl.isEmpty()) {
                } else {
                    tablayout_bean mmdata_add = new tablayout_bean(uploadedUrl);
                    init_data(mmdata_add);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }


    @Override
    protected void setStatusBar_chen_toumcc() {
        // From API 21 on, the content lays out under a transparent status bar; older versions are
        // left as they are.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    private TextWatcher textWatcherPrice = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Recomputes profit on every edit, the filter's rewrites included.
        @Override
        public void afterTextChanged(Editable s) {
            //计算抽成
            String shuru_str = mminputedit.getText().toString();
            // Blank text or a lone dot counts as 0 so parsing does not throw.
            if (shuru_str.isEmpty() || shuru_str.equals(".")) shuru_str = "0";
            Double shuru_str$ = Double.valueOf(shuru_str);
            print.string("输入金额：" + shuru_str$);
            //原价
            String yuan_price = ((TextView) findViewById(R.id.yuan_price)).getText().toString();
            // Profit is the entered price minus the original; 130 against 100 gives 30.0, the text
            // post_okhttp3_data later sends.
            Double lirun = CalcUtils.sub(shuru_str$, Double.valueOf(yuan_price));
            ((TextView) findViewById(R.id.lirun_price)).setText("" + lirun);
            ((TextView) findViewById(R.id.jianyi_price1)).setText("" + shuru_str$);
            ((TextView) findViewById(R.id.jianyi_price2)).setText("" + shuru_str$);
        }
    };
}
