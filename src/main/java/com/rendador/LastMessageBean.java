/*
 * Holds a message's text, nested in a content object, plus its creation time as a long.
 */
package com.rendador;

public class LastMessageBean {
    private ContentBean content;
    /**
     * A long, read as 0 when never filled; content reads null then, so getContent().getText()
     * needs a null check first.
     */
    private long createTimeInMillis;

    public ContentBean getContent() {
        return content;
    }

    public long getCreateTimeInMillis() {
        return createTimeInMillis;
    }

    public static class ContentBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
