/*
 * One category entry: its id, display name and image link. All three are strings, filled one by
 * one through setters.
 */
package com.dorrolix.zhubao.bean;

public class ClassifyIconBean {
    private String classifyId;
    private String classifyName;
    private String classifyImg;

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyImg() {
        return classifyImg;
    }

    public void setClassifyImg(String classifyImg) {
        this.classifyImg = classifyImg;
    }
}
