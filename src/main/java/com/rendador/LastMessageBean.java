package com.rendador;

public class LastMessageBean {
    private String content;
    private long createTimeInMillis;

    public String getContent() {
        return content;
    }

    public long getCreateTimeInMillis() {
        return createTimeInMillis;
    }
}
