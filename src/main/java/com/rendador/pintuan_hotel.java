/*
 * Holds a list of entries that each carry just one image URL string; data stays null until
 * assigned.
 */
package com.rendador;

import java.util.List;

public class pintuan_hotel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imagesUrl;

        public String getImagesUrl() {
            return imagesUrl;
        }
    }
}
