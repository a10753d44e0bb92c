package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM V2TIM (com.tencent.imsdk:imsdk; the served 5.1.62 cannot run its native
 * core on a JVM): V2TIMCallback, the result of a call without a value.
 */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
