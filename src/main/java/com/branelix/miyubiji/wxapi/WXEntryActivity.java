/*
 * Invisible callback activity for WeChat login. It builds an IWXAPI and hands the launching intent
 * to handleIntent so the SDK reports back through onReq or onResp on this object, then finishes at
 * once. A successful auth response posts its code over EventBus. The login screen must already be
 * registered as a subscriber to receive it, because the event is not sticky.
 */
package com.branelix.miyubiji.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.rendador.bus2_bean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.MyLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页（清单中以 ${applicationId}.wxapi.WXEntryActivity 的 activity-alias 指向本类）
 * 分享回调沿用旧版 com.dorrolix.zhubao.wxapi.WXEntryActivity；
 * 微信登陆：授权成功后把 code 以 bus2_bean("微信登陆获取的code", code) 发给登录页（LoginActivity / LoginTelPhoneActivity）
 */
public class WXEntryActivity extends com.dorrolix.zhubao.wxapi.WXEntryActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    /**
     * 微信开放平台的移动应用 appid（微信登陆 SendAuth 使用），代码中没有写出，发布前填写
     */
    public static String appid_forWeixinLogin = "";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, appid_forWeixinLogin);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // started the activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        MyLog.e(TAG, "onReq: " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        MyLog.e(TAG, "onResp: type=" + baseResp.getType() + " errCode=" + baseResp.errCode);
        // Responses of other types, such as share results, are only logged here.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Denied or cancelled logins post nothing, so the login screen receives no event for
            // them.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault().post(new bus2_bean("微信登陆获取的code", code));
            }
        }
        finish();
    }
}
