/*
 * Holds a list of entries, each an int id and a pname; pname alone is settable, so an entry's text
 * can be replaced in place while its id stays fixed.
 */
package com.rendador;

import java.util.List;

public class MoreLiveTabBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pname;
        private int id;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public int getId() {
            return id;
        }
    }
}
