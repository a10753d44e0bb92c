/*
 * Base for ViewPager pages that delays the shared setup until the page both has a view and is
 * visible to the user. onCreateView only builds and adapts the view. setUserVisibleHint and
 * onCreateView each record their half of the condition and call lazyLoad. Once both flags are
 * true, lazyLoad runs the hooks in the order getmContext, initView, initDate, initListener. Until
 * then the shared fields such as map_regist, httpUtils and mmdialog stay null, so subclasses must
 * not touch them earlier.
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

abstract public class BaseViewPagerFragment extends Fragment {
    protected View view;
    protected Context context;
    public PromptDialog mmdialog;
    protected View mmview;
    protected Context mcontext;
    protected Map<String, String> map_regist;
    protected HttpUtils httpUtils;
    protected FragmentActivity mfragmentActivity;
    protected android.app.AlertDialog dialog;
    private boolean isViewCreated;  //界面是否已创建完成
    private boolean isUIVisible;    //是否可见状态
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            delHandler(msg);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getResourceView(inflater, container);
        ScreenAdapterTools.getInstance().loadView(view);
        isViewCreated=true;
        // Reading the current hint lets a page that was marked visible before its view existed
        // load at once; an offscreen page waits for a later setUserVisibleHint(true).
        isUIVisible = getUserVisibleHint();
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a later visibility change from running the setup hooks against a destroyed view.
        isViewCreated = false;
    }

    /**
     * Both flags are cleared after a run, so the sequence repeats only after a new onCreateView
     * while the page is visible, in either order.
     */
    private void lazyLoad(){
        if (isViewCreated && isUIVisible) {
            mcontext=getActivity();
            context=getActivity();
            mmdialog=new PromptDialog((Activity) context);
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
            //数据只加载一次，设置标记
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    public abstract void getmContext();

    protected abstract void delHandler(Message msg);

    protected abstract View getResourceView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initDate();

    protected abstract void initListener();//实现监听器的时候不要使用lambda表达式

}
