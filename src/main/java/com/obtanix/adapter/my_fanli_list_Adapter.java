/*
 * Binds each rebate-list row, showing the person's nickname as the title and their head image
 * loaded at 200x200. The app logo is shown while the image loads and if loading fails. The
 * click_item view is given a listener whose body is empty.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.obtanix.data_bean.my_fanli_list_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class my_fanli_list_Adapter<T> extends BaseAdapter<T> {


    public my_fanli_list_Adapter(Context context) {
        super(context, R.layout.activity_my_fanli_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        // The cast needs every item in the list to be a my_fanli_list_bean.DataBean.ListBean, or
        // it throws.
        final my_fanli_list_bean.DataBean.ListBean oneData = (my_fanli_list_bean.DataBean.ListBean) getData(position);

        helper.setText(R.id.title, oneData.getNickName());
        ImageView imageview = helper.getView(R.id.img);
        // crossFade animates the change from the placeholder to the loaded image.
        Glide.with(context).load(oneData.getHeadImgUrl()).override(200, 200)
                .crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(imageview);

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
