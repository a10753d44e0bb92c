/*
 * Shows a product's text introduction and its description images. The GoodsBean given to the
 * constructor is saved in the arguments. initView restores it and splits its comma-separated image
 * URLs into imgurlList. initDate then sets the introduction text and binds those URLs to a
 * vertical RecyclerView adapter.
 */
package com.dorrolix.zhubao.fragmentgoodsdetail;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.GoodsDetailFragmentAdapter;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment extends BaseViewPagerFragment implements View.OnClickListener, OnBannerListener {

    private TextView goodsIntro;

    private GoodsBean goodsBean;
    private List<String> imgurlList = new ArrayList<>();
    private RecyclerView goodsDetailImgRecyclerview;
    private GoodsDetailFragmentAdapter goodsDetailFragmentAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor; such an instance gets
     * its bean only from the restored arguments.
     */
    public GoodsDetailFragment(){
    }

    /**
     * Saving the bean in the arguments Bundle lets it survive recreation; initView overwrites the
     * field set here with the copy read from the Bundle.
     */
    public GoodsDetailFragment(GoodsBean goodsBean){
        this.goodsBean = goodsBean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsBean", goodsBean);
        setArguments(bundle);
    }

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_goods_detail,container,false);
    }

    @Override
    protected void initView() {
        // Taken from the arguments, so a fragment that the system recreates has it too.
        goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");

        goodsIntro = view.findViewById(R.id.goods_intro);

        goodsDetailImgRecyclerview = view.findViewById(R.id.goods_detail_img_recyclerview);
        goodsDetailImgRecyclerview.setLayoutManager(new LinearLayoutManager(mcontext));

        // Runs before initDate, which hands imgurlList to the adapter.
        initImgUrl();

    }

    private void initImgUrl(){
        // The URLs come as one comma-separated string, so "a.jpg,b.jpg" gives two entries; an
        // empty string gives one empty entry, and a null string would throw here.
        String imgs = goodsBean.getGoodsDescirbeImgUrl();
        String[] s = imgs.split(",");
        for (String str:s){
            imgurlList.add(str);
        }
    }

    @Override
    protected void initDate() {
        goodsIntro.setText(goodsBean.getGoodsIntroduce());
        goodsDetailFragmentAdapter = new GoodsDetailFragmentAdapter(mcontext,imgurlList,goodsBean.getIsimg());
        goodsDetailImgRecyclerview.setAdapter(goodsDetailFragmentAdapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        goodsDetailImgRecyclerview.onChildDetachedFromWindow(view);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    protected void delHandler(Message msg) {

    }
}
