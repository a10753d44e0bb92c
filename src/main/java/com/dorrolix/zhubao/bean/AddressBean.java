/*
 * Holds one saved address: contact name and phone, region text, detail line, a record id and a
 * default flag, all kept as strings. It is Serializable, so a whole address can be put in an
 * Intent or Bundle and passed between pages.
 */
package com.dorrolix.zhubao.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String detailAddress;
    private String userAddress;
    private String userName;
    private String userPhone;
    private String id;
    /**
     * isDefault is a String, not a boolean, so any test of it is a text comparison.
     */
    private String isDefault;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
