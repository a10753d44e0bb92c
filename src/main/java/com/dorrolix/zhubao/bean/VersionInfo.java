/*
 * Describes an available app update: a download link, a numeric version code, and description and
 * size texts.
 */
package com.dorrolix.zhubao.bean;

public class VersionInfo {
    private String downloadUrl;
    /**
     * versionCode is a double, so it can be compared directly with an int version after widening;
     * for example 12 and 12.0 are equal.
     */
    private double versionCode;
    private String versionDesc;
    /**
     * versionSize is a String, not a number of bytes.
     */
    private String versionSize;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public double getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(double versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }
}
