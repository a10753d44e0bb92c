package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): MessageEvent, handed
 * to the onEvent / onEventMainThread(MessageEvent) methods of the objects registered with
 * JMessageClient.registerEventReceiver when a message arrives.
 */
public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
