/*
 * Holds a list of message entries under data, each with sender nickname, avatar, text and time,
 * all strings.
 */
package com.rendador;

import java.util.List;

public class DongtaiMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until assigned, so both getData() and getList() can return null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String userNickName;
            /**
             * addTime is kept as text and must be parsed before it can be ordered.
             */
            private String addTime;
            private String contents;
            private String userHead;

            public String getUserNickName() {
                return userNickName;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getContents() {
                return contents;
            }

            public String getUserHead() {
                return userHead;
            }
        }
    }
}
