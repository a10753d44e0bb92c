package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): TextContent, a text
 * message body. JSON: {"text": ..., "extras": {...}}.
 */
public class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.text;
    }

    @Override
    JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("text", text);
        return json;
    }
}
