/*
 * Holds a list at the root of entries, each with an int id and type and an avatar URL string.
 */
package com.rendador;

import java.util.List;

public class FaxianGzData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Both ints read 0 when not set, the same as an explicit zero.
         */
        private int type;
        private String headUrl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
