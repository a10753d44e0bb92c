package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's copy of WeChat's WXMediaMessage (Mob's own repository, not served
 * here): a message from WeChat and the media object it carries.
 */
public class WXMediaMessage {

    /** The media object a message carries, such as a WXAppExtendObject. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
