/*
 * Holds a user's profile: avatar link, name, id, phone, sex, status, and the thirdCode and thridId
 * fields. It is Serializable, which lets it be nested inside AssessBean and passed between pages.
 */
package com.dorrolix.zhubao.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String userHeadImg;
    private String userName;
    private String userId;
    private String thirdCode;
    private String thridId;
    /**
     * userSex is text, and no set of allowed values is enforced here.
     */
    private String userSex;
    private String userPhone;
    /**
     * userStatus can be set but has no getter in this class.
     */
    private String userStatus;

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String getThridId() {
        return thridId;
    }

    public void setThridId(String thridId) {
        this.thridId = thridId;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
