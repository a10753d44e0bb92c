package com.renlavel.data_bean;

import java.util.List;

public class xunbao_all_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String goods;
            private String liveBroadcastRoom;
            private String type;
            private AuctionProductBean auctionProduct;

            public String getGoods() {
                return goods;
            }

            public String getLiveBroadcastRoom() {
                return liveBroadcastRoom;
            }

            public String getType() {
                return type;
            }

            public AuctionProductBean getAuctionProduct() {
                return auctionProduct;
            }

            public static class AuctionProductBean {
                private String id;
                private String auctionName;
                private String currentPrice;
                private String picUrl;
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
        }
    }
}
