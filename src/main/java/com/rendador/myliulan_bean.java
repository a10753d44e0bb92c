/*
 * Models a nested response in which data holds a list, and each list entry carries flat goods
 * fields plus an embedded goods object with its own id, name, prices and picture. Most fields have
 * only getters, so they are filled reflectively or keep their defaults. is_check and visbillity
 * also have setters, which lets callers change per-entry state after the list is built. Callers
 * reach an entry through getData().getList().get(i), and any step may return null because no field
 * is initialized here.
 */
package com.rendador;

import java.util.List;

public class myliulan_bean {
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
            /**
             * This nested object is separate from the flat goodsId, goodsName and goodsUrl fields,
             * and nothing in this class keeps the two in step.
             */
            private GoodsBean goods;
            /**
             * Held as a String, not a boolean; setIs_check replaces it and the getter returns
             * whatever string was last stored.
             */
            private String is_check;
            private String id;
            private String browTimeStr;
            /**
             * Primitive boolean, so it reads false until setVisbillity or deserialization assigns
             * it.
             */
            private boolean visbillity;
            private String goodsId;
            private String goodsName;
            private String goodsUrl;

            public GoodsBean getGoods() {
                return goods;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public String getId() {
                return id;
            }

            public String getBrowTimeStr() {
                return browTimeStr;
            }

            public boolean isVisbillity() {
                return visbillity;
            }

            public void setVisbillity(boolean visbillity) {
                this.visbillity = visbillity;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public static class GoodsBean {
                private String id;
                private String brief;
                /**
                 * Prices are Strings, so comparing or summing them needs parsing by the caller.
                 */
                private String counterPrice;
                private String retailPrice;
                private String labelName;
                private String name;
                private String picUrl;

                public String getId() {
                    return id;
                }

                public String getBrief() {
                    return brief;
                }

                public String getCounterPrice() {
                    return counterPrice;
                }

                public String getRetailPrice() {
                    return retailPrice;
                }

                public String getLabelName() {
                    return labelName;
                }

                public String getName() {
                    return name;
                }

                public String getPicUrl() {
                    return picUrl;
                }
            }
        }
    }
}
