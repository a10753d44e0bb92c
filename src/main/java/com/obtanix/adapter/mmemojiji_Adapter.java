/*
 * Shows each emoji item as an image decoded from the app's assets, using the file name stored in
 * the item. Tapping an item posts the emoji's string on the default EventBus, wrapped in a
 * bus_bean with code 1081, for any subscriber to handle.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.rendador.bus_bean;
import com.obtanix.data_bean.emoji_my_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class mmemojiji_Adapter<T> extends BaseAdapter<T> {
    private String TAG = "mmemojiji_Adapter";

    public mmemojiji_Adapter(Context context) {
        super(context, R.layout.activity_mmemojiji_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        // The row is read again through getData(position) and cast, so the adapter's list must
        // hold emoji_my_bean objects, or a ClassCastException is thrown here.
        final emoji_my_bean oneData = (emoji_my_bean) getData(position);

        // The bitmap is decoded from assets again on every bind, including when a recycled row
        // scrolls back into view.
        Bitmap emojiBitmap = myfunction.getImageFromAssetsFile(context, oneData.getEmoji_file());


        ImageView view = helper.getView(R.id.img);
        view.setImageBitmap(emojiBitmap);

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(new bus_bean(1081, oneData.getEmoji_string()));

            }
        });
    }
}
