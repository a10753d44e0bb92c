/*
 * Parsed response with a data object holding a list of people, each with a head image URL and a
 * nickname. Either data or list may be null when the JSON omits it, so callers check both before
 * iterating.
 */
package com.obtanix.data_bean;

import java.util.List;

public class my_fanli_list_bean {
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
            private String headImgUrl;
            private String nickName;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
