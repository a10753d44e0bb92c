package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): CustomContent, an
 * app-defined message body of string values. JSON: the values as top-level fields, plus "extras".
 */
public class CustomContent extends MessageContent {

    private final Map<String, String> values = new LinkedHashMap<>();

    public void setAllValues(Map<? extends String, ? extends String> values) {
        this.values.putAll(values);
    }

    /** The value of that key, or null. */
    public String getStringValue(String key) {
        return values.get(key);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }

    @Override
    JsonObject fields() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> e : values.entrySet()) {
            json.addProperty(e.getKey(), e.getValue());
        }
        return json;
    }
}
