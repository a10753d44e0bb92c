package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): ContentType, the kind
 * of a message's content.
 */
public enum ContentType {
    /**
     * Only five kinds exist in this stub; JMessage's ContentType has more, such as file and
     * location.
     */
    text,
    image,
    voice,
    video,
    custom
}
