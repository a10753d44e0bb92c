/*
 * Root whose data is a bare list of DataBean entries that each hold only a title string.
 */
package com.rendador;

import java.util.List;

public class get_all_tree_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
