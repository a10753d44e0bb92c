/*
 * Holds one record of step data: row count, calories, count, title, head image URL and teaBeans.
 * Every field is a string, including the counts, so numeric use needs parsing, and a field never
 * filled reads as null rather than zero.
 */
package com.rendador;

public class JKNoteBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String stepRowCount;
        private String headImgUrl;
        private String stepCalories;
        private String stepCount;
        private String teaBeans;
        private String stepTitle;

        public String getStepRowCount() {
            return stepRowCount;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getStepCalories() {
            return stepCalories;
        }

        public String getStepCount() {
            return stepCount;
        }

        public String getTeaBeans() {
            return teaBeans;
        }

        public String getStepTitle() {
            return stepTitle;
        }
    }
}
