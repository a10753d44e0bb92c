/*
 * Callback for request results: success with or without data, and failure with the request's where
 * code.
 */
package com.dorrolix.zhubao.custominterface;

/**
 * 网络请求结果回调：where 区分是哪一个请求，result 为解析后的数据
 */
public interface NetSuccessCallBack {
    void netSuccess();

    void netSuccess(int where, Object result);

    void netFailed(int where);
}
