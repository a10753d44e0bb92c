package cn.jpush.im.android.api.model;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): Conversation, the
 * single (one-to-one) conversation of the logged-in user with another user. It holds the messages
 * in the order they were created.
 */
public class Conversation {

    final String owner;
    final String targetID;
    final String targetAppKey;
    final List<Message> messages = new ArrayList<>();

    Conversation(String owner, String targetID, String targetAppKey) {
        this.owner = owner;
        this.targetID = targetID;
        this.targetAppKey = targetAppKey;
    }

    /**
     * The logged-in user's conversation with that user, created when there is none yet; null
     * while nobody is logged in. An empty appkey means this app's own key.
     */
    public static Conversation createSingleConversation(String username, String appkey) {
        return LocalChat.conversation(username, appkey, true);
    }

    /** The newest message, or null while there is none. */
    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** All messages, oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** A new outgoing message in this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        UserInfo me = LocalChat.getMyInfo();
        String myAppKey = me != null ? me.getAppKey() : LocalChat.appKey;
        Message message = new Message(LocalChat.nextId(), content, MessageDirect.send, System.currentTimeMillis(),
                owner, myAppKey, targetID, targetAppKey, "created");
        synchronized (this) {
            messages.add(message);
        }
        return message;
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    public Message createSendImageMessage(File imageFile) throws FileNotFoundException {
        return createSendMessage(new ImageContent(imageFile));
    }

    public Message createSendCustomMessage(Map<? extends String, ? extends String> valuesMap) {
        CustomContent content = new CustomContent();
        content.setAllValues(valuesMap);
        return createSendMessage(content);
    }
}
