/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, signature, birthday and
 * home address. On create it paints the cached name and avatar from AppPreferences, then 100 ms
 * later fetches the current profile from the server and fills every field. Each edit updates its
 * field and then calls cc_mm_okhttp3_request_data. Edits come from the sex popup, the date picker,
 * the address and image results in onActivityResult, and EventBus events from the signature and
 * nickname screens. That save posts all stored fields together, and on success caches name and
 * avatar, broadcasts an EventUserInfo and refreshes the access token.
 */
package com.symenix;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.EventUserEvent;
import com.rendador.EventUserInfo;
import com.rendador.bus_bean;
import com.rendador.refresh_token_bean;
import com.rendador.update_info_bean;
import com.google.gson.Gson;
import com.linxz.addresspicker.AddressPickerSimpleActivity;
import com.linxz.addresspicker.model.BaseAddress;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.AddressPickeSelectActivity;
import com.news.updata_signature;
import com.obtanix.update_nickname;
import com.util.AppPreferences;
import com.util.IsBottomBarExitsUtil;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;
import rennevia.selectday.CustomDatePicker;

/**
 * 个人信息
 */

public class MineInfoAcitivity extends myBaseActivity implements View.OnClickListener {
    private String TAG = "MineInfoAcitivity";
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.close)
    RelativeLayout close;
    private Unbinder bind;
    @BindView(R.id.headimg)
    RoundedImageView headimg;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.liner_updatanackname)
    LinearLayout linerUpdatanackname;
    @BindView(R.id.liner_sex)
    LinearLayout linerSex;
    /**
     * Avatar-source popup (camera or gallery); built once in onCreate and reused on every tap of
     * headimg.
     */
    private PopupWindow popupWindow;
    /**
     * Sex-choice popup; built once in onCreate and reused on every tap of liner_sex.
     */
    private PopupWindow popupsexWindow;
    @BindView(R.id.liner_boday)
    LinearLayout linerBoday;
    @BindView(R.id.tvsex)
    TextView tvsex;
    @BindView(R.id.liner_signature)
    LinearLayout linerSignature;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tvbirthday)
    TextView tvbirthday;
    @BindView(R.id.liner_birthday)
    LinearLayout linerBirthday;
    @BindView(R.id.tvcity)
    TextView tvcity;
    @BindView(R.id.liner_city)
    LinearLayout linerCity;

    /**
     * face_url, signature, birthday, homeAddress and sex are shared state sent together by every
     * save; until get_user_info succeeds they still hold their defaults ("" and 0), and a save
     * made earlier sends those.
     */
    private String face_url = "";
    private String signature = "";
    private String birthday = "";
    private String homeAddress = "";
    /**
     * Filled from the cache or the server but never sent by the save; the nickname that gets
     * cached after a save is read from the nickname TextView instead.
     */
    private String nickName = "";
    /**
     * Overwritten with today's date in start_time before the picker opens, so the initial value is
     * never shown.
     */
    private String select_start_time = "2019-01-01";

    /**
     * 0 is displayed as 男 and any other value as 女; the popup only ever sets 0 or 1.
     */
    private int sex;
    private user_info_bean all_data_bean;
    /**
     * Recomputed on every save from SPUtils "userid", falling back to the string "0" when nothing
     * is stored.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        // Must run before any @BindView field is touched; until then those fields are null.
        bind = ButterKnife.bind(this);
        titlename.setText("个人信息");
        setStatusBar_setcolor(Color.WHITE);
        // The two @Subscribe methods below only receive events once this activity is registered
        // with EventBus, and this base-class call is the only registration step in the class.
        register_event_bus();

        close.setOnClickListener(this);
        headimg.setOnClickListener(this);
        linerUpdatanackname.setOnClickListener(this);
        linerSex.setOnClickListener(this);
        tvbirthday.setOnClickListener(this);
        linerBirthday.setOnClickListener(this);
        linerCity.setOnClickListener(this);
        linerSignature.setOnClickListener(this);

        // Cached values are shown first so the screen has a name and avatar while the server
        // request is pending.
        SetUserUi();
        // Must run before Single or Camera opens the ISNav picker, which draws its thumbnails with
        // the loader registered here.
        initGlideList();//初始化用来打开相册或者照相的
        initPopupwindow();
        initPopupSexwindow();
        // The Handler is created on the UI thread, so the fetch runs on the main looper 100 ms
        // after onCreate returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                get_user_info();
            }
        }, 100);

    }

    /**
     * Reads the name and avatar URL cached under user_name_u and user_imgage_u; an empty value
     * leaves the layout's default in place, and a failed avatar load shows head_img.
     */
    private void SetUserUi() {
        nickName = AppPreferences.getParam(MineInfoAcitivity.this, "user_name_u", "").toString();
        if (!StringUtils.isEmpty(nickName)) {
            nickname.setText(nickName);
        }
        face_url = AppPreferences.getParam(MineInfoAcitivity.this, "user_imgage_u", "").toString();
        if (!StringUtils.isEmpty(face_url)) {
            Glide.with(this)
                    .load(face_url)
                    .asBitmap()
                    .override(200, 200)
                    .error(R.mipmap.head_img)
                    .into(headimg);
        }
    }

    /**
     * 个性签名更新事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(EventUserEvent event) {
        // A non-empty signature replaces the field and triggers a full save; an empty one is
        // ignored. The null check covers a view that is not bound.
        if (event != null) {
            String string = event.getString();
            if (!StringUtils.isEmpty(string)) {
                signature = string;
                if (tvSignature != null) {
                    tvSignature.setText(signature);
                }
                cc_mm_okhttp3_request_data();
            }
        }
    }

    /**
     * 接收修改昵称的事件，格式为 "updata_name,新昵称"
     *
     * @param event 接收内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String event) {
        // Any String event containing "updata_name" triggers a save. The text after the first
        // comma is shown, e.g. "updata_name,Amy" splits into ["updata_name","Amy"] and shows
        // "Amy". Without a comma the text is unchanged but the save still runs.
        if (!StringUtils.isEmpty(event)) {
            if (event.contains("updata_name")) {
                if (nickname != null) {
                    if (event.split(",").length > 1) {
                        nickname.setText(event.split(",")[1]);
                    }
                }
                //修改名字
                cc_mm_okhttp3_request_data();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Every action runs only when ScreenUtils.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (ScreenUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.liner_city:
                    AddressPickeSelectActivity.launch(this);
                    break;
                case R.id.liner_birthday:
                    start_time();
                    break;
                case R.id.liner_signature:
                    // Started without a request code, so nothing returns through onActivityResult;
                    // the new signature reaches this screen only through the EventUserEvent
                    // subscriber.
                    startActivity(new Intent(this, updata_signature.class));
                    break;
                case R.id.liner_sex:
                    if (popupsexWindow != null && !popupsexWindow.isShowing()) {
                        // The isShowing check keeps a second tap from showing the popup again
                        // while it is open; it is centred on linerBoday and shifted by the
                        // navigation bar height.
                        popupsexWindow.showAtLocation(linerBoday, Gravity.CENTER, 0, IsBottomBarExitsUtil.getNavigationBarHeight(this));
                    }
                    break;
                case R.id.liner_updatanackname:
                    startActivity(new Intent(this, update_nickname.class));
                    break;
                case R.id.headimg:
                    if (popupWindow != null && !popupWindow.isShowing()) {
                        popupWindow.showAtLocation(linerBoday, Gravity.CENTER, 0, IsBottomBarExitsUtil.getNavigationBarHeight(this));
                    }
                    break;
                case R.id.close:
                    finish();
                    break;
            }
        }
    }

    private void initPopupwindow() {
        View contentview = LayoutInflater.from(this).inflate(R.layout.select_item, null);
        // Full-screen and focusable, so the content view covers the whole window and a tap
        // anywhere outside the buttons lands on contentview's own listener.
        popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentview);
        popupWindow.setTouchable(true); //可以点击
        // Lets the full-screen popup extend past the normal window bounds instead of being clipped
        // to them.
        popupWindow.setClippingEnabled(false); //可以超出
        LinearLayout liner_paizhao = contentview.findViewById(R.id.liner_paizhao);
        TextView xiangce = contentview.findViewById(R.id.xiangce);
        TextView quxiao = contentview.findViewById(R.id.quxiao);
        // The buttons handle their own clicks, so this listener only fires for taps on the
        // backdrop and dismisses the popup.
        contentview.setOnClickListener

                (new View.OnClickListener()

                {             //点击外部消失
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
        quxiao.setOnClickListener

                (new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
        liner_paizhao.setOnClickListener

                (new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the camera opens so the popup is not still showing when
                        // the user returns.
                        popupWindow.dismiss();
                        // Camera and Single ignore their View argument, so null is passed.
                        Camera(null);
                    }
                });
        xiangce.setOnClickListener

                (new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Single(null);
                    }
                });
    }

    private void initPopupSexwindow() {
        View contentview = LayoutInflater.from(this).inflate(R.layout.select_sexitem, null);
        popupsexWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupsexWindow.setContentView(contentview);
        popupsexWindow.setTouchable(true); //可以点击
        popupsexWindow.setClippingEnabled(false); //可以超出
        TextView tvsex1 = contentview.findViewById(R.id.tvsex1);
        TextView tvsex2 = contentview.findViewById(R.id.tvsex2);
        TextView quxiao = contentview.findViewById(R.id.quxiao);

        quxiao.setOnClickListener

                (new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        if (popupsexWindow != null && popupsexWindow.isShowing()) {
                            popupsexWindow.dismiss();
                        }
                    }
                });

        contentview.setOnClickListener

                (new View.OnClickListener()

                {             //点击外部消失
                    @Override
                    public void onClick(View v) {
                        if (popupsexWindow != null && popupsexWindow.isShowing()) {
                            popupsexWindow.dismiss();
                        }
                    }
                });


        // Each choice dismisses the popup, updates the label, sets sex (男 = 0, 女 = 1) and saves at
        // once.
        tvsex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupsexWindow.dismiss();
                tvsex.setText("男");
                sex = 0;
                cc_mm_okhttp3_request_data();
            }
        });
        tvsex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupsexWindow.dismiss();
                tvsex.setText("女");
                sex = 1;
                cc_mm_okhttp3_request_data();
            }
        });
    }

    /**
     * Single-image gallery pick with cropping; the result comes back to onActivityResult under
     * REQUEST_LIST_CODE as a list of paths in "result".
     */
    public void Single(View v) {
        //弹出选择
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(true)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    /**
     * Camera capture with cropping; the result comes back under REQUEST_CAMERA_CODE as one path
     * string in "result".
     */
    public void Camera(View v) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .build();

        // 跳转到相机
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    /**
     * 初始化图片加载器
     */
    private void initGlideList() {
        // Registers the loader on the ISNav singleton; the picker passes each thumbnail path here
        // and Glide draws it into the given ImageView.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, final ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
    }


    /**
     * 获取用户个人信息
     */
    public void get_user_info() {
        // GET with no parameters; only a response whose "ret" is 200 is used. Non-JSON input goes
        // to the JSONException catch, and any other ret is ignored.
        Map<String, Object> parms = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", parms, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "获取个人信息 ：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 200) {
                        all_data_bean = new Gson().fromJson(data, user_info_bean.class);
                        // A null data block returns early and leaves every field at its earlier
                        // value.
                        if (all_data_bean.getData() == null) {
                            return;
                        }

                        // A cached name wins over the server's. With "Amy" cached and "Bob" from
                        // the server, the screen shows Amy while nickName holds Bob.
                        nickName = all_data_bean.getData().getNickName();
                        String user_name = AppPreferences.getParam(MineInfoAcitivity.this, "user_name_u", "").toString();
                        if (!StringUtils.isEmpty(user_name)) {
                            nickname.setText(user_name);
                        } else {
                            nickname.setText(nickName);
                        }
                        // face_url always takes the server URL even when a cached avatar is
                        // displayed, so the next save sends the server's URL.
                        face_url = all_data_bean.getData().getHeadImgUrl();
                        homeAddress = all_data_bean.getData().getHomeAddress();
                        birthday = all_data_bean.getData().getBirthday();
                        signature = all_data_bean.getData().getSignature();
                        sex = all_data_bean.getData().getSex();

                        String user_imgage = AppPreferences.getParam(MineInfoAcitivity.this, "user_imgage_u", "").toString();
                        if (!StringUtils.isEmpty(user_imgage)) {
                            Glide.with(MineInfoAcitivity.this)
                                    .load(user_imgage)
                                    .asBitmap()
                                    .override(200, 200)
                                    .error(R.mipmap.head_img)
                                    .into(headimg);
                        } else {
                            Glide.with(MineInfoAcitivity.this)
                                    .load(all_data_bean.getData().getHeadImgUrl())
                                    .asBitmap()
                                    .override(200, 200)
                                    .error(R.mipmap.head_img)
                                    .into(headimg);
                        }


                        if (sex == 0) {
                            tvsex.setText("男");
                        } else {
                            tvsex.setText("女");
                        }
                        // Empty server values show a prompt instead, while the fields above still
                        // hold the empty values that the next save will send.
                        if (!StringUtils.isEmpty(all_data_bean.getData().getSignature())) {
                            tvSignature.setText("" + all_data_bean.getData().getSignature());
                        } else {
                            tvSignature.setText("请设置个性签名");
                        }

                        if (!StringUtils.isEmpty(all_data_bean.getData().getBirthday())) {
                            tvbirthday.setText("" + all_data_bean.getData().getBirthday());
                        } else {
                            tvbirthday.setText("请选择出生日期");
                        }
                        if (!StringUtils.isEmpty(all_data_bean.getData().getHomeAddress())) {
                            tvcity.setText("" + all_data_bean.getData().getHomeAddress());
                        } else {
                            tvcity.setText("请选择所在地");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String string) {
                Log.e(TAG, "获取个人信息 ：" + string);
            }
        });
    }


    /**
     * These codes tell the gallery result from the camera result in onActivityResult.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path is used; the picker runs with multiSelect(false), so the list holds
        // the single chosen image.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
            }
            handle_picc(pathList.get(0));
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && null != data) {
            String path = data.getStringExtra("result");
            handle_picc(path);
        }
        // A separate if rather than else-if, so the address branch is tested on its own.
        if (requestCode == AddressPickerSimpleActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            BaseAddress province = (BaseAddress) data.getSerializableExtra("province");
            BaseAddress city = (BaseAddress) data.getSerializableExtra("city");
            BaseAddress county = (BaseAddress) data.getSerializableExtra("country");
            BaseAddress street = (BaseAddress) data.getSerializableExtra("street");
            try {

                // The four names are joined with no separator, e.g. "A省" + "B市" + "C区" + "D街道"
                // gives "A省B市C区D街道". If any part is missing, getName throws and the catch skips
                // both the display and the save.
                homeAddress = province.getName() + city.getName() + county.getName() + street.getName();
                if (tvcity != null) {
                    tvcity.setText(homeAddress);
                }
                //修改所在地
                cc_mm_okhttp3_request_data();
            } catch (Exception e) {
            }

        }
    }


    /**
     * Posts the local path in a bus_bean for other subscribers before the upload starts, then
     * uploads it.
     */
    public void handle_picc(String uri) {
        print.string(uri);
        //更换用户头像
        EventBus.getDefault().post(new bus_bean(108, uri));
        upload_face(uri);
    }

    public void upload_face(String face_uri) {
        Okhttp3net.getInstance().post_face("uploadFile", face_uri, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    // The response is treated as a one-element JSON array and the brackets and
                    // quotes are stripped, so ["a.jpg"] becomes a.jpg. That value becomes
                    // face_url, is shown, and is saved.
                    String replace = data.replace("[\"", "").replace("\"]", "");
                    face_url = replace;
                    Glide.with(MineInfoAcitivity.this)
                            .load(face_url)
                            .asBitmap()
                            .error(R.mipmap.head_img)
                            .into(headimg);
                    //修改头像
                    cc_mm_okhttp3_request_data();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String string) {
                // Upload failures are only logged, so face_url and the displayed avatar keep their
                // previous values.
                Log.e("-------", string);
            }
        });
    }

    /**
     * 修改个人信息上传数据
     */
    public void cc_mm_okhttp3_request_data() {
        //用户id
        if (StringUtils.isEmpty(SPUtils.get(this, "userid", "").toString())) {
            // The id falls back to the string "0" when no user id is stored.
            userid = "0";
        } else {
            userid = SPUtils.get(this, "userid", "").toString();
        }
        // Every editable field is sent at once, so one edit re-sends the others as they currently
        // stand; the nickname is not part of this map.
        Map<String, Object> parms = new HashMap<>();
        parms.put("headImgUrl", face_url);
        parms.put("homeAddress", homeAddress);
        parms.put("sex", sex);
        parms.put("signature", signature);
        parms.put("birthday", birthday);
        parms.put("id", userid);
        Okhttp3net.getInstance().postJson("api-m/multiuser-anon/updateSelective", parms, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "修改个人信息 ：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 200) {
                        update_info_bean updata_bean = new Gson().fromJson(data, update_info_bean.class);
                        if (updata_bean == null) {
                            return;
                        }
                        // The displayed name and face_url are cached only after the server reports
                        // 200, so a failed save leaves the cache unchanged.
                        String name = nickname.getText().toString();
                        if (!StringUtils.isEmpty(name)) {
                            AppPreferences.setParam(MineInfoAcitivity.this, "user_name_u", name);
                        }
                        if (!StringUtils.isEmpty(face_url)) {
                            AppPreferences.setParam(MineInfoAcitivity.this, "user_imgage_u", face_url);
                        }
                        ToastUtils.showInfo(MineInfoAcitivity.this, "更新成功");
                        // EventUserInfo carries the new name and avatar URL to other screens.
                        EventBus.getDefault().post(new EventUserInfo(nickname.getText().toString(), face_url));
                        // Every successful save is followed by a token refresh.
                        user_refresh_token();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String string) {
                Log.e(TAG, "修改个人信息 ：" + string);
            }
        });
    }

    /**
     * 刷新 用户token
     */
    public void user_refresh_token() {
        // Sends the refresh token stored under "token_r" together with the stored username.
        Map<String, Object> parms = new HashMap<>();
        parms.put("refresh_token", SPUtils.get(this, "token_r", "").toString());
        parms.put("multi", "multi");
        parms.put("loginType", "1");
        parms.put("userName", SPUtils.get(this, "username", "").toString());
        Okhttp3net.getInstance().post("sys/refresh_token", parms, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret1 = jsonObject.getInt("ret");
                    if (ret1 == 200) {
                        print.string("刷新token：" + data);
                        refresh_token_bean bean = new Gson().fromJson(data, refresh_token_bean.class);
                        if (bean == null) {
                            return;
                        } else {
                            if (bean.getData() == null) {
                                return;
                            } else {
                                // Only the access token is replaced, under "token"; "token_r" is
                                // left as it was.
                                SPUtils.put(MineInfoAcitivity.this, "token", bean.getData().getAccess_token());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String string) {
                Log.e("-------", string);

            }
        });
    }


    /**
     * 时间选择器
     */
    public void start_time() {
        // The picker opens on today's date and covers 1900-01-01 to 2200-01-01, with the time
        // columns hidden by showSpecificTime(false).
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Today is formatted as "yyyy-MM-dd HH:mm" and cut at the space, keeping only the
        // yyyy-MM-dd part as the picker's start value.
        select_start_time = sdf.format(date).split(" ")[0];
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picked value is cut at its first space, so "1990-05-20 00:00" becomes
                // "1990-05-20". That date is shown, stored in birthday and saved.
                select_start_time = time.split(" ")[0];
                if (!StringUtils.isEmpty(select_start_time)) {
                    tvbirthday.setText(select_start_time);
                    birthday = select_start_time;
                    //修改出生日期
                    cc_mm_okhttp3_request_data();
                }
            }
        }, "1900-01-01 00:00", "2200-01-01 00:00");
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(select_start_time);
    }


}
