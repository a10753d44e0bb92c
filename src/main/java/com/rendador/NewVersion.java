/*
 * Holds one record with versions, downloadUrl, sizes and content as strings and code and status as
 * ints. All are read-only; the int fields read 0 when never filled, the strings null.
 */
package com.rendador;

public class NewVersion {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int code;
        private String versions;
        private String downloadUrl;
        private String sizes;
        private String content;
        private int status;

        public int getCode() {
            return code;
        }

        public String getVersions() {
            return versions;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getSizes() {
            return sizes;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
