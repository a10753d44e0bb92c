/*
 * Extends MediaBean with a nullable duration in milliseconds, formatted as a minutes:seconds
 * string and appended to the parcel after the base fields.
 */
package cn.zalvito.album.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class VideoBean extends MediaBean implements Parcelable{
    private Long duration;

    public VideoBean(String filePath, Long date, Long duration) {
        this(new File(filePath), date, duration);
    }

    public VideoBean(File file, Long date, Long duration) {
        super(file, date);
        this.duration = duration;
    }

    public long getDuration() {
        // Null reads as 0, which getDurationStr formats as "00:00".
        return duration == null ? 0 : duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationStr() {
        // Only whole seconds count: 125,900 ms gives time 125, m 2, s 5 and "02:05"; minutes are
        // not capped, so 6,000,000 ms gives "100:00".
        long time = getDuration() / 1000;
        long m = time / 60;
        long s = time % 60;

        StringBuilder builder = new StringBuilder();
        if (m == 0) {
            builder.append("00:");
        }
        else if (m < 10) {
            builder.append(0).append(m).append(':');
        }
        else {
            builder.append(m).append(':');
        }
        if (s == 0) {
            builder.append("00");
        }
        else if (s < 10) {
            builder.append(0).append(s);
        }
        else {
            builder.append(s);
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return "VideoBean{" +
                "duration=" + duration +
                "} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, matching the read order in the Parcel constructor.
        dest.writeValue(this.duration);
    }

    protected VideoBean(Parcel in) {
        super(in);
        this.duration = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Its own CREATOR lets unparcelling rebuild a VideoBean with its duration rather than a plain
     * MediaBean.
     */
    public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
