/*
 * Binds each benefit row, showing its name, its introduction and its icon at 200x200. The app logo
 * is shown while the icon loads and if loading fails. The click_item view is given a listener
 * whose body is empty.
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

public class quanyilistCV_Adapter<T> extends BaseAdapter<T> {


    public quanyilistCV_Adapter(Context context) {
        super(context, R.layout.activity_quanyilist_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        // Every item must be a quanyi_bean.DataBean.ListBean, or the cast throws.
        final quanyi_bean.DataBean.ListBean oneData2 = (quanyi_bean.DataBean.ListBean) getData(position);

        // setText returns the holder, so the introduction is set in the same chain as the name.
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
