/*
 * Lets a user file a refund request for one order. It reads the order passed in the launching
 * intent, shows its goods, price and refund method, and collects a reason, up to three image
 * proofs and an optional note. Reason rows call back onClickItem from a full-screen popup. Image
 * slots call back ClickItem, which opens a second popup for camera or gallery through ISNav;
 * picked paths come back in onActivityResult and are uploaded by SendFile, whose returned address
 * replaces or extends imgs. imgs keeps an "icon" placeholder entry for the add slot, which
 * submission strips before addRefund posts the form, and the submit button stays disabled while
 * that request is in flight.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.rendador.OrderDetailBean;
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

/**
 * Acts as its own listener for reason rows, image slots and the title-bar clicks, so both adapters
 * are created with this as their callback.
 */
public class CreateRefundMueActivity extends myBaseActivity implements SeleContentAdapter.OnSelectIntemListener,UpRefundImgAdapter.OnItemClickListener,View.OnClickListener{
    private Unbinder bind;
    private UpRefundImgAdapter upRefundImgAdapter;
    /**
     * Entries shown in the image strip: uploaded addresses plus, while there are fewer than three,
     * a trailing "icon" placeholder that stands for the add slot; starts as just the placeholder.
     */
    private List<String> imgs = new ArrayList<>();   //图片信息
    private String TAG = CreateRefundMueActivity.class.getSimpleName();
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
    @BindView(R.id.tuikuan_fangshi_s)
    TextView tuikuanFangshiS;
    @BindView(R.id.liner_tuikuan_fangshi)
    LinearLayout linertuikuanfangshi;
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
    @BindView(R.id.relat_refundinfo)
    RelativeLayout relatrefundinfo;

    private PopupWindow popupMessageWindow;
    private List<SelectMessageBean> selectMessageBeans = new ArrayList<>();
    private SeleContentAdapter seleContentAdapter;
    /**
     * Reason labels, one popup row each; the chosen label is what gets sent as reason.
     */
    private String[] strings = {"我不想要了", "质量问题", "少件/漏发", "包装/商品被损", "其他原因"};
    /**
     * The refund_yuanyin extra is matched against these by exact text to pick types 1 or 2.
     */
    private String[] refundMethods = {"没收到货，或与卖家协商不用退货只退款", "已收到货，需要退还收到的货物"};
    private PopupWindow PopupUpimgWindow;
    /**
     * Request codes that tell picker results from camera results in onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    /**
     * Index of the image slot last tapped; SendFile uses it to decide whether an uploaded address
     * replaces an entry or is appended.
     */
    private int SelectPosition;
    /**
     * Chosen reason; while empty, submission is refused.
     */
    private String refund_message;
    /**
     * Refund type sent to the server: 0 by default and for jumpStr "daifahuo", 1 or 2 when
     * refund_yuanyin equals refundMethods[0] or refundMethods[1].
     */
    private int types=0;
    private OrderDetailBean mdata_bean;
    private OrderDetailBean.DataBean data_bean;
    private String payAmount;
    private String picUrl;
    private String goodsName;
    private String specifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_refund_mue);
        super.setStatusBar_setcolor(Color.WHITE);
        bind = ButterKnife.bind(this);
        // Turns off blur for the library's dialogs, including the WaitDialog shown during upload;
        // the setting is a static field, so other screens see it too.
        DialogSettings.use_blur=false;

        titlename.setText("申请退款");
        rightname.setText("提交");
        rightname.setTextColor(Color.parseColor("#00C37B"));

        upRefundImgAdapter = new UpRefundImgAdapter(this, this);
        // Seeding with the placeholder makes the strip open with a single add slot.
        imgs.add("icon");
        upRefundImgAdapter.setListAll(imgs);
        imgrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgrecycleview.setAdapter(upRefundImgAdapter);

        close.setOnClickListener(this);
        rightname.setOnClickListener(this);
        relatrefundinfo.setOnClickListener(this);

        // The loader must be registered with ISNav before any picker opens, and both popups are
        // built here so ClickItem and the reason row find them non-null.
        initGlideList();
        initPopupMessageWindow();
        initPopupUpimgWindow();
        String jumpStr = getIntent().getStringExtra("jumpStr");
        mdata_bean = (OrderDetailBean) getIntent().getSerializableExtra("data_bean");
        // Without the serialized order, the screen stays on its defaults: no goods, price or
        // method shown, and data_bean remains null.
        if (mdata_bean==null){
            return;
        }
        data_bean = mdata_bean.getData();

        // "yifahuo" also shows the method row with the passed text and maps it to 1 or 2; any
        // other value, or text matching neither method, leaves types at 0.
        if (!StringUtils.isEmpty(jumpStr)){
            if (jumpStr.equals("daifahuo")){
                types=0;
            }else if (jumpStr.equals("yifahuo")){
                String refund_yuanyin = getIntent().getStringExtra("refund_yuanyin");
                linertuikuanfangshi.setVisibility(View.VISIBLE);
                tuikuanFangshiS.setText(refund_yuanyin);

                if (refund_yuanyin.equals(refundMethods[0])){
                    types = 1;
                } else if (refund_yuanyin.equals(refundMethods[1])){
                    types = 2;
                }
            }
        }
        payAmount = data_bean.getPayAmount();
        if (data_bean.getOrderGoods()!=null){
            picUrl = data_bean.getOrderGoods().getPicUrl();
            goodsName = data_bean.getOrderGoods().getGoodsName();
            specifications = data_bean.getOrderGoods().getSpecifications();
            if (!StringUtils.isEmpty(picUrl)){
                Glide.with(this).load(picUrl).asBitmap()
                        .error(R.mipmap.mmlogo)
                        .into(goodimg);
            }
            if (!StringUtils.isEmpty(goodsName)){
                name.setText(""+goodsName);
            }
            if (!StringUtils.isEmpty(specifications)){
                guigeTv.setText(""+specifications);
            }
        }
        if (!StringUtils.isEmpty(payAmount)){
            refundPrice.setText(""+payAmount);
            // Example: payAmount "99.00" shows the cap as ￥99.00 with ￥0.00 shipping in the fixed
            // text.
            refundContext.setText("不可修改，最多￥"+payAmount+"，含发货邮费￥0.00");
        }
    }

    @Override
    public void ClickItem(int view) {
        //记录点击的图片位置并弹出上传方式选择
        this.SelectPosition = view;
        if (PopupUpimgWindow != null && !PopupUpimgWindow.isShowing()) {
            PopupUpimgWindow.showAtLocation(myScrollview, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClickItem(int position) {
        // Single selection: only the tapped row is marked, every other row is cleared, then the
        // whole list is redrawn.
        for (int i = 0; i < selectMessageBeans.size(); i++) {
            if (i == position) {
                selectMessageBeans.get(i).setSelect(true);
            } else
                selectMessageBeans.get(i).setSelect(false);
        }
        if (seleContentAdapter != null) {
            seleContentAdapter.notifyDataSetChanged();
        }
        SelectMessageBean selectMessageBean = selectMessageBeans.get(position);//点击后item内容
        if (selectMessageBean != null) {
            // The stored reason is what both enables submission and fills the reason parameter.
            refund_message = selectMessageBean.getContent();
            tvRefuneMessage.setText(""+refund_message);
        }

        if (popupMessageWindow != null && popupMessageWindow.isShowing()) {
            popupMessageWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.relat_refundinfo://退款原因
                if (popupMessageWindow != null && !popupMessageWindow.isShowing()) {
                    popupMessageWindow.showAtLocation(myScrollview, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.rightname://提交
                // Submission proceeds only when ScreenUtils.isFastClick returns true.
                if (!ScreenUtils.isFastClick()){
                    return;
                }
                if (StringUtils.isEmpty(refund_message)){
                    ToastUtils.showInfo(this,"请选择退款原因！");
                    return;
                }
                // Strips the add placeholder so only uploaded addresses are counted and sent;
                // picurl is built from imgs after this.
                for (int i=0 ; i<imgs.size() ; i++){
                    if (imgs.get(i).contains("icon")){
                        imgs.remove(i);
                    }
                }
                // At least one image proof is required.
                if (imgs.size()==0){
                    ToastUtils.showInfo(this,"请上传图片凭证！");
                    return;
                }
                addRefund();//提交退款信息
                break;
        }
    }

    private void initPopupMessageWindow() {
        // Focusable, full-screen popup anchored on the scroll view; with clipping disabled it may
        // extend past the screen bounds.
        popupMessageWindow = new PopupWindow(myScrollview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//设置宽高为match_parent
        View view = View.inflate(this, R.layout.layout_select_refund, null);
        popupMessageWindow.setContentView(view);
        popupMessageWindow.setClippingEnabled(false);
        RecyclerView myrecycleview = view.findViewById(R.id.myrecycleview);
        View exit = view.findViewById(R.id.real_close);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupMessageWindow != null && popupMessageWindow.isShowing()) {
                    popupMessageWindow.dismiss();//视图消失
                }
            }
        });

        // One unselected row per reason label, in array order; rows are appended, so this must run
        // only once per screen.
        for (int i = 0; i < strings.length; i++) {
                SelectMessageBean selectMessageBeans = new SelectMessageBean(strings[i], false);
                this.selectMessageBeans.add(selectMessageBeans);
        }
        seleContentAdapter = new SeleContentAdapter(this, this);
        myrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myrecycleview.setAdapter(seleContentAdapter);
        seleContentAdapter.setListAll(selectMessageBeans);
    }

    private void initPopupUpimgWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.select_item, null);
        PopupUpimgWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PopupUpimgWindow.setTouchable(true);
        PopupUpimgWindow.setClippingEnabled(false);
        LinearLayout liner_paizhao = inflate.findViewById(R.id.liner_paizhao);
        TextView xiangce = inflate.findViewById(R.id.xiangce);
        TextView quxiao = inflate.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PopupUpimgWindow != null && PopupUpimgWindow.isShowing()) {
                    PopupUpimgWindow.dismiss();
                }
            }
        });

        // Both choices close the popup first and then launch an ISNav screen whose result comes
        // back in onActivityResult.
        liner_paizhao.setOnClickListener(new View.OnClickListener() {
            private int imgsize;

            @Override
            public void onClick(View v) {
                PopupUpimgWindow.dismiss();
                Camera();
            }
        });

        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUpimgWindow.dismiss();
                Single();
            }
        });
    }

    /**
     * 相册单选
     */
    public void Single() {
        // The limit counts the placeholder: with imgs = ["icon"] the picker allows 4 - 1 = 3,
        // though multiSelect is off, so only one path comes back anyway.
        int maxNum = 4-imgs.size();

        ISListConfig config = new ISListConfig.Builder().multiSelect(false).maxNum(maxNum).statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    /**
     * 相机拍照
     */
    public void Camera() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();

        // The camera result returns under REQUEST_CAMERA_CODE as a single path string.
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            // The gallery returns a list under "result"; only its first path is used, matching
            // single selection.
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            handle_picc(pathList.get(0));
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("result");
            handle_picc(path);
        }
    }

    /**
     * A null path, such as a result with no "result" extra, is ignored; otherwise a wait dialog is
     * shown that SendFile's callbacks dismiss.
     */
    public void handle_picc(String path) {
        if (path==null){
            return;
        }
        File file = new File(path);
        WaitDialog.show(this, "正在上传");
        SendFile(file);
    }

    private void SendFile(File file) {
        // Multipart upload with siteId 1; connect and write time out after 10 s and read after 20
        // s, and any failure ends in the retry toast.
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
                        Log.e(TAG, "上传失败 ："+e.getMessage() );
                        WaitDialog.dismiss();
                        ToastUtils.showInfo(CreateRefundMueActivity.this,"超时请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "上传文件 ："+response);
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response)){
                            return;
                        }
                        if (response.equals("")){
                            return;
                        }
                        // The reply is treated as a one-element JSON string array: stripping the
                        // brackets and quotes turns ["a.jpg"] into a.jpg.
                        String replace = response.replace("[\"","").replace("\"]","");
                        // Drops the placeholder before placing the new address, so SelectPosition
                        // indexes real entries only.
                        for (int i=0 ; i < imgs.size() ; i++){
                            if (imgs.get(i).equals("icon")){
                                imgs.remove(i);
                            }
                        }
                        // Tapping the add slot gives SelectPosition equal to the size once the
                        // placeholder is gone, so the address is appended, while tapping an
                        // existing image replaces it; e.g. [u1, icon] tapped at 1 becomes [u1],
                        // then [u1, u2].
                        if (imgs.size()==0) {
                            imgs.add(replace);
                        }else {
                            if (SelectPosition >= imgs.size()){
                                imgs.add(replace);
                            } else {
                                imgs.set(SelectPosition, replace);
                            }
                        }
                        if (imgs.size()==0) {
                            imgs.add(replace);
                        }else if (imgs.size()==3) {
                            imgs.set(SelectPosition, replace);
                        }
                        // The add slot comes back only below three images: [u1, u2] becomes [u1,
                        // u2, icon], but [u1, u2, u3] gets none, which caps proofs at three.
                        if (imgs.size()<=2) {
                            imgs.add("icon");
                        }
                        upRefundImgAdapter.setListAll(imgs);
                        Log.e(TAG, ""+imgs.size());
                    }
                });
    }

    /**
     * Disables submit so the form can't be sent twice, then posts the map through Okhttp3net; the
     * button is re-enabled on a non-200 ret, an unparseable reply or a network error.
     */
    private void addRefund() {
        //money 	    退款金额
        //orderid	    主订单id
        //picurl	    图片凭证
        //reason	    退款原因
        //explain	    退款说明（非必填）
        //userid	    用户id

        rightname.setEnabled(false);
        // User id from shared preferences, defaulting to "0" when absent.
        final String userid = SPUtils.get(this, "userid", "0").toString();
        Map<String,Object> map = new HashMap<>();
        map.put("types",types);
        map.put("money",data_bean.getPayAmount());
        map.put("orderid",data_bean.getId());
        // picurl is the list's toString form, e.g. "[u1, u2]".
        map.put("picurl",imgs.toString());
        map.put("reason",refund_message);
        // explain is always sent, as an empty string when the note is blank.
        if (!StringUtils.isEmpty(edRefundMessage.getText().toString())){
            map.put("explain",edRefundMessage.getText().toString());
        }else {
            map.put("explain","");
        }
        map.put("siteId",1);
        map.put("userid",userid);

        // Built only for the log line; postJsonRefund receives the map itself.
        JSONObject jsonObject =new JSONObject(map);
        Log.e(TAG, "提交退款信息 json:"+jsonObject );

        Okhttp3net.getInstance().postJsonRefund("api-or/OrderRefund/addRefund", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "提交退款信息 ："+data );
                try {
                    JSONObject jsonObject =new JSONObject(data);
                    // On ret 200, subscribers get the event string, and after a 500 ms delay
                    // RefundDetailActivity opens with the order id and this screen finishes.
                    if (jsonObject.getInt("ret")==200){
                        ToastUtils.showInfo(CreateRefundMueActivity.this,"已成功提交退款申请~");
                        EventBus.getDefault().post("提交退款");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(CreateRefundMueActivity.this, RefundDetailActivity.class).putExtra("orderId",""+data_bean.getId()));
                                finish();
                            }
                        },500);
                    }else {
                        ToastUtils.showInfo(CreateRefundMueActivity.this,""+jsonObject.getString("msg"));
                        // These null checks cover replies that arrive after onDestroy has unbound
                        // the views.
                        if (rightname != null) {
                            rightname.setEnabled(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (rightname != null) {
                        rightname.setEnabled(true);
                    }
                }
            }

            @Override
            public void onError(String err) {
                Log.e(TAG, "提交退款信息 ："+err );
                ToastUtils.showInfo(CreateRefundMueActivity.this,err);
                if (rightname != null) {
                    rightname.setEnabled(true);
                }
            }
        });
    }

    private void initGlideList() {
        // Registers Glide as ISNav's image loader so the picker screens can display images by
        // path.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields; callbacks that still run afterwards check rightname for
        // null.
        bind.unbind();
        super.onDestroy();
    }
}
