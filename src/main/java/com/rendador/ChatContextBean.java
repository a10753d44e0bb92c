/*
 * Pairs a local file path with a text string; both can only be read here.
 */
package com.rendador;

public class ChatContextBean {
    private String local_path;
    private String text;

    public String getLocal_path() {
        return local_path;
    }

    public String getText() {
        return text;
    }
}
