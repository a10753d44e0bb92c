/*
 * Holds one live broadcast: cover and banner images, title, live flag, start and end times,
 * several address and link strings, a remark, and status strings. Every field is a String,
 * including times and flags, so comparing times or testing flags works on text. It is not
 * Serializable, so it cannot be passed as a Serializable extra.
 */
package com.dorrolix.zhubao.bean;

public class LiveBean {
    private String coverimg;
    private String title;
    /**
     * isLive is text, not a boolean.
     */
    private String isLive;
    /**
     * begintime and endtime are stored exactly as given. Nothing here parses them or checks that
     * the start comes before the end.
     */
    private String begintime;
    private String endtime;
    private String id;
    private String pulladdr;
    private String url;
    /**
     * banerimg is separate from coverimg; each image has its own setter and getter.
     */
    private String banerimg;
    private String remark;
    private String boostaddr;
    private String isdel;
    private String isrot;
    private String status;
    private String video;

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPulladdr() {
        return pulladdr;
    }

    public void setPulladdr(String pulladdr) {
        this.pulladdr = pulladdr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBanerimg() {
        return banerimg;
    }

    public void setBanerimg(String banerimg) {
        this.banerimg = banerimg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBoostaddr(String boostaddr) {
        this.boostaddr = boostaddr;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setIsrot(String isrot) {
        this.isrot = isrot;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
