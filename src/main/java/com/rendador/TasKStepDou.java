/*
 * Wraps a daily total held as an int and an expected conversion figure held as text. Both are
 * read-only here and default to 0 and null.
 */
package com.rendador;

public class TasKStepDou {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int dayTotalBeanTea;
        private String expectedConvertTea;

        public int getDayTotalBeanTea() {
            return dayTotalBeanTea;
        }

        public String getExpectedConvertTea() {
            return expectedConvertTea;
        }
    }
}
