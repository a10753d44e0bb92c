package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM V2TIM (com.tencent.imsdk:imsdk; the served 5.1.62 cannot run its native
 * core on a JVM): V2TIMGroupMemberInfo, the sender of a group message. Nick name and face URL are
 * empty: no profile is kept in-process.
 */
public class V2TIMGroupMemberInfo {

    private final String userID;
    private final String nickName;
    private final String faceUrl;

    V2TIMGroupMemberInfo(String userID, String nickName, String faceUrl) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
