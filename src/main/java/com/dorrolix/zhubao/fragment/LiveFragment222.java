/*
 * Inflates the fragment_live222 layout and, from initView, posts a paged query for live rooms
 * through httpUtils.postJson. The query asks for page 1, 10 per page, column 6, and the site id
 * held in SPUtils. On success it dismisses mmdialog and parses the JSON into zhibo_list_bean with
 * Gson; on error it logs the message. The other lifecycle hooks have empty bodies.
 */
package com.dorrolix.zhubao.fragment;

import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.HashMap;

public class LiveFragment222 extends BaseFragment {
    public LiveFragment222() {
    }
    @Override
    protected View getResourceView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        mmview=getActivity().getLayoutInflater().inflate(R.layout.fragment_live222,viewGroup,false);
        return mmview;
    }
    @Override
    protected void initView() {

        // The request starts as soon as the views are set up; initDate and initListener add
        // nothing to it.
        hanle_data();

    }

    private void hanle_data() {
        HashMap<String,String> mmParms=new HashMap<>();
        mmParms.put("page","1");
        mmParms.put("pageSize","10");
        mmParms.put("columnId","6");
        // The site id is read from SPUtils with an empty-string default and turned into text with
        // toString.
        mmParms.put("siteId",SPUtils.get(mcontext,"siteid","").toString());
        httpUtils.postJson("external/liveBroadcastRoomSelectAllByPaging", mmParms, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // The dialog is closed before parsing, so it is already gone by the time the Gson
                // call runs.
                mmdialog.dismissImmediately();
                Gson gson =new Gson();
                zhibo_list_bean data_bean = gson.fromJson(data,zhibo_list_bean.class);
            }

            @Override
            public void onError(String error) {
                Log.e("-------",error);
            }
        });
    }

    private void initBanner() {
    }


    @Override
    protected void delHandler(Message message) {

    }

    @Override
    protected void initListener() {

    }





    @Override
    public void getmContext() {

    }

    @Override
    protected void initDate() {

    }
}
