/*
 * Holds one discussion comment: author name and avatar, floor position, praise flag and count,
 * content, image, and a nested list of replies. A comment and its replies can be shown as a
 * two-level list. The class is Serializable and so are its ReplyDetailBean elements, so the whole
 * tree serializes as one object.
 */
package com.dorrolix.zhubao.bean.BBSassess;

import java.io.Serializable;
import java.util.List;

public class CommentDetailBean implements Serializable {
    /**
     * isPraise is a string flag, not a boolean.
     */
    private String isPraise;
    private String imgUrl;
    /**
     * The reply list is stored and returned as the same reference, with no copy. It stays null
     * when no list has been set, so readers must allow for null.
     */
    private List<ReplyDetailBean> replyList;
    private String content;
    private String createDate;
    /**
     * floorNumber is text, so sorting comments by it as strings puts "10" before "9". Numeric
     * order needs a parse.
     */
    private String floorNumber;
    private String userHeadImg;
    private String userName;
    private String id;
    private String praiseNumber;
    private String userId;
    private String assessCount;

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAssessCount() {
        return assessCount;
    }

    public void setAssessCount(String assessCount) {
        this.assessCount = assessCount;
    }
}
