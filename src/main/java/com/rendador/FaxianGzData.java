package com.rendador;

import java.util.List;

public class FaxianGzData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private int type;
        private String headUrl;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
