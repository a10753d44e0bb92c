/*
 * Test tab whose only button, go_go_ka5, posts a plain String on the default EventBus, so only
 * subscribers that take a String receive it. It also logs the code and message of each bus_bean it
 * receives.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class test_Hs_fragment_4 extends ccBaseFragment {
 
	
  	private Context context;
  	private View mmView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test_hs_fragment4, null);
        mmView = view;
        return view;
    }
 
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context=getActivity();
		register_event_bus();

		print.string("执行了一次 ... 4");
		MainActivityOnClickListener clicklistener = new MainActivityOnClickListener();

        mmView.findViewById(R.id.go_go_ka5).setOnClickListener(clicklistener);
    }
    
	/**
	 * One listener instance dispatches on the clicked view's id; go_go_ka5 is the only view it is
	 * attached to and the only case it handles.
	 */
	class MainActivityOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.go_go_ka5:
					String content="cc选项卡，，去卡5";
					EventBus.getDefault().post(content);
					break;
			}
		}
	}

	@Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean receive_bean) {
        print.string("接收普通："+receive_bean.getCode()+"__"+receive_bean.getMessage());
		receive_bean.getMessage().contains("123");
    }
 
}
