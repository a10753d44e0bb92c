/*
 * Provides tab page 3: it inflates its own layout, registers for bus events after the activity is
 * created, and prints the code and message of each bus_bean on the main thread. The host activity
 * reaches this page only through setSelect(3) or a hengban_bean whose position is 3.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class test_Hs_fragment_3 extends ccBaseFragment {
    private Context context;
    private View mmView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         mmView = inflater.inflate(R.layout.test_hs_fragment3, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Events posted before the activity is created never reach this fragment.
        register_event_bus();
        print.string("执行了一次 ... 3");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean data) {
         print.string("接收普通："+data.getCode()+"__"+data.getMessage());
        // Depends on the message being non-null.
        boolean cs = data.getMessage().contains("123");
    }
}
