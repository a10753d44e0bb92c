package cn.jpush.im.android.api.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): Message, one message
 * of a conversation. toJson gives its JSON form: {"id", "content": {content JSON}, "contentType",
 * "createTimeInMillis", "direct", "fromID", "fromAppKey", "targetID", "targetAppKey", "targetType":
 * "single", "status"}.
 */
public class Message {

    final int id;
    final MessageContent content;
    final MessageDirect direct;
    final long createTime;
    final String fromID;
    final String fromAppKey;
    final String targetID;
    final String targetAppKey;
    /** created, send_success, send_fail or receive_success. */
    String status;
    BasicCallback sendCompleteCallback;

    Message(int id, MessageContent content, MessageDirect direct, long createTime,
            String fromID, String fromAppKey, String targetID, String targetAppKey, String status) {
        this.id = id;
        this.content = content;
        this.direct = direct;
        this.createTime = createTime;
        this.fromID = fromID;
        this.fromAppKey = fromAppKey;
        this.targetID = targetID;
        this.targetAppKey = targetAppKey;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    /** When the message was created, in milliseconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }

    /** Called once JMessageClient.sendMessage has sent (or failed to send) this message. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.add("content", JsonParser.parseString(content.toJson()));
        json.addProperty("contentType", content.getContentType().toString());
        json.addProperty("createTimeInMillis", createTime);
        json.addProperty("direct", direct.toString());
        json.addProperty("fromID", fromID);
        json.addProperty("fromAppKey", fromAppKey);
        json.addProperty("targetID", targetID);
        json.addProperty("targetAppKey", targetAppKey);
        json.addProperty("targetType", "single");
        json.addProperty("status", status);
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
