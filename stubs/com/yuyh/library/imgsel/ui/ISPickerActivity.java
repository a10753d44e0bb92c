// Stand-in for the picker/camera activities of com.yuyh.library.imgsel (ImageSelector), written from its callers.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 无界面的中转页：交给系统相册/相机选图或拍照，把结果复制成本地文件（需要时裁成正方形），
 * 以 "result" 返回给调用者。需要在清单里登记；拍照用 ${applicationId}.imgsel.fileprovider。
 */
public class ISPickerActivity extends Activity {
    public static final String EXTRA_MODE = "imgsel_mode";
    public static final String EXTRA_CONFIG = "imgsel_config";
    public static final int MODE_LIST = 0;
    public static final int MODE_CAMERA = 1;
    private static final int REQUEST_SYSTEM = 1;

    private int mode;
    private boolean needCrop;
    private boolean multiSelect;
    private int maxNum;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_LIST);
        Serializable config = getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config instanceof ISListConfig) {
            ISListConfig list = (ISListConfig) config;
            needCrop = list.needCrop && !list.multiSelect;
            multiSelect = list.multiSelect;
            maxNum = list.maxNum;
            if (list.statusBarColor != 0) {
                // Only this invisible activity's window takes the colour; the system picker it
                // opens keeps its own, unlike ImageSelector's album screen.
                getWindow().setStatusBarColor(list.statusBarColor);
            }
        } else if (config instanceof ISCameraConfig) {
            needCrop = ((ISCameraConfig) config).needCrop;
        }
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("cameraFile");
            cameraFile = path == null ? null : new File(path);
            return;
        }
        try {
            if (mode == MODE_CAMERA) {
                cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                        "imgsel_" + System.currentTimeMillis() + ".jpg");
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".imgsel.fileprovider", cameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_SYSTEM);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
                startActivityForResult(intent, REQUEST_SYSTEM);
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM || resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Intent result = new Intent();
            if (mode == MODE_CAMERA) {
                String path = cameraFile.getAbsolutePath();
                if (needCrop) {
                    path = cropSquare(path);
                }
                result.putExtra("result", path);
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < maxNum; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    // Each picked image is copied into the app cache and the copy's path is
                    // returned, always named .jpg whatever its format, where ImageSelector returns
                    // the original file paths.
                    String path = copyToCache(uri);
                    paths.add(needCrop ? cropSquare(path) : path);
                }
                result.putStringArrayListExtra("result", paths);
            }
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String copyToCache(Uri uri) throws Exception {
        File out = new File(getCacheDir(), "imgsel_" + System.nanoTime() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out.getAbsolutePath();
    }

    /** 从中间裁出正方形，存成新文件 */
    private String cropSquare(String path) throws Exception {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // The centre square is cut without asking the user, where ImageSelector opens a crop
        // screen to choose the area.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        File out = new File(getCacheDir(), "imgsel_crop_" + System.nanoTime() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            square.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return out.getAbsolutePath();
    }
}
