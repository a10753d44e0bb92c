/*
 * Binds one room entry per row with its name, a rounded cover and an animated gif. A tap opens
 * zhibo_page with the ids, covers and states of every room entry in the adapter plus the tapped
 * room's position, then finishes the hosting screen. Rows are read through getData(position) and
 * cast to ListBean, ignoring the item argument.
 */
package com.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.zhibojian_zuji_bean;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class zhibojian_zuji_Adapter<T> extends BaseAdapter<T> {
    public zhibojian_zuji_Adapter(Context mContext) {
        super(mContext, R.layout.activity_zhibojian_zuji_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        final zhibojian_zuji_bean.DataBean.ListBean oneData = (zhibojian_zuji_bean.DataBean.ListBean) getData(position);
        helper.setText(R.id.titlte, oneData.getRoomName());
        ImageView view_img = helper.getView(R.id.img);
        // Same 300 by 300 center-crop and radius-10 rounding as the product rows, with mmlogo as
        // placeholder and error image.
        Glide.with(context).load(oneData.getRoomCoverUrl()).override(300, 300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(view_img);
        ImageView zb = helper.getView(R.id.iv_zhibozhong);
        // The bundled gif is loaded with asGif so it animates instead of showing a single frame.
        Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif().into(zb);//加载动画gif
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler does nothing unless ScreenUtils.isFastClick() returns true.
                if (ScreenUtils.isFastClick()) {
                    Intent zhibo_page = new Intent(context, zhibo_page.class);
                    ArrayList<String> all_room_ID = new ArrayList<>();
                    ArrayList<String> all_room_Cover = new ArrayList<>();
                    ArrayList<String> all_room_state = new ArrayList<>();
                    int select_position = 0;
                    // Walks the whole adapter list, skips non-ListBean items, and fills the three
                    // lists in the same order. select_position ends as the list index of the last
                    // entry whose room id equals the tapped one, or 0 if none matches. Example:
                    // rooms A, B, C with B tapped give rooms [A, B, C] and select_position 1.
                    for (int i = 0; i < getList().size(); i++) {
                        T item0 = getList().get(i);
                        if (item0 instanceof zhibojian_zuji_bean.DataBean.ListBean) {
                            zhibojian_zuji_bean.DataBean.ListBean autoBean = (zhibojian_zuji_bean.DataBean.ListBean) item0;
                            all_room_ID.add(autoBean.getRoomId());
                            all_room_Cover.add(autoBean.getRoomCoverUrl());
                            all_room_state.add(autoBean.getLiveState());
                            if (autoBean.getRoomId().equals(oneData.getRoomId())) {
                                select_position = i;
                            }
                        }
                    }
                    zhibo_page.putStringArrayListExtra("rooms", all_room_ID);
                    zhibo_page.putStringArrayListExtra("imgbgs", all_room_Cover);
                    zhibo_page.putStringArrayListExtra("livestate", all_room_state);
                    zhibo_page.putExtra("select_position", select_position);
                    zhibo_page.putExtra("livestate", oneData.getLiveState());
                    zhibo_page.putExtra("roomID", oneData.getId());
                    // The new screen is started first. The following cast requires the adapter's
                    // context to be an Activity, which is then finished.
                    context.startActivity(zhibo_page);
                    ((Activity) context).finish();
                }
            }
        });
    }
}
