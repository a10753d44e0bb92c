/*
 * Data holder for one chat entry: sender id and nickname, text, grade fields, a numeric message
 * type and further ids. Every String getter returns an empty string instead of null, and every
 * String setter stores null as an empty string, so readers need no null checks.
 */
package com.rendador;

public class ChatRoomBean {
    private String userId;
    private String nickName;
    private String chatContent;
    private String fansGrade;
    /**
     * Defaults to 0 when never set, which is not one of the three codes listed here.
     */
    private int messageType;//1:系统广播 2：消息动态 3：加入直播间通知
    private String anchorId;//主播id
    private String sysGrade;//用户状态
    private String shutupID;//禁言id

    public String getShutupID() {
        if (shutupID == null) {
            return "";
        }
        return shutupID;
    }

    public void setShutupID(String shutupID) {
        if (shutupID == null) {
            this.shutupID = "";
        } else {
            this.shutupID = shutupID;
        }
    }

    public String getSysGrade() {
        if (sysGrade == null) {
            return "";
        }
        return sysGrade;
    }

    public void setSysGrade(String sysGrade) {
        if (sysGrade == null) {
            this.sysGrade = "";
        } else {
            this.sysGrade = sysGrade;
        }
    }

    public String getUserId() {
        if (userId == null) {
            return "";
        }
        return userId;
    }

    public void setUserId(String userId) {
        if (userId == null) {
            this.userId = "";
        } else {
            this.userId = userId;
        }
    }

    public String getNickName() {
        if (nickName == null) {
            return "";
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        if (nickName == null) {
            this.nickName = "";
        } else {
            this.nickName = nickName;
        }
    }

    /**
     * No range check: any int is stored and returned as is.
     */
    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getChatContent() {
        if (chatContent == null) {
            return "";
        }
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        if (chatContent == null) {
            this.chatContent = "";
        } else {
            this.chatContent = chatContent;
        }
    }

    public String getFansGrade() {
        if (fansGrade == null) {
            return "";
        }
        return fansGrade;
    }

    public void setFansGrade(String fansGrade) {
        if (fansGrade == null) {
            this.fansGrade = "";
        } else {
            this.fansGrade = fansGrade;
        }
    }

    public String getAnchorId() {
        if (anchorId == null) {
            return "";
        }
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        if (anchorId == null) {
            this.anchorId = "";
        } else {
            this.anchorId = anchorId;
        }
    }

    /**
     * Reads the fields directly rather than through the getters, so a never-set string prints as
     * null. messageType appears inside quotes although it is an int, and shutupID and sysGrade are
     * not included.
     */
    @Override
    public String toString() {
        return "ChatRoomBean{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", messageType='" + messageType + '\'' +
                ", chatContent='" + chatContent + '\'' +
                ", fansGrade='" + fansGrade + '\'' +
                ", anchorId='" + anchorId + '\'' +
                '}';
    }
}
