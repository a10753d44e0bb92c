/*
 * Wrapper whose data carries three strings, authenticate, benefit and mmoneys, readable through
 * getters only.
 */
package com.news.data_bean;

public class jianding_gongyi_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authenticate;
        private String benefit;
        private String mmoneys;

        public String getAuthenticate() {
            return authenticate;
        }

        public String getBenefit() {
            return benefit;
        }

        public String getMmoneys() {
            return mmoneys;
        }
    }
}
