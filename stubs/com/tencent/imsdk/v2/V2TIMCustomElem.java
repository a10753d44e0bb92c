package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM V2TIM (com.tencent.imsdk:imsdk; the served 5.1.62 cannot run its native
 * core on a JVM): V2TIMCustomElem, the app-defined bytes of a custom message.
 */
public class V2TIMCustomElem {

    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
