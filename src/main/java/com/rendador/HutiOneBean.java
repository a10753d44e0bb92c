/*
 * Holds one page of list entries plus a total count, each entry carrying an id, a name, a head
 * image URL and join and look counts as strings. total is stored apart from list, so nothing here
 * keeps it equal to list.size(), and an unfilled total reads 0.
 */
package com.rendador;

import java.util.List;

public class HutiOneBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private int id;
            private String headUrl;
            private String name;
            private String joinNumber;
            private String lookNumber;

            public int getId() {
                return id;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public String getJoinNumber() {
                return joinNumber;
            }

            public String getLookNumber() {
                return lookNumber;
            }
        }
    }
}
