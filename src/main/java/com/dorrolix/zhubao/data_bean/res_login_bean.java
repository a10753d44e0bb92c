/*
 * Holds access_token and refresh_token strings inside a data object; either getter returns null
 * when its field is unset.
 */
package com.dorrolix.zhubao.data_bean;

public class res_login_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
