/*
 * Holds one detail record with id, attention, name, text, head and backdrop image URLs, and join
 * and look counts. The two counts are strings, unlike attention and id, which are ints and read as
 * 0 when never filled; the object fields read as null then.
 */
package com.rendador;

public class HutiDetialTopCount {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int attention;
        private int id;
        private String headUrl;
        private String name;
        private String textContent;
        private String backdropUrl;
        private String joinNumber;
        private String lookNumber;

        public int getAttention() {
            return attention;
        }

        public int getId() {
            return id;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getName() {
            return name;
        }

        public String getTextContent() {
            return textContent;
        }

        public String getBackdropUrl() {
            return backdropUrl;
        }

        public String getJoinNumber() {
            return joinNumber;
        }

        public String getLookNumber() {
            return lookNumber;
        }
    }
}
