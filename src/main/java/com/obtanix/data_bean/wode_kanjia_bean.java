/*
 * Parsed response for a list of bargains: data holds a list whose entries pair a goods part (name,
 * picture URL, id) with a bargain part (cut-down price, id) and an integer day count. Everything
 * is read-only and filled by deserialization, and any level may be null when the JSON omits it.
 */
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
            private GoodsBean goods;
            private BargainBean bargain;
            /**
             * A primitive int, so a missing days value reads as 0 rather than null.
             */
            private int days;

            public GoodsBean getGoods() {
                return goods;
            }

            public BargainBean getBargain() {
                return bargain;
            }

            public int getDays() {
                return days;
            }

            public static class GoodsBean {
                private String name;
                private String picUrl;
                private String id;

                public String getName() {
                    return name;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getId() {
                    return id;
                }
            }

            public static class BargainBean {
                private String cutDownPrice;
                private String id;

                public String getCutDownPrice() {
                    return cutDownPrice;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
