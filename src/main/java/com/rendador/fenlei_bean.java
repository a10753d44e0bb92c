/*
 * Root with a msg and a list of DataBean entries, each carrying id, pname, number and a
 * stateChecked flag.
 */
package com.rendador;

import java.util.List;

public class fenlei_bean {
    private List<DataBean> data;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int id;
        private String pname;
        private String number;
        /**
         * The only mutable field; it starts false unless set, and lets a caller mark an entry
         * checked in place without rebuilding the list.
         */
        private boolean stateChecked;

        public int getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public String getNumber() {
            return number;
        }

        public boolean isStateChecked() {
            return stateChecked;
        }

        public void setStateChecked(boolean stateChecked) {
            this.stateChecked = stateChecked;
        }
    }
}
