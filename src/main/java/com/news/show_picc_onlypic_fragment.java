/*
 * Displays one image: the address passed as the "data_bean" argument is loaded with Glide into the
 * image view, with a 500 by 500 size requested, and the view is made visible.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;

import rennevia.myTools.print;

public class show_picc_onlypic_fragment extends ccBaseFragment {
    private View mmView;
    private Context context;
    private String data_bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mmView = View.inflate(getActivity(), R.layout.only_picc_fragmnet, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The pager adapter stores this with putSerializable, so it is read back the same way and
        // cast to String.
        data_bean = (String) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        ImageView img = mmView.findViewById(R.id.img);
        img.setVisibility(View.VISIBLE);
        Glide.with(context).load(data_bean).override(500, 500).crossFade().into(img);
    }
}
