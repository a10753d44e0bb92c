/*
 * Carries a list of entries under data, in the same shape of root, DataBean and ListBean; every
 * level implements Serializable, so a whole root can go through Java serialization, provided the
 * list instance it holds is serializable too. With no serialVersionUID declared, the runtime
 * derives one from each class's shape, so adding or removing a field breaks reading instances
 * written before the change.
 */
package com.rendador;

import java.io.Serializable;
import java.util.List;

public class ad_list_bean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String imagesUrl;
            private String id;
            private String jumpUrl;
            private String name;
            private String second;
            private String couponId;
            private String jumpId;
            private String jumpType;

            public String getImagesUrl() {
                return imagesUrl;
            }

            public String getId() {
                return id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            /**
             * The only setter, so jumpUrl is the one field a caller can change after the entry is
             * filled.
             */
            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getName() {
                return name;
            }

            public String getSecond() {
                return second;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getJumpId() {
                return jumpId;
            }

            public String getJumpType() {
                return jumpType;
            }

            @Override
            public String toString() {
                // Prints every field in declaration order; with id "7" and the rest unset it gives
                // ListBean{imagesUrl=null, id=7, jumpUrl=null, and so on.
                return "ListBean{" + "imagesUrl=" + imagesUrl + ", " + "id=" + id + ", " + "jumpUrl=" + jumpUrl + ", " + "name=" + name + ", " + "second=" + second + ", " + "couponId=" + couponId + ", " + "jumpId=" + jumpId + ", " + "jumpType=" + jumpType + "}";
            }
        }
    }
}
