/*
 * Screen that starts a WeChat login request and listens for results. onCreate registers the
 * activity on the event bus and sets the title. The button handler calls go_weixin_login, which
 * builds an IWXAPI from WXEntryActivity's app ID, registers it and passes the launching intent to
 * this handler. It then sends a SendAuth request with scope snsapi_userinfo and a fresh UUID as
 * its state. onReq and onResp print only markers. The login outcome is expected as a bus2_bean
 * event in mmBusData.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.base.myBaseActivity;
import com.rendador.bus2_bean;
import com.branelix.miyubiji.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrolix.zhubao.R;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class zzz_test_weixin_login extends myBaseActivity implements IWXAPIEventHandler {
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zzz_weixin_login);
        context = zzz_test_weixin_login.this;
        register_event_bus();
        myfunction.setView(context,R.id.show_title,"微信登陆");
    }


    public void xxxxx_weixin_login(View view) {
        go_weixin_login("");
    }


    /**
     * Static, so all instances share the latest value; each go_weixin_login call replaces it.
     */
    private static String uuid;
    private IWXAPI api;

    void go_weixin_login(String data) {
        print.string(data);
        final String ai = WXEntryActivity.appid_forWeixinLogin;
        Log.e("----appID----", ai);
        api = WXAPIFactory.createWXAPI(this, ai);
        api.registerApp(ai);
        // Passing this as the IWXAPIEventHandler routes any WeChat data in the launching intent to
        // onReq or onResp.
        api.handleIntent(this.getIntent(), this);
        uuid = UUID.randomUUID().toString();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with the authorization response, so a reply can be matched to
        // this request.
        req.state = uuid;
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        print.string("1111111");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        print.string("2222222");
    }


    /**
     * EventBus delivers these events on the main thread, so the handler may update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void mmBusData(bus2_bean eventData){
        print.string("接收普通：" + eventData.getTitle() + "__" + eventData.getInfo());
        // Matches titles containing "微信登陆获取的code" (WeChat login obtained code), but the branch
        // body is empty. A null title would throw NullPointerException here.
        if (eventData.getTitle().contains("微信登陆获取的code")) {

        }
    }



}
