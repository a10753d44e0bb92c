/*
 * Binds rooms into the activity_zhibo_guanzhu_zbx_adapter_item layout. Each row shows the room
 * name, a cover image with slightly rounded corners, a live or replay marker taken from the live
 * state, and a click that starts zhibo_page with the room id. HelperBindData runs once per visible
 * position and reads its entry back through getData.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.zhibo_guanzhu_bean;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class zhibo_guanzhu_adapter_zb_Adapter<T> extends com.adapter.BaseAdapter<T> {


    public zhibo_guanzhu_adapter_zb_Adapter(Context context)
    {
        super(context, R.layout.activity_zhibo_guanzhu_zbx_adapter_item);

    }


    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder helper,final int position,final T item)
    {

        // The cast depends on the list holding only zhibo_guanzhu_bean.DataBean.ListBean elements.
        // The item parameter is ignored.
        final zhibo_guanzhu_bean.DataBean.ListBean oneData = (zhibo_guanzhu_bean.DataBean.ListBean)getData(position);

        helper.setText(R.id.title,oneData.getRoomName());

        ImageView imageView = helper.getView(R.id.img);

        // Center-crop fills the 200 by 200 target first. A corner radius of 10 then rounds only
        // the corners, unlike the radius of 100 that gives a circle.
        Glide.with(this.context).load(  oneData.getRoomCoverUrl() )
                .override(200, 200)     //设置下载图片大小
                .bitmapTransform(
                new CenterCrop( this.context ),
                new RoundedCornersTransformation( this.context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
        ).crossFade()
                .placeholder(R.mipmap.mmlogo) //设置占位图
                .error(R.mipmap.mmlogo) //加载失败显示的图片
                .into(imageView);

        // 直播状态 "2" 显示直播中标记, 其他显示回放标记
        try
        {
            // A null live state throws inside equals. The empty catch then skips both setVisible
            // calls, so the markers keep their previous state.
            if( oneData.getLiveState().equals("2") )
            {
                helper.setVisible(R.id.ing,true);
                helper.setVisible(R.id.hui,false);
            }
            else
            {
                helper.setVisible(R.id.ing,false);
                helper.setVisible(R.id.hui,true);
            }
        }
        catch (Exception e)
        {

        }


        // The listener is rebuilt on each bind and captures that bind's oneData. Clicks on a
        // reused row therefore use the current entry.
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent is built only when isFastClick() returns true.
                if(  !ScreenUtils.isFastClick() )
                {
                    return;
                }

                try
                {
                    Intent intent = new Intent( context , zhibo_page.class );
                    intent.putExtra("roomID", oneData.getId() );
                    context.startActivity(intent);
                }
                catch (Exception e)
                {

                }

            }
        });






    }





}
