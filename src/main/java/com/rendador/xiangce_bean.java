/*
 * Models data holding a list whose entries each carry one goodsUrl string. It is read through
 * getData().getList().get(i).getGoodsUrl(), and any step may be null.
 */
package com.rendador;

import java.util.List;

public class xiangce_bean {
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
            private String goodsUrl;

            public String getGoodsUrl() {
                return goodsUrl;
            }
        }
    }
}
