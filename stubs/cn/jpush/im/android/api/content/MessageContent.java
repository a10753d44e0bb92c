package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): MessageContent, the
 * body of a message. toJson gives its JSON form, with the string extras under "extras".
 */
public abstract class MessageContent {

    private final Map<String, String> stringExtras = new LinkedHashMap<>();

    public abstract ContentType getContentType();

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    /** The string extra of that key, or null. */
    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    /** The fields of this content, without the extras. */
    abstract JsonObject fields();

    public String toJson() {
        JsonObject json = fields();
        JsonObject extras = new JsonObject();
        for (Map.Entry<String, String> e : stringExtras.entrySet()) {
            extras.addProperty(e.getKey(), e.getValue());
        }
        json.add("extras", extras);
        return json.toString();
    }
}
