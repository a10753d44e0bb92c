/*
 * Nested read-only holder for a contact name, phone, id and four isShow display flags, all
 * strings.
 */
package com.ralneria.data_bean;

import java.io.Serializable;

/**
 * Both levels implement Serializable so the whole object graph can go through Java serialization;
 * any new field type must also be Serializable, or writing throws NotSerializableException.
 */
public class dp_set_bean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String telephone;
        private String userName;
        private String id;
        /**
         * The flags are strings, not booleans, so callers compare text; their accepted values are
         * not fixed here.
         */
        private String isShowPicture;
        private String isShowNumber;
        private String isShowLink;
        private String isShowPrice;

        public String getTelephone() {
            return telephone;
        }

        public String getUserName() {
            return userName;
        }

        public String getId() {
            return id;
        }

        public String getIsShowPicture() {
            return isShowPicture;
        }

        public String getIsShowNumber() {
            return isShowNumber;
        }

        public String getIsShowLink() {
            return isShowLink;
        }

        public String getIsShowPrice() {
            return isShowPrice;
        }
    }
}
