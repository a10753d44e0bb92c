/*
 * Serializable callback that receives one event value of type T.
 */
package com.dorrolix.zhubao.reciver;

import java.io.Serializable;

/**
 * 通知观察者的接口
 */
public interface Observer<T> extends Serializable {

    public void onEvent(T param);
}
