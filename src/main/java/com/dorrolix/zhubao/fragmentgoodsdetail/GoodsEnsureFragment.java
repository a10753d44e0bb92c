/*
 * Shows the fixed fragment_goods_ensure layout; every lifecycle hook and the click handler are
 * empty, so the fragment loads no data and reacts to no input.
 */
package com.dorrolix.zhubao.fragmentgoodsdetail;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;

public class GoodsEnsureFragment extends BaseViewPagerFragment implements View.OnClickListener {

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to container, leaving that to the fragment
        // framework.
        return inflater.inflate(R.layout.fragment_goods_ensure,container,false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void delHandler(Message msg) {

    }


}
