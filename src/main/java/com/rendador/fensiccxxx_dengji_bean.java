/*
 * Same shape as dengji__bean with one more string, signIron: data is a single DataBean with an int
 * fansType, reading 0 when unset, and string friendValue, signIron and icon.
 */
package com.rendador;

public class fensiccxxx_dengji_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int fansType;
        private String friendValue;
        private String signIron;
        private String icon;

        public int getFansType() {
            return fansType;
        }

        public String getFriendValue() {
            return friendValue;
        }

        public String getSignIron() {
            return signIron;
        }

        public String getIcon() {
            return icon;
        }
    }
}
