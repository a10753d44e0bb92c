/*
 * Holds a parsed response: a message, an int code and a list of DataBean entries. Each entry has
 * ids, a consignee name and phone, region and detail strings, a default flag, a timestamp string,
 * a tag name and a tag list. DataBean's String getters turn null into "" and its String setters
 * store "" for null, so those getters never return null. msg, the Object fields and the lists pass
 * through as given, and every object reached must be Serializable for Java serialization of the
 * tree to succeed.
 */
package com.news.data_bean;

import java.io.Serializable;
import java.util.List;

public class shouhuo_list_bean implements Serializable {

    /**
     * Unlike DataBean's strings, msg is returned as stored and may be null.
     */
    private String msg;
    /**
     * Stays 0 when never set.
     */
    private int ret;
    /**
     * Stored and returned as the same reference, and null when absent.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Being a static nested class, it serializes without any reference to an outer instance.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int userId;
        private String consignee;
        private String consigneeTelephone;
        private String provinceAndCity;
        private int defaultFlag;
        private String detailedAddress;
        private String createtime;
        /**
         * Typed Object, these fields hold whatever value is assigned. A non-Serializable value
         * makes serialization of the entry fail.
         */
        private Object sitId;
        private Object status;
        private String tagName;
        /**
         * Kept by reference, so later changes to the caller's list show here. It may be null.
         */
        private List<String> tagList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getConsignee() {
            // Null becomes "", so callers can use the value without a null check.
            String temp = consignee == null ? "" : consignee;
            return temp;
        }

        public void setConsignee(String consignee) {
            // Normalizing in the setter too means the field itself holds "" after any call with
            // null.
            this.consignee = consignee == null ? "" : consignee;
        }

        public String getConsigneeTelephone() {
            String temp = consigneeTelephone == null ? "" : consigneeTelephone;
            return temp;
        }

        public void setConsigneeTelephone(String consigneeTelephone) {
            this.consigneeTelephone = consigneeTelephone == null ? "" : consigneeTelephone;
        }

        public String getProvinceAndCity() {
            String temp = provinceAndCity == null ? "" : provinceAndCity;
            return temp;
        }

        public void setProvinceAndCity(String provinceAndCity) {
            this.provinceAndCity = provinceAndCity == null ? "" : provinceAndCity;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public String getDetailedAddress() {
            String temp = detailedAddress == null ? "" : detailedAddress;
            return temp;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress == null ? "" : detailedAddress;
        }

        public String getCreatetime() {
            String temp = createtime == null ? "" : createtime;
            return temp;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime == null ? "" : createtime;
        }

        public Object getSitId() {
            return sitId;
        }

        public void setSitId(Object sitId) {
            this.sitId = sitId;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getTagName() {
            String temp = tagName == null ? "" : tagName;
            return temp;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName == null ? "" : tagName;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        @Override
        public String toString() {
            // Reads the fields directly, so a string field that was never assigned prints as null
            // while its getter returns "".
            return "DataBean{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", consignee='" + consignee + '\'' +
                    ", consigneeTelephone='" + consigneeTelephone + '\'' +
                    ", provinceAndCity='" + provinceAndCity + '\'' +
                    ", defaultFlag=" + defaultFlag +
                    ", detailedAddress='" + detailedAddress + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", sitId=" + sitId +
                    ", status=" + status +
                    ", tagName='" + tagName + '\'' +
                    ", tagList=" + tagList +
                    '}';
        }
    }
}
