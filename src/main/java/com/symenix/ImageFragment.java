/*
 * Shows one image from a URL in a zoomable PhotoView loaded through Glide, with a default picture
 * shown while loading and on error. ImageFragmentgetInsance stores the URL in both a field and the
 * arguments Bundle. onCreateView prefers the Bundle value, which the framework keeps when it
 * re-creates the fragment.
 */
package com.symenix;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

public class ImageFragment extends Fragment {
    @BindView(R.id.myPhoto)
    PhotoView mimageview;
    private Unbinder bind;
    private String imgurl ="";
    private String TAG ="ImageFragment";

    public static ImageFragment ImageFragmentgetInsance(String url){
       ImageFragment fragment = new ImageFragment();
       fragment.imgurl =url;
       Bundle args = new Bundle();
       args.putString("imgurl", url);
       fragment.setArguments(args);
       return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img, container, false);
         bind = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Falls back to the current field value when the arguments have no imgurl entry.
            imgurl = getArguments().getString("imgurl", imgurl);
        }
        if (!StringUtils.isEmpty(imgurl)){
            // Double-quote characters are removed from the URL before it is logged and passed to
            // Glide.
            String replace = imgurl.replace("\"", "").replace("\"", "");
            Log.e(TAG,"商品图片:"+replace);
            Glide.with(getContext()).load(replace).placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).into(mimageview);
        }

        return  view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind was assigned in onCreateView, and unbinding happens here in onDestroy, after the
        // view has already been destroyed.
        bind.unbind();
    }
}
