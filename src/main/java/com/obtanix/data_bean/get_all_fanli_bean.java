/*
 * Parsed response whose data object carries one total rebate amount, kept as a string and exposed
 * read-only.
 */
package com.obtanix.data_bean;

public class get_all_fanli_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sumRebateAmount;

        public String getSumRebateAmount() {
            return sumRebateAmount;
        }
    }
}
