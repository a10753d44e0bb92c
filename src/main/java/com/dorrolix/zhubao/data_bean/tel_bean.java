/*
 * data is a list of objects, each holding one phone string; getData returns null when unset.
 */
package com.dorrolix.zhubao.data_bean;

import java.util.List;

public class tel_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
