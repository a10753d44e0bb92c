/*
 * Wraps data holding one orderString, read through getData().getOrderString(); getData returns
 * null until data is assigned.
 */
package com.rendador;

public class zhifubao_pay_info_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
