/*
 * A profile editing screen. On creation it fetches the current user from the server and fills in
 * the nickname, sex, address, birthday and avatar. It also keeps the avatar URL, sex code and
 * birthday in fields that the save requests later read. The birthday comes from a date picker and
 * sex from an action sheet; both change only local state until the user submits. A new avatar
 * comes from the gallery or the camera. It is previewed at once, announced on EventBus, uploaded,
 * and then saved on its own. After either save succeeds, the stored refresh token is exchanged for
 * a new access token.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.bus_bean;
import com.rendador.refresh_token_bean;
import com.rendador.update_info_bean;
import com.google.gson.Gson;
import com.obtanix.common_webview;
import com.obtanix.update_nickname;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;
import rennevia.selectday.CustomDatePicker;

public class wode_ziliao extends myBaseActivity implements View.OnClickListener {

    /**
     * The activity itself serves as the Context for Glide, intents and SPUtils.
     */
    private Context context = this;
    /**
     * Holds the date part only, "yyyy-MM-dd". It is the date the picker opens on. The server
     * birthday replaces it when non-empty, and so does each pick.
     */
    private String select_start_time = "2019-01-01";
    /**
     * The avatar URL sent as headImgUrl by both save requests. It is set by the profile load and
     * by a successful upload, and stays empty until one of them succeeds.
     */
    private String face_url = "";
    private int sex = 0;  //0是男  1是女

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_ziliao);

        setStatusBar_setcolor(Color.WHITE);

        myfunction.setView(context, R.id.show_title, "我的资料");
        // Gives the image selector a Glide-backed loader for its thumbnails before Single or
        // Camera can open its screens.
        ISNav.getInstance().init(new com.yuyh.library.imgsel.common.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        initView();
        // Runs after initView; the async callback fills the views that the layout already holds.
        get_user_info();
    }

    private void initView() {

        findViewById(R.id.rl_receivingAddress).setOnClickListener(this);
        findViewById(R.id.fuwu_xieyi).setOnClickListener(this);
        findViewById(R.id.yinsi_zhengce).setOnClickListener(this);
    }

    public void zhanghao_anquan(View view) {
        startActivity(new Intent(context, zhanghao_anquan.class));
    }

    public void select_shengri(View view) {
        print.string("-------------------");
        // Passes null because start_time ignores its View argument.
        start_time(null);
    }

    /**
     * These codes tell onActivityResult whether a result came from the gallery list or from the
     * camera.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;

    public void start_time(View view) {
        //选择日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();//获得当前时间
        final String now = format.format(date);
        // The picker returns a date-time string. Splitting on the space keeps only the date, so
        // "1995-06-12 00:00" becomes "1995-06-12", which is both shown and reused as the next
        // starting date.
        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                select_start_time = time.split(" ")[0];
                TextView textView = findViewById(R.id.birt);
                textView.setText(select_start_time);
            }
        }, "1900-01-01 00:00", "2200-01-01 00:00");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不循环滚动


        // Opens on the last chosen or loaded birthday, or on the default when neither exists.
        customDatePicker1.show(select_start_time);
    }

    public void get_user_info() {
        Map<String, Object> map = new HashMap<>();
        String mmurl = "api-m/users/current";
        // A GET with an empty parameter map. The server identifies the user without any id passed
        // here.
        Okhttp3net.getInstance().get(mmurl, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // The response can arrive after the screen has closed. Returning early keeps
                // findViewById and Glide.with away from a destroyed activity; Glide rejects a
                // destroyed activity with an exception.
                if (isDestroyed()) return;
                user_info_bean my_bean = new Gson().fromJson(data, user_info_bean.class);
                face_url = my_bean.getData().getHeadImgUrl();
                String showsex;
                // Only 0 counts as male; any other server value is shown as female and stored as
                // 1.
                if (my_bean.getData().getSex() == 0) {
                    showsex = "男";
                    sex = 0;
                } else {
                    showsex = "女";
                    sex = 1;
                }
                ((TextView) findViewById(R.id.nicheng)).setText(my_bean.getData().getNickName());
                ((TextView) findViewById(R.id.showsex)).setText(showsex);
                ((EditText) findViewById(R.id.addres)).setText(my_bean.getData().getHomeAddress());
                ((TextView) findViewById(R.id.birt)).setText(my_bean.getData().getBirthday());
                // An empty birthday keeps the previous value so the picker still gets a parseable
                // start date.
                if (!TextUtils.isEmpty(my_bean.getData().getBirthday())) {
                    select_start_time = my_bean.getData().getBirthday();
                }

                ImageView mm_img_1 = findViewById(R.id.mm_img1);
                // Center-crops the image to 200×200 and applies a corner radius of 200, which
                // rounds it into a circle.
                Glide.with(context).load(face_url).override(200, 200).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 200, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().into(mm_img_1);
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }

    /**
     * A bottom sheet with cancel, album and camera buttons; album leads to Single and camera to
     * Camera.
     */
    public void up_face(View view) {
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#000000"));
        mmdialog.showAlertSheet("", true, cancel,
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
     * 单选
     */
    public void Single(View view) {
        // Single selection with cropping turned on; the cropped path comes back in
        // onActivityResult under REQUEST_LIST_CODE.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(false)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(true)
                .build();

        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    /**
     * 拍照
     */
    public void Camera(View view) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .build();
        // The cropped camera image comes back under REQUEST_CAMERA_CODE.
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery returns a list of paths under "result", while the camera returns one path
        // string under the same key. A cancelled or empty result is ignored.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
            }
            // Only the first path is used, since Single asks for single selection.
            handle_picc(pathList.get(0));

        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            String pathFile = data.getStringExtra("result");
            handle_picc(pathFile);
        }
    }

    /**
     * Previews the local file first, so the image appears before the upload finishes. It then
     * posts event code 108 with the local path to EventBus subscribers and starts the upload.
     */
    public void handle_picc(String pathList) {
        print.string(pathList);
        ImageView mm_img_1 = findViewById(R.id.mm_img1);
        Glide.with(this).load(new File(pathList)).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 100, 0, RoundedCornersTransformation.CornerType.ALL)).into(mm_img_1);

        //传值
        EventBus.getDefault().post(new bus_bean(108, pathList));

        //上传
        upload_face(pathList);
    }

    public void upload_face(String img_url) {

        // Uploads the local file. The response text is expected to be a one-element JSON array.
        Okhttp3net.getInstance().post_face("uploadFile", img_url, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Strips the array brackets and quotes, so ["a.jpg"] becomes a.jpg. Text in any
                // other shape passes through unchanged.
                String face = data.replace("[\"", "").replace("\"]", "");
                face_url = face;
                print.string(face_url);
                //幕后保存
                only_save_face_cc_mm_okhttp3_request_data(null);
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });

    }

    /**
     * Changes only the sex field and its label; the server learns the value when
     * cc_mm_okhttp3_request_data runs.
     */
    public void select_xingbie(View view) {
        PromptButton cancel = new PromptButton("取消", null);
        mmdialog.showAlertSheet("", true, cancel,
                new PromptButton("男", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        sex = 0;
                        ((TextView) findViewById(R.id.showsex)).setText("男");
                    }
                }),
                new PromptButton("女", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        sex = 1;
                        ((TextView) findViewById(R.id.showsex)).setText("女");
                    }
                })


        );


    }

    public void update_nickname(View view) {
        //构建加强型的Button
        PromptButton button1 = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                startActivity(new Intent(context, update_nickname.class));
            }
        });
        button1.setDelyClick(true);
        mmdialog.showWarnAlert("昵称只能修改一次?", new PromptButton("取消", null), button1);


    }

    public void tijiao_okkkk(View view) {
        cc_mm_okhttp3_request_data(null);
    }

    /**
     * Sends every editable field in one JSON POST: the avatar URL, the address and birthday text
     * read from their views, the sex code, the stored user id (empty if none is saved) and the
     * push registration id. On success it shows the server message and refreshes the token.
     */
    public void cc_mm_okhttp3_request_data(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("headImgUrl", face_url);
        map.put("homeAddress", myfunction.getView(context, R.id.addres));
        map.put("sex", sex);
        map.put("birthday", myfunction.getView(context, R.id.birt));
        map.put("id", SPUtils.get(context, "userid", "").toString());
        map.put("jpushRegistrationId", JPushInterface.getRegistrationID(getApplicationContext()));
        String mmurl = "api-m/multiuser-anon/updateSelective";
        Okhttp3net.getInstance().postJson(mmurl, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                update_info_bean my_bean = new Gson().fromJson(data, update_info_bean.class);
                mmdialog.showSuccess(my_bean.getMsg());
                user_refresh_token();
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }

    /**
     * A partial update carrying only headImgUrl and id, used after an avatar upload. No message is
     * shown, but the token is still refreshed on success.
     */
    public void only_save_face_cc_mm_okhttp3_request_data(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("headImgUrl", face_url);
        map.put("id", SPUtils.get(context, "userid", "").toString());
        String mmurl = "api-m/multiuser-anon/updateSelective";
        Okhttp3net.getInstance().postJson(mmurl, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                user_refresh_token();
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }

    //刷新token
    public void user_refresh_token() {
        // Uses the saved refresh token "token_r" and username together with fixed multi and
        // loginType values.
        Map<String, Object> map = new HashMap<>();
        map.put("refresh_token", SPUtils.get(context, "token_r", "").toString());
        map.put("multi", "multi");
        map.put("loginType", "1");
        map.put("userName", SPUtils.get(context, "username", "").toString());


        String mmurl = "sys/refresh_token";
        Okhttp3net.getInstance().post(mmurl, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                print.string("刷新token：" + data);
                refresh_token_bean my_bean = new Gson().fromJson(data, refresh_token_bean.class);
                // Overwrites only the access token under "token"; "token_r" is left as it was.
                SPUtils.put(context, "token", my_bean.getData().getAccess_token());

            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);

            }
        });


    }

    /**
     * Routes the rows registered in initView. The agreement and privacy rows open the same web
     * view screen and differ only in the "ctitle" extra.
     */
    @Override
    public void onClick(View v) {
        Intent intent2222 = null;
        switch (v.getId()) {
            case R.id.rl_receivingAddress:
                startActivity(new Intent(context, UserShouhuoAddressList.class));
                break;
            case R.id.fuwu_xieyi:
                 intent2222 = new Intent(context, common_webview.class);
                intent2222.putExtra("ctitle", "协议说明");
                startActivity(intent2222);
                break;
            case R.id.yinsi_zhengce:
                intent2222 = new Intent(context, common_webview.class);
                intent2222.putExtra("ctitle", "隐私政策");
                startActivity(intent2222);
                break;
        }
    }
}
