/*
 * Shows a product's specification fields, such as color, place, weight, size and quality, as text.
 * The GoodsBean given to the constructor is stored in the arguments. initView restores it and
 * fills every TextView at once, so initDate and initListener have nothing left to do.
 */
package com.dorrolix.zhubao.fragmentgoodsdetail;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;

public class GoodsFormatFragment extends BaseViewPagerFragment implements View.OnClickListener {
    private GoodsBean goodsBean;
    private TextView inlay;
    private TextView diamond;
    private TextView property;
    private TextView flaw;
    private TextView seed;
    private TextView goodsColor;
    private TextView goodsPlace;
    private TextView goodsSize;
    private TextView goodsWeight;
    private TextView goodsQuality;

    /**
     * Needed by Android to recreate the fragment. initView then depends on the restored arguments,
     * because getArguments() is null on an instance built only through this constructor.
     */
    public GoodsFormatFragment(){
    }

    /**
     * initView reads the bean back from the key goodsBean, and the field set here is replaced
     * there.
     */
    public GoodsFormatFragment(GoodsBean goodsBean){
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
        return inflater.inflate(R.layout.fragment_goods_format,container,false);
    }

    @Override
    protected void initView() {
        // Taken from the arguments, so a fragment that the system recreates has it too.
        goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");
        inlay = view.findViewById(R.id.inlay);
        diamond = view.findViewById(R.id.diamond);
        property = view.findViewById(R.id.special_property);
        flaw = view.findViewById(R.id.flaw);
        seed = view.findViewById(R.id.seed_type);
        goodsColor = view.findViewById(R.id.goods_color);
        goodsPlace = view.findViewById(R.id.goods_place);
        goodsQuality = view.findViewById(R.id.goods_quality);
        goodsSize = view.findViewById(R.id.goods_size);
        goodsWeight = view.findViewById(R.id.goods_weight);

        goodsColor.setText(goodsBean.getGoodsColor());
        goodsPlace.setText(goodsBean.getGoodsPlace());
        goodsWeight.setText(goodsBean.getGoodsWeight());
        // The size text is a fixed label followed by three fields joined by '*': width 10, tall 20
        // and thickness 5 give the label followed by 10*20*5.
        goodsSize.setText("宽，高，厚"+goodsBean.getWidth()+"*"+goodsBean.getTall()+"*"+goodsBean.getThickness());
        goodsQuality.setText(goodsBean.getGoodsQuality());
        inlay.setText(goodsBean.getInlay());
        diamond.setText(goodsBean.getDiamond());
        property.setText(goodsBean.getProperty());
        flaw.setText(goodsBean.getFlaw());
        seed.setText(goodsBean.getGoodsTransparentType());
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
