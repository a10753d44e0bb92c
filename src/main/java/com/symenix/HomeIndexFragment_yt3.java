/*
 * Supplies a fragment whose view is the fragment_yuantou layout, inflated against the given
 * container without attaching it and returned unchanged.
 */
package com.symenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ccBaseFragment;
import com.dorrolix.zhubao.R;

public class HomeIndexFragment_yt3 extends ccBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView= inflater.inflate(R.layout.fragment_yuantou,container,false);

        return fragmentView;
    }
}
