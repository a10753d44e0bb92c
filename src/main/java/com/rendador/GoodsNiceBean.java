/*
 * Models one response with three product lists under data: featured teas, a five list and upscale
 * gifts. The three element types have identical fields (id, name, picture, retail price and sale
 * price, all strings) but are separate classes. An element of one list therefore cannot be placed
 * in another without copying.
 */
package com.rendador;

import java.util.List;

public class GoodsNiceBean {
    /**
     * No setters or constructors exist at any level, so every field stays null unless assigned by
     * reflection.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list is null when unset, and one may be null while the others are filled.
         */
        private List<FeaturedTeaListBean> featuredTeaList;
        private List<FiveListBean> fiveList;
        private List<UpscaleGiftListBean> upscaleGiftList;

        public List<FeaturedTeaListBean> getFeaturedTeaList() {
            return featuredTeaList;
        }

        public List<FiveListBean> getFiveList() {
            return fiveList;
        }

        public List<UpscaleGiftListBean> getUpscaleGiftList() {
            return upscaleGiftList;
        }

        public static class FeaturedTeaListBean {
            /**
             * id is a string here, unlike the int ids in other holders, so compare it with equals.
             */
            private String id;
            private String name;
            private String picUrl;
            /**
             * Both prices are text; for example, "12.50" must be parsed before retail and sale can
             * be compared.
             */
            private String retailPrice;
            private String salePrice;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }

        /**
         * Same fields as FeaturedTeaListBean; a change to one element type is not carried over to
         * the others.
         */
        public static class FiveListBean {
            private String id;
            private String name;
            private String picUrl;
            private String retailPrice;
            private String salePrice;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }

        /**
         * Same shape again as the other two element types, and kept as its own class.
         */
        public static class UpscaleGiftListBean {
            private String id;
            private String name;
            private String picUrl;
            private String retailPrice;
            private String salePrice;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
