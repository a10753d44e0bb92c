/*
 * A fragment for one shop whose view comes from ccBaseFragment unchanged. Its factory method
 * creates an instance and stores the given shop id in a field.
 */
package com.symenix.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ccBaseFragment;

public class ShopDynamicFragment extends ccBaseFragment {


    private Context mContext;
    private int shopId;
    private final String TAG = "ShopDynamicFragment";


    /**
     * The id is written straight to the field rather than passed through an arguments Bundle.
     */
    public static ShopDynamicFragment getShopDynamicFragmentInstance(int shopId) {
        ShopDynamicFragment fragment = new ShopDynamicFragment();
        fragment.shopId = shopId;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class's view is returned as it is.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }



}
