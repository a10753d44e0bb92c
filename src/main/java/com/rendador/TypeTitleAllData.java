/*
 * Models a list of groups, each with an id, a pname and a list of goods. Every goods entry holds
 * its fields, including prices, gallery and keywords, as Strings.
 */
package com.rendador;

import java.util.List;

public class TypeTitleAllData {
    /**
     * Null, not empty, when unassigned; the same holds for each group's goods list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsBean> goods;
        private String id;
        private String pname;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public static class GoodsBean {
            private String labelName;
            /**
             * gallery and keywords are each a single String, so if they hold several items the
             * reader must split them.
             */
            private String gallery;
            private String id;
            private String name;
            /**
             * retailPrice and counterPrice are text; comparing them as numbers needs parsing.
             */
            private String retailPrice;
            private String counterPrice;
            private String detail;
            private String goodsSn;
            private String keywords;
            private String picUrl;

            public String getLabelName() {
                return labelName;
            }

            public String getGallery() {
                return gallery;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getDetail() {
                return detail;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
