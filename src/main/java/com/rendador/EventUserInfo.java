/*
 * Immutable pair of a nickname and an avatar URL, set once in the constructor.
 */
package com.rendador;

public class EventUserInfo {
    private String headurl;
    private String nickname;

    /**
     * The parameter order is nickname, then headurl, the opposite of the field declaration order.
     */
    public EventUserInfo(String nickname, String headurl) {
        this.nickname = nickname;
        this.headurl = headurl;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getNickname() {
        return nickname;
    }
}
