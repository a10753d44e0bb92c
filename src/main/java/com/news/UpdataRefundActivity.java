/*
 * Lets the user edit an existing refund request and resubmit it. onCreate reads the request passed
 * in the "data_bean" extra, fills the goods and refund views, and preloads the existing evidence
 * image URLs into imgs. The user can change the reason in a popup list, and can add or replace
 * evidence images through the camera or gallery picker. Each chosen image is uploaded at once, and
 * the URL returned by the server goes into imgs at the tapped position. Submitting checks that
 * there is a reason and at least one image, then posts the fields as JSON. On success it
 * broadcasts an EventRefund and closes the screen.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.SeleContentAdapter;
import com.adapter.UpRefundImgAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.EventRefund;
import com.rendador.RefundDetialBean;
import com.rendador.SelectMessageBean;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class UpdataRefundActivity extends myBaseActivity implements SeleContentAdapter.OnSelectIntemListener, UpRefundImgAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.rightname)
    TextView rightname;
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.relat_refundinfo)
    RelativeLayout relatrefundinfo;
    @BindView(R.id.goodimg)
    RoundedImageView goodimg;
    @BindView(R.id.goodsname)
    TextView name;
    @BindView(R.id.guige_tv)
    TextView guigeTv;
    @BindView(R.id.tv_refune_message)
    TextView tvRefuneMessage;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_context)
    TextView refundContext;
    @BindView(R.id.ed_refund_message)
    EditText edRefundMessage;
    @BindView(R.id.imgrecycleview)
    RecyclerView imgrecycleview;
    @BindView(R.id.myScrollview)
    NestedScrollView myScrollview;
    @BindView(R.id.liner_tuikuan_fangshi)
    LinearLayout linertuikuanfangshi;
    @BindView(R.id.tuikuan_fangshi_s)
    TextView tuikuanFangshiS;

    /**
     * Holds the evidence image URLs plus a trailing "icon" entry that stands for the add tile. The
     * adapter is refreshed from this list through setListAll after each change.
     */
    private List<String> imgs = new ArrayList<>();
    private Unbinder bind;//解绑变量
    private UpRefundImgAdapter upRefundImgAdapter;
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    private PopupWindow PopupUpimgWindow;
    private String TAG = "UpdataRefundActivity";
    /**
     * The index of the tapped image tile, set in ClickItem. SendFile reads it later to decide
     * whether the uploaded URL replaces an entry or is appended.
     */
    private int SelectPosition;
    private SeleContentAdapter seleContentAdapter;
    private PopupWindow popupMessageWindow;//下拉原因
    private List<SelectMessageBean> selectMessageBeans = new ArrayList<>();
    /**
     * The fixed reason choices. initPopupMessageWindow pre-selects the one that equals
     * refund_message exactly.
     */
    private String[] strings = {"我不想要了", "质量问题", "少件/漏发", "包装/商品被损", "其他原因"};
    private String refund_message = "";
    private RefundDetialBean.DataBean refundDetialBeanData;
    /**
     * The refund method sent on submit. It stays 0 unless confirmStatus is 1.
     */
    private int types = 0;
    private String payAmount;
    private String picUrl;
    private String goodsName;
    private String specifications;
    private String reason;
    private String explains;
    private int confirmStatus;
    /**
     * Indexed by types - 1, so types 1 shows the first text and types 2 the second.
     */
    private String[] refundMethods = {"没收到货，或与卖家协商不用退货只退款", "已收到货，需要退还收到的货物"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_refund_mue);
        setStatusBar_setcolor(Color.WHITE);
        bind = ButterKnife.bind(this);
        // This is a static setting, so it applies to every later dialog from that library in the
        // process, not just this screen.
        DialogSettings.use_blur = false;

        titlename.setText("修改退款申请");
        rightname.setText("提交");
        rightname.setTextColor(Color.parseColor("#00C37B"));

        upRefundImgAdapter = new UpRefundImgAdapter(this, this);

        // Seeds the add tile so the list is usable even if onCreate returns early because the
        // extra is missing.
        imgs.add("icon");
        upRefundImgAdapter.setListAll(imgs);
        imgrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgrecycleview.setAdapter(upRefundImgAdapter);

        close.setOnClickListener(this);
        rightname.setOnClickListener(this);
        relatrefundinfo.setOnClickListener(this);

        refundDetialBeanData = (RefundDetialBean.DataBean) getIntent().getSerializableExtra("data_bean");
        // On this early return the popups are never built, so the tile and reason taps do nothing,
        // and submit stops at the reason check because refund_message is still "".
        if (refundDetialBeanData == null) {
            return;
        }
        confirmStatus = refundDetialBeanData.getConfirmStatus();

        // Status 0 forces types to 0. Status 1 shows the method row and uses the stored types; a
        // types value outside 1..2 leaves the label text as it is.
        if (confirmStatus == 0) {


            types = 0;

        } else if (confirmStatus == 1) {
            linertuikuanfangshi.setVisibility(View.VISIBLE);
            types = refundDetialBeanData.getTypes();
            if (types > 0 && types <= refundMethods.length) {
                tuikuanFangshiS.setText(refundMethods[types - 1]);
            }


        }
        payAmount = refundDetialBeanData.getMoney();
        picUrl = refundDetialBeanData.getGoodPicUrl();
        goodsName = refundDetialBeanData.getGoodName();
        specifications = refundDetialBeanData.getGoodSpecification();
        reason = refundDetialBeanData.getReason();
        explains = refundDetialBeanData.getExplains();
        if (!StringUtils.isEmpty(picUrl)) {
            Glide.with(this).load(picUrl).asBitmap().error(R.mipmap.mmlogo).into(goodimg);
        }
        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        name.setText(goodsName + "");//商品名字
        guigeTv.setText(specifications + "");//规格
        tvRefuneMessage.setText(reason + "");//退款原因
        refundPrice.setText("￥" + payAmount);//退款金额
        refundContext.setText("不可修改，最多￥" + payAmount + "，含发货邮费￥0.00");
        edRefundMessage.setText(explains + "");//退款详细说明

        imgs.clear();
        // Expects a bracketed list such as "[u1, u2]". The brackets are stripped and the rest is
        // split on commas, giving "u1" and " u2"; spaces are removed, leaving "u1" and "u2". A
        // single entry is added without space removal, and "[]" adds nothing. getPicurl must not
        // return null, since replace is called on it.
        String pilcurls = refundDetialBeanData.getPicurl().replace("[", "").replace("]", "");
        if (!StringUtils.isEmpty(pilcurls)) {
            String[] split = pilcurls.split(",");
            if (split.length > 1) {
                for (int i = 0; i < split.length; i++) {
                    String s = split[i].replace(" ", "");

                    imgs.add(s);
                }
            } else {
                imgs.add(pilcurls);
            }
        }
        // The add tile is appended after the loaded images so it always appears last.
        imgs.add("icon");
        upRefundImgAdapter.setListAll(imgs);

        // Must run before initPopupMessageWindow so the current reason is pre-selected. reason
        // must be non-null there, because equals is called on it.
        refund_message = reason;
        // Registers the Glide loader with ISNav before any picker can be opened.
        initGlideList();
        initPopupMessageWindow();
        initPopupUpimgWindow();
    }


    @Override
    public void ClickItem(int position) {
        // The index is stored before the chooser is shown, because the upload finishes later, in
        // SendFile.
        SelectPosition = position;

        if (PopupUpimgWindow != null && !PopupUpimgWindow.isShowing()) {

            PopupUpimgWindow.showAtLocation(myScrollview, Gravity.CENTER, 0, 0);

        }
    }


    /**
     * 退款理由的点击
     *
     * @param position
     */
    @Override
    public void onClickItem(int position) {
        // Keeps exactly one reason marked: the tapped position is set and all others are cleared.
        for (int i = 0; i < selectMessageBeans.size(); i++) {
            if (i == position) {
                selectMessageBeans.get(i).setSelect(true);
            } else {
                selectMessageBeans.get(i).setSelect(false);
            }
        }
        if (seleContentAdapter != null) {
            seleContentAdapter.notifyDataSetChanged();
        }

        // get(position) throws if position is outside the list; the adapter supplies indexes from
        // the same list.
        SelectMessageBean selectMessageBean = selectMessageBeans.get(position);
        if (selectMessageBean != null) {
            refund_message = selectMessageBean.getContent();
            tvRefuneMessage.setText(refund_message + "");
        }
        if (popupMessageWindow != null && popupMessageWindow.isShowing()) {
            popupMessageWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.relat_refundinfo:
                if (popupMessageWindow != null && !popupMessageWindow.isShowing()) {
                    popupMessageWindow.showAtLocation(myScrollview, Gravity.CENTER, 0, 0);
                }
                break;

            case R.id.rightname://提交

                // Submission continues only when ScreenUtils.isFastClick() returns true.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                if (StringUtils.isEmpty(refund_message)) {
                    ToastUtils.showInfo(this, "请选择退款原因！");
                    return;
                }
                // Removes every entry containing "icon" so that only real URLs are counted and
                // sent. The removal edits imgs itself.
                for (int i = 0; i < imgs.size(); i++) {
                    //循环它
                    if (imgs.get(i).contains("icon")) {
                        //如果有Icon 删除它
                        imgs.remove(i);

                    }
                }

                // With the placeholder gone, a size of 0 means no evidence image exists.
                if (imgs.size() == 0) {
                    ToastUtils.showInfo(this, "请上传图片凭证！");
                    return;
                }


                // addRefund reads imgs after the placeholder was removed, so picurl carries only
                // URLs.
                addRefund();


                break;
        }
    }

    private void initPopupMessageWindow() {
        // The fourth argument makes the popup focusable. The content passed to the constructor is
        // replaced right away by setContentView.
        popupMessageWindow = new PopupWindow(myScrollview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View inflate = View.inflate(this, R.layout.layout_select_refund, null);
        popupMessageWindow.setContentView(inflate);
        RecyclerView myrecycleview = inflate.findViewById(R.id.myrecycleview);
        inflate.findViewById(R.id.real_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupMessageWindow != null && popupMessageWindow.isShowing()) {
                    popupMessageWindow.dismiss();
                }
            }
        });

        // Runs once from onCreate. selectMessageBeans is never cleared, so a second call would
        // append the reasons again. A reason not in strings leaves no item selected.
        for (int i = 0; i < strings.length; i++) {
            if (refund_message.equals(strings[i])) {
                selectMessageBeans.add(new SelectMessageBean(strings[i], true));

            } else {
                selectMessageBeans.add(new SelectMessageBean(strings[i], false));
            }
        }
        seleContentAdapter = new SeleContentAdapter(this, this);

        myrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myrecycleview.setAdapter(seleContentAdapter);
        seleContentAdapter.setListAll(selectMessageBeans);
    }


    private void initPopupUpimgWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.select_item, null);
        // A full-screen, focusable chooser between camera and gallery, shown from ClickItem.
        PopupUpimgWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置弹出窗体可点击
        PopupUpimgWindow.setTouchable(true);

        LinearLayout liner_paizhao = inflate.findViewById(R.id.liner_paizhao);
        TextView xiangce = inflate.findViewById(R.id.xiangce);
        TextView quxiao = inflate.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PopupUpimgWindow != null && PopupUpimgWindow.isShowing()) {
                    PopupUpimgWindow.dismiss();
                }
            }
        });

        liner_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照上传图片
                PopupUpimgWindow.dismiss();

                // The photo comes back in onActivityResult under REQUEST_CAMERA_CODE.
                Camera();

            }
        });

        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUpimgWindow.dismiss();

                //图片选择相册
                Single();
            }
        });
    }

    public void Single() {
        // Counts the placeholder as a slot. For example, two URLs plus "icon" give 4 - 3 = 1, and
        // one URL plus "icon" gives 2; multi-select is off, so one image is picked either way.
        int count = 4 - imgs.size();
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 最大选择图片数量
                .maxNum(count)
                // 是否裁剪
                .needCrop(false)
                // 设置状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                .build();

        // The chosen image comes back in onActivityResult under REQUEST_LIST_CODE.
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);

    }

    public void Camera() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }


    /**
     * 相册选择或拍照返回的图片路径
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            //图片选择器的路径
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // Uses only the first path. An empty list would throw here, so the picker must return
            // at least one entry.
            String s = pathList.get(0);
            if (s == null) {
                return;
            }
            handle_picc(s);


        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {

            //拍照的路径
            String pathList = data.getStringExtra("result");
            if (pathList == null) {
                return;
            }
            handle_picc(pathList);
        }
    }

    /**
     * Shows the wait dialog before the upload. Both SendFile callbacks dismiss it.
     */
    public void handle_picc(String pathList) {
        if (pathList == null) {//判断是否有图片
            return;
        }
        File file = new File(pathList);
        WaitDialog.show(this, "正在上传");

        SendFile(file);
    }

    /**
     * Sends a multipart POST with siteId 1 and the file. The timeouts are 10 s to connect, 10 s to
     * write, and 20 s to read.
     */
    private void SendFile(File file) {
        OkHttpUtils.post()
                .url("http://api.shop.example:9000/uploadFile")
                .addParams("siteId", "1")
                .addFile("file", file.getName(), file)
                .build()
                .connTimeOut(10000)
                .writeTimeOut(10000)
                .readTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "上传失败 ：" + e.getMessage());
                        WaitDialog.dismiss();
                        // On failure imgs is left untouched, so the tile list stays as it was
                        // before the pick.
                        ToastUtils.showInfo(UpdataRefundActivity.this, "超时请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "上传文件 ：" + response);
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response)) {
                            return;
                        }
                        if (response.equals("")) {
                            return;
                        }

                        // The server replies with a one-item JSON array such as ["url"]. Stripping
                        // the [" and "] markers leaves the bare URL.
                        String s1 = response.replace("[\"", "").replace("\"]", "");
                        // Removes the add tile first so that SelectPosition is compared against
                        // real images only.
                        for (int i = 0; i < imgs.size(); i++) {
                            //循环它
                            if (imgs.get(i).equals("icon")) {
                                //如果有Icon 删除它
                                imgs.remove(i);
                            }
                        }

                        //拿到第几个啊 才判断是新增啊 还是 改变它
                        if (imgs.size() == 0) {
                            imgs.add(s1);

                        } else {
                            // Example: two URLs with the add tile tapped at index 2. After the
                            // removal the size is 2, and 2 >= 2, so the URL is appended and the
                            // size becomes 3. Tapping index 0 instead replaces the first URL.
                            if (SelectPosition >= imgs.size()) {
                                imgs.add(s1);
                            } else {
                                imgs.set(SelectPosition, s1);
                            }
                        }
                        if (imgs.size() == 0) {
                            imgs.add(s1);
                        } else {
                            // With three images the URL is written again at SelectPosition. For
                            // example, tapping index 1 of three URLs ends with index 1 holding the
                            // new URL.
                            if (imgs.size() == 3) {
                                imgs.set(SelectPosition, s1);
                            }
                        }


                        // The add tile returns only while fewer than three images exist, which
                        // caps the evidence at three.
                        if (imgs.size() <= 2) {//如果图片没满3个 就加个Icon
                            imgs.add("icon");
                        }

                        upRefundImgAdapter.setListAll(imgs);

                        Log.e(TAG, "" + imgs.size());


                    }
                });
    }


    private void addRefund() {
        // Disabled to block repeat submits. Every failure path re-enables it; on success the
        // screen finishes instead.
        rightname.setEnabled(false);
        // Falls back to "0" when no user id is stored.
        String userid = SPUtils.get(this, "userid", "0").toString();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("types", types);


        jsonMap.put("money", refundDetialBeanData.getMoney());
        jsonMap.put("orderid", refundDetialBeanData.getOrderid());
        // List.toString gives "[u1, u2]", the same bracketed, comma-and-space form that onCreate
        // parses back.
        jsonMap.put("picurl", imgs.toString());//路径 用逗号隔开
        jsonMap.put("reason", refund_message);//原因

        if (!StringUtils.isEmpty(edRefundMessage.getText().toString())) {
            jsonMap.put("explains", edRefundMessage.getText().toString());//退款说明

        } else {
            // A blank explanation is still sent, as an empty string.
            jsonMap.put("explains", "");

        }

        jsonMap.put("siteId", 1);
        jsonMap.put("userid", userid);//用户的id

        // This JSONObject is used only for the log line. The request body is built from jsonMap.
        JSONObject jsonObject = new JSONObject(jsonMap);
        Log.e(TAG, "提交修改退款申请信息 json:" + jsonObject);
        Okhttp3net.getInstance().postJsonRefund("api-or/OrderRefund/updateRefund", jsonMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String str) {
                Log.e(TAG, "提交修改退款申请信息 ：" + str);
                try {
                    JSONObject jsonObject1 = new JSONObject(str);
                    int ret = jsonObject1.getInt("ret");
                    // ret 200 means success. The posted EventRefund carries the order id as text
                    // so EventBus subscribers can react to the change.
                    if (ret == 200) {
                        ToastUtils.showInfo(UpdataRefundActivity.this, "已成功提交退款申请~");
                        EventBus.getDefault().post(new EventRefund("修改完成", refundDetialBeanData.getOrderid() + ""));
                        finish();
                    } else {
                        ToastUtils.showInfo(UpdataRefundActivity.this, jsonObject1.getString("msg") + "");
                        // The null check guards against a response arriving after onDestroy, when
                        // ButterKnife's unbind has cleared the bound views.
                        if (rightname != null) rightname.setEnabled(true);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    if (rightname != null) rightname.setEnabled(true);
                }

            }

            @Override
            public void onError(String str) {
                Log.e(TAG, "提交修改退款申请信息 ：" + str);
                ToastUtils.showInfo(UpdataRefundActivity.this, str);
                if (rightname != null) rightname.setEnabled(true);
            }
        });
    }


    private void initGlideList() {
        // 图片选择器使用 Glide 加载图片
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Both the picker's grid and its previews load images through this Glide call.
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding drops the view references held by the ButterKnife binding when the screen is
        // destroyed.
        bind.unbind();
        super.onDestroy();
    }
}
