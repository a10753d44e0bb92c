/*
 * Holds one list at the root whose entries combine product fields (name, prices, gallery, serial
 * number) with live-room fields (room name, cover, address, watch count, live state, anchor text).
 * Both groups sit side by side on one entry type, and any group that is not filled stays null.
 * typefor is an int and the only field with a setter, so it can be assigned after the list is
 * received.
 */
package com.rendador;

import java.util.List;

public class HomeDayTuijianData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String labelName;
        private String id;
        /**
         * typefor defaults to 0 when unset. setTypefor lets a caller tag an entry after it is
         * received, and nothing here restricts its value.
         */
        private int typefor;
        private String name;
        private String gallery;
        /**
         * liveState is a string, so callers compare text.
         */
        private String liveState;
        private String picUrl;
        private String retailPrice;
        private String roomCoverUrl;
        private String anchorIntroduce;
        /**
         * collectionCount and resaleCount are strings and need parsing before they can be counted
         * or summed.
         */
        private String collectionCount;
        private String counterPrice;
        private String goodsSn;
        private String headImgUrl;
        private String keywords;
        private String resaleCount;
        private String roomAddress;
        private String roomName;
        /**
         * watchNumber is also text.
         */
        private String watchNumber;

        public String getLabelName() {
            return labelName;
        }

        public String getId() {
            return id;
        }

        public int getTypefor() {
            return typefor;
        }

        public void setTypefor(int typefor) {
            this.typefor = typefor;
        }

        public String getName() {
            return name;
        }

        public String getGallery() {
            return gallery;
        }

        public String getLiveState() {
            return liveState;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getRoomCoverUrl() {
            return roomCoverUrl;
        }

        public String getAnchorIntroduce() {
            return anchorIntroduce;
        }

        public String getCollectionCount() {
            return collectionCount;
        }

        public String getCounterPrice() {
            return counterPrice;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getResaleCount() {
            return resaleCount;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getWatchNumber() {
            return watchNumber;
        }
    }
}
