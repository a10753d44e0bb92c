/*
 * Holds one forum post as plain fields with a getter and setter each, and implements Serializable.
 * No method validates or derives anything: every getter returns exactly what its setter stored,
 * and a field never set reads as null, or 0 for the int type.
 */
package com.dorrolix.zhubao.bean;

import java.io.Serializable;

/**
 *
 * 功能描述：论坛的实体类
 */
public class BBSbean implements Serializable {

    /**
     * 论坛唯一标识
     */
    private String id;

    /**
     * 论坛标题
     */
    private String bbsTitle;

    /**
     * 论坛封面图片
     */
    private String bbsBookImage;

    /**
     * 论坛简介
     */
    private String bbsBookcontain;

    /**
     * 论坛内容的图片
     */
    private String bbsContainImage;

    /**
     * 论坛内容
     */
    private String bbsContain;

    /**
     * 图文加载的内容
     */
    private String bbsHtml;

    /**
     * 类型
     */
    private int bbsType;

    /**
     * '评论次数'
     */
    private String bbsAssessNumber;

    /**
     * '阅读次数'
     */
    private String bbsReadNumber;

    /**
     * '点赞人数'
     */
    private String bbsPraiseNumber;

    /**
     * 发布时间
     */
    private String bbsPublishTime;

    /**
     * 分享链接
     */
    private String bbsShareUrl;

    /**
     * The identifier is a String, so two posts match only by equals on this text; the class
     * overrides neither equals nor hashCode.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBbsTitle() {
        return bbsTitle;
    }

    public void setBbsTitle(String bbsTitle) {
        this.bbsTitle = bbsTitle;
    }

    public String getBbsBookImage() {
        return bbsBookImage;
    }

    public void setBbsBookImage(String bbsBookImage) {
        this.bbsBookImage = bbsBookImage;
    }

    public String getBbsBookcontain() {
        return bbsBookcontain;
    }

    public void setBbsBookcontain(String bbsBookcontain) {
        this.bbsBookcontain = bbsBookcontain;
    }

    public String getBbsContainImage() {
        return bbsContainImage;
    }

    public void setBbsContainImage(String bbsContainImage) {
        this.bbsContainImage = bbsContainImage;
    }

    public String getBbsContain() {
        return bbsContain;
    }

    public void setBbsContain(String bbsContain) {
        this.bbsContain = bbsContain;
    }

    public String getBbsHtml() {
        return bbsHtml;
    }

    public void setBbsHtml(String bbsHtml) {
        this.bbsHtml = bbsHtml;
    }

    /**
     * Returns 0 when setBbsType was never called, since int fields default to zero; the class
     * gives no meaning to particular values.
     */
    public int getBbsType() {
        return bbsType;
    }

    public void setBbsType(int bbsType) {
        this.bbsType = bbsType;
    }

    /**
     * The comment, read and praise counts are kept as strings, so a caller must parse them before
     * arithmetic and handle null or non-numeric text itself.
     */
    public String getBbsAssessNumber() {
        return bbsAssessNumber;
    }

    public void setBbsAssessNumber(String bbsAssessNumber) {
        this.bbsAssessNumber = bbsAssessNumber;
    }

    public String getBbsReadNumber() {
        return bbsReadNumber;
    }

    public void setBbsReadNumber(String bbsReadNumber) {
        this.bbsReadNumber = bbsReadNumber;
    }

    public String getBbsPraiseNumber() {
        return bbsPraiseNumber;
    }

    public void setBbsPraiseNumber(String bbsPraiseNumber) {
        this.bbsPraiseNumber = bbsPraiseNumber;
    }

    /**
     * The publish time is stored as given; no format is checked or converted here.
     */
    public String getBbsPublishTime() {
        return bbsPublishTime;
    }

    public void setBbsPublishTime(String bbsPublishTime) {
        this.bbsPublishTime = bbsPublishTime;
    }

    /**
     * The share link is returned unchanged, with no check that it is well formed.
     */
    public String getBbsShareUrl() {
        return bbsShareUrl;
    }

    public void setBbsShareUrl(String bbsShareUrl) {
        this.bbsShareUrl = bbsShareUrl;
    }
}
