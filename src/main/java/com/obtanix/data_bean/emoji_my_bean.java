/*
 * Holds three strings for one emoji: an id, a string and a file. The constructor sets all three
 * together, and the setters can replace each one separately. No accessor replaces null with an
 * empty string, so nulls pass through as given.
 */
package com.obtanix.data_bean;

public class emoji_my_bean {

    private String emoji_id;
    private String emoji_string;
    private String emoji_file;

    public emoji_my_bean(String emoji_id, String emoji_string,String emoji_file) {
        this.emoji_id = emoji_id;
        this.emoji_string = emoji_string;
        this.emoji_file = emoji_file;
    }

    public String getEmoji_id() {
        return emoji_id;
    }

    public void setEmoji_id(String emoji_id) {
        this.emoji_id = emoji_id;
    }

    public String getEmoji_string() {
        return emoji_string;
    }

    public void setEmoji_string(String emoji_string) {
        this.emoji_string = emoji_string;
    }

    public String getEmoji_file() {
        return emoji_file;
    }

    public void setEmoji_file(String emoji_file) {
        this.emoji_file = emoji_file;
    }

    /**
     * Each field is printed inside single quotes, and a null field shows as the text null between
     * them.
     */
    @Override
    public String toString() {
        return "emoji_my_bean{" +
                "emoji_id='" + emoji_id + '\'' +
                ", emoji_string='" + emoji_string + '\'' +
                ", emoji_file='" + emoji_file + '\'' +
                '}';
    }
}
