// Stand-in for com.yuyh.library.imgsel.common.ImageLoader (ImageSelector), written from its callers.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** 由调用者把 path 指向的图片显示到 imageView */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
