/*
 * Builds a small drop-down menu in a PopupWindow and handles taps on its entries. The constructor
 * inflates the menu layout, registers this object as click listener for four entries and the outer
 * rlyt_menu container, then sizes the window to wrap its content. Callers get the window from
 * getMenu and show it themselves. Each entry tap shows a toast, and a tap on rlyt_menu also
 * dismisses the window.
 */
package com.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

public class MySimplePopMenu implements View.OnClickListener {
    private final PopupWindow popupWindow;
    private Activity mParent;
    private LinearLayout liner_message, liner_home, liner_share, liner_shop_detail;
    private LinearLayout rlyt_menu;

    public MySimplePopMenu(Activity parent, int layVRes) {
        mParent = parent;
        // initMenuView runs first because its view becomes the window content and it attaches the
        // click listeners.
        View view = initMenuView(parent);
        popupWindow = new PopupWindow(view);
        // The menu view was inflated with no parent, so its size on screen comes from these two
        // WRAP_CONTENT settings.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopAnimation);//设置Pop显示动画
    }

    /**
     * 设置pop视图布局
     */
    private View initMenuView(Activity activity) {
        //获取布局
        View view = activity.getLayoutInflater().inflate(R.layout.my_simple_popupwindow_menu, null);
        liner_message = view.findViewById(R.id.liner_message);
        liner_home = view.findViewById(R.id.liner_home);
        liner_share = view.findViewById(R.id.liner_share);
        liner_shop_detail = view.findViewById(R.id.liner_shop_detail);
        rlyt_menu = view.findViewById(R.id.rlyt_menu);
        liner_message.setOnClickListener(this);
        liner_home.setOnClickListener(this);
        liner_share.setOnClickListener(this);
        liner_shop_detail.setOnClickListener(this);
        rlyt_menu.setOnClickListener(this);

        return view;
    }

    /**
     * 获得PopupWindow对象
     */
    public PopupWindow getMenu() {
        return popupWindow;
    }

    @Override
    public void onClick(View view) {
        // Entries are told apart by view ID, and only rlyt_menu closes the window, while the other
        // four leave it open.
        switch (view.getId()) {
            case R.id.liner_message:
                ToastUtils.showInfo(mParent, "消息页面点击了");
                break;
            case R.id.liner_home:
                ToastUtils.showInfo(mParent, "首页点击了");
                break;
            case R.id.liner_share:
                ToastUtils.showInfo(mParent, "分享点击了");
                break;
            case R.id.liner_shop_detail:
                ToastUtils.showInfo(mParent, "商铺详情点击了");
                break;
            case R.id.rlyt_menu:
                ToastUtils.showInfo(mParent, "pop弹窗点击了");
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }
}
