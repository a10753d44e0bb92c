/*
 * Checks a server for a newer app version and offers the update. checkUpdate requests version data
 * through PersonNet. For a response of type 21 it compares the returned version code with the
 * installed one and reports a state to the UpdateListener set beforehand. showDialog takes such a
 * VersionInfo and either installs an apk already in the updateVersion folder, when its package
 * name and signatures match this app, or starts UpdateVersionService to download it.
 * collapseStatusBar is a standalone helper that closes the notification panel by reflection.
 */
package com.dorrolix.zhubao.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.VersionInfo;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.services.UpdateVersionService;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Method: 封装app检查更新方法<br>
 * Description: 获取当前app的版本号，请求服务器是否有新版本，如果有版本更新并弹出对话框的形式提醒用户<br>
 */
public class CheckUpdateAppUtils extends Activity {

    /**
     * The response callback uses this constructor context for the installed version code and the
     * network type, and the dialog's toast uses it too.
     */
    private Context mcontext;
    private PersonNet personCenterNet;
    private HttpUtils httpUtils;
    /**
     * Request parameters for the update check; nothing here adds entries, so getUpdateVersion
     * receives it empty.
     */
    private Map<String, String> map_regist;
    public UpdateListener updateListener;

    public CheckUpdateAppUtils(Context mcontext) {
        this.mcontext = mcontext;
        initNet();
    }

    private void initNet() {
        personCenterNet = new PersonNet();
        httpUtils = new HttpUtils();
        map_regist = new HashMap<>();
    }

    public void checkUpdate() {
        // 去服务端验证是否有App的更新版本
        personCenterNet.getUpdateVersion(httpUtils, map_regist, mcontext);
        personCenterNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int type, Object o) {
                // Only responses of type 21 are handled; other types are ignored.
                if (type == 21) {
                    final VersionInfo versionInfo = (VersionInfo) o;
                    // An update exists only when the server's code is strictly greater: a server
                    // code of 12 against an installed 12 reports state 3.
                    if (versionInfo.getVersionCode() > JudgeApp.getVersionCode(mcontext)) {
                        // 按当前网络类型返回不同的更新状态
                        int PState = NetworkUtil.checkedNetWorkType(mcontext);
                        // Network type 2 reports state 0 and type 1 reports state 1; any other
                        // value reports nothing to the listener.
                        if (PState == 2) {
                            updateListener.onUpdateReturned(0, versionInfo);
                        } else if (PState == 1) {
                            updateListener.onUpdateReturned(1, versionInfo);
                        }
                    } else {
                        updateListener.onUpdateReturned(3, null);//无更新
                    }
                }
            }

            @Override
            public void netFailed(int type) {

            }

            @Override
            public void netSuccess() {

            }
        });
    }

    /**
     * 显示自己更新Dialog
     */
    public void showDialog(final Context context, final VersionInfo versionInfo) {
        final Dialog dialog = new AlertDialog.Builder(context).create();
        final File file = new File(SDCardUtils.getRootDirectory() + "/updateVersion/玩转翡翠.apk");
        // The back key closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content view is set, so the custom layout replaces the
        // one the AlertDialog installs when it is first created.
        dialog.show();

        View inflate = LayoutInflater.from(context).inflate(R.layout.version_update_dialog, null);
        dialog.setContentView(inflate);
        Button okButton = inflate.findViewById(R.id.btn_update_id_ok);
        Button cancelButton = inflate.findViewById(R.id.btn_update_id_cancel);
        TextView content = inflate.findViewById(R.id.tv_update_content);
        TextView title = inflate.findViewById(R.id.tv_update_title);
        TextView msgSize = inflate.findViewById(R.id.tv_update_msg_size);

        content.setText(versionInfo.getVersionDesc());
        title.setText("最新版本：" + versionInfo.getVersionCode());
        // An apk already at the fixed path counts as downloaded only if its package name and
        // signatures match this app.
        if (file.exists() && file.getName().equals("玩转翡翠.apk") && isSignedLikeThisApp(context, file)) {
            msgSize.setText("新版本已经下载，是否安装？");
        } else {
            msgSize.setText("新版本大小：" + versionInfo.getVersionSize());
        }

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ToastUtils.showInfo(mcontext, "开启下载");
                dialog.dismiss();
                if (arg0.getId() == R.id.btn_update_id_ok) {
                    // 已下载过安装包则直接安装，否则启动下载服务
                    if (file.exists() && file.getName().equals("玩转翡翠.apk") && isSignedLikeThisApp(context, file)) {
                        Intent intent = JudgeApp.getInstallIntent(file);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, UpdateVersionService.class);
                        // The service receives the server's download url under the key
                        // downloadUrl.
                        intent.putExtra("downloadUrl", versionInfo.getDownloadUrl());
                        context.startService(intent);
                    }

                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 关闭系统通知栏
     */
    public static void collapseStatusBar(Context mContext) {
        try {
            Object statusBarManager = mContext.getSystemService("statusbar");
            Method collapse;
            // API level 16 and below expose collapse; later levels name the method collapsePanels.
            if (Build.VERSION.SDK_INT <= 16)
                collapse = statusBarManager.getClass().getMethod("collapse");
            else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            // Any reflection failure is printed and ignored, leaving the panel as it is.
            e.printStackTrace();
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * 安装包的包名和签名须与当前应用一致
     */
    public static boolean isSignedLikeThisApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            // A file that cannot be parsed, has no signatures, or belongs to another package is
            // rejected before the installed app is queried.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures pairwise in order, so both must have the same
            // count and the same certificates.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Raised if this app's own package info cannot be found; treated as a mismatch.
            return false;
        }
    }

    /**
     * State 3 always comes with a null VersionInfo.
     */
    public interface UpdateListener {
        // 0、1是有新版本（按网络类型区分），3是服务器没有更新apk版本
        void onUpdateReturned(int state, VersionInfo versionInfo);
    }
}
