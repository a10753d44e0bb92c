/*
 * Response with ret, msg and a data object holding bargainId.
 */
package com.news.data_bean;

import java.io.Serializable;

public class kkkanjia_bean implements Serializable {
    private DataBean data;
    private int ret;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * DataBean is Serializable too, because default serialization of the outer object throws
     * NotSerializableException on a field value that is not serializable.
     */
    public static class DataBean implements Serializable {
        private String bargainId;

        public String getBargainId() {
            return bargainId;
        }
    }
}
