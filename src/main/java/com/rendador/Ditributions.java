/*
 * Wraps a distributions string and an int memberType under data; memberType reads 0 when unset.
 */
package com.rendador;

public class Ditributions {
    /**
     * Null if never assigned.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String distributions;
        private int memberType;

        public String getDistributions() {
            return distributions;
        }

        public int getMemberType() {
            return memberType;
        }
    }
}
