/*
 * Base fragment that loads its data lazily and supplies shared helpers to subclasses. The
 * visibility hint drives the loading. setUserVisibleHint records isVisible and then does one of
 * two things: it calls lazyLoad, which runs the subclass initData only on the first visible pass,
 * or it calls the subclass onInvisible. onResume replays the hint, so a fragment already marked
 * visible also goes through lazyLoad. Subclasses also get a prompt dialog built in
 * onActivityCreated, EventBus registration that they opt into and that onDestroy undoes, and view
 * helpers for the status bar spacer and the customer-service icon.
 */
package com.news.zhibo_details;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.symenix.NewKefuActivity;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.StringUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.SpUtil;
import rennevia.myTools.print;

/**
 * Fragment的懒加载的基类
 */
public abstract class ccBasessesFragment extends Fragment {
    /**
     * Prompt dialog shared with subclasses; it is null until onActivityCreated runs, so it must
     * not be used earlier.
     */
    public PromptDialog mmdialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mmdialog = new PromptDialog(getActivity());
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }

    /**
     * Mirrors the last visibility hint; lazyLoad only loads while this is true.
     */
    protected boolean isVisible = true;

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 不可见时回调
     */
    protected abstract void onInvisible();

    protected abstract void initData();

    protected boolean isFirst = true;
    private boolean isPrepared = true;


    @Override
    public void onResume() {

        super.onResume();

        // Replays the hint through setUserVisibleHint(true), so a fragment that was visible before
        // resuming passes through lazyLoad again; isFirst keeps initData from running a second
        // time.
        if (this.getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Example: the first visible hint with isFirst true calls initData and clears isFirst; later
     * visible hints then do nothing, so initData runs at most once per fragment instance.
     */
    protected void lazyLoad() {
        if (isVisible && isFirst) {
            initData();
            isFirst = false;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters here to pair with register_event_bus, which subclasses call themselves when
        // they want events.
        super.onDestroy();
        print.string("----onDestroy_event_bus-----");
        //取消注册事件订阅
        EventBus.getDefault().unregister(this);
    }

    /*
     * 注册event_bus*/
    public void register_event_bus() {
        print.string("----register_event_bus----");
        //注册事件订阅者
        EventBus.getDefault().register(this);
    }

    /*
     * 设置状态栏占位高度
     * */
    protected void setStatusBar_view_cm(View views) {
        // Only on API 21 and later; on older versions the spacer keeps whatever visibility and
        // height its layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                LinearLayout viewStatus = views.findViewById(R.id.status_barr);
                viewStatus.setVisibility(View.VISIBLE);
                int height = myfunction.getStatusBarHeight(getContext());
                // The cast requires the spacer's parent to be a LinearLayout; any failure,
                // including a layout without status_barr, is swallowed by the empty catch.
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
                params1.height = height;
                viewStatus.setLayoutParams(params1);

            } catch (Exception e) {
            }

        }
    }


    protected void setKefu_face(View view) {
        try {
            String kefu_face = SPUtils.get(getContext(), "kefu_face", "").toString();

            ImageView imageview = view.findViewById(R.id.iv_exclusiveCustomerService);
            // Loads the saved kefu_face URL, or the bundled icon when StringUtils.isReal rejects
            // the value, at 200 by 200 with center crop, then applies a corner radius of 100 on
            // all corners, which at that size rounds the image into a circle; errors are
            // swallowed.
            Glide.with(getContext())
                    .load(!StringUtils.isReal(kefu_face) ? R.mipmap.icon_kefu : kefu_face)
                    .override(200, 200)//图片分辨率 大小
                    .bitmapTransform(new CenterCrop(getContext()), new RoundedCornersTransformation(getContext(), 100, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .into(imageview);
        } catch (Exception e) {

        }

    }

    /**
     * Opens NewKefuActivity; the view argument is not read.
     */
    public void kefu_kefu(View view) {
        //打开客服聊天窗口
        startActivity(new Intent(getContext(), NewKefuActivity.class));

    }

    /**
     * 专属客服悬浮窗是否显示
     */
    public void exclusiveCustomerServiceIconIsHide(View contentView) {
        // Only the exact string "true" stored under isCloseKeFuIconStutas in the "zhubo"
        // preferences hides mmtommon_ceng; the default "false" for a missing key, or any other
        // value, shows it.
        if (SpUtil.spGet(getContext(), "zhubo", "isCloseKeFuIconStutas", "false").equals("true")) {
            contentView.findViewById(R.id.mmtommon_ceng).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.mmtommon_ceng).setVisibility(View.VISIBLE);
        }
    }
}
