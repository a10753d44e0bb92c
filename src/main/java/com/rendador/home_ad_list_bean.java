/*
 * Holds a response whose data is a list of entries. Each entry pairs an image URL string with a
 * jump URL string, and both are read only through getters.
 */
package com.rendador;

import java.util.List;

public class home_ad_list_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imagesUrl;
        private String jumpUrl;

        public String getImagesUrl() {
            return imagesUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
