/*
 * Response whose data is a top-level list of specification entries. Each entry has a name, an id,
 * price and activityPrice as strings, an int number, a picture URL, a selected flag and a list of
 * child specifications.
 */
package com.news.data_bean;

import java.util.List;

public class product_guige_info_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String specificationName;
        /**
         * selected is the only field with a setter, so it is the one value callers can change
         * after parsing; it starts as false.
         */
        private boolean selected;
        private List<ChildGoodsSpecificationListBean> childGoodsSpecificationList;
        private int id;
        private String price;
        private String activityPrice;
        /**
         * int fields read 0 when never set, which cannot be told apart from a real 0.
         */
        private int number;
        private String picUrl;

        public String getSpecificationName() {
            return specificationName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ChildGoodsSpecificationListBean> getChildGoodsSpecificationList() {
            return childGoodsSpecificationList;
        }

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public int getNumber() {
            return number;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * Child specification entry with its own id, childSpecificationId, goodId, name, int
         * number and picture URL, all read through getters only.
         */
        public static class ChildGoodsSpecificationListBean {
            private int number;
            private int childSpecificationId;
            private String childSpecificationName;
            private int goodId;
            private int id;
            private String picUrl;

            public int getNumber() {
                return number;
            }

            public int getChildSpecificationId() {
                return childSpecificationId;
            }

            public String getChildSpecificationName() {
                return childSpecificationName;
            }

            public int getGoodId() {
                return goodId;
            }

            public int getId() {
                return id;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
