/*
 * Mutable holder of auctionName, currentPrice and id as strings, with getters and setters and no
 * data wrapper around them.
 */
package com.news.data_bean;

public class switch_p_flash_bean {
    private String auctionName;
    private String currentPrice;
    private String id;

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
