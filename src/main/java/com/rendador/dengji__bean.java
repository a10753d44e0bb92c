/*
 * Root whose data is a single DataBean, not a list, holding an int fansType that reads 0 when
 * unset plus friendValue and icon as strings.
 */
package com.rendador;

public class dengji__bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int fansType;
        private String friendValue;
        private String icon;

        public int getFansType() {
            return fansType;
        }

        public String getFriendValue() {
            return friendValue;
        }

        public String getIcon() {
            return icon;
        }
    }
}
