/*
 * Callback that hands a page either a bare signal or an object, such as a dialog's layout.
 * Implementers must provide both forms.
 */
package com.dorrolix.zhubao.custominterface;

/**
 * 通用回调：callBackListener(Object) 把对象（如弹窗的布局）交给页面处理
 */
public interface CallbackRefush {
    void callBackListener();

    void callBackListener(Object object);
}
