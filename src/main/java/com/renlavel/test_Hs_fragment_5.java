/*
 * Test tab that inflates its layout, registers for bus events and logs the code and message of
 * each bus_bean it receives.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ccBaseFragment;
import com.rendador.bus_bean;
import com.dorrolix.zhubao.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class test_Hs_fragment_5 extends ccBaseFragment {
	
  	private Context context;
  	private View mmView;
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and kept in mmView.
        View view = inflater.inflate(R.layout.test_hs_fragment5, null);
        mmView = view;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context=getActivity();
		register_event_bus();

		print.string("执行了一次 ... 5");

    }

	@Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
	public void mmBusData(bus_bean receive_bean) {
        print.string("接收普通："+receive_bean.getCode()+"__"+receive_bean.getMessage());
		receive_bean.getMessage().contains("123");
    }

}
