/*
 * Shows refund progress for the order passed as the serializable "data_bean" extra, and swaps two
 * step icons when the order's status maps to the refund-success text.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.myBaseActivity;
import com.rendador.UserOrderListBean;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class tuikuan_jindu extends myBaseActivity {

    private Context context = this;
    UserOrderListBean.DataBean.ListBean data_bean;
    /**
     * Indexed directly by getOrderStatus(), so status codes must fall in 0 to 9; for example, 8
     * maps to "退款成功".
     */
    String orderStatus_text[] = {"待付款", "待发货", "待收货", "已完成", "已关闭", "无效订单", "退款申请中", "退款失败", "退款成功","支付失败"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuikuan_jindu);
        myfunction.setView(context, R.id.show_title, "退款流程");
        data_bean = (UserOrderListBean.DataBean.ListBean) getIntent().getSerializableExtra("data_bean");
        print.object(data_bean);
        String status_text = orderStatus_text[data_bean.getOrderStatus()];
        // Only status 8 matches here; then cccc1 gets quan2 and cccc2 gets quan1, and every other
        // status keeps the layout's default images.
        if (status_text.contains("退款成功")){
            ((ImageView)findViewById(R.id.cccc1)).setImageResource(R.mipmap.quan2);
            ((ImageView)findViewById(R.id.cccc2)).setImageResource(R.mipmap.quan1);
        }
    }

    public void click_tuikuan_jindu(View view) {

    }
}
