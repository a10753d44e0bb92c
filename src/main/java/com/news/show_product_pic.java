/*
 * Shows a single image: the "img" extra is loaded with Glide into the image view under a title bar
 * set through myfunction.setView.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;

public class show_product_pic extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_pro_pic);
        context=this;
        myfunction.setView(context,R.id.show_title,"图片");

        String img=getIntent().getStringExtra("img");

        ImageView imageView=findViewById(R.id.img);
        Glide.with(context).load(img).into(imageView);
    }

    /**
     * It has the single View argument used for click handlers, but the body is empty, so a click
     * routed here has no effect.
     */
    public void mc10100(View view) {
    }
}
