package cn.jpush.im.android.api.content;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): ImageContent, an
 * image message body made from a local image file. The image file itself serves as its thumbnail.
 * JSON: {"local_path", "local_thumbnail_path", "fsize", "extras"}.
 */
public class ImageContent extends MessageContent {

    private final String localPath;
    private final long fileSize;

    public ImageContent(File imageFile) throws FileNotFoundException {
        if (imageFile == null || !imageFile.isFile()) {
            throw new FileNotFoundException(String.valueOf(imageFile));
        }
        this.localPath = imageFile.getAbsolutePath();
        this.fileSize = imageFile.length();
    }

    public String getLocalPath() {
        return localPath;
    }

    /** The thumbnail's path on this device, or null once the file is gone. */
    public String getLocalThumbnailPath() {
        return new File(localPath).isFile() ? localPath : null;
    }

    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        MediaFiles.deliver(localPath, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("local_path", localPath);
        json.addProperty("local_thumbnail_path", localPath);
        json.addProperty("fsize", fileSize);
        return json;
    }
}
