/*
 * Serves as the page for one order tab. It inflates its layout in onCreateView and, once the host
 * activity exists, reads that tab's mmTablayout_bean from its arguments and logs it.
 */
package com.ralneria;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.dorrolix.zhubao.R;

import rennevia.myTools.print;

public class wode_dianpu_order_fragment extends ccBaseFragment {

    private mmTablayout_bean data_bean;
    private Context context;
    private View mmView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //数据加载放到onActivityCreated里
        mmView = View.inflate(getActivity(), R.layout.activity_wode_dianpu_order_fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The arguments are set by the pager adapter's getItem. A fragment created without them
        // throws a NullPointerException here.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        // The title is logged at error level under the tag "----".
        Log.e("----", data_bean.getTitle());
    }

}
