/*
 * Invisible callback activity for WeChat pay results. It lets the SDK route the incoming intent to
 * onResp and then closes immediately. Each pay response becomes one bus_bean with code 106 and a
 * status text on EventBus, which the paying screen must be subscribed to in order to receive it.
 * Requests are ignored.
 */
package com.branelix.miyubiji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rendador.bus_bean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.util.MyLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页（清单中以 ${applicationId}.wxapi.WXPayEntryActivity 的 activity-alias 指向本类）
 * 支付结果以 bus_bean(106, ...) 发给等待中的支付页：成功 "支付成功!"，取消 "取消支付!"，其他 "支付失败!"
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //支付页创建api时appid也传的null（appid随订单由服务器返回）
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // No null check is needed because onCreate always sets api before a new intent can reach
        // an existing instance.
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        MyLog.e(TAG, "微信支付结果 errCode=" + baseResp.errCode);
        // Responses of other types post nothing and only close the page.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new bus_bean(106, "支付成功!"));
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new bus_bean(106, "取消支付!"));
            } else {
                EventBus.getDefault().post(new bus_bean(106, "支付失败!"));
            }
        }
        finish();
    }
}
