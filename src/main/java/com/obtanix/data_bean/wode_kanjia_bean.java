package com.obtanix.data_bean;

import java.util.List;

public class wode_kanjia_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String goods;
            private String bargain;
            private int days;

            public String getGoods() {
                return goods;
            }

            public String getBargain() {
                return bargain;
            }

            public int getDays() {
                return days;
            }
        }
    }
}
