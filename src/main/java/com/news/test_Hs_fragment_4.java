/*
 * Provides tab page 4: it inflates its layout, registers on the event bus, logs each bus_bean on
 * the main thread, and wires one button. Clicking the button posts a fixed string, which
 * test_Hscrollview_fragment matches by contains to scroll to, highlight and show tab 5. The click
 * handler is attached in onActivityCreated, after onCreateView has stored mmView.
 */
package com.news;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Inflated without a parent; the returned view is kept in mmView so the button can be
         // found later.
         mmView = inflater.inflate(R.layout.test_hs_fragment4, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        register_event_bus();
        print.string("执行了一次 ... 4");
        MainActivityOnClickListener ll = new MainActivityOnClickListener();
        // The listener's switch also checks the id, so attaching the same listener to other views
        // would leave their clicks without effect.
        mmView.findViewById(R.id.go_go_ka5).setOnClickListener(ll);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean data) {
         print.string("接收普通："+data.getCode()+"__"+data.getMessage());
        // A null message throws a NullPointerException at this point.
        boolean cs = data.getMessage().contains("123");
    }

    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.go_go_ka5:
                    EventBus.getDefault().post("cc选项卡，，去卡5");
                    break;
            }
        }
    }
}
