// Stand-in for com.yuyh.library.imgsel.ISNav (ImageSelector), written from its callers.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISPickerActivity;

/**
 * 选图/拍照入口。结果回到调用者的 onActivityResult：选图时 "result" 是路径列表
 * （getStringArrayListExtra），拍照时 "result" 是一个路径（getStringExtra）。
 */
public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /**
     * The loader is kept but never called, because the system picker shows the images; in
     * ImageSelector it draws the thumbnails of its own album screen.
     */
    public void init(ImageLoader loader) {
        imageLoader = loader;
    }


    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISPickerActivity.class);
        intent.putExtra(ISPickerActivity.EXTRA_MODE, ISPickerActivity.MODE_LIST);
        intent.putExtra(ISPickerActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        Intent intent = new Intent(activity, ISPickerActivity.class);
        intent.putExtra(ISPickerActivity.EXTRA_MODE, ISPickerActivity.MODE_CAMERA);
        intent.putExtra(ISPickerActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }
}
