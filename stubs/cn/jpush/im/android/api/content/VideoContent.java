package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): VideoContent, a video
 * message body made from a local video file and its thumbnail image. The thumbnail is saved as a
 * file beside the video. JSON: {"local_path", "thumb_local_path", "video_name", "duration",
 * "fsize", "extras"}.
 */
public class VideoContent extends MessageContent {

    private final String videoPath;
    private final String thumbPath;
    private final String videoFileName;
    private final int duration;
    private final long fileSize;

    public VideoContent(Bitmap thumbImage, String thumbFormat, File videoFile, String videoFileName, int duration)
            throws IOException {
        if (videoFile == null || !videoFile.isFile()) {
            throw new FileNotFoundException(String.valueOf(videoFile));
        }
        this.videoPath = videoFile.getAbsolutePath();
        this.videoFileName = videoFileName;
        this.duration = duration;
        this.fileSize = videoFile.length();
        if (thumbImage != null) {
            boolean png = "png".equalsIgnoreCase(thumbFormat);
            File thumb = new File(videoFile.getParentFile(), videoFile.getName() + ".thumb." + (png ? "png" : "jpg"));
            FileOutputStream out = new FileOutputStream(thumb);
            try {
                thumbImage.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            this.thumbPath = thumb.getAbsolutePath();
        } else {
            this.thumbPath = null;
        }
    }

    /** The thumbnail's path on this device, or null when there is none. */
    public String getThumbLocalPath() {
        return thumbPath != null && new File(thumbPath).isFile() ? thumbPath : null;
    }

    /** The video's path on this device, or null once the file is gone. */
    public String getVideoLocalPath() {
        return new File(videoPath).isFile() ? videoPath : null;
    }

    public int getDuration() {
        return duration;
    }

    public void downloadThumbImage(Message message, DownloadCompletionCallback callback) {
        MediaFiles.deliver(thumbPath, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.video;
    }

    @Override
    JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("local_path", videoPath);
        json.addProperty("thumb_local_path", thumbPath);
        json.addProperty("video_name", videoFileName);
        json.addProperty("duration", duration);
        json.addProperty("fsize", fileSize);
        return json;
    }
}
