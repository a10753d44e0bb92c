/*
 * Models data holding a list of entries, each with an int id, rushType, counter and retail prices,
 * name, picture and remindNumber. Entries are read-only except for is_check and visbillity. Those
 * two have setters, so callers can change per-entry state after the list is built.
 */
package com.rendador;

import java.util.List;

public class wode_miao_sha_bean {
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
            /**
             * id is a primitive int here, defaulting to 0, while most sibling beans keep ids as
             * Strings.
             */
            private int id;
            private String is_check;
            private String rushType;
            /**
             * The boolean defaults to false until setVisbillity runs.
             */
            private boolean visbillity;
            private String counterPrice;
            private String retailPrice;
            private String name;
            private String picUrl;
            /**
             * Kept as a String, so numeric use needs parsing first.
             */
            private String remindNumber;

            public int getId() {
                return id;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public String getRushType() {
                return rushType;
            }

            public boolean isVisbillity() {
                return visbillity;
            }

            public void setVisbillity(boolean visbillity) {
                this.visbillity = visbillity;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRemindNumber() {
                return remindNumber;
            }
        }
    }
}
