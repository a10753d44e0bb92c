/*
 * Lets the user write a post with a title, optional images or videos from the gallery and an
 * optional topic, then publishes it. The picker result in onActivityResult refills selectList for
 * the grid, rebuilds sendFilePath with the local files to upload, and sets types. A send tap
 * either posts text only or first uploads every path in one multipart request. The upload
 * response, or the title text when nothing is uploaded, goes through send_message and the
 * main-thread handler into urls, and then into Conmeit, which builds the post parameters. The
 * topic is read from SharedPreferences on every onResume, and onDestroy writes the "101" marker
 * back so the next visit starts without one.
 */
package com.symenix.faxian.chashi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemNotBothDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.symenix.faxian.pichterelect.FullyGridLayoutManager;
import com.symenix.faxian.pichterelect.GlideEngine;
import com.symenix.faxian.pichterelect.GridImageAdapter;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 发布动态
 *
 */

public class SendDongTaiActivity extends myBaseActivity implements GridImageAdapter.OnItemDeleteListener, View.OnClickListener {

    /**
     * Shows the chosen topic as "#name#" in green, or the grey prompt when the stored state says
     * no topic. Only onResume writes to it.
     */
    @BindView(R.id.canyu_ht)
    TextView canyu_ht;
    @BindView(R.id.guize_linear)
    LinearLayout guize_linear;
    private Unbinder bind;
    private String TAG = "SendDongTaiActivity";
    @BindView(R.id.edtext_countext)
    EditText edtextcountext;//标题编辑
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private GridImageAdapter adapter;
    @BindView(R.id.linear_left)
    LinearLayout linear_left;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Holds the current picker selection and is shared with the grid adapter. Each picker result
     * replaces it, and it is passed back to the picker through selectionMedia so earlier picks are
     * shown as already selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选择图片集合
    /**
     * Holds one entry per picked item that had a non-null path: the compressed file for an image,
     * or the Android Q copy or the original for a video. At send time its size decides whether
     * anything is uploaded. Only a new picker result, a delete, or a post with ret 200 changes it.
     */
    private List<String> sendFilePath = new ArrayList<>();//压缩后的照片或原图或裁剪图片
    /**
     * Collects what the handler receives before Conmeit runs. Conmeit is called only while the
     * list is non-empty, and only a ret 200 reply empties it.
     */
    private List<String> urls = new ArrayList<>();
    private int language = -1;
    /**
     * The same limit is given to both the picker and the grid adapter, so the add tile and the
     * picker agree on nine items.
     */
    private int maxSelectNum = 9;
    private int chooseMode = PictureMimeType.ofAll();
    private String imgsurls;//图片地址
    private String videourl;//视频地址
    private int themeId;//样式id
    /**
     * Set inside the result loop for each item, so with mixed picks the last item decides the
     * value. The send tap forces 3 when sendFilePath is empty.
     */
    private int types;//1 图片+文字  2 视频+文字  3 纯文字
    private PictureCropParameterStyle mCropParameterStyle;
    public PromptDialog promptDialog;//进度提示弹窗
    private PictureWindowAnimationStyle windowAnimationStyle;//弹窗动画
    private PictureParameterStyle mPictureParameterStyle;//相册主题样式
    /**
     * Keyed by file name and rebuilt on every send tap. Two paths that end in the same name leave
     * only the later file in the map.
     */
    Map<String, File> files = new HashMap<>();
    @BindView(R.id.select_ht)
    LinearLayout selectht;//选择话题
    private String topic;//选择的话题 字段
    /**
     * Both fields are set in onResume. Conmeit sends them only when topicId is not 0 and topic is
     * not empty.
     */
    private int topicId;//选择的话题id
    /**
     * Created on the first call to showPopupwindow and reused on every later one.
     */
    private PopupWindow popupWindow;
    private View popupview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senddt);
        // Binding has to follow setContentView, because the @BindView ids are looked up in the
        // inflated layout. The returned Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);
        setStatusBar_chen_cm(2);


        themeId = R.style.picture_WeChat_style;//微信样式
        linear_left.setOnClickListener(this);
        // Registered through a static setter on the adapter class, so delete taps in the grid
        // reach onDelItem.
        GridImageAdapter.SetOnItemDeleteListener(this);//删除图片监听
        btnSend.setOnClickListener(this);
        guize_linear.setOnClickListener(this);

        promptDialog = new PromptDialog(this);//等待提示弹窗提示
        // Fills mPictureParameterStyle and mCropParameterStyle. They must be ready before
        // onAddPicClick hands them to the picker.
        getWeChatStyle();//获取微信样式
        windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);//获取动画资源


        // Four columns with 8dp spacing, which matches imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemNotBothDecoration(4, ScreenUtils.dip2px(this, 8), true, false));

        // onAddPicClickListener is a field initializer, so it already has a value when the adapter
        // receives it here.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);


        selectht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored when isFastClick returns false.
                if (!com.util.ScreenUtils.isFastClick()) {
                    return;
                }
                // No result is requested. The chosen topic is read back from SharedPreferences in
                // onResume when this screen returns to the front.
                Intent intent = new Intent(SendDongTaiActivity.this, SelectHuaTiListActivity.class);
                startActivity(intent);
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "" defaults make each key read as an empty string until something has been stored
        // under it.
        String topic_name = SPUtils.get(this, "topic_name", "").toString();
        String topic_Id = SPUtils.get(this, "topicId", "").toString();
        String istopicname = SPUtils.get(this, "istopicname", "").toString();
        // "101" in either key is the marker ResetTopicState writes, and an empty topicId means
        // nothing was stored yet. Both mean no topic is chosen.
        // Any other topicId value must be a numeric string, because the else branch parses it with
        // Integer.parseInt.
        if(topic_name.equals("101")||topic_Id.equals("101")||TextUtils.isEmpty(topic_Id)){
            MyLog.e(TAG, "不选择话题");
            // The prompt text and the reset of topic and topicId happen only when istopicname
            // holds the no-topic text. Otherwise the label and fields keep their earlier values,
            // for example after ResetTopicState alone has written "101".
            if(istopicname.equals("不选择话题")){
                canyu_ht.setText("选择话题会吸引更多关注哦");
                canyu_ht.setTextColor(Color.parseColor("#999999"));
                topic="";
                topicId=0;


            }
            MyLog.e(TAG, "未选择的话题 ："+topic);
            MyLog.e(TAG, "未选择的话题id ："+topicId);


        }else{
            MyLog.e(TAG, "选择了话题");
            topic=topic_name;
            topicId= Integer.parseInt(topic_Id);
            canyu_ht.setText("#"+topic+"#");
            canyu_ht.setTextColor(Color.parseColor("#00C37B"));
            MyLog.e(TAG, "选择的话题 ："+topic);
            MyLog.e(TAG, "选择的话题id ："+topicId);

        }

    }

    /**
     * 微信样式
     */
    private void getWeChatStyle() {

        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        //状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册父文件夹方向箭头图标
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧确定按钮默认字体颜色
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(this, R.color.picture_color_53575e);
        // 相册右侧确定按钮字体颜色
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧确定按钮背景
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 微信 标题栏背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信 底部选择器勾选样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信 底部选择器返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底部预览字体颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底部不可预览字体颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 相册列表底部完成字体颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底部不可完成字体颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_9b);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏颜色
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.app_color_grey),
                ContextCompat.getColor(this, R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.app_color_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * 选择之后返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList, sendFilePath and types as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The whole list is replaced, and sendFilePath is cleared and rebuilt from it. The
                // upload list therefore follows the latest selection, not the sum of earlier ones.
                selectList = PictureSelector.obtainMultipleResult(data);
                sendFilePath.clear();
                for (LocalMedia media : selectList) {
                    MyLog.e(TAG, "压缩::" + media.getCompressPath());
                    MyLog.e(TAG, "原图::" + media.getPath());
                    MyLog.e(TAG, "裁剪::" + media.getCutPath());
                    MyLog.e(TAG, "是否开启原图::" + media.isOriginal());
                    MyLog.e(TAG, "原图路径::" + media.getOriginalPath());
                    MyLog.e(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());

                    // The Android Q path is used on API 29 and newer. Older versions decide
                    // image or video from getPath. isVideo needs a non-null argument.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // An image is uploaded from its compressed copy, which compress(true) in
                        // the picker requests. Any item whose chosen path is null is skipped.
                        if (!isVideo(media.getAndroidQToPath())) {
                            MyLog.e(TAG, "androidQ图片文件路径..." + media.getCompressPath());
                            if(media.getCompressPath()!=null){
                                sendFilePath.add(media.getCompressPath());
                            }
                            types = 1;//图片+文字
                        } else {
                            if(media.getAndroidQToPath()!=null){
                                sendFilePath.add(media.getAndroidQToPath());
                            }
                            types = 2;//视频+文字
                            MyLog.e(TAG, "androidQ视频文件路径..." + media.getAndroidQToPath());
                        }

                    } else {
                        if (!isVideo(media.getPath())) {
                            if(media.getCompressPath()!=null){
                                sendFilePath.add(media.getCompressPath());
                            }
                            MyLog.e(TAG, "图片路径..." + media.getCompressPath());
                            types = 1;//图片+文字
                        } else {
                            if(media.getPath()!=null){
                                sendFilePath.add(media.getPath());
                            }
                            MyLog.e(TAG, "视频路径..." + media.getPath());
                            types = 2;
                        }

                    }

                }
                // Passed to the adapter again because selectList now points to a new list object,
                // not the one given in onCreate.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the gallery with the WeChat-like styles and the shared animation. The result returns
     * to onActivityResult under CHOOSE_REQUEST. Images are compressed at quality 80, except files
     * under 100 KB. Selection allows one to nine items with camera capture enabled.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(SendDongTaiActivity.this)
                    .openGallery(chooseMode)
                    .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .theme(themeId)// 主题样式设置
                    .isWeChatStyle(true)
                    .setLanguage(language)// 设置语言
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(windowAnimationStyle)// 自定义页面启动动画
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 指定横竖屏
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressQuality(80)//图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//同步true或异步false 压缩
                    .withAspectRatio(16, 9)// 裁剪比例
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否裁剪成圆形
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views and then writes the "101" topic markers, so the next time this screen
        // opens it shows no topic.
        bind.unbind();
        ResetTopicState();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left:
                finish();
                break;
            case R.id.btn_send:
                //点击发布
                MyLog.e(TAG, "文件地址 ：" + sendFilePath.toString());


                // The title is required even when media is picked, because Conmeit sends it as
                // headlines.
                if (edtextcountext.getText() == null) {
                    ToastUtils.showInfo(this, "请输入您要上传的标题内容!");
                    return;
                }
                if (edtextcountext.getText().toString().equals("")) {
                    ToastUtils.showInfo(this, "请输入您要上传的标题内容！");
                    return;
                }
                // This loading dialog is closed in SendFile's onError or in one of Conmeit's
                // exits.
                promptDialog.showLoading("正在上传");
                if (sendFilePath.size() == 0) {
                    // With no files, the title text itself goes through send_message. The handler
                    // adds it to urls only so its non-empty check lets Conmeit run, and Conmeit
                    // then sends an empty contentPic for type 3.
                    types = 3;//纯文字不上传图片
                    send_message(edtextcountext.getText().toString());
                } else {
                    //有照片或视频，进行文件上传

                    files.clear();
                    // Example: for the paths /a/1.jpg and /b/1.jpg the map ends with the single
                    // entry "1.jpg" pointing to /b/1.jpg.
                    for (int n = 0; n < sendFilePath.size(); n++) {
                        File files1 = new File(sendFilePath.get(n));
                        files.put(files1.getName(), files1);
                        MyLog.e(TAG, "文件名 :" + files1.getName());
                        MyLog.e(TAG, "路径 :" + sendFilePath.get(n));
                    }
                    SendFile(files);
                    MyLog.e(TAG, "文件长度 ：" + sendFilePath.size());
                }

                break;
            case R.id.guize_linear:
                if (!com.util.ScreenUtils.isFastClick()) {
                    return;
                }
                showPopupwindow();//发贴规范
                break;
        }
    }

    private void showPopupwindow() {
        // The popup fills the screen in both directions and is created with focusable true, so it
        // takes key input while shown.
        if(popupWindow==null){
            popupview = View.inflate(this,R.layout.layout_deleteitem,null);
            popupWindow = new PopupWindow(popupview,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.
                    LayoutParams.MATCH_PARENT, true);
        }
       if(popupview==null){
            return;
       }
       // The dismiss listener is attached again on every show. It only closes the popup.
       TextView tvsure=popupview.findViewById(R.id.tvsure);
       tvsure.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               popupWindow.dismiss();
           }
       });



        popupWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);//设置动画
        // recycler only supplies the window token. The popup is centred with no offset.
        popupWindow.showAtLocation(recycler,Gravity.CENTER,0,0);
    }

    private void SendFile(Map<String, File> files) {
        // Every file goes under the same form field "file", together with siteId 1, with a 20
        // second connect timeout. The raw response body is passed to send_message. For a video,
        // the handler strips the [" and "] around it; for images, it is used as it stands.
        OkHttpUtils.post()
                .url("http://api.upload.example:9000/uploadFile")
                .addParams("siteId", "1")
                .files("file", files)//将列表文件传递到后台
                .build()
                .connTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the dialog is closed. Nothing is retried, and the selection and
                        // paths stay for another send tap.
                        MyLog.e(TAG, "上传失败 ：" + e.getMessage());
                        if (e.getMessage() != null && e.getMessage().contains("timeout")) {
                            promptDialog.showLoading("文件过大上传超时");
                        }
                        promptDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "上传文件 ：" + response);//上传文件链接
                        send_message(response);

                    }
                });
    }

    public void send_message(String obj) {
        // Paths are kept until the post succeeds, so a second tap on send after a failed post
        // uploads the same media again.
        message = new Message();
        message.what = 1;
        message.obj = obj;
        // The handler was created with the no-argument constructor while the activity was being
        // constructed, so it is bound to the main thread's Looper and handleMessage runs there.
        handler.sendMessage(message);
    }

    private Message message;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String obj = (String) msg.obj;
                if (!TextUtils.isEmpty(obj)) {
                    // A video is recognised by a substring test on the whole response. Example: a
                    // response ["x.mp4"] becomes x.mp4 after the two replace calls and is stored
                    // as videourl.
                    if (isVideo(obj)) {
                        String replace = obj.replace("[\"", "");
                        String s = replace.replace("\"]", "");
                        MyLog.e(TAG, "replace -- url :" + s);
                        videourl = s;
                        urls.add(videourl);//添加进列表
                    }
                    // For types 1 the response is stored unchanged, brackets and quotes included,
                    // and that whole string later becomes contentPic.
                    if (types == 1) {
                        imgsurls = obj;
                        urls.add(obj);//添加进列表
                    }
                    if (types == 3) {
                        urls.add(obj);
                    }


                    // The size check is what decides whether Conmeit is called.
                    if (urls != null && urls.size() > 0) {
                        MyLog.e(TAG, "提交动态");
                        Conmeit();
                    }

                }
            }
        }

    };


    /**
     * Case-sensitive substring tests, not suffix tests: "MP4" does not match, while any string
     * that contains one of the five fragments does, for example a path through a folder named
     * mpeg4.
     */
    public boolean isVideo(String url) {
        if (url.contains("mp4")) return true;
        if (url.contains("3gp")) return true;
        if (url.contains("avi")) return true;
        if (url.contains("flv")) return true;
        if (url.contains("mpeg")) return true;
        return false;


    }


    /**
     * 发布动态
     */

    public void Conmeit() {
        HashMap<String, Object> param = new HashMap<>();
        String s = urls.toString();
        String toJson = new Gson().toJson(s);
        // contentPic depends on types: videourl for 2, an empty string for 3 and imgsurls for 1.
        // The two URL cases close the dialog and stop when their field is empty. Any other types
        // value adds no contentPic.
        if (types == 2) {
            if (TextUtils.isEmpty(videourl)) {
                ToastUtils.showInfo(this, "视频地址不存在！");
                promptDialog.dismiss();
                return;
            }
            MyLog.e(TAG, "上传视频 ：" + videourl);
            param.put("contentPic", videourl);
        } else if (types == 3) {
            param.put("contentPic", "");
        } else if (types == 1) {
            if (TextUtils.isEmpty(imgsurls)) {
                ToastUtils.showInfo(this, "图片地址不存在！");
                promptDialog.dismiss();
                return;
            }
            param.put("contentPic", imgsurls);

        }

        if (edtextcountext.getText() == null) {
            return;
        }
        param.put("headlines", edtextcountext.getText().toString());
        // Sent as a number: 1 for images with text, 2 for video with text, 3 for text only.
        param.put("types", types);
        // The user id comes from the "userid" preference and is an empty string when nothing is
        // stored.
        param.put("userId", SPUtils.get(this, "userid", "").toString());
        // topicId 0 is the no-topic value set in onResume. When it applies, neither topic field is
        // sent.
        if (topicId != 0 && !topic.equals("")) {
            param.put("topic", topic);
            param.put("topicId", topicId);
        }

        // The reply is handled in the HttpCallBack methods below. Only the success path with ret
        // 200 leaves the screen.
        Okhttp3net.getInstance().postDefaultJson("api-v/BaskMarket/addBaskMarket", param, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "添加晒茶室动态 ：" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Shared state is cleared and the screen left only on ret 200. Any other ret,
                    // a JSON error or onError leaves the lists as they are and closes the loading dialog.
                    if (ret == 200) {
                        if (files.size() > 0) {
                            files.clear();
                        }
                        if (sendFilePath.size() > 0) {
                            sendFilePath.clear();
                        }
                        if (urls.size() > 0) {
                            urls.clear();
                        }
                        promptDialog.showSuccess("发布成功");
                        promptDialog.dismiss();
                        GotoMyTeaPyQ();
                    } else {
                        promptDialog.dismiss();
                        ToastUtils.showInfo(SendDongTaiActivity.this, "发布失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    promptDialog.dismiss();
                    ToastUtils.showInfo(SendDongTaiActivity.this, "发布失败");
                }
            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "添加晒茶室动态error ：" + data);
                promptDialog.dismiss();
                ToastUtils.showInfo(SendDongTaiActivity.this, "发布失败");
            }
        });

    }

    /**
     * 跳到我的茶友圈
     */
    private void GotoMyTeaPyQ() {
        // When the "chayouquan" preference is empty, TeaPengyouQuan is opened before this screen
        // finishes. Any stored value only finishes this screen, which returns to the screen below.
        String topic_name = SPUtils.get(SendDongTaiActivity.this, "chayouquan", "").toString();
        if (TextUtils.isEmpty(topic_name)) {
            Intent gotoTeaPyQ = new Intent(SendDongTaiActivity.this, TeaPengyouQuan.class);
            startActivity(gotoTeaPyQ);
            finish();
        } else {
            finish();//直接关闭

        }


    }



    @Override
    public void onDelItem(int p) {

        MyLog.e(TAG, "删除图片" + p);
        // Removes from sendFilePath the position p that the adapter reports. p has to be a valid
        // index there, and the size check avoids removing from an empty list.
        if (sendFilePath.size() > 0) {
            MyLog.e(TAG, "开始删除图片...");
            sendFilePath.remove(p);
            MyLog.e(TAG, "删除图片后图片集合 :" + sendFilePath);
        }

    }

    /**
     * Writes "101" to both keys, the value onResume treats as no topic. istopicname is not
     * touched.
     */
    public void ResetTopicState(){
        SPUtils.put(SendDongTaiActivity.this,"topic_name","101");//重置话题
        SPUtils.put(SendDongTaiActivity.this,"topicId","101");//重置话题id
    }
}
