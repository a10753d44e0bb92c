/*
 * A pager page fragment, used only for position 3, that shows the title of the item passed to it
 * as the "data_bean" argument. onCreateView inflates this page's own layout, and onActivityCreated
 * reads the argument and fills the text view.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ccBaseFragment;
import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;

import rennevia.myTools.print;

/**
 * 切换横版状态
 * Fragment
 */
public class test_hscrollview_viewpage_3 extends ccBaseFragment {
    private Context context;
    private View mmView;
    private hengban_bean data_bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and kept in mmView so onActivityCreated can look up child views
        // later.
        mmView = View.inflate( getActivity(), R.layout.test_hscrollview_viewpage_3, null );
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState );
        context=getActivity();
        // MymmccAdapter.getItem always sets this argument. onCreateView has already run by now, so
        // mmView is not null.
        data_bean = (hengban_bean) getArguments().getSerializable( "data_bean" );
        print.all( data_bean );
        Log.e( "----",data_bean.getTitle() );

        TextView ccicd = mmView.findViewById( R.id.ccicd );
        ccicd.setText( data_bean.getTitle() );
    }
}
