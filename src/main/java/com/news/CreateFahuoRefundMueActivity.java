/*
 * Lets the user choose the service type for a refund on an order that has already shipped.
 * onCreate reads the order from the 'data_bean' extra, shows the item's image, name and
 * specification, and wires the two option rows. Choosing a row forwards the order and the matching
 * reason text to CreateRefundMueActivity and closes this screen.
 */
package com.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.OrderDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

/**
 *  已发货申请界面
 */

public class CreateFahuoRefundMueActivity extends myBaseActivity {
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.goodimg)
    RoundedImageView goodimg;
    @BindView(R.id.goodsname)
    TextView name;
    @BindView(R.id.guige_tv)
    TextView guigeTv;
    @BindView(R.id.relat_select1)
    RelativeLayout relatSelect1;
    @BindView(R.id.relat_select2)
    RelativeLayout relatSelect2;
    private Unbinder bind;
    private OrderDetailBean.DataBean data_bean;
    private OrderDetailBean mdata_bean;
    private String payAmount;
    private String picUrl;
    private String goodsName;
    private String specifications;

    private String TAG = "CreateFahuoRefundMueActivity";


    /**
     * Reason texts indexed by the selected row. Index 0 covers goods not received, or a
     * refund-only agreement with the seller. Index 1 covers returning goods that were received.
     */
    private String[] strings = new String[]{"没收到货，或与卖家协商不用退货只退款", "已收到货，需要退还收到的货物"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_refund_fahuimue);
        setStatusBar_setcolor(Color.WHITE);

        bind = ButterKnife.bind(this);
        titlename.setText("选择服务类型");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mdata_bean = (OrderDetailBean) getIntent().getSerializableExtra("data_bean");
        // Without an order the method returns before the option rows get click listeners, so only
        // the close button responds.
        if (mdata_bean == null) {
            return;
        }
        data_bean = mdata_bean.getData();
        payAmount = data_bean.getPayAmount();


        // Goods views are filled only when the order has goods data; a view keeps its layout
        // default when its value is empty.
        if (data_bean.getOrderGoods() != null) {
            picUrl = data_bean.getOrderGoods().getPicUrl();
            goodsName = data_bean.getOrderGoods().getGoodsName();
            specifications = data_bean.getOrderGoods().getSpecifications();
            if (!StringUtils.isEmpty(picUrl)) {
                // Glide shows the mmlogo image if loading fails.
                Glide.with(CreateFahuoRefundMueActivity.this)
                        .load(picUrl)
                        .asBitmap()
                        .error(R.mipmap.mmlogo)
                        .into(goodimg);
            }
            if (!StringUtils.isEmpty(goodsName)) {
                name.setText(goodsName + "");
            }
            if (!StringUtils.isEmpty(specifications)) {
                guigeTv.setText(specifications + "");

            }

        }

        relatSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click goes on only when ScreenUtils.isFastClick() returns true.
                if (!ScreenUtils.isFastClick()) return;

                IntenData(0);

            }
        });

        relatSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) return;
                IntenData(1);

            }
        });


    }


    /**
     * i must be 0 or 1 to index strings. Passes the 'yifahuo' flag under jumpStr, the reason text
     * and the full order bean. finish then removes this screen, so Back does not return to it.
     */
    private void IntenData(int i) {
        Intent intent = new Intent(CreateFahuoRefundMueActivity.this, CreateRefundMueActivity.class);
        intent.putExtra("jumpStr", "yifahuo");
        intent.putExtra("refund_yuanyin", strings[i]);
        intent.putExtra("data_bean", mdata_bean);
        startActivity(intent);
        finish();
    }


}
