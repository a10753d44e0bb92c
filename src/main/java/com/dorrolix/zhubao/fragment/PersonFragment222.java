/*
 * Inflates the fragment_person222 layout and defines logout. logout blanks the stored token, shows
 * a success message, and after a delay opens LoginTelPhoneActivity and finishes the hosting
 * activity. The constructor with a Context sets mcontext, and getmContext can replace it with
 * getContext(); the other lifecycle hooks have empty bodies.
 */
package com.dorrolix.zhubao.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symenix.LoginTelPhoneActivity;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

public class PersonFragment222 extends BaseFragment {
    public PersonFragment222() {
    }
    public PersonFragment222(Context mContext) {
        this.mcontext=mContext;
    }
    @Override
    protected View getResourceView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        mmview=getActivity().getLayoutInflater().inflate(R.layout.fragment_person222,viewGroup,false);
        return mmview;
    }
    @Override
    protected void initView() {
    }
    /**
     * The token is overwritten with an empty string rather than removed. mcontext must be an
     * Activity, because the delayed task casts it to one.
     */
    private void logout(){
        SPUtils.put(mcontext,"token","");
        mmdialog.showSuccess("退出成功");
        // The Handler is bound to the calling thread's looper. The 2000 ms delay keeps the success
        // message visible before the screen changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mcontext,LoginTelPhoneActivity.class);
                // After the login screen is started, the host activity is finished so that back
                // navigation does not return to it. If mcontext is not an Activity, the cast
                // throws a ClassCastException.
                startActivity(intent);
                ((Activity)mcontext).finish();
            }
        },2000);
    }
    @Override
    protected void delHandler(Message message) {

    }
    @Override
    protected void initListener() {
    }


    @Override
    public void getmContext() {
        mcontext=getContext();
    }


    @Override
    protected void initDate() {

    }
}
