/*
 * Uploads a local image file to one of three server endpoints through HttpUtils.postFileProgress,
 * parses the JSON reply, and passes the returned url or a failure to the NetSuccessCallBack stored
 * by setNetSuccessCallBack. A reply with resultCode other than "1" shows its errorMessage as a
 * toast and does not notify the callback. Malformed replies are only printed. The head image
 * upload reports code 2. The other two report the caller's what on success.
 */
package com.dorrolix.zhubao.net;

import android.content.Context;

import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTestNet {
    /**
     * Shared by all three uploads and read only inside the reply handlers, so it must be set
     * before any reply arrives or those handlers throw NullPointerException.
     */
    private NetSuccessCallBack netSuccessCallBack;

    //上传用户头像
    public void upLoadUserHeadImg(HttpUtils httpUtils, String path, int what, Context mcontext) {
        httpUtils.postFileProgress("http://203.0.113.10:8080/upload/headImg.action", path, what, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    // Read before the resultCode check, so a success reply lacking errorMessage
                    // throws JSONException and never reaches netSuccess.
                    String message = jsonObject.getString("errorMessage");
                    if (resultCode.equals("1")) {
                        String url = jsonObject.getString("url");
                        // Fixed code 2 ignores what, so listeners identify head image results by
                        // 2.
                        netSuccessCallBack.netSuccess(2, url);
                    } else {
                        ToastUtils.showInfo(mcontext, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                netSuccessCallBack.netFailed(2);

            }
        });
    }

    //上传留言板图片
    public void upLeaveWordImg(HttpUtils httpUtils, String path, int what, Context mcontext) {
        httpUtils.postFileProgress("http://203.0.113.10:8080/upload/wordimg.action", path, what, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    String message = jsonObject.getString("errorMessage");
                    if (resultCode.equals("1")) {
                        String url = jsonObject.getString("url");
                        // Echoes the caller's what so the listener can match each url to the
                        // request that produced it.
                        netSuccessCallBack.netSuccess(what, url);
                    } else {
                        ToastUtils.showInfo(mcontext, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                netSuccessCallBack.netFailed(what);

            }
        });
    }


    //上传商品图片
    public void uploadTest(HttpUtils httpUtils, String path, int what, Context mcontext) {
        httpUtils.postFileProgress("http://203.0.113.10:8080/upload/goodsImg.action", path, what, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    String message = jsonObject.getString("errorMessage");
                    if (resultCode.equals("1")) {
                        String url = jsonObject.getString("url");
                        netSuccessCallBack.netSuccess(what, url);
                    } else {
                        ToastUtils.showInfo(mcontext, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Failure always reports 0 even though success reports what, so a failed goods
                // upload cannot be matched by what.
                netSuccessCallBack.netFailed(0);

            }
        });
    }
    /**
     * Replaces any earlier listener. Every later reply from every upload goes to the one passed
     * here.
     */
    public void setNetSuccessCallBack(NetSuccessCallBack netSuccessCallBack) {
        this.netSuccessCallBack = netSuccessCallBack;
    }
}
