/*
 * Holds a list of goods records, each with id, name, goodsSn, picture URL and retail price. All
 * five fields are strings, including price and id, so any arithmetic or numeric comparison needs
 * parsing first.
 */
package com.rendador;

import java.util.List;

public class HostsellDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String retailPrice;
        private String picUrl;
        private String name;
        private String goodsSn;
        private String id;

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getName() {
            return name;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getId() {
            return id;
        }
    }
}
