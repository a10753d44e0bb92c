/*
 * Holds one page of goods entries with a pages count. Each entry has prices, identifiers, gallery,
 * keywords and remind data; counterPrice is a double while retailPrice is a string, so showing
 * both side by side needs a conversion on one of them. remind is the only settable value, so an
 * entry's remind state can be flipped in place after loading.
 */
package com.rendador;

import java.util.List;

public class MiaoShaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Page count is stored apart from list; nothing here keeps the two consistent.
         */
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            private String retailPrice;
            private String picUrl;
            private String name;
            /**
             * As a double, a decimal such as 0.1 is held only approximately, so printing it
             * unrounded may show extra digits.
             */
            private double counterPrice;
            private int id;
            private int buyNumRate;
            private int remind;
            private String gallery;
            private String goodsSn;
            private String keywords;
            private String remindNumber;
            private String rush;

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public double getCounterPrice() {
                return counterPrice;
            }

            public int getId() {
                return id;
            }

            public int getBuyNumRate() {
                return buyNumRate;
            }

            public int getRemind() {
                return remind;
            }

            /**
             * Changes the loaded entry itself; any list holding this entry sees the new value.
             */
            public void setRemind(int remind) {
                this.remind = remind;
            }

            public String getGallery() {
                return gallery;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getRemindNumber() {
                return remindNumber;
            }

            public String getRush() {
                return rush;
            }
        }
    }
}
