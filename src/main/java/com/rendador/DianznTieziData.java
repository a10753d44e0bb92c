/*
 * Holds a list of post records under data, each with pictures, a title, two nicknames, an add-time
 * string and an int fortypes.
 */
package com.rendador;

import java.util.List;

public class DianznTieziData {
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
            private String contentPic;
            /**
             * fortypes defaults to 0 when unset, and its values are not defined here.
             */
            private int fortypes;
            /**
             * addtime is a string, so any ordering or formatting needs parsing by the caller.
             */
            private String addtime;
            private String headPic;
            private String headlines;
            /**
             * myNickName and nickName are separate fields, read independently of each other.
             */
            private String myNickName;
            private String nickName;

            public String getContentPic() {
                return contentPic;
            }

            public int getFortypes() {
                return fortypes;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getHeadlines() {
                return headlines;
            }

            public String getMyNickName() {
                return myNickName;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
