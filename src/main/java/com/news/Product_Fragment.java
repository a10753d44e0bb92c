/*
 * Shows one product's detail screen. It takes the product bean from the fragment arguments and
 * builds a gallery list: the first URL is treated as video, the rest as images, and a
 * recommendation entry is always added at the end. A ViewPager shows this list through MyAdapter.
 * When the view is built, it fires three requests: purchase eligibility, collection state and full
 * product details. The detail response fills all_data_bean, and buying, the share poster and video
 * saving all depend on it. Sharing branches on the cached user_distribut value: one path shows a
 * poster popup, the other creates or reuses a bargain and then opens a share screen.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.good_details_bean;
import com.rendador.is_shoucang_bean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.LoginTelPhoneActivity;
import com.symenix.NewKefuActivity;
import com.news.data_bean.kkkanjia_bean;
import com.news.data_bean.share_kanjia_bean;
import com.util.DonwloadSaveImg;
import com.util.ScreenUtils;
import com.util.ShareUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import myview.SharpTextView;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class Product_Fragment extends ccBaseFragment {
    /**
     * Log tag used by the Log.e calls throughout the class.
     */
    private String TAG = "Product_Fragment";

    /**
     * Returns an instance with no arguments. The caller must still supply a "beans" Serializable
     * argument, otherwise initView shows an error toast and finishes the host activity.
     */
    public static Product_Fragment getFragmentInstance() {
        Product_Fragment sf = new Product_Fragment();
        return sf;
    }

    private ViewPager viewpage_vp;
    private ArrayList<tablayout_bean> mm_array_data;
    private Context mContext;
    private View inflate;
    /**
     * Chained assignment: is_click_go = true is evaluated first and its value is also given to
     * is_true, so both start as true. is_click_go goes false when the download sheet opens and
     * back to true one second after any sheet button is pressed.
     */
    private Boolean is_click_go, is_true = is_click_go = true;
    private PopupWindow popupWindow;
    private ProgressBar myProgressbar;
    private TextView downloadtv;
    private SharpTextView kefu_kefu, buyButton, marktexv;
    private LinearLayout shoucangcc, shareeee;
    private String gid, userid, user_distribut;
    /**
     * Set from the "beans" argument in initView. It supplies gid, the gallery JSON, the keywords
     * for the last page and the retail price sent when creating a bargain.
     */
    private product_list_bean.DataBean.ListBean product_list_bean;
    private TextView desctv;
    /**
     * Stays null until the detail response sets it. The share click reads it through
     * Boolean.TRUE.equals, so null behaves like false.
     */
    private Boolean is_can_kanjia;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
/** 注册eventbus **/
        register_event_bus();
    }


    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because click listeners and network callbacks look up child views
        // through it long after onCreateView returns.
        view = inflater.inflate(R.layout.layout_product, container, false);

        // The cast requires the host to be an Activity, since getContext() returns the attached
        // activity here.
        mmdialog = new PromptDialog((Activity) getContext());
        // FileDownloader must be set up before down_all_piccc_one_video creates a task with it.
        FileDownloader.setup(getContext());
        // The null checks keep the same popup and download layout across repeated view creation.
        // The popup is built around the root view, and its content is then replaced with the
        // download progress layout.
        if (popupWindow == null)
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        if (inflate == null)
            inflate = View.inflate(getContext(), R.layout.layout_video_download, null);
        myProgressbar = inflate.findViewById(R.id.myProgressbar);
        downloadtv = inflate.findViewById(R.id.downloadtv);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(inflate);
        shareUtils = new ShareUtils(getContext());

        // Both preference values are cached once here. The buy click reads userid again at click
        // time, but the share click only sees this cached user_distribut.
        userid = SPUtils.get(getContext(), "userid", "").toString();
        user_distribut = SPUtils.get(getContext(), "user_distribut", "").toString();
        initView();
        return view;
    }

    private void initView() {

        // Without a "beans" argument the bean stays null and the error path below runs.
        Bundle data2 = getArguments();
        if (data2 != null) {
            product_list_bean = (product_list_bean.DataBean.ListBean) data2.getSerializable("beans");
        }
        // Missing product data: a toast is shown and the activity finishes after 1200 ms. The
        // return skips all listeners and requests, which would otherwise dereference the null
        // bean.
        if (product_list_bean == null) {
            ToastUtils.showInfo(getContext(), "商品数据异常");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            }, 1200);
            return;
        }
        gid = product_list_bean.getId();
        Log.e(TAG, "商品id ：" + gid);
        viewpage_vp = view.findViewById(R.id.viewpage_vp);
        kefu_kefu = view.findViewById(R.id.kefu_kefu);
        buyButton = view.findViewById(R.id.buy_buyyyXaaa);
        shoucangcc = view.findViewById(R.id.shoucangcc);
        shareeee = view.findViewById(R.id.shareeee);
        marktexv = view.findViewById(R.id.marktexv);
        desctv = view.findViewById(R.id.desctv);
        kefu_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result from isFastClick ignores the tap; every listener here uses this
                // guard against repeated taps.
                if (!ScreenUtils.isFastClick()) return;
                Intent intent = new Intent(getContext(), NewKefuActivity.class);
                startActivity(intent);
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) return;
                // Checks login at tap time. An empty stored userid opens the phone-login screen
                // instead of the purchase flow.
                if (TextUtils.isEmpty((CharSequence) SPUtils.get(getContext(), "userid", "").toString())) {
                    startActivity(new Intent(getContext(), LoginTelPhoneActivity.class));
                    ToastUtils.showInfo(getContext(), "请先登录");
                    return;
                }
                // isBuy is "" until get_data_product_isbuy answers, so a tap before that response
                // is not blocked here. Only "201" stops the purchase.
                if (isBuy.equals("201")) {
                    ToastUtils.showInfo(getContext(), "亲,您已经购买过或订单里有该商品");
                    return;
                }
                // all_data_bean is null until the detail request returns with ret 200.
                if (all_data_bean == null) {
                    ToastUtils.showInfo(getContext(), "商品异常");
                    return;
                }
                // Opens the spec-selection screen with the detail price and picture, plus the gid
                // from the list bean.
                Intent intent = new Intent(getContext(), product_details_duo_guige.class);
                intent.putExtra("price", all_data_bean.getData().getRetailPrice());
                intent.putExtra("img", all_data_bean.getData().getPicUrl());
                intent.putExtra("gid", gid + "");
                startActivity(intent);

            }
        });
        shoucangcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) return;
                // Flips the flag and the heart icon right away, without waiting for the collection
                // request to report a result.
                if (is_shoucang) {
                    is_shoucang = false;
                    quxiao_sc();
                    ((ImageView) view.findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);

                } else {
                    add_sc();
                    is_shoucang = true;
                    ((ImageView) view.findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);

                }
            }
        });
        shareeee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) return;
                // User type "2" shows the share poster, but only once details have loaded, because
                // the poster reads all_data_bean.
                if (user_distribut.equals("2")) {//分销
                    if (all_data_bean == null)
                        return;
                    ShowShareWindow();
                } else if (user_distribut.equals("1")) {//砍价
                    // The first tap while bargaining is allowed creates a bargain; its success
                    // handler also opens sharing. Otherwise an existing bargain id is reused. A
                    // bargain created in this session (all_data_beanX) wins over the one in the
                    // detail data. The catch silently drops the tap when either chain has a null
                    // link.
                    if (Boolean.TRUE.equals(is_can_kanjia)) {//可以砍价,去砍价数据
                        post_okhttp3_data_kanjia();
                    } else {
                        try {
                            if (all_data_beanX == null) {
                                post_okhttp3_data_for_shareee(all_data_bean.getData().getBargain().getBargainId());
                            } else {
                                post_okhttp3_data_for_shareee(all_data_beanX.getData().getBargainId());
                            }
                        } catch (Exception e) {

                        }
                    }

                }
            }
        });


        view.findViewById(R.id.colsemme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.downnn_picccc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the download sheet as open; mmdatacc_goo clears this after a button is
                // chosen.
                is_click_go = false;
                PromptButton cancel = new PromptButton("取消", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        mmdatacc_goo();
                    }
                });

                PromptButton btn_video = new PromptButton("保存视频", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        down_all_piccc_one_video();
                        mmdatacc_goo();
                    }
                });
                /**保存所有图片*/
                PromptButton btn_down_all = new PromptButton("保存所有图片 (" + (mm_array_data.size() - 1) + "张)", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        down_all_piccc();
                        mmdatacc_goo();
                    }
                });
                /**保存当前图片*/
                PromptButton btn_download_one = new PromptButton("保存当前图片", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        down_all_piccc_one_pic();
                        mmdatacc_goo();
                    }
                });
                // The empty title and false flag are passed straight to PromptDialog; the four
                // buttons appear in the order listed.
                mmdialog.showAlertSheet("", false, cancel, btn_video, btn_down_all, btn_download_one);
            }
        });
        // Runs after gid and the views are set: SetData needs viewpage_vp, and the three requests
        // below send gid.
        SetData();
        is_shoucang();

        /**是否可以购买*/
        get_data_product_isbuy();
        /**获取商品详情-砍价时用到*/
        get_data_product_details();
    }

    String msg;//不能购买的提示
    String isBuy = "";

    /**
     * Posts the goods id and stored user id. ret 200 sets isBuy to "200". ret 201 sets "201" and
     * keeps the server message in msg. Any other ret, a parse failure or a network error leaves
     * isBuy unchanged and only logs.
     */
    private void get_data_product_isbuy() {
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-or/order/decideNewUser")
                .addParams("goodsId", gid)
                .addParams("userId", SPUtils.get(getContext(), "userid", "").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e(TAG, "是否可购买" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "是否可购买" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                //可以购买
                                isBuy = "200";
                            } else if (ret == 201) {
                                //不能购买
                                isBuy = "201";
                                msg=jsonObject.getString("msg");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    private PromptDialog mmdialog;

    /**
     * 当前界面显示的和已经显示的
     */
    int current_position = 0;
    /**
     * Starts false and is overwritten by the is_shoucang request or by the user toggling the
     * button.
     */
    private Boolean is_shoucang = false;

    //判断是否收藏
    public void is_shoucang() {
        // goodsType is sent as the fixed string "1". A data value of 1 in the response means
        // collected; anything else sets the off icon. Errors are only logged and the icon keeps
        // its layout default.
        Map<String, Object> temp = new HashMap<>();
        temp.put("goodsId", gid);
        temp.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/getCollectionStateByGoodsId", temp, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                is_shoucang_bean isShoucangBean = new Gson().fromJson(data, is_shoucang_bean.class);
                if (isShoucangBean.getData() == 1) {//已收藏
                    is_shoucang = true;
                    ((ImageView) view.findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
                } else {//未收藏
                    is_shoucang = false;
                    ((ImageView) view.findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }


    public void down_all_piccc_one_video() {
        // Takes the raw gallery string from the detail data, not the list bean. Before details
        // load it is null, which leads straight to the "no video" toast.
        String gallery = all_data_bean == null ? null : all_data_bean.getData().getGallery();
        String videoUrl = "";
        if (!TextUtils.isEmpty(gallery)) {
            String[] split = gallery.split(",");
            if (split.length > 0) {
                videoUrl = split[0];
                // Strips JSON brackets and quotes from the first comma-separated item. For
                // example, ["a.mp4","b.jpg"] splits to ["a.mp4" and becomes a.mp4 after the
                // replacements.
                videoUrl = videoUrl.replace("\"[\\\"", "").replace("\\\"", "").replace("[\"", "").replace("\"", "");
            }
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showInfo(getContext(), "无视频下载");
            return;
        }
        // A first gallery item that is a png or jpg means the product has no video. The toast is
        // posted after 400 ms and nothing is downloaded.
        if (videoUrl.contains(".png") || videoUrl.contains(".jpg")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showInfo(getContext(), "无视频下载");
                }
            }, 400);
            return;
        }
        Log.e(TAG, "视频地址 ：" + videoUrl);

        // The progress popup is shown before the task starts; every listener outcome below
        // dismisses it.
        if (popupWindow != null)
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);//显示窗口
        // A random UUID name means each save creates a new file under the external storage
        // DCIM/Camera folder, so earlier saves are never overwritten.
        String fileName = UUID.randomUUID().toString() + ".mp4";
        String dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        File destDir = new File(dir + fileName);
        final String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        print.string("video_local_path=" + path);

        FileDownloader.getImpl().create(videoUrl)
                .setPath(path)
                .setForceReDownload(false)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        print.string("等待");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Integer percentage from the byte counts. For example, 512 of 2048 bytes
                        // gives 51200 / 2048 = 25.
                        int progress = (soFarBytes * 100) / totalBytes;
                        print.string("" + progress);
                        if (myProgressbar != null)
                            myProgressbar.setProgress(progress);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        print.string("下载完成...");
                        if (downloadtv != null)
                            downloadtv.setText("下载完成");
                        if (popupWindow != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "视频已保存到：" + path, Toast.LENGTH_SHORT).show();
                                    popupWindow.dismiss();
                                }
                            }, 500);
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        print.string("已暂停");
                        if (popupWindow != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popupWindow.dismiss();
                                    ToastUtils.showInfo(getContext(), "下载失败");
                                }
                            }, 500);
                        }

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        print.string("下载出错");
                        if (popupWindow != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popupWindow.dismiss();
                                    ToastUtils.showInfo(getContext(), "下载失败");
                                }
                            }, 500);
                        }

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        print.string("文件下载中,,,不要多次点击...");
                        if (popupWindow != null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    popupWindow.dismiss();
                                }
                            }, 500);
                        }

                    }
                }).start();
    }


    /**
     * The first call inflates the poster layout into the shared inflate field, wires its buttons,
     * fills it with user and product data and shows it. Later calls only reshow the same popup, so
     * the user name, avatar, picture and price are never refreshed.
     */
    private void ShowShareWindow() {
        if (mpopupWindow == null) {
            inflate = View.inflate(getContext(), R.layout.dialog_shareview, null);
            mpopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mpopupWindow.setTouchable(true);
            body = inflate.findViewById(R.id.body);
            headimg = inflate.findViewById(R.id.headimg);
            username = inflate.findViewById(R.id.username);
            goods_pic = inflate.findViewById(R.id.goods_pic);
            goods_price = inflate.findViewById(R.id.goods_price);
            goods_name = inflate.findViewById(R.id.goods_name);
            linear_weixin = inflate.findViewById(R.id.linear_weixin);
            linear_weixinCircle = inflate.findViewById(R.id.linear_weixinCircle);
            load_img = inflate.findViewById(R.id.load_img);
            linear_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) return;
                    String shareGood = all_data_bean.getData().getId();
                    String shareUser = userid;
                    // Mini-program page path. For example, userid "42" and product id "7" give
                    // /pages/home/goodDetail/index?shareUser=42&shareGood=7.
                    String cc = path + shareUser + "&shareGood=" + shareGood;
                    Log.e(TAG, "路径 ：" + cc);
                    Log.e(TAG, "商品图片路径 :" + all_data_bean.getData().getPicUrl());
                    ShareUtils.WXMiniPrograshare(getContext(), cc, all_data_bean.getData().getName(), all_data_bean.getData().getPicUrl());
                    mpopupWindow.dismiss();
                }
            });
            load_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) return;

                    // Renders the poster body view to a bitmap and saves it through
                    // product_details.saveFile. The success toast is posted after 500 ms even when
                    // saving throws, and the popup closes only when a bitmap was produced.
                    Bitmap a = shareUtils.getViewBp(body);
                    if (a != null) {
                        try {
                            Log.e(TAG, "保存图片...");
                            product_details.saveFile(getContext(), a);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showInfo(getContext(), "保存成功");
                            }
                        }, 500);
                        mpopupWindow.dismiss();
                    }
                }
            });
            linear_weixinCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) return;
                    // Shares the rendered poster bitmap with the product name and brief; the popup
                    // closes even if rendering gave no bitmap.
                    Bitmap a = shareUtils.getViewBp(body);
                    if (a != null) {
                        ShareUtils.ShareCircle(getContext(), all_data_bean.getData().getName(), all_data_bean.getData().getBrief(), a);
                    }
                    mpopupWindow.dismiss();
                }
            });
            // Display name and avatar come from preferences. A missing or failing avatar or
            // product image falls back to the app logo.
            String user_name = SPUtils.get(getContext(), "user_name", "").toString();
            String user_imgage = SPUtils.get(getContext(), "user_imgage", "").toString();
            username.setText("" + user_name);
            Glide.with(getContext()).load(user_imgage).error(R.mipmap.mmlogo).into(headimg);
            Glide.with(getContext()).load(all_data_bean.getData().getPicUrl()).error(R.mipmap.mmlogo).into(goods_pic);
            goods_price.setText("" + all_data_bean.getData().getRetailPrice());
            // The first show is anchored on the pager, while later shows use the root view; both
            // are centered with no offset.
            mpopupWindow.showAtLocation(viewpage_vp, Gravity.CENTER, 0, 0);
        } else {
            if (mpopupWindow != null) {
                // Tapping share again while the poster is already visible does nothing.
                if (mpopupWindow.isShowing()) {
                    return;
                }
                mpopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);


            }
        }
    }

    public void down_all_piccc_one_pic() {
        // Shows the loading dialog, then hands the current page's entry to DonwloadSaveImg. For
        // gallery entries getState holds the URL passed in SetData. An empty state returns right
        // after the dialog is shown.
        mmdialog.showLoading("下载中...");
        //1.获取到当前所显示的item
        print.all(mm_array_data);
        print.string("current_position=" + current_position);
        String state = mm_array_data.get(current_position).getState();
        if (TextUtils.isEmpty(state)) {
            return;
        }
        DonwloadSaveImg.donwloadImg(getContext(), state);


    }

    List<String> imgs;

    /**
     * Collects every entry whose state is not a video URL according to isVideo, then hands the
     * whole list to DonwloadSaveImg in one call. The list is rebuilt on each call.
     */
    public void down_all_piccc() {
        mmdialog.showLoading("下载中...");
        print.string("current_position=" + current_position);
        imgs = new ArrayList<>();
        for (tablayout_bean b : mm_array_data) {
            if (!isVideo(b.getState())) {
                imgs.add(b.getState());
            }
        }
        Log.e(TAG, "批量下载图片" + imgs);
        DonwloadSaveImg.donwloadImgs(getContext(), imgs);

    }

    /**
     * Case-sensitive substring test anywhere in the string. For example, "x.mp4?v=1" is true and
     * "x.MP4" is false. A null argument throws.
     */
    public boolean isVideo(String type) {
        if (type.contains("mp4")) {
            return true;
        }
        if (type.contains("3gp")) {
            return true;
        }
        if (type.contains("avi")) {
            return true;
        }
        if (type.contains("flv")) {
            return true;
        }
        return false;
    }

    /**
     * Clears the sheet-open flag after 1000 ms on the main-thread Handler; each sheet button calls
     * this after its action.
     */
    public void mmdatacc_goo() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                is_click_go = true;
            }
        }, 1000);
    }

    private void SetData() {
        // Rebuilt from scratch on every call, so the adapter always counts the current list.
        mm_array_data = new ArrayList<>();

        try {
            // The gallery must be a JSON array string. Index 0 is always tagged video and the rest
            // image, whatever their extensions.
            JSONArray gallerys = new JSONArray(product_list_bean.getGallery());
            for (int i = 0; i <= gallerys.length() - 1; i++) {
                String url = gallerys.getString(i);
                if (i == 0) {
                    mm_array_data.add(new tablayout_bean(i, url, "video"));
                } else {
                    mm_array_data.add(new tablayout_bean(i, url, "image"));
                }
            }
        } catch (Exception e) {
            print.all(e.getMessage());
        }


        // Always adds the recommendation page last, with the product keywords. Even when parsing
        // fails, the pager still has at least this one page.
        mm_array_data.add(new tablayout_bean(0, "tuijian", product_list_bean.getKeywords()));
        mmAdapterr = new MyAdapter(getChildFragmentManager());
        viewpage_vp.setAdapter(mmAdapterr);
        viewpage_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("--------------Pager", "ssssssslllllll==" + position);
                // Remembered for down_all_piccc_one_pic, which saves the entry at this index.
                current_position = position;
                // On the last page the download button and the hand hint are hidden. For example,
                // with three gallery items there are four entries, so position 3 hides them.
                if (mm_array_data.size() - 1 == position) {
                    print.string("滑动到最后一个位置了，发送标识...");
                    view.findViewById(R.id.downnn_picccc).setVisibility(View.GONE);
                    view.findViewById(R.id.mmck002).setVisibility(View.GONE);//小手
                } else {
                    view.findViewById(R.id.downnn_picccc).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.mmck002).setVisibility(View.VISIBLE);//小手
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    //定义viewpager的适配器
    MyAdapter mmAdapterr;

    /**
     * Builds one page fragment per entry in mm_array_data. It reads the list live, so it must only
     * be used after SetData has filled it.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {

            // Each page gets its entry, the gallery count (size - 1), the goods id and its own
            // index. The thumbnail is always passed empty.
            Bundle bundle = new Bundle();
            bundle.putString("thumb", "");
            bundle.putSerializable("data_bean", (Serializable) mm_array_data.get(position));
            bundle.putInt("total", mm_array_data.size() - 1);
            bundle.putString("gid", gid);
            bundle.putInt("position", position);
            Fragment fragment = new product_show_picc_updown_fragment();
            // The entry whose state is "tuijian" is the trailing recommendation page and uses a
            // separate fragment class.
            if (mm_array_data.get(position).getState().equals("tuijian")) {
                fragment = new product_show_picc_updown_fragment_tuijian();
            }
            fragment.setArguments(bundle);
            return fragment;
        }


        /**
         * Does not call super, so pages scrolled away are never removed from the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Full product detail; it stays null unless the detail request returns ret 200.
     */
    private good_details_bean all_data_bean;

    /**
     * Same flow as the buy button's checks from the detail check onward, but it sends the product
     * id from the detail data instead of the list bean's gid.
     */
    public void buy_buyyyXaaa(View v) {
        if (all_data_bean == null) {
            ToastUtils.showInfo(getContext(), "商品异常");
            return;
        }
        Intent intent = new Intent(getContext(), product_details_duo_guige.class);
        intent.putExtra("price", all_data_bean.getData().getRetailPrice());
        intent.putExtra("img", all_data_bean.getData().getPicUrl());
        intent.putExtra("gid", "" + all_data_bean.getData().getId());
        startActivity(intent);
    }

    public void mmBusData(ArrayList<HashMap<String, Object>> data) {
        // Reading the first map acts as a guard: a null or empty list, or a null first map, throws
        // here and the method returns quietly.
        try {
            print.object(data);
            data.get(0).get("name");

        } catch (Exception e) {
            return;
        }
        print.string("相册无论是不是多规格，，都走这里了............");
        // The casts unbox the map values, so productId, presion_guige_id, child_guige_id and
        // kucnum must be Integers and str_guige a String. A missing key throws here.
        int productId = (int) data.get(0).get("productId");
        int presion_guige_id = (int) data.get(0).get("presion_guige_id");
        int child_guige_id = (int) data.get(0).get("child_guige_id");
        String str_guige = (String) data.get(0).get("str_guige");//保存规格方式
        int kucnum = (int) data.get(0).get("kucnum");
        // Starts the order screen after 500 ms, passing the whole detail bean, the chosen spec
        // ids, the stock count and the detail's importances value.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (all_data_bean == null) {
                    ToastUtils.showInfo(getContext(), "商品异常");
                    return;
                }
                Intent intent = new Intent(getContext(), buy_buy.class);
                intent.putExtra("data_bean", all_data_bean);
                intent.putExtra("presion_guige_id", presion_guige_id);
                intent.putExtra("child_guige_id", child_guige_id);
                intent.putExtra("str_guige", str_guige);
                intent.putExtra("productId", productId);
                intent.putExtra("kucnum", kucnum);
                intent.putExtra("isBuyNum", all_data_bean.getData().getImportances());
                startActivity(intent);

            }
        }, 500);

    }

    /**
     * Mini-program page prefix; the share click appends the user id, "&shareGood=" and the product
     * id.
     */
    String path = "/pages/home/goodDetail/index?shareUser=";
    private double CPrice = 0.0;
    ShareUtils shareUtils;
    RoundedImageView headimg;
    TextView username;
    LinearLayout linear_weixin, linear_weixinCircle, load_img;
    ImageView goods_pic;
    TextView goods_price;
    TextView goods_name;
    LinearLayout body;

    /**
     * Set by the bargain-save response. Once non-null, its bargain id is used for later share taps
     * instead of the detail data's id.
     */
    private kkkanjia_bean all_data_beanX;

    public void post_okhttp3_data_for_shareee(String bargain_id) {
        // First fires two records whose responses are ignored: a task completion of type 2 and a
        // coin record with way 6. Then it requests the share content for this bargain.
        post_okhttp3_data_user_ok_task(2);
        post_okhttp3_data_gongyibi_add(6);

        Map<String, Object> temp = new HashMap<>();
        temp.put("bargainId", bargain_id);
        Okhttp3net.getInstance().post("api-p/bargain/getShare", temp, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                share_kanjia_bean share_kanjia_bean = new Gson().fromJson(data, share_kanjia_bean.class);
                Intent intent = new Intent(getContext(), common_share.class);
                intent.putExtra("share_url", "http://" + share_kanjia_bean.getData().getPlayUrl());
                intent.putExtra("share_title", share_kanjia_bean.getData().getHeadings());
                intent.putExtra("share_info", share_kanjia_bean.getData().getContent());
                intent.putExtra("share_imglogo", share_kanjia_bean.getData().getPicUrl());
                intent.putExtra("use_bitmap", "true");
                startActivity(intent);
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    public void post_okhttp3_data_kanjia() {
        // Nickname and avatar come from preferences. When no avatar is stored, a fixed default
        // image URL is sent instead.
        String nickname = SPUtils.get(getContext(), "nickname", "").toString();
        String face = SPUtils.get(getContext(), "face", "").toString();
        if (face.isEmpty())
            face = "http://media.example/20190518145437459.png";
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", gid);
        params.put("price", product_list_bean.getRetailPrice());
        params.put("userName", nickname);
        params.put("userUrl", face);
        // Sent as a JSON body with the list bean's retail price. On ret 200 the new bargain id
        // goes straight to the share request.
        Okhttp3net.getInstance().postJson("api-p/bargain/save", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                all_data_beanX = new Gson().fromJson(data, kkkanjia_bean.class);
                if (all_data_beanX.getRet() == 200) {//砍价成功,
                    String bargainId = all_data_beanX.getData().getBargainId();
                    //分享领取
                    post_okhttp3_data_for_shareee(bargainId);

                }
                // Runs after any successful response, whatever ret says, so later share taps take
                // the reuse path instead of creating another bargain.
                is_can_kanjia = false;
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    public void post_okhttp3_data_user_ok_task(int taskType) {//完成单个任务
        HashMap<String, Object> params = new HashMap<>();
        // Posts the current time from myfunction.getTime4 with the task type. Success is ignored
        // and errors are only logged.
        params.put("endTime", myfunction.getTime4());
        params.put("taskType", taskType);
        Okhttp3net.getInstance().postJson("api-m/membersTask/endTask", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });

    }

    /**
     * 添加公益币明细
     */
    public void post_okhttp3_data_gongyibi_add(int way) {
        HashMap<String, Object> params = new HashMap<>();
        // Always records a fixed newestMoney of 10; only the way value changes between callers.
        params.put("newestMoney", 10);
        params.put("way", way);
        Okhttp3net.getInstance().postJson("api-u/newVolunteer/add", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * 获取商品详情-砍价时用到
     */
    int myuserid;

    private void get_data_product_details() {
        HashMap<String, Object> params = new HashMap<>();
        // An empty stored user id is sent as 0. A non-numeric stored value would make parseInt
        // throw.
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        if (!TextUtils.isEmpty(userid)) {
            myuserid = Integer.parseInt(userid);
        } else {
            myuserid = 0;
        }
        // The user id and goods id travel as query parameters of a GET request, and failures are
        // silently ignored.
        OkHttpUtils
                .get()
                .url("http://203.0.113.10:8080/external/getProductDetailByIdPost?userId=" + myuserid + "&id=" + gid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "商品详情 ：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                // Only ret 200 replaces all_data_bean. Any other ret leaves it,
                                // and the screen text, as before.
                                all_data_bean = new Gson().fromJson(response, good_details_bean.class);
                                // A bargain value of "0" allows bargaining, and any other value
                                // forbids it. With no bargain object, is_can_kanjia keeps its
                                // earlier value, which is null on first load.
                                if (all_data_bean.getData().getBargain() != null) {
                                    if (!all_data_bean.getData().getBargain().getBargain().equals("0")) {
                                        is_can_kanjia = false;
                                    } else {
                                        is_can_kanjia = true;
                                    }
                                }
                                if (all_data_bean != null) {
                                    // Label codes "1" to "5" pick the badge text. Any other value
                                    // leaves marktexv showing its layout text.
                                    if ("1".equals(all_data_bean.getData().getLabelName())) {
                                        marktexv.setText("今日特价");
                                    } else if ("2".equals(all_data_bean.getData().getLabelName())) {
                                        marktexv.setText("精品秒杀");
                                    } else if ("3".equals(all_data_bean.getData().getLabelName())) {
                                        marktexv.setText("高品质");
                                    } else if ("4".equals(all_data_bean.getData().getLabelName())) {
                                        marktexv.setText("精选好货");
                                    } else if ("5".equals(all_data_bean.getData().getLabelName())) {
                                        marktexv.setText("大师作品");
                                    }
                                    ((TextView) view.findViewById(R.id.title)).setText(all_data_bean.getData().getName());
                                    ((TextView) view.findViewById(R.id.price)).setText("茶市直供价：¥" + myfunction.handle_money_wan(all_data_bean.getData().getRetailPrice()));
                                    desctv.setText("" + all_data_bean.getData().getBrief());

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Share poster popup; it stays null until the first ShowShareWindow call builds it.
     */
    private PopupWindow mpopupWindow;
}
