/*
 * Binds followed-room rows from list beans. Each row shows texts, a cover image shaped by the
 * minImg flag, a circular head image, and a live-state badge. Tapping the row opens zhibo_page for
 * that single room. The menu's unfollow action posts a request and, on success, removes the row at
 * its position and refreshes the list. TitleBean elements are returned from early and get no
 * binding. minImg is read on each bind, so setMinImg affects rows bound after it.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.TitleBean;
import com.rendador.zhibo_guanzhu_bean;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.okhttp3net.Okhttp3net;

public class wode_guanzhu_Adapter<T> extends BaseAdapter<T> {

    /**
     * True selects the 29:37 thumbnail shape and false the 2:1 wide shape; it starts as true.
     */
    private boolean minImg = true;

    public wode_guanzhu_Adapter(Context context) {
        super(context, R.layout.activity_wode_guanzhu_item);

    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T oneData_important) {

        // TitleBean elements return here, before the cast below, which would throw for them.
        if(oneData_important instanceof TitleBean)
        {
            return;
        }


        final zhibo_guanzhu_bean.DataBean.ListBean oneData = (zhibo_guanzhu_bean.DataBean.ListBean) getData(position);
        holder.setText(R.id.title, oneData.getActivityName());
        holder.setText(R.id.nike_name, oneData.getRoomName());

        //地址
        holder.setText(R.id.address_name, oneData.getRoomAddress());

        holder.setText(R.id.info, oneData.getNoticeInfo());

        //设置图片大小
        ImageView showimg = holder.getView(R.id.img);
        // The decode size matches the ratio chosen below: 290x370 is 29:37 and 800x400 is 2:1, so
        // Glide decodes the image at the shape the view will show.
        int w;
        int h;

        // The params are changed in place. The cast requires the image to sit inside a
        // ConstraintLayout, which dimensionRatio needs.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)showimg.getLayoutParams();
        //缩略图
        if (minImg) {

            //设置图片比
            params.dimensionRatio="29:37";
            //设置宽高
            w = 290;
            h = 370;

        } else {

            //设置图片比
            params.dimensionRatio="2:1";
            //设置宽高
            w = 800;
            h = 400;
        }
        //加载网络图
        Glide.with(context)
                .load(oneData.getRoomCoverUrl())
                .override(w, h)

                .bitmapTransform(
                        new CenterCrop(context),
                        new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL)
                )

                .into(showimg);
        ImageView head_image = holder.getView(R.id.head_image);
        Glide.with(context)
                .load(oneData.getHeadImgUrl())
                .override(300, 300)

                .bitmapTransform(new CropCircleTransformation(context))
                .into(head_image);

              // Any exception while setting the badge, such as a null live state making equals
              // throw, is swallowed, so the click listeners below are still attached.
              try {

            ImageView zhibostauteimg = holder.getView(R.id.iv_zhibozhong);
            // Only the exact string "2" selects the animated GIF badge; any other value shows the
            // still image.
            if(oneData.getLiveState().equals("2"))
            {

                Glide.with(context)
                    .load(R.mipmap.zhibozhong_gid)
                        .asGif()
                      .into(zhibostauteimg);

            }else{

                Glide.with(context)
                        .load(R.mipmap.huifangff)
                        .into(zhibostauteimg);

            }
        }catch (Exception e)
        {

        }



        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {//过滤重复点击
                    return;
                }
                // zhibo_page takes parallel lists of ids, cover URLs and states. Here each list
                // has one entry, so the page receives only this room.
                try {
                    //跳转到直播间
                    ArrayList<String> roomid_list = new ArrayList<>();
                    ArrayList<String> roomimg_list = new ArrayList<>();
                    ArrayList<String> livestate_list = new ArrayList<>();

                    roomid_list.add(oneData.getId());
                    roomimg_list.add(oneData.getRoomCoverUrl());
                    livestate_list.add(oneData.getLiveState());

                    Intent it_zhibo = new Intent(context, zhibo_page.class);
                    it_zhibo.putExtra("roomID", oneData.getId());
                    it_zhibo.putStringArrayListExtra("rooms", roomid_list);
                    it_zhibo.putStringArrayListExtra("imgbgs", roomimg_list);
                    it_zhibo.putStringArrayListExtra("livestate", livestate_list);
                    context.startActivity(it_zhibo);
                }catch (Exception e)
                {

                }
            }
        });

        // The sheet's cancel button has no listener, so choosing it runs no action of its own.
        holder.setOnClickListener(R.id.menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PromptButton button = new PromptButton("取消", null);

                mmdialog.showAlertSheet("", true, button,
                        new PromptButton("关闭开播推送通知", new PromptButtonListener() {
                            // This action only calls mmdialog.showSuccess after a 400 ms delay on
                            // a Handler; it sends no request.
                            @Override
                            public void onClick(PromptButton button) {

                                //关闭开播推送通知

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        mmdialog.showSuccess("已取消");

                                    }
                                }, 400);

                            }
                        }),
                        new PromptButton("取消关注", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {

                                // followType "2" is sent, with the position captured when this row
                                // was bound.
                                mc_guanzhu("2", oneData, position);

                            }
                        })
                );


            }
        });


    }




    /**
     * Posts followType and roomId to the follow-update endpoint. On success it removes the element
     * at position from the backing list and calls notifyDataSetChanged, so every row rebinds; the
     * response body is not read. On error it only logs, and the row stays.
     */
    public void mc_guanzhu(final String type_t, final zhibo_guanzhu_bean.DataBean.ListBean onedata, final int position) {


        HashMap<String, Object> data_put = new HashMap<>();
        data_put.put("followType", type_t);//    1=关注 2=取消关注
        data_put.put("roomId", onedata.getId());

        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/updateCancelAttentionRoom", data_put, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                    // Removal is by index, so position must still point at this room when the
                    // response arrives; if the list has shrunk below that index, remove throws
                    // IndexOutOfBoundsException.
                    getList().remove(position);
                    notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }




    public boolean isMinImg() {
        return minImg;
    }

    /**
     * The new value takes effect only when a row is next bound, because HelperBindData reads the
     * flag each time.
     */
    public void setMinImg(boolean minImg) {
        this.minImg = minImg;
    }
}
