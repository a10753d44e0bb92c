/*
 * Holds a parsed response whose data object carries one profile: head image URL, id and nickname,
 * all read-only strings with no setters.
 */
package com.news.data_bean;

public class zhuanshu_kefu_info_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headImgUrl;
        private String id;
        private String nickName;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
