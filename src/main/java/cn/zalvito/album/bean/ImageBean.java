/*
 * Wraps one album image as a MediaBean built from a file and a date, and makes it Parcelable so it
 * can pass between screens. All state and the parcel layout belong to MediaBean; this type adds
 * only constructors and a CREATOR that rebuilds an ImageBean rather than the parent type.
 */
package cn.zalvito.album.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * 相册里的一张图片（文件 + 修改时间），与 VideoBean 一样是 MediaBean 的子类，
 * 能作为 Parcelable 在页面间传递（仍还原为 ImageBean）。
 */
public class ImageBean extends MediaBean implements Parcelable {

    /**
     * Turns the path into a File and delegates, so both public constructors end in the same
     * MediaBean state.
     */
    public ImageBean(String filePath, Long date) {
        this(new File(filePath), date);
    }

    public ImageBean(File file, Long date) {
        super(file, date);
    }

    @Override
    public String toString() {
        return "ImageBean{} " + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ImageBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
