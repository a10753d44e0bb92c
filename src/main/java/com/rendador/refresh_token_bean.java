/*
 * Wraps data holding one access_token string, reached through getData().getAccess_token(); getData
 * returns null if data is never assigned.
 */
package com.rendador;

public class refresh_token_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
