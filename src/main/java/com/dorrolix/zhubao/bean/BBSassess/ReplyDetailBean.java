/*
 * Holds one reply under a comment: text, creation date, id and author name, all strings. It is
 * Serializable so it can sit inside CommentDetailBean's reply list.
 */
package com.dorrolix.zhubao.bean.BBSassess;

import java.io.Serializable;

public class ReplyDetailBean implements Serializable {
    private String content;
    private String createDate;
    private String id;
    private String userName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
