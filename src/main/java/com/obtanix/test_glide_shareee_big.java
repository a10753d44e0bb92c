/*
 * Demo activity that fetches two remote images through Glide on plain background threads. One load
 * is decoded into a 200x200 center-cropped Bitmap, kept in mccmyBitmap, and posted to the UI
 * thread for show_picc1. The other only downloads the file into Glide's cache and prints the
 * cached file's path. Both use the blocking get(), which is why they run off the main thread. Any
 * failure is caught and dropped, so nothing is shown or printed.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;

import java.io.File;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_glide_shareee_big extends myBaseActivity {

    /**
     * Written by the worker thread before the UI runnable is posted, then read inside that
     * runnable.
     */
    Bitmap mccmyBitmap;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_shareee_big);
        myfunction.setView(context, R.id.show_title, "APP");


        glide_get_bitmap();
        glide_get_local_path();

    }

    public void glide_get_bitmap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mccmyBitmap = Glide.with(context)
                            .load("http://media-files.example/201908079bc4cc36dfa5438e9eefd5e2e90f32f3.jpg")
                            .asBitmap()
                            .centerCrop()
                            .into(200, 200)
                            .get();

                    // Views may only be touched on the main thread, so setting the image is posted
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final ImageView mccmm = findViewById(R.id.show_picc1);
                            mccmm.setImageBitmap(mccmyBitmap);
                        }
                    });

                } catch (Exception e) {
                }
            }
        }).start();
    }


    public void glide_get_local_path() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File m1 = Glide.with(context)
                            .load("http://media-files.example/20190805dd748c7002fa4b61b37f664ecf1ad673.jpg")
                            .downloadOnly(100, 100)
                            .get();

                    // Local path of the file Glide saved in its disk cache.
                    String cachedPath = m1.getPath();

                    print.string(cachedPath);

                } catch (Exception e) {
                }
            }
        }).start();


    }


}
