/*
 * Holds one news item: text and image fields, counters, a status, a share link, and praise and
 * collection marker fields. It implements Serializable and has only plain getters and setters; an
 * unset String reads null and the int type reads 0. The layout matches the forum post bean plus
 * the status and three marker fields, which the class never relates to the counters.
 */
package com.dorrolix.zhubao.bean;

import java.io.Serializable;

public class NewsBean implements Serializable{

    /**
     * 资讯唯一标识
     */
    private String id;

    /**
     * 资讯标题
     */
    private String newsTitle;
    /**
     * 资讯封面图片
     */
    private String newsBookImage;
    /**
     * 资讯简介
     */

    private String newsBookcontain;
    /**
     * 资讯内容的图片
     */
    private String newsContainImage;


    /**
     * 资讯内容
     */
    private String newsContain;


    /**
     * 图文加载的内容
     */
    private String newsHtml;

    /**
     * 类型
     */
    private int newsType;

    /**
     * '评论次数'
     */
    private String newsAssessNumber;

    /**
     * '阅读次数'
     */
    private String newsReadNumber;

    /**
     * '点赞人数'
     */
    private String newsPraiseNumber;

    /**
     * 发布时间
     */
    private String newsPublishTime;

    /**
     * ‘状态’
     */
    private String newsStatus;

    /**
     * 分享链接
     */
    private String newsShareUrl;

    /**
     * A String, not a boolean; setting it never changes newsPraiseNumber, so a caller keeping both
     * in step must update each.
     */
    private String newsIsPraise;

    /**
     * Stored as text with no format checked.
     */
    private String newsAddCollectionTime;

    /**
     * Also a String marker, independent of newsAddCollectionTime, so one can be set while the
     * other stays null.
     */
    private String newsIsCollection;

    public String getNewsIsCollection() {
        return newsIsCollection;
    }

    public void setNewsIsCollection(String newsIsCollection) {
        this.newsIsCollection = newsIsCollection;
    }

    public String getNewsAddCollectionTime() {
        return newsAddCollectionTime;
    }

    public void setNewsAddCollectionTime(String newsAddCollectionTime) {
        this.newsAddCollectionTime = newsAddCollectionTime;
    }

    public String getNewsIsPraise() {
        return newsIsPraise;
    }

    public void setNewsIsPraise(String newsIsPraise) {
        this.newsIsPraise = newsIsPraise;
    }

    public String getNewsShareUrl() {
        return newsShareUrl;
    }

    public void setNewsShareUrl(String newsShareUrl) {
        this.newsShareUrl = newsShareUrl;
    }

    /**
     * Status is free text here; no values are defined or checked by this class.
     */
    public String getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(String newsStatus) {
        this.newsStatus = newsStatus;
    }



    /**
     * Count kept as a String like the assess and read counts; parse before adding, and expect null
     * if never set.
     */
    public String getNewsPraiseNumber() {
        return newsPraiseNumber;
    }

    public void setNewsPraiseNumber(String newsPraiseNumber) {
        this.newsPraiseNumber = newsPraiseNumber;
    }

    public String getNewsPublishTime() {
        return newsPublishTime;
    }

    public void setNewsPublishTime(String newsPublishTime) {
        this.newsPublishTime = newsPublishTime;
    }

    public String getNewsAssessNumber() {
        return newsAssessNumber;
    }

    public void setNewsAssessNumber(String newsAssessNumber) {
        this.newsAssessNumber = newsAssessNumber;
    }

    public String getNewsReadNumber() {
        return newsReadNumber;
    }

    public void setNewsReadNumber(String newsReadNumber) {
        this.newsReadNumber = newsReadNumber;
    }

    /**
     * Returns 0 if the type was never set, since int fields default to zero.
     */
    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getNewsBookcontain() {
        return newsBookcontain;
    }

    public void setNewsBookcontain(String newsBookcontain) {
        this.newsBookcontain = newsBookcontain;
    }

    /**
     * Identifier compared as text; the class overrides neither equals nor hashCode, so two
     * instances with the same id are still different objects to collections.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsBookImage() {
        return newsBookImage;
    }

    public void setNewsBookImage(String newsBookImage) {
        this.newsBookImage = newsBookImage;
    }

    public String getNewsContainImage() {
        return newsContainImage;
    }

    public void setNewsContainImage(String newsContainImage) {
        this.newsContainImage = newsContainImage;
    }

    public String getNewsContain() {
        return newsContain;
    }

    public void setNewsContain(String newsContain) {
        this.newsContain = newsContain;
    }

    public String getNewsHtml() {
        return newsHtml;
    }

    public void setNewsHtml(String newsHtml) {
        this.newsHtml = newsHtml;
    }

}
