/*
 * Shows a screen where the user enters the return shipment's tracking number and courier for an
 * existing refund, then sends both to the server. onCreate binds the views and fills a read-only
 * summary from the RefundDetialBean.DataBean passed as "data_bean": the goods picture, name and
 * spec, the refund reason and amount, the explanation and the attached pictures. The tracking
 * number can be typed in, or set by mmBusData when an ERWEIMA event arrives after the scan screen.
 * Submitting checks that both fields are filled and posts them with the order ids. On ret 200 it
 * posts an EventRefund and closes the screen. The picture picker and upload code share the imgs
 * list with the horizontal image adapter.
 */
package com.news;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.rendador.ERWEIMA;
import com.rendador.EventRefund;
import com.rendador.RefundDetialBean;
import com.rendador.SelectMessageBean;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.MyCaptureActivity2;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * Implements three listener interfaces, so the reason adapter, the image adapter and the clicked
 * views all call back into this activity.
 */
public class RefundWritewuliuActivity extends myBaseActivity implements SeleContentAdapter.OnSelectIntemListener, UpRefundImgAdapter.OnItemClickListener, View.OnClickListener {
    private Unbinder bind;
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.rightname)
    TextView rightname;
    @BindView(R.id.myScrollview)
    NestedScrollView myScrollview;
    @BindView(R.id.imgrecycleview)
    RecyclerView imgrecycleview;
    /**
     * Backs upRefundImgAdapter through the same list instance. It holds picture paths or URLs and
     * may end with the placeholder entry "icon". SendFile changes it in place and then pushes it
     * to the adapter again.
     */
    private List<String> imgs = new ArrayList<>();
    private String TAG = RefundWritewuliuActivity.class.getSimpleName();
    /**
     * Request codes that let onActivityResult tell a gallery pick (0) from a camera shot (1).
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    private PopupWindow PopupUpimgWindow;
    private UpRefundImgAdapter upRefundImgAdapter;
    /**
     * Index in imgs that an uploaded picture overwrites. When it is at or past the end of the
     * list, the upload is appended instead.
     */
    private int SelectPosition;
    @BindView(R.id.goodimg)
    RoundedImageView goodimg;
    @BindView(R.id.goodsname)
    TextView name;
    @BindView(R.id.guige_tv)
    TextView guigeTv;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_context)
    TextView refundContext;
    @BindView(R.id.tv_refune_message)
    TextView tvRefuneMessage;
    @BindView(R.id.ed_refund_message)
    EditText edRefundMessage;
    /**
     * Refund record from the intent; it supplies the summary fields and the orderid and siteId
     * sent on submit.
     */
    private RefundDetialBean.DataBean refundDetialBeanData;
    @BindView(R.id.en_wuliu_number)
    EditText enWuliuNumber;
    @BindView(R.id.reale_saomiao)
    RelativeLayout realeSaomiao;
    @BindView(R.id.en_wuliu_computy)
    EditText enWuliuComputy;
    @BindView(R.id.tuikuan_fangshi_s)
    TextView tuikuanFangshiS;
    @BindView(R.id.liner_tuikuan_fangshi)
    LinearLayout linertuikuanfangshi;
    @BindView(R.id.relat_refundinfo)
    RelativeLayout relatrefundinfo;
    /**
     * Refund confirmation state from the record: 0 forces types to 0, and 1 shows the
     * refund-method row.
     */
    private int confirmStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_wuliu);
        setStatusBar_setcolor(Color.WHITE);
        // Must run before any @BindView field is used, because those fields stay null until
        // binding.
        bind = ButterKnife.bind(this);
        register_event_bus();
        DialogSettings.use_blur = false;
        titlename.setText("填写退货物流");
        rightname.setText("提交");
        rightname.setTextColor(Color.parseColor("#00C37B"));
        upRefundImgAdapter = new UpRefundImgAdapter(this, this);
        // The adapter is given imgs itself, so later changes to that list show up on the next
        // setListAll.
        upRefundImgAdapter.setListAll(imgs);
        imgrecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imgrecycleview.setAdapter(upRefundImgAdapter);
        close.setOnClickListener(this);
        rightname.setOnClickListener(this);
        relatrefundinfo.setOnClickListener(this);
        realeSaomiao.setOnClickListener(this);
        // Returns early when the extra is absent, leaving the title set but the summary views as
        // laid out.
        refundDetialBeanData = (RefundDetialBean.DataBean) getIntent().getSerializableExtra("data_bean");

        if (null == refundDetialBeanData) {
            return;
        }
        confirmStatus = refundDetialBeanData.getConfirmStatus();
        // Any other status leaves the method row hidden and types unchanged at 0.
        if (confirmStatus == 0) {
            types = 0;
        } else if (confirmStatus == 1) {
            linertuikuanfangshi.setVisibility(View.VISIBLE);
            types = refundDetialBeanData.getTypes();
            // Range guard for the 1-based lookup: types 2 shows refundMethods[1], while 0 or 3
            // leaves the label untouched.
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
        // Skips Glide when there is no URL; a failed load shows the mmlogo placeholder.
        if (!StringUtils.isEmpty(picUrl)) {
            Glide.with(this)
                    .load(picUrl)
                    .asBitmap()
                    .error(R.mipmap.mmlogo)
                    .into(goodimg);
        }
        name.setText("" + goodsName);
        guigeTv.setText("" + specifications);
        tvRefuneMessage.setText("" + reason);
        refundPrice.setText("￥" + payAmount);
        // The fixed note repeats the same amount, e.g. payAmount "35.00" gives the limit text with
        // ￥35.00.
        refundContext.setText("不可修改，最多￥" + payAmount + "，含发货邮费￥0.00");
        edRefundMessage.setText("" + explains);
        imgs.clear();
        // The picture list arrives as bracketed text. For example, "[a.jpg, b.jpg]" becomes
        // "a.jpg, b.jpg", splits into "a.jpg" and " b.jpg", and each part loses its spaces. A
        // single entry is added as is, and "[]" leaves imgs empty.
        String picurls = refundDetialBeanData.getPicurl().replace("[", "").replace("]", "");
        if (!StringUtils.isEmpty(picurls)) {
            String[] split = picurls.split(",");
            if (split.length > 1) {
                for (int i = 0; i < split.length; i++) {
                    String s = split[i].replace(" ", "");
                    imgs.add(s);
                }
            } else {
                imgs.add(picurls);
            }
        }
        upRefundImgAdapter.setListAll(imgs);
        // Seeds the current reason so that initPopupMessageWindow can preselect the matching
        // preset.
        refund_message = reason;
    }

    /**
     * Runs on the main thread because it writes to an EditText. The null check covers an event
     * that arrives after unbind has cleared the field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(ERWEIMA event) {
        if (event == null) {
            return;
        }
        if (enWuliuNumber != null) {
            enWuliuNumber.setText("" + event.getString());
        }
    }

    private List<SelectMessageBean> selectMessageBeans = new ArrayList<SelectMessageBean>();
    private SeleContentAdapter seleContentAdapter;
    private PopupWindow popupMessageWindow;
    /**
     * Preset refund reasons offered in the reason popup, in display order.
     */
    private String[] strings = {"我不想要了", "质量问题", "少件/漏发", "包装/商品被损", "其他原因"};
    /**
     * Refund-method labels: types 1 is the first, types 2 the second.
     */
    private String[] refundMethods = {"没收到货，或与卖家协商不用退货只退款", "已收到货，需要退还收到的货物"};
    /**
     * Current reason text; onClickItem updates it, and initPopupMessageWindow compares it against
     * the presets.
     */
    private String refund_message = "";

    /**
     * Marks only the tapped row as selected and redraws the list. It then copies the row's text
     * into refund_message and the reason label, and closes the popup. position must be a valid
     * index into selectMessageBeans.
     */
    @Override
    public void onClickItem(int position) {
        for (int i = 0; i < selectMessageBeans.size(); i++) {
            if (i == position) {
                selectMessageBeans.get(i).setSelect(true);
            } else {
                selectMessageBeans.get(i).setSelect(false);
            }
        }
        if (null != seleContentAdapter) {
            seleContentAdapter.notifyDataSetChanged();
        }
        SelectMessageBean selectMessageBean = selectMessageBeans.get(position);
        if (null != selectMessageBean) {
            refund_message = selectMessageBean.getContent();
            tvRefuneMessage.setText("" + refund_message);
        }
        if (null != popupMessageWindow) {
            if (popupMessageWindow.isShowing()) {
                popupMessageWindow.dismiss();
            }
        }
    }

    private void initPopupMessageWindow() {
        // The popup fills the whole screen and is focusable, so taps outside its content do not
        // reach the activity.
        popupMessageWindow = new PopupWindow(myScrollview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = View.inflate(this, R.layout.layout_select_refund, null);
        popupMessageWindow.setContentView(view);
        RecyclerView myrecycleview = view.findViewById(R.id.myrecycleview);
        view.findViewById(R.id.real_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupMessageWindow) {
                    if (popupMessageWindow.isShowing()) {
                        popupMessageWindow.dismiss();
                    }
                }
            }
        });
        // Preselection needs an exact string match with refund_message, so a reason that is not
        // among the presets leaves no row selected.
        for (int i = 0; i < strings.length; i++) {
            if (refund_message.equals(strings[i])) {
                selectMessageBeans.add(new SelectMessageBean(strings[i], true));
            } else {
                selectMessageBeans.add(new SelectMessageBean(strings[i], false));
            }
        }
        seleContentAdapter = new SeleContentAdapter(this, this);
        myrecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        myrecycleview.setAdapter(seleContentAdapter);
        seleContentAdapter.setListAll(selectMessageBeans);
    }

    /**
     * Builds the full-screen picture-source popup. The camera and gallery options dismiss it
     * before launching their pickers, and cancel only dismisses it.
     */
    private void initPopupUpimgWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.select_item, null);
        PopupUpimgWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PopupUpimgWindow.setTouchable(true);
        LinearLayout liner_paizhao = inflate.findViewById(R.id.liner_paizhao);
        TextView xiangce = inflate.findViewById(R.id.xiangce);
        TextView quxiao = inflate.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != PopupUpimgWindow) {
                    if (PopupUpimgWindow.isShowing()) {
                        PopupUpimgWindow.dismiss();
                    }
                }
            }
        });
        liner_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUpimgWindow.dismiss();
                Camera();//相机
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUpimgWindow.dismiss();
                Single();//图库
            }
        });
    }

    public void Single() {
        // Allows up to four entries in total, counting the placeholder. For example, two pictures
        // plus "icon" gives maxNum 1; multi-select is off in any case.
        int i = 4 - imgs.size();
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .maxNum(i)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    public void Camera() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result carries a list under "result", and only its first path is uploaded. A
        // camera result carries a single path string.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            //从图库中选择图片
            List<String> pathList = data.getStringArrayListExtra("result");
            String s = pathList.get(0);
            handle_picc(s);
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            // 拍照后的图片
            String path = data.getStringExtra("result");
            handle_picc(path);
        }
    }

    /**
     * Ignores a null path; otherwise it shows the wait dialog, which both upload callbacks
     * dismiss.
     */
    public void handle_picc(String ss) {
        if (null == ss) {
            return;
        }
        File file = new File(ss);
        WaitDialog.show(this, "正在上传");
        SendFile(file);
    }

    /**
     * Multipart POST of the file with siteId "1", using a 10 s connect and write timeout and a 20
     * s read timeout. The callbacks update imgs and the adapter.
     */
    private void SendFile(File file) {
        String file_type = "http://api.upload-service.example:9000/uploadFile";
        OkHttpUtils
                .post()
                .url(file_type)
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
                        ToastUtils.showInfo(RefundWritewuliuActivity.this, "超时请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "上传文件 ：" + response);
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response))
                            return;
                        if (response.equals(""))
                            return;
                        // Expects a one-element JSON array of text. For example, ["up/a.jpg"]
                        // becomes up/a.jpg after the bracket-quote pairs are stripped.
                        String replace = response.replace("[\"", "").replace("\"]", "");
                        // Removes the "icon" placeholder before placing the new picture, so the
                        // upload is not stored next to it.
                        for (int i = 0; i < imgs.size(); i++) {
                            if (imgs.get(i).equals("icon")) {
                                imgs.remove(i);
                            }
                        }
                        // Placement: append when the list is empty or SelectPosition is past its
                        // end; otherwise overwrite slot SelectPosition.
                        if (imgs.size() == 0) {
                            imgs.add(replace);
                        } else {
                            if (SelectPosition >= imgs.size()) {
                                imgs.add(replace);
                            } else {
                                imgs.set(SelectPosition, replace);
                            }
                        }
                        // With exactly three entries, slot SelectPosition is set to the same URL
                        // again. For example, ["a","b","c"] with SelectPosition 0 ends as
                        // ["url","b","c"].
                        if (imgs.size() == 0) {
                            imgs.add(replace);
                        } else if (imgs.size() == 3) {
                            imgs.set(SelectPosition, replace);
                        }
                        // Re-adds the placeholder only while there are at most two pictures, so a
                        // third picture leaves no add entry.
                        if (imgs.size() <= 2) {
                            imgs.add("icon");
                        }
                        upRefundImgAdapter.setListAll(imgs);
                        Log.e(TAG, "" + imgs.size());
                    }
                });
    }

    private String payAmount;
    private String picUrl;
    private String goodsName;
    private String specifications;
    private String reason;
    private String explains;
    /**
     * Refund method code, 1-based into refundMethods; 0 means no method is shown.
     */
    private int types = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.reale_saomiao://扫码
                // Scanning needs the CAMERA permission. Without it, this branch only requests it
                // with code 2 and shows a hint, so the user must tap again after granting it.
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {
                    startActivity(new Intent(this, MyCaptureActivity2.class));
                } else {
                    PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                    ToastUtils.showInfo(this, "请同意调用摄像头权限，如果拒绝请手动开启");
                }
                break;
            case R.id.rightname://提交
                // Drops the tap whenever ScreenUtils.isFastClick returns false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Both the tracking number and the courier must be non-empty before anything is
                // sent.
                if (StringUtils.isEmpty(enWuliuNumber.getText().toString())) {
                    ToastUtils.showInfo(this, "请填写或扫描物流单号！");
                    return;
                }
                if (StringUtils.isEmpty(enWuliuComputy.getText().toString())) {
                    ToastUtils.showInfo(this, "请填写物流公司！");
                    return;
                }
                EdRefundWuliu();
                break;
        }
    }

    /**
     * Disables submit so that only one request is in flight. Every failure path enables it again,
     * and success closes the activity.
     */
    private void EdRefundWuliu() {
        rightname.setEnabled(false);
        final Map map = new HashMap<>();
        map.put("orderid", refundDetialBeanData.getOrderid());
        map.put("siteId", refundDetialBeanData.getSiteId());
        map.put("expressNumber", enWuliuNumber.getText().toString());
        map.put("expressType", enWuliuComputy.getText().toString());
        // The JSON copy is only logged; the map itself is what postJsonRefund receives.
        JSONObject jsonObject = new JSONObject(map);
        Log.e("提交退款物流信息", jsonObject.toString());
        Okhttp3net.getInstance().postJsonRefund("api-or/OrderRefund/updateRefund", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "提交退款物流信息 ：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ToastUtils.showInfo(RefundWritewuliuActivity.this, "已成功提交退款申请~");
                        // Sends the status text and the tracking number to other EventBus
                        // subscribers before closing.
                        EventBus.getDefault().post(new EventRefund("我已寄出", map.get("expressNumber") + ""));
                        finish();
                    } else {
                        ToastUtils.showInfo(RefundWritewuliuActivity.this, jsonObject.getString("msg") + "");
                        // The null check covers a reply that arrives after onDestroy has unbound
                        // the views.
                        if (rightname != null) rightname.setEnabled(true);
                    }
                } catch (JSONException e) {
                    // A reply without an int "ret" lands here; the button is enabled again so the
                    // user can retry.
                    e.printStackTrace();
                    if (rightname != null) rightname.setEnabled(true);
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "提交退款物流信息 ：" + errorMsg);
                ToastUtils.showInfo(RefundWritewuliuActivity.this, errorMsg);
                if (rightname != null) rightname.setEnabled(true);
            }
        });
    }

    private void initGlideList() {
        // Registers Glide as the loader that the ISNav picker uses to draw thumbnails.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    @Override
    public void ClickItem(int position) {

    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy, which nulls the bound fields; the late callbacks above
        // check for that.
        bind.unbind();
        super.onDestroy();
    }
}
