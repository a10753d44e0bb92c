/*
 * Holds a list of entries, each carrying one keywords string. There are no setters, so values
 * arrive by reflective filling or stay null.
 */
package com.rendador;

import java.util.List;

public class remen_sousuo_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keywords;

        public String getKeywords() {
            return keywords;
        }
    }
}
