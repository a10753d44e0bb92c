/*
 * Binds benefit rows in the same way as quanyilistCV_Adapter, and also compares each benefit's
 * starting level with the level given to the constructor. Which one of the two marker views,
 * yuanncnncnc1 or yuanncnncnc2, is shown depends on that comparison.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.quanyi_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class quanyilist_Adapter<T> extends BaseAdapter<T> {
    /**
     * The level set once in the constructor and used to compare against every row's satrtType.
     */
    int my_fansType = 0;

    public quanyilist_Adapter(Context context, int my_type) {
        super(context, R.layout.activity_quanyilist_item);
        this.my_fansType = my_type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        final quanyi_bean.DataBean.ListBean oneData2 = (quanyi_bean.DataBean.ListBean) getData(position);

        // Integer.valueOf throws NumberFormatException if satrtType is not a number.
        int satrtType = Integer.valueOf(oneData2.getSatrtType());
        // For example, with my_fansType 2, a satrtType of 1 or 2 shows yuanncnncnc1, while 3 shows
        // yuanncnncnc2. Exactly one of the two is ever visible.
        if (satrtType <= my_fansType) {
            helper.setVisible(R.id.yuanncnncnc1, true);
            helper.setVisible(R.id.yuanncnncnc2, false);
        } else {
            helper.setVisible(R.id.yuanncnncnc1, false);
            helper.setVisible(R.id.yuanncnncnc2, true);
        }


        helper.setText(R.id.title, oneData2.getProfitName())
                .setText(R.id.info, oneData2.getProfitIntroduce());

        ImageView imageview = helper.getView(R.id.img);
        Glide.with(context).load(oneData2.getProfitIcon()).override(200, 200)
                .crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(imageview);

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
