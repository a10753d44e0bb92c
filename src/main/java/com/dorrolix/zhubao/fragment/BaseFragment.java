/*
 * Base for fragments that sets up shared state and drives a fixed setup sequence when the view is
 * created. onCreateView asks the subclass for its root view and passes it through
 * ScreenAdapterTools. It then fills the shared fields (activity context, prompt dialog, request
 * parameter map, HttpUtils). Last it calls getmContext, initView, initDate and initListener in
 * that order, so each hook can use the fields and whatever earlier hooks built. Messages posted to
 * handler are passed to delHandler.
 */
package com.dorrolix.zhubao.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrolix.zhubao.utils.HttpUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Fragment基类,完成common属性的初始化以及绘制等标准流程
 * 使用模板方法模式构建可扩展的绘制流程
 */
public abstract class BaseFragment extends Fragment {
    protected View view;
    protected Context mcontext;
    protected View mmview;
    public PromptDialog mmdialog;
    protected Map<String, String> map_regist;
    protected HttpUtils httpUtils;
    protected android.app.AlertDialog dialog;
    protected FragmentActivity mfragmentActivity;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the fragment and delivers messages there.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            delHandler(msg);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getResourceView(inflater, container);
        ScreenAdapterTools.getInstance().loadView(view);
        mcontext = getActivity();
        // The context is cast to Activity for PromptDialog, so the fragment must be attached to an
        // Activity when its view is built.
        mmdialog=new PromptDialog((Activity) mcontext);
        mmdialog.getDefaultBuilder().touchAble(true)
                .round(3)
                .loadingDuration(3000);
        getmContext();
        mfragmentActivity = getActivity();
        map_regist = new ArrayMap<>();
        httpUtils = new HttpUtils();
        initView();
        initDate();
        initListener();
        return view;
    }

    public abstract void getmContext();


    @Override
    public void onStart() {
        super.onStart();
    }

    protected abstract void delHandler(Message msg);

    protected abstract View getResourceView(LayoutInflater inflater, ViewGroup container);



    protected abstract void initView();

    protected abstract void initDate();

    protected abstract void initListener();//实现监听器的时候不要使用lambda表达式

}
