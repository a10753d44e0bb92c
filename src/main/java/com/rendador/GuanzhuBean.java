/*
 * Nested holder for a follow-list reply: data holds list, and each ListBean carries a user id,
 * status, head image address, mainId, nickname and role. Only status has a setter, so it is the
 * one field that callers can change after the bean is built, for example to reflect a new state in
 * place.
 */
package com.rendador;

import java.util.List;

public class GuanzhuBean {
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
            private int userId;
            private int status;
            private String headUrl;
            private String mainId;
            private String nickName;
            private String role;

            public int getUserId() {
                return userId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Changes only this list entry; nothing here sends the change anywhere.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getMainId() {
                return mainId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRole() {
                return role;
            }
        }
    }
}
