/*
 * Wraps data holding an int state plus weChatToken, openid, access_token and refresh_token
 * Strings, all read-only through getters.
 */
package com.rendador;

public class weixin_login_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive int, so it reads 0 when no value is assigned, while the String fields read
         * null.
         */
        private int state;
        private String weChatToken;
        private String openid;
        private String access_token;
        private String refresh_token;

        public int getState() {
            return state;
        }

        public String getWeChatToken() {
            return weChatToken;
        }

        public String getOpenid() {
            return openid;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
