package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM V2TIM (com.tencent.imsdk:imsdk; the served 5.1.62 cannot run its native
 * core on a JVM): V2TIMValueCallback, the result of a call with a value.
 */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
