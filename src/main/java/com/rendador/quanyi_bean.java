/*
 * Models data holding a list of entries, each with an icon, an introduction text, a name and a
 * satrtType string. Only satrtType has a setter, so it is the one entry value callers can change
 * after the list is filled.
 */
package com.rendador;

import java.util.List;

public class quanyi_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String profitIcon;
            private String profitIntroduce;
            private String profitName;
            /**
             * Kept as a String; setSatrtType overwrites it with no check on its value, and null is
             * accepted.
             */
            private String satrtType;

            public String getProfitIcon() {
                return profitIcon;
            }

            public String getProfitIntroduce() {
                return profitIntroduce;
            }

            public String getProfitName() {
                return profitName;
            }

            public String getSatrtType() {
                return satrtType;
            }

            public void setSatrtType(String satrtType) {
                this.satrtType = satrtType;
            }
        }
    }
}
