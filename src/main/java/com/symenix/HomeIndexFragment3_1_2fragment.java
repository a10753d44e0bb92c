/*
 * Hosts a Home_GuanzhuFragment child in frame_box and passes it this fragment's own arguments. It
 * also hides the title bar and shows a loading dialog that is dismissed after 600 ms. The view is
 * inflated only while mmView is null and is cleared in onDestroyView.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.ccBaseFragment;
import com.dorrolix.zhubao.R;

public class HomeIndexFragment3_1_2fragment extends ccBaseFragment {
    private View mmView;
    private Context context;
    private Fragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mmView == null) {
            mmView = View
                    .inflate(getActivity(), R.layout.mm_home_product_list, null);
        }
        return mmView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        mmView.findViewById(R.id.title_box).setVisibility(View.GONE);

        mmdialog.showLoading("加载中...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 600);
        Bundle data_bean = getArguments();


        // The child is created with the arguments before the check below. If a child already sits
        // in frame_box, this new instance is dropped unused.
        fragment = new Home_GuanzhuFragment();
        fragment.setArguments(data_bean);

        FragmentManager fragmentManager = getChildFragmentManager();
        // The child manager can restore an earlier child into frame_box when the fragment is
        // recreated, so looking it up first avoids stacking a second child on top.
        Fragment existing = fragmentManager.findFragmentById(R.id.frame_box);
        if (existing != null) {
            fragment = existing;
        } else {
            FragmentTransaction mycCCCCTransaction = fragmentManager.beginTransaction();
            // A new child is added to frame_box only when none is already there.
            mycCCCCTransaction.add(R.id.frame_box, fragment);
            mycCCCCTransaction.commit();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mmView != null)
            mmView = null;

    }
}
