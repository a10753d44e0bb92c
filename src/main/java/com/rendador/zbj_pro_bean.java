/*
 * Holds data as a plain list, not wrapped in a further object. Its entries carry picture, id,
 * counter price, name and retail price, all Strings read through getters.
 */
package com.rendador;

import java.util.List;

public class zbj_pro_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String picUrl;
        private String id;
        /**
         * Both prices are Strings, so compare or compute only after parsing; as text, 100 sorts
         * before 99.
         */
        private String counterPrice;
        private String name;
        private String retailPrice;

        public String getPicUrl() {
            return picUrl;
        }

        public String getId() {
            return id;
        }

        public String getCounterPrice() {
            return counterPrice;
        }

        public String getName() {
            return name;
        }

        public String getRetailPrice() {
            return retailPrice;
        }
    }
}
