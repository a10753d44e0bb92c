/*
 * Holds one user profile inside data, with a nested serviceVo object holding its own head image
 * URL, nick name and user name. All fields are read-only through getters.
 */
package com.dorrolix.zhubao.data_bean;

public class user_info_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headImgUrl;
        private String nickName;
        private String id;
        private String phone;
        private String username;
        private String lovestatus;
        private String birthday;
        private String homeAddress;
        /**
         * sex is an int defaulting to 0 when unset, whereas the other profile fields are strings
         * defaulting to null.
         */
        private int sex;
        private String signature;
        /**
         * serviceVo is null when unset, so callers must check it before reading its fields.
         */
        private ServiceVoBean serviceVo;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public String getLovestatus() {
            return lovestatus;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public ServiceVoBean getServiceVo() {
            return serviceVo;
        }

        public static class ServiceVoBean {
            /**
             * These are separate from the outer headImgUrl and nickName. Note that the field here
             * is userName, while the outer one is username.
             */
            private String headImgUrl;
            private String nickName;
            private String userName;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
