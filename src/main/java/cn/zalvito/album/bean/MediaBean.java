/*
 * Holds a media file with an optional timestamp, orders instances by that timestamp, and passes
 * them between components as a Parcelable. Size and validity are read from the file system on each
 * call, and toKB formats a byte count for display.
 */
package cn.zalvito.album.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.text.NumberFormat;

public class MediaBean implements Comparable<MediaBean>, Parcelable {
    private File file;
    private Long date;

    public MediaBean(File file, Long date) {
        this.file = file;
        this.date = date;
    }

    public File getFile() {
        return file;
    }

    public long getDate() {
        // A null date reads as 0 here, though compareTo still ranks null below every set date.
        return date == null ? 0 : date;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public long getSize() {
        return file.length();
    }

    public boolean isValid() {
        // An existing but empty file counts as invalid.
        return file.exists() && getSize() > 0;
    }

    private static final int KB = 1024;
    private static final String[] UNIT = {"b", "k", "m", "g"};
    /**
     * Divides by 1024 while the value exceeds 1024, stepping through UNIT, then picks precision by
     * magnitude: 5,000,000 becomes 4882.8 then 4.768, giving "4.77m"; 50 stays "50.0b". Digits and
     * separators follow the default locale.
     */
    public static String toKB(long nKB) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        double num = nKB;
        int i;
        // Exactly 1024 is not divided, so it is shown with the b unit.
        for (i = 0; (i < UNIT.length) && num > KB; i++) {
            num /= KB;
        }

        if (num < 10) {
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumIntegerDigits(1);
            numberFormat.setMaximumIntegerDigits(1);
        }
        else if (num < 100) {
            numberFormat.setMinimumFractionDigits(1);
            numberFormat.setMaximumFractionDigits(1);
            numberFormat.setMinimumIntegerDigits(2);
            numberFormat.setMaximumIntegerDigits(2);
        }
        else {
            numberFormat.setMaximumFractionDigits(0);
            numberFormat.setMinimumIntegerDigits(3);
        }
        numberFormat.format(num);
        return  numberFormat.format(num) + UNIT[i];
    }

    @Override
    public int compareTo(MediaBean mediaBean) {
        // A null date sorts first; two null dates compare equal.
        if (date == null) {
            return mediaBean.date == null ? 0 : -1;
        }
        if (mediaBean.date == null) {
            return 1;
        }

        if (date < mediaBean.date) {
            return -1;
        }
        else if (date > mediaBean.date) {
            return 1;
        }
        else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "MediaBean{" +
                "file=" + file +
                ", date=" + date +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor; VideoBean appends its duration after
        // these two values.
        dest.writeSerializable(this.file);
        dest.writeValue(this.date);
    }

    protected MediaBean(Parcel in) {
        this.file = (File) in.readSerializable();
        // writeValue and readValue keep a null date null across the parcel.
        this.date = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
