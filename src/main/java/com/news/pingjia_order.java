/*
 * Lets the user rate and review an order with text, a star score and up to six uploaded pictures.
 * The order item arrives as a serializable intent extra, and the reviewer's name and avatar come
 * from stored preferences. Each picked or captured file is uploaded on its own, and the returned
 * URL is inserted at the front of the list behind the grid. An "add" placeholder entry serves as
 * the add-picture cell. Grid cells report taps through EventBus events that either remove a
 * picture or open the picker. Submitting posts the review and, on success, broadcasts a refresh
 * event and closes.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import cn.zalvito.album.activity.AlbumActivity;
import cn.zalvito.album.activity.CameraActivity;
import cn.zalvito.album.bean.ImageBean;
import cn.zalvito.album.bean.VideoBean;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.UserOrderListBean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;
import com.news.adapter.forUpPicAdapter;
import com.news.data_bean.bus_bean_for_jiugongge;
import com.util.AppPreferences;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.CustomRatingBar;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class pingjia_order extends myBaseActivity {

    /**
     * Read from the "data_bean" extra; the submit request reads its id, order type and goods
     * fields.
     */
    UserOrderListBean.DataBean.ListBean data_bean;

    private Context context;
    forUpPicAdapter mmhotNewsAdapter;
    /**
     * True once the grid is full and the add cell has been dropped; while it is set, "增加" events
     * are ignored.
     */
    Boolean not_up = false;
    /**
     * Total grid cells, pictures plus the add cell when present.
     */
    int pic_num = 6;//最多格子数

    private String nickname;
    private String headimg;

    /**
     * Backing list shared with forUpPicAdapter: picture URLs plus at most one "add" placeholder,
     * which submission skips.
     */
    private ArrayList<tablayout_bean> up_pic_list = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pngjia_add);
        setStatusBar_setcolor(Color.WHITE);
        context = this;
        register_event_bus();
        myfunction.setView(context, R.id.show_title, "评价订单");

        data_bean = (UserOrderListBean.DataBean.ListBean) getIntent().getSerializableExtra("data_bean");

        nickname = AppPreferences.getParam(this, "user_name_u", "").toString();
        headimg = AppPreferences.getParam(this, "user_imgage_u", "").toString();
        print.object(data_bean);

        // Sets the image loader used by the ISNav image selector so its thumbnails load through
        // Glide.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        GridView up_picc = findViewById(R.id.up_picc);
        mmhotNewsAdapter = new forUpPicAdapter(up_pic_list, context);
        up_picc.setAdapter(mmhotNewsAdapter);
        //用add占位
        tablayout_bean tablayout_bean = new tablayout_bean("add");
        // Seeds the grid with the add placeholder as its only cell.
        init_data(tablayout_bean);
    }


    /**
     * 首项添加一条数据
     */
    void init_data(tablayout_bean tablayout_bean) {

        // New pictures go to the front, so the placeholder always stays last.
        up_pic_list.add(0, tablayout_bean);

        mmhotNewsAdapter.notifyDataSetChanged();

        //超出数量时移除末项
        if (up_pic_list.size() > pic_num) {

            // Only the last entry can overflow. With five pictures plus the add cell the list
            // holds 6. A sixth upload makes 7, so index 6 (the add cell) is removed, leaving six
            // pictures and no add cell.
            up_pic_list.remove(pic_num);

            mmhotNewsAdapter.notifyDataSetChanged();

            not_up = true;
        }

    }


    //接收普通总线数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean_for_jiugongge user) {
        // user.getCode() is the tapped cell's index in up_pic_list, and it is read here before any
        // removal.
        print.string(up_pic_list.get(user.getCode()).getTitle());
        print.string("接收普通：" + user.getCode() + "__" + user.getMessage());

        if (user.getMessage().equals("移除")) {
            up_pic_list.remove(user.getCode());

            // After a removal, if the list has five or fewer entries and no placeholder, the add
            // cell is appended again. For example, six pictures minus one gives five, so add
            // returns and not_up clears, undoing the overflow in init_data.
            if (up_pic_list.size() <= pic_num - 1) {
                Boolean is_submit = true;
                for (tablayout_bean b : up_pic_list) {
                    if (b.getTitle().equals("add"))
                        is_submit = false;
                }

                if (is_submit) {
                    not_up = false;
                    tablayout_bean tablayout_bean = new tablayout_bean("add");
                    up_pic_list.add(tablayout_bean);
                }
            }
            mmhotNewsAdapter.notifyDataSetChanged();
        } else if (user.getMessage().equals("增加")) {

            if (not_up) return;

            // Only a tap on the last cell opens the picker, since that is where the add cell sits
            // whenever it exists.
            if (user.getCode() == up_pic_list.size() - 1) {

                select_mm_piccc(null);
            }


        }


    }


    public void add_pingjia(View view) {

        if (myfunction.getView(context, R.id.info).isEmpty()) {
            mmdialog.showError("请输入评论内容");
            return;
        }

        post_okhttp3_data_user_ok_task(6);

        cc_mm_okhttp3_request_data();

    }

    public void cc_mm_okhttp3_request_data() {

        HashMap<String, Object> map = new HashMap();
        map.put("evaluateTxt", myfunction.getView(context, R.id.info));
        map.put("goodsId", data_bean.getOrderGoods().getGoodsId());
        map.put("orderId", data_bean.getId());
        map.put("userNickName", nickname);
        map.put("userHeadImage", headimg);
        map.put("orderType", data_bean.getOrderType());
        map.put("liveId", data_bean.getOrderGoods().getLiveId());

        // Picture URLs are sent as one JSON array string such as ["u2","u1"], newest first because
        // uploads are inserted at the front.
        try {
            //图片列表
            ArrayList<String> list = new ArrayList<>();
            for (tablayout_bean b : up_pic_list) {
                if (b.getTitle().equals("add"))
                    continue;
                list.add(b.getTitle());
            }
            print.object(list);
            Gson gson2 = new Gson();
            map.put("pictureUrls", gson2.toJson(list));
        } catch (Exception e) {

        }


        // Errors in this block or the picture block are swallowed, and the affected field is
        // simply left out of the request.
        try {
            //星级
            CustomRatingBar custom_rating_bar = findViewById(R.id.custom_rating_bar);
            // The star value is truncated to an int, so 3.5 stars is sent as 3.
            int sscore = (int) custom_rating_bar.getStar();
            print.string("sscore=" + sscore);
            map.put("ratingStar", sscore);
        } catch (Exception e) {

        }


        Okhttp3net.getInstance().postJson("api-v/liveBroadcastEvaluate/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                // Success is detected only by the reply containing "成功"; any other reply does
                // nothing visible.
                if (s.contains("成功")) {

                    mmdialog.showSuccess("评价成功");

                    // After 1.5 seconds, posts a plain string event that a listening order list
                    // can use to refresh, then closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            EventBus.getDefault().post("订单评价已完成，刷新列表...");

                            finish();
                        }
                    }, 1500);

                }

            }

            @Override
            public void onError(String e) {
                Log.e("-------", e);
            }
        });

    }


    /**
     * Shows the same album or camera sheet as select_mm_piccc.
     */
    public void up_face222(final View view) {

        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#cccccc"));

        mmdialog.showAlertSheet("", true,
                cancel,
                new PromptButton("相册", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Single(null);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Camera(null);
                    }
                })
        );
    }


    /*图片选取*/
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;


    private static final int MAX_IMAGE = 9;

    private VideoBean videoBean;
    private boolean fullImage;

    /**
     * Opens the album limited to one item, with camera and video allowed; the choice returns to
     * onActivityResult under REQUEST_LIST_CODE, and fullImage carries over the last camera
     * setting.
     */
    public void Single(View v) {
        startActivityForResult(new Intent(this, AlbumActivity.class)
                .putExtra("max_chosen", 1)
                .putExtra("full_image", fullImage)
                .putExtra("has_camera", true)
                .putExtra("can_video", true)
                .putExtra("image_dir", "qmcs/img")
                .putExtra("video_dir", "qmcs/video")
                , REQUEST_LIST_CODE);
    }

    /**
     * Opened from mmBusData when the add cell is tapped; either choice leads to an upload through
     * onActivityResult.
     */
    public void select_mm_piccc(View v) {
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#cccccc"));

        mmdialog.showAlertSheet("", true,
                cancel,
                new PromptButton("相册", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Single(null);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Camera(null);
                    }
                })
        );
    }


    /**
     * Camera output goes under qmcs/img and qmcs/video in external storage, and the result returns
     * under REQUEST_CAMERA_CODE.
     */
    public void Camera(View v) {
        File dir = Environment.getExternalStorageDirectory();
        startActivityForResult(new Intent(this, CameraActivity.class)
                .putExtra("image_dir", dir.getAbsolutePath() + "/qmcs/img")
                .putExtra("video_dir", dir.getAbsolutePath() + "/qmcs/video")
                .putExtra("can_video", true)
                , REQUEST_CAMERA_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned video takes precedence: its path is uploaded and any image list is ignored.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            videoBean = data.getParcelableExtra("video");
            if (null != videoBean) {

                handle_picc(videoBean.getPath());

                //刷新
                mmhotNewsAdapter.notifyDataSetChanged();

                return;
            }

            ArrayList<ImageBean> mlist = data.getParcelableArrayListExtra("image_list");
            if (null != mlist) {
                // Each selected image starts its own upload; with max_chosen set to 1 this is
                // normally a single upload.
                for (ImageBean mImageBean : mlist) {
                    if (mImageBean == null)
                        continue;

                    handle_picc(mImageBean.getPath());

                    //刷新
                    mmhotNewsAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("result");
            // Keeps the camera's full-image choice so the next album launch passes it on.
            fullImage = data.getBooleanExtra("full_image", fullImage);
            videoBean = data.getParcelableExtra("video");
            if (null != videoBean) {
                handle_picc(videoBean.getPath());
                //刷新
                mmhotNewsAdapter.notifyDataSetChanged();

                return;
            }
            ImageBean imageBean = data.getParcelableExtra("image");
            if (null != imageBean) {

                handle_picc(imageBean.getPath());

                //刷新
                mmhotNewsAdapter.notifyDataSetChanged();
            }

        }
    }

    public void handle_picc(String path) {
        print.string(path);
        upload_face(path);

    }

    /**
     * 上传图片
     */
    public void upload_face(String path) {
        mmdialog.showLoading("正在上传");
        Okhttp3net.getInstance().post_face("uploadFile", path, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {

                // The reply is expected as a one-element JSON array; stripping the
                // bracket-and-quote pairs turns ["a.jpg"] into a.jpg.
                String url = s.replace("[\"", "").replace("\"]", "");
                print.string(url);

                // An empty reply adds nothing and leaves the loading dialog showing.
                if (!url.isEmpty()) {
                    tablayout_bean tablayout_bean = new tablayout_bean(url);
                    init_data(tablayout_bean);
                    mmdialog.dismiss();
                }

            }

            @Override
            public void onError(String e) {
                Log.e("-------", e);
                mmdialog.dismiss();
                mmdialog.showError("上传失败");

            }
        });
    }


}
