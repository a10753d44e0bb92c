/*
 * Holds a list of entries, each carrying a single keyWord string, read-only.
 */
package com.rendador;

import java.util.List;

public class Keywordbean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keyWord;

        public String getKeyWord() {
            return keyWord;
        }
    }
}
