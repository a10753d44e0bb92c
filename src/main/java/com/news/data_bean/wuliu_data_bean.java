/*
 * Tracking record read directly, with no data wrapper: company name, number, delivery status, logo
 * and a list of steps.
 */
package com.news.data_bean;

import java.util.List;

public class wuliu_data_bean {
    private List<ListBean> list;
    private String expName;
    private String number;
    private String deliverystatus;
    private String logo;

    public List<ListBean> getList() {
        return list;
    }

    public String getExpName() {
        return expName;
    }

    public String getNumber() {
        return number;
    }

    public String getDeliverystatus() {
        return deliverystatus;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Each step pairs a status text with its time text, both strings.
     */
    public static class ListBean {
        private String status;
        private String time;

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
