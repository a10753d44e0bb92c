/*
 * Shows the app's version, opens agreement and privacy pages in common_webview, and checks a
 * server for a newer build. onCreate binds views, builds a full-screen update popup and, through
 * initDownWindow, posts the version request. When the reply carries ret 200 and a higher version
 * code, the response handler labels the update row, fills the shared fields (downloadUrl, status
 * and the popup texts) and shows the popup. A status of 2 starts the download at once and blocks
 * closing. The download listener reports progress and, once a file arrives, opens the installer if
 * the signature check passes.
 */
package com.symenix;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.base.myBaseActivity;
import com.rendador.NewVersion;
import com.google.gson.Gson;
import com.obtanix.common_webview;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.CheckUpdateAppUtils;
import com.dorrolix.zhubao.utils.JudgeApp;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ESECActivity extends myBaseActivity implements View.OnClickListener {


    private Unbinder bind;
    /**
     * Tag used by every Log.e call in the version check.
     */
    private String TAG="ESECActivity";
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.fuwu_xieyi)
    TextView fuwuXieyi;
    @BindView(R.id.yinsi_zhengce)
    TextView yinsiZhengce;
    @BindView(R.id.liner_banbengengxin)
    LinearLayout linerBanbengengxin;
    @BindView(R.id.liner_persion)
    LinearLayout linerPersion;
    @BindView(R.id.tv_gxcontent)
    TextView tvGxcontent;

    /**
     * Download singleton taken in onCreate; Updataload relies on it being set before any download
     * starts.
     */
    private DownloadManager downloadmanager;
    private PopupWindow downloadwindow;
    private String version;
    private NewVersion newVersion;

    /**
     * Filled only in the version response handler; until then downloadUrl is null, so the download
     * button shows the missing-address toast.
     */
    private String versions,contentInfo,sizes,downloadUrl;
    /**
     * Defaults to 0, so the close button dismisses the popup until a response sets it to 2.
     */
    private int status;

    //PopupDownload
    private TextView version_name,tvsizes,content,tvprogress;
    private Button btndownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esec);
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(-1);

        // Obtained before initDownWindow because a forced-upgrade response can call Updataload
        // right away.
        downloadmanager = DownloadManager.getInstance(this);
        tvVersion.setText(""+getVersion());

        fuwuXieyi.setOnClickListener(this);
        yinsiZhengce.setOnClickListener(this);
        linerBanbengengxin.setOnClickListener(this);
        close.setOnClickListener(this);
        // Must run after ButterKnife.bind, since it uses linerPersion and then fires the network
        // request whose callback fills the popup views.
        initDownWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.fuwu_xieyi:
                startActivity(new Intent(this, common_webview.class).putExtra("ctitle","协议说明"));
                break;
            case R.id.liner_banbengengxin:
                // Reopens the popup only when the label holds the exact text the response handler
                // writes for a newer code; an empty label or the up-to-date text does nothing.
                if(!StringUtils.isEmpty(tvGxcontent.getText().toString())){
                    if(tvGxcontent.getText().toString().equals("版本可更新")){
                        // The isShowing check stops a second showAtLocation on a popup that is
                        // already open.
                        if(downloadwindow!=null&&!downloadwindow.isShowing()){
                            downloadwindow.showAtLocation(linerPersion, Gravity.CENTER,0,0);
                        }
                    }
                }
                break;
            case R.id.yinsi_zhengce:
                startActivity(new Intent(this, common_webview.class).putExtra("ctitle","隐私政策"));
                break;
        }
    }



    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views; the response handler checks tvGxcontent for null, so a
        // late reply after destruction returns early.
        bind.unbind();
        // Dismisses a showing popup before the activity window goes away.
        if(downloadwindow!=null&&downloadwindow.isShowing()){
            downloadwindow.dismiss();
        }
        super.onDestroy();
    }


    /**
     * 获取当前应用的版本号
     */
    public String getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getApplication().getPackageName(), 0);
            // Cached in the field; if the package lookup throws, the previous value is returned,
            // which is null on the first call.
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    private void initDownWindow() {
        downloadwindow = new PopupWindow(linerPersion,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        View view = View.inflate(this, R.layout.updata_download, null);
        downloadwindow.setContentView(view);
        downloadwindow.setTouchable(true);
        version_name = view.findViewById(R.id.version_name);//版本号
        tvsizes = view.findViewById(R.id.contentsize);//版本大小
        content =  view.findViewById(com.sch.share.R.id.content);//内容
        btndownload =  view.findViewById(R.id.btn_download);//下载
        tvprogress =  view.findViewById(R.id.tv_progress);//进度

        RelativeLayout real_close =  view.findViewById(R.id.real_close);//关闭
        real_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps while the activity is finishing.
                if (!isFinishing()) {
                    // With status 2 the popup cannot be closed, so the user stays on the
                    // forced-upgrade screen.
                    if (status == 2) {//2.强制升级
                        ToastUtils.showInfo(ESECActivity.this, "当前版本为强制更新！");
                    } else {
                        downloadwindow.dismiss();
                    }
                }
            }
        });


        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when ScreenUtils.isFastClick returns true.
                if (ScreenUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        btndownload.setText("正在下载中");
                        tvprogress.setVisibility(View.VISIBLE);
                      Updataload();
                    } else {
                        ToastUtils.showInfo(ESECActivity.this,"未找到安装包地址！");
                    }
                }
            }
        });
        getNewVersion();
    }


    //    更新
    private void Updataload() {
        // Jumping to the install page is off; installation is started by hand in done after the
        // signature check.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(false)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(false)
                .setOnDownloadListener(new onDownloadListener());
        downloadmanager.setApkName("E手E茶.apk")//设置名字
                .setApkUrl(downloadUrl)//设置下载地址
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/Esec")//设置下载路径
                .setSmallIcon(R.mipmap.mmlogo_logo)//设置图标
                .setConfiguration(configuration)//设置某些参数
                .download();
    }

    /**
     * Only downloading and done do any work; start, cancel and error are left empty.
     */
    class onDownloadListener implements OnDownloadListener {
        @Override
        public void start() {
        }

        @Override
        public void downloading(int max, int progress) {
            // Divides as double so a partial download is not cut to 0; for example, max 2000 and
            // progress 500 give 0.25 × 100 = 25, shown as 25%.
            int curr = (int) (progress / (double) max * 100.0);
            if (tvprogress != null) {
                tvprogress.setText("已下载" + curr + "%");
            }
        }
        @Override
        public void done(File apk) {
            //文件不为空说明下载完成
            if (apk.length() != 0) {
                tvprogress.setText("下载完成" );
                if(downloadwindow!=null&&downloadwindow.isShowing()){
                    downloadwindow.dismiss();
                }
                //只安装与本应用包名、签名一致的安装包
                if (CheckUpdateAppUtils.isSignedLikeThisApp(ESECActivity.this, apk)) {
                    // The intent comes from JudgeApp.getInstallIntent and is started only for an
                    // APK that passes the signature check.
                    startActivity(JudgeApp.getInstallIntent(apk));
                }
            }
        }

        @Override
        public void cancel() {
        }
        @Override
        public void error(Exception e) {
        }
    }




    private void getNewVersion(){
        // Posts the form field types=2; the reply is handled on the callback methods below.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-m/multiuser-anon/versions")
                .addParams("types","2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG,"获取新版本 ："+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG,"获取新版本 ："+response);
                        if(tvGxcontent==null){
                            return;
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // A missing ret key throws JSONException, which is caught at the end
                            // and only printed.
                            int ret=jsonObject.getInt("ret");
                           if(ret==200){
                               // Parses the whole response a second time, this time into the
                               // NewVersion model.
                               newVersion=new Gson().fromJson(response, NewVersion.class);
                               // The version name is only logged; the decision below uses numeric
                               // codes.
                               String version=ESECActivity.this.getVersion();
                               Log.e(TAG,"当前版本 :"+version);
                               if(newVersion.getData()!=null){
                                   // Compares the server's integer code with the installed one;
                                   // for example, server 12 and installed 11 means an update,
                                   // while 11 and 11 selects the up-to-date branch.
                                   if(newVersion.getData().getCode()>JudgeApp.getVersionCode(ESECActivity.this)){
                                       Log.e(TAG,"新版本 :"+newVersion.getData().getVersions());
                                       // The label is set even if the URL turns out empty; the
                                       // popup then stays hidden until the row is tapped, and its
                                       // download button shows the missing-address toast.
                                       tvGxcontent.setText("版本可更新");
                                       if(!TextUtils.isEmpty(newVersion.getData().getDownloadUrl())){
                                           downloadUrl=newVersion.getData().getDownloadUrl();
                                           sizes=newVersion.getData().getSizes();
                                           contentInfo=newVersion.getData().getContent();
                                           versions=newVersion.getData().getVersions();
                                           status=newVersion.getData().getStatus();
                                           // Shows the popup first and then fills its texts; the
                                           // content text is given a "1." prefix.
                                           if(downloadwindow!=null){
                                               downloadwindow.showAtLocation(linerPersion, Gravity.CENTER,0,0);
                                               version_name.setText("V"+versions);
                                               tvsizes.setText("软件包大小："+ sizes);
                                               content.setText("1."+ contentInfo);
                                               // For a forced upgrade the button is disabled, so it
                                               // cannot start a second download, and the download
                                               // begins without a tap.
                                               if(status==2){//强制升级
                                                   btndownload.setEnabled(false);
                                                   btndownload.setText("正在下载中");
                                                   tvprogress.setVisibility(View.VISIBLE);
                                                   Updataload();
                                               }
                                           }
                                       }
                                   }else{
                                       // Reached only when the server code is not higher.
                                       tvGxcontent.setText("当前为最新");
                                   }
                               }

                           }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
