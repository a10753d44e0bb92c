/*
 * Models a nested response: data, then a list, then entries describing goods by id, type, creation
 * time, prices, name and URL. Unlike most sibling beans, every level here has a setter, so callers
 * can build or edit the whole tree in code as well as read it. Each entry also carries is_check
 * and visbillity for per-entry state. Its toString prints every field in one line.
 */
package com.rendador;

import java.util.List;

public class myshoucang_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object; passing null makes getData return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list reference itself, so later changes made to that list show through
         * getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * goodId is a primitive int defaulting to 0, while id is a String; the two are
             * separate values and nothing here links them.
             */
            private int goodId;
            private String is_check;
            private String goodType;
            private String id;
            private String createTime;
            /**
             * Defaults to false until setVisbillity is called.
             */
            private boolean visbillity;
            private String counterPrice;
            private String goodName;
            private String goodUrl;
            private String retailPrice;

            public int getGoodId() {
                return goodId;
            }

            public void setGoodId(int goodId) {
                this.goodId = goodId;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public String getGoodType() {
                return goodType;
            }

            public void setGoodType(String goodType) {
                this.goodType = goodType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isVisbillity() {
                return visbillity;
            }

            public void setVisbillity(boolean visbillity) {
                this.visbillity = visbillity;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public void setCounterPrice(String counterPrice) {
                this.counterPrice = counterPrice;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public String getGoodUrl() {
                return goodUrl;
            }

            public void setGoodUrl(String goodUrl) {
                this.goodUrl = goodUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            /**
             * Joins all ten fields in declaration order. Null Strings print as null, so a fresh
             * entry gives ListBean{goodId=0, is_check=null, ..., visbillity=false, ...,
             * retailPrice=null}.
             */
            @Override
            public String toString() {
                return "ListBean{" + "goodId=" + goodId + ", " + "is_check=" + is_check + ", " + "goodType=" + goodType + ", " + "id=" + id + ", " + "createTime=" + createTime + ", " + "visbillity=" + visbillity + ", " + "counterPrice=" + counterPrice + ", " + "goodName=" + goodName + ", " + "goodUrl=" + goodUrl + ", " + "retailPrice=" + retailPrice + "}";
            }
        }
    }
}
