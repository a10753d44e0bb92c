/*
 * Holds one review: the reviewer as a nested UserBean, plus text, time, score, image link and an
 * average score, all as strings. Both this class and UserBean are Serializable, so a review and
 * its user serialize together as one object.
 */
package com.dorrolix.zhubao.bean;

import java.io.Serializable;

public class AssessBean implements Serializable {
    /**
     * The nested type must stay Serializable, or serializing a review throws
     * NotSerializableException.
     */
    private UserBean assessUser;
    private String assessContent;
    private String assessId;
    private String assessTime;
    /**
     * Score and average score are text, not numbers, so any arithmetic on them needs a parse
     * first.
     */
    private String assessScore;
    private String assessImgUrl;
    private String avgScore;

    public UserBean getAssessUser() {
        return assessUser;
    }

    public void setAssessUser(UserBean assessUser) {
        this.assessUser = assessUser;
    }

    public String getAssessContent() {
        return assessContent;
    }

    public void setAssessContent(String assessContent) {
        this.assessContent = assessContent;
    }

    public void setAssessId(String assessId) {
        this.assessId = assessId;
    }

    public String getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(String assessTime) {
        this.assessTime = assessTime;
    }

    public String getAssessScore() {
        return assessScore;
    }

    public void setAssessScore(String assessScore) {
        this.assessScore = assessScore;
    }

    public String getAssessImgUrl() {
        return assessImgUrl;
    }

    public void setAssessImgUrl(String assessImgUrl) {
        this.assessImgUrl = assessImgUrl;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }
}
