/*
 * Holds a list of goods entries inside a data object. Each entry has labelName, id, name, gallery,
 * picture URL, retail and counter prices, goodsSn, keywords and timeStamp, all strings and
 * read-only.
 */
package com.rendador;

import java.util.List;

public class NewGoodsBean {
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
            private String labelName;
            private String id;
            private String name;
            private String gallery;
            private String picUrl;
            /**
             * Both prices are strings here, unlike MiaoShaBean, whose counterPrice is a double.
             */
            private String retailPrice;
            private String counterPrice;
            private String goodsSn;
            private String keywords;
            /**
             * timeStamp is a string, so ordering by it needs parsing; string order matches numeric
             * order only when lengths are equal, e.g. "9" sorts after "10".
             */
            private String timeStamp;

            public String getLabelName() {
                return labelName;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGallery() {
                return gallery;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getTimeStamp() {
                return timeStamp;
            }
        }
    }
}
