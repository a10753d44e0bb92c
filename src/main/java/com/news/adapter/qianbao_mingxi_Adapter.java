/*
 * Binds wallet withdrawal records. Each row shows one line built from the account holder, bank,
 * branch and card number, plus the creation time and the amount with a leading minus sign. Empty
 * text fields are replaced first, so the joined line never shows "null" for them. The row tap
 * handler has an empty body.
 */
package com.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.adapter.BaseAdapter;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.MyWalletDetailedListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class qianbao_mingxi_Adapter<T> extends BaseAdapter<T> {

    public qianbao_mingxi_Adapter(Context context) {
        super(context, R.layout.activity_qianbao_mingxi_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {
        final MyWalletDetailedListBean.DataBean.ListBean oneData = (MyWalletDetailedListBean.DataBean.ListBean) getData(position);
        String openPersonName = oneData.getOpenPersonName();    //开户姓名;
        String openBankName   = oneData.getOpenBankName();//开户银行;
        String SubBank        = oneData.getSubBank();//分行;
        String CardNo         = oneData.getCardNo();//提现账号;
        String CreateTime     = oneData.getCreateTime();//创建时间;
        String PayCash        ="" + oneData.getPayCash();//提现金额
        // TextUtils.isEmpty is true for both null and "", so each field falls back to an empty
        // string.
        openPersonName = TextUtils.isEmpty(openPersonName) ? "" : openPersonName;
        openBankName   = TextUtils.isEmpty(openBankName  ) ? "" : openBankName;
        SubBank        = TextUtils.isEmpty(SubBank       ) ? "" : SubBank;
        CardNo         = TextUtils.isEmpty(CardNo        ) ? "" : CardNo;
        CreateTime     = TextUtils.isEmpty(CreateTime    ) ? "" : CreateTime;
        PayCash        = TextUtils.isEmpty(PayCash       ) ? "" : PayCash;

        viewHolder
        .setText(R.id.mm_title,openPersonName + "提现 " + openBankName + "(" + SubBank + ")"+CardNo)
                .setText(R.id.mm_info,CreateTime)
                .setText(R.id.tv_money,"-"+PayCash);
        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
