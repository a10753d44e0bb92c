/*
 * Wraps data holding seven Strings, all read-only through getters: appid, package, noncestr,
 * partnerid, prepayid, sign and timestamp.
 */
package com.rendador;

import com.google.gson.annotations.SerializedName;

public class weixin_info_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        /**
         * Gson's SerializedName maps the JSON key package onto packageX, because package is a
         * reserved word in Java and cannot name a field.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * timestamp is held as a String, not a number, so callers get its text exactly as stored.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
