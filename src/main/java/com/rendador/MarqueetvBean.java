/*
 * Holds a list of entries, each carrying one keyword string, read-only.
 */
package com.rendador;

import java.util.List;

public class MarqueetvBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
