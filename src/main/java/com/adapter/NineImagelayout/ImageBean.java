/*
 * Holds one image URL for a grid item, set once in the constructor and read through getUrl.
 */
package com.adapter.NineImagelayout;

/**
 * 九宫格里的一张图片：只有图片地址。
 */
public class ImageBean {

    private String url;

    public ImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
