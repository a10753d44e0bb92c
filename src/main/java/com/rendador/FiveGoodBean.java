/*
 * Holds a list at the root of product records, each with an int id and number plus text fields for
 * name, brief, picture, prices and reminder info.
 */
package com.rendador;

import java.util.List;

public class FiveGoodBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * remind and type are strings while number is an int, so each needs its own handling.
         */
        private String remind;
        private String type;
        private int id;
        private int number;
        private String brief;
        private String name;
        private String picUrl;
        /**
         * remindNumber is a string, unlike number, so it must be parsed before it can be counted.
         */
        private String remindNumber;
        /**
         * retailPrice and salePrice are both strings, so compare them only after parsing.
         */
        private String retailPrice;
        private String salePrice;

        public String getRemind() {
            return remind;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public int getNumber() {
            return number;
        }

        public String getBrief() {
            return brief;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getRemindNumber() {
            return remindNumber;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }
    }
}
