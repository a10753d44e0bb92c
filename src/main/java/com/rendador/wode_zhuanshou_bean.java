/*
 * Models data holding a list of entries, each with id, goodsSn, name, profit, retail price, browse
 * count, gallery, oldGoodsId and picture. Each entry also has an is_check string with a setter.
 * Only ListBean implements Serializable, so an entry can go through Java serialization on its own,
 * while the enclosing DataBean and outer class cannot.
 */
package com.rendador;

import java.io.Serializable;
import java.util.List;

public class wode_zhuanshou_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Being static nested, this class holds no reference to DataBean and serializes without
         * it. It declares no serialVersionUID, so the runtime computes one from the class shape,
         * and adding or removing fields changes that value.
         */
        public static class ListBean implements Serializable {
            private String id;
            /**
             * is_check is the only field with a setter; the rest are read-only Strings.
             */
            private String is_check;
            private String goodsSn;
            private String name;
            private String profit;
            private String retailPrice;
            private String browseCount;
            private String gallery;
            private String oldGoodsId;
            private String picUrl;

            public String getId() {
                return id;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getName() {
                return name;
            }

            public String getProfit() {
                return profit;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getBrowseCount() {
                return browseCount;
            }

            public String getGallery() {
                return gallery;
            }

            public String getOldGoodsId() {
                return oldGoodsId;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
