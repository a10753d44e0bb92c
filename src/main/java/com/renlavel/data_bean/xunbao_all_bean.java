/*
 * Models a paged, mixed-item response: data holds an int total and a list whose entries each hold
 * a type string plus three nested objects, for goods, a room and an auction item. Nothing in this
 * class ties type to which nested object is set, so a reader should check each getter for null
 * before use. Every field is a private String or int with getters only, which makes the tree
 * read-only once filled. Callers reach items through getData().getList().get(i) and then the
 * nested getter they need.
 */
package com.renlavel.data_bean;

import java.util.List;

public class xunbao_all_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * total is independent of list size: a page of 20 entries may carry a total of 300, and an
         * empty list may still report a nonzero total.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            /**
             * The three nested objects are separate fields, and any of them reads null when not
             * assigned.
             */
            private GoodsBean goods;
            private LiveBroadcastRoomBean liveBroadcastRoom;
            /**
             * type is a String, and this class never compares it or checks it against the nested
             * objects.
             */
            private String type;
            private AuctionProductBean auctionProduct;

            public GoodsBean getGoods() {
                return goods;
            }

            public LiveBroadcastRoomBean getLiveBroadcastRoom() {
                return liveBroadcastRoom;
            }

            /**
             * Returns the stored type text unchanged, or null if it was never assigned.
             */
            public String getType() {
                return type;
            }

            public AuctionProductBean getAuctionProduct() {
                return auctionProduct;
            }

            /**
             * Describes an auction item by id, name, current price, picture, gallery, watch count
             * and collection count, all as Strings.
             */
            public static class AuctionProductBean {
                private String id;
                private String auctionName;
                private String currentPrice;
                private String picUrl;
                /**
                 * collectionNumber is a String here, while paimai_product_list_bean keeps an int
                 * of the same name, so moving a value between them needs parsing.
                 */
                private String collectionNumber;
                private String gallery;
                private String watchNumber;

                public String getId() {
                    return id;
                }

                public String getAuctionName() {
                    return auctionName;
                }

                public String getCurrentPrice() {
                    return currentPrice;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getCollectionNumber() {
                    return collectionNumber;
                }

                public String getGallery() {
                    return gallery;
                }

                public String getWatchNumber() {
                    return watchNumber;
                }
            }

            /**
             * Describes goods by name, collection and resale counts, retail and counter prices,
             * label, picture, gallery, id, goodsSn and keywords, all as Strings.
             */
            public static class GoodsBean {
                private String name;
                /**
                 * Counts are Strings, so parse them before comparing; as text, 9 sorts after 10.
                 */
                private String collectionCount;
                private String resaleCount;
                /**
                 * Prices are Strings too; as text, 100.00 sorts before 99.00, so numeric ordering
                 * needs parsing.
                 */
                private String retailPrice;
                private String labelName;
                private String counterPrice;
                private String picUrl;
                /**
                 * gallery is one String, not a list; any splitting into several images happens
                 * outside this class.
                 */
                private String gallery;
                private String id;
                private String goodsSn;
                private String keywords;

                public String getName() {
                    return name;
                }

                public String getCollectionCount() {
                    return collectionCount;
                }

                public String getResaleCount() {
                    return resaleCount;
                }

                public String getRetailPrice() {
                    return retailPrice;
                }

                public String getLabelName() {
                    return labelName;
                }

                public String getCounterPrice() {
                    return counterPrice;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getGallery() {
                    return gallery;
                }

                public String getId() {
                    return id;
                }

                public String getGoodsSn() {
                    return goodsSn;
                }

                public String getKeywords() {
                    return keywords;
                }
            }

            /**
             * Describes a room by introduction, activity name, watch count, name, address, cover,
             * head image, live state, id and anchor introduction, all as Strings. These overlap
             * the entry fields of san_rp_bean.
             */
            public static class LiveBroadcastRoomBean {
                private String roomIntroduction;
                private String activityName;
                private String watchNumber;
                private String roomName;
                private String roomAddress;
                private String roomCoverUrl;
                private String headImgUrl;
                /**
                 * liveState is text, so any check on it compares Strings.
                 */
                private String liveState;
                /**
                 * The room id is separate from the goods and auction ids in the sibling nested
                 * objects.
                 */
                private String id;
                private String anchorIntroduce;

                public String getRoomIntroduction() {
                    return roomIntroduction;
                }

                public String getActivityName() {
                    return activityName;
                }

                public String getWatchNumber() {
                    return watchNumber;
                }

                public String getRoomName() {
                    return roomName;
                }

                public String getRoomAddress() {
                    return roomAddress;
                }

                public String getRoomCoverUrl() {
                    return roomCoverUrl;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public String getLiveState() {
                    return liveState;
                }

                public String getId() {
                    return id;
                }

                public String getAnchorIntroduce() {
                    return anchorIntroduce;
                }
            }
        }
    }
}
