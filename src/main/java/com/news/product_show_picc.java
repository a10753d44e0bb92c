/*
 * Shows a product's media in a tabbed pager, lets the user save its video and pictures to the
 * public DCIM folder, and offers buy, favourite and bargain-share actions for that product. The
 * media list and thumbnail come from the launching intent. The product id arrives through a sticky
 * EventBus event, and it feeds the detail, favourite, bargain and share requests.
 * current_position, updated by the pager, picks the picture for the single-picture save.
 * all_data_bean, filled by the detail request, must be present before buying, and the share path
 * depends on it. is_can_kanjia, derived from the same response, chooses between starting a new
 * bargain and sharing the existing one.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.myBaseActivity;
import com.rendador.good_details_bean;
import com.rendador.is_shoucang_bean;
import com.rendador.tablayout_bean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.news.data_bean.kkkanjia_bean;
import com.news.data_bean.share_kanjia_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.switch_frash_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class product_show_picc extends myBaseActivity {
    private Context context = this;
    private String TAG = "product_show_picc";
    /**
     * Handed unchanged to every page fragment through its arguments bundle; stays empty if the
     * intent has no "thumb" extra.
     */
    private String thumb = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_pic_details);
        register_event_bus();
        setStatusBar_setcolor(Color.BLACK);
        thumb = getIntent().getStringExtra("thumb");
        // Every entry's getState() is used as a download URL, and entry 0 is treated as the video
        // slot by down_all_piccc_one_video.
        mm_array_data = (ArrayList<tablayout_bean>) getIntent().getSerializableExtra("mdata_bean");
        print.object(mm_array_data);
        // Must run after mm_array_data is read, because the pager adapter sizes itself from that
        // list as soon as it is attached.
        get_mm_cat_data();
        findViewById(R.id.colsemme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        // Both requests read gid, which only mmBusDataSticky sets, so they carry the product id
        // only if that event has been delivered by now; otherwise they send the empty default.
        is_shoucang();
        get_data_product_details();
        // FileDownloader must be set up before any of the three save methods call
        // FileDownloader.getImpl().create.
        FileDownloader.setup(context);
        findViewById(R.id.downnn_picccc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PromptButton cancel = new PromptButton("取消", null);
                mmdialog.showAlertSheet(
                        "", false, cancel,
                        new PromptButton("保存视频", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {

                                down_all_piccc_one_video();
                            }
                        }),
                        new PromptButton("保存所有图片 (" + (mm_array_data.size() - 1) + "张)", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                down_all_piccc();
                            }
                        }),
                        new PromptButton("保存当前图片", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                down_all_piccc_one_pic();
                            }
                        }));
            }
        });
    }

    /**
     * Saves the video from entry 0 of mm_array_data, whichever tab is showing.
     */
    public void down_all_piccc_one_video() {
        mmdialog.showLoading("下载中...");
        print.all(mm_array_data);
        print.string("current_position=" + current_position);

        String name = mm_array_data.get(0).getState();
        // An entry-0 URL containing .png or .jpg means the product has no video; the loading
        // dialog is replaced by an error 400 ms later and nothing is downloaded.
        if (name.contains(".png") || name.contains(".jpg")) {
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    mmdialog.showError("无视频下载");
                }
            }, 400);

            return;
        } else {
            String video_local_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile().getPath() + "/";
            String filename_videoid = System.currentTimeMillis() + "";
            String houzhui = ".mp4";
            // The file name joins two System.currentTimeMillis() readings around "_img_" and ends
            // in .mp4, for example DCIM/1700000000000_img_1700000000001.mp4.
            video_local_path += filename_videoid + "_img_" + System.currentTimeMillis() + houzhui;
            print.string("video_local_path=" + video_local_path);
            FileDownloader.getImpl().create(name)
                    .setPath(video_local_path)
                    .setForceReDownload(false)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            print.string("等待");

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Integer percentage of bytes received; 512 of 2048 bytes logs 25.
                            print.string((soFarBytes * 100 / totalBytes) + "");

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            print.string("下载完成...");
                            // Completion closes the loading dialog with a success message, and
                            // error closes it with an error message. The other callbacks just log.
                            mmdialog.showSuccess("下载完成");
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            print.string("已暂停");

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            print.string("下载出错");
                            mmdialog.showError("下载出错");

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            print.string("文件下载中,,,不要多次点击...");

                        }
                    }).start();
        }
    }

    /**
     * Saves only the picture on the tab the user is viewing, found through current_position, which
     * onPageSelected keeps up to date.
     */
    public void down_all_piccc_one_pic() {
        mmdialog.showLoading("下载中...");
        print.all(mm_array_data);
        print.string("current_position=" + current_position);
        // With the pager on the video tab this picks the video URL, and it is still saved under a
        // .jpg name.
        String name = mm_array_data.get(current_position).getState();
        String video_local_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile().getPath() + "/";
        String filename_videoid = System.currentTimeMillis() + "";
        String houzhui = ".jpg";
        video_local_path += filename_videoid + "_img_" + System.currentTimeMillis() + houzhui;
        print.string("video_local_path=" + video_local_path);
        FileDownloader.getImpl().create(name)
                .setPath(video_local_path)
                .setForceReDownload(false)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        print.string("等待");

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        print.string((soFarBytes * 100 / totalBytes) + "");

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        print.string("下载完成...");
                        mmdialog.showSuccess("下载完成");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        print.string("已暂停");

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        print.string("下载出错");
                        mmdialog.showError("下载出错");

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        print.string("文件下载中,,,不要多次点击...");

                    }
                }).start();
    }

    /**
     * Starts one download per picture entry, all at once, with no shared completion tracking. The
     * loading dialog appears after 400 ms and is closed at 3000 ms by timer alone, so it can
     * disappear before or after the files finish.
     */
    public void down_all_piccc() {
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.showLoading("下载中...");
            }
        }, 400);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 3000);
        // i counts every entry, including skipped non-picture ones, so names keep their list
        // index; for [video, a.jpg, b.png] the files get _img1 and _img2.
        int i = 0;
        for (tablayout_bean name : mm_array_data) {
            // Entries are picked by a .jpg or .png substring anywhere in the URL, so the video
            // entry is skipped unless its URL contains either text.
            if (name.getState().contains(".jpg") || name.getState().contains(".png")) {
                String video_local_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile().getPath() + "/";
                String filename_videoid = System.currentTimeMillis() + "";
                String houzhui = ".jpg";
                video_local_path += filename_videoid + "_img" + i + "_" + System.currentTimeMillis() + houzhui;
                print.string("video_local_path=" + video_local_path);
                FileDownloader.getImpl().create(name.getState())
                        .setPath(video_local_path)
                        .setForceReDownload(false)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                print.string("等待");
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                print.string((soFarBytes * 100 / totalBytes) + "");

                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                // Per-file outcomes are only logged here; the user sees nothing
                                // beyond the timed loading dialog.
                                print.string("下载完成...");

                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                print.string("已暂停");

                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                print.string("下载出错");

                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                print.string("文件下载中,,,不要多次点击...");
                            }
                        }).start();
            }
            i++;
        }
    }

    private int myuserid;

    //获取商品详情.....
    private void get_data_product_details() {
        Map<String, String> stringStringMap = new HashMap<>();
        // The stored user id falls back to 0 when absent or empty, and is sent in the detail query
        // as userId.
        final String mmuserid = SPUtils.get(this, "userid", "").toString();
        if (!TextUtils.isEmpty(mmuserid))
            myuserid = Integer.parseInt(mmuserid);
        else myuserid = 0;


        // On a failed request nothing is set, so all_data_bean stays null and buy_buyyy and
        // mmBusData show their error toast instead of opening a new screen.
        OkHttpUtils.get().url("http://203.0.113.10:8080/external/getProductDetailByIdPost?userId=" + myuserid + "&id=" + gid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only a response whose ret is 200 fills all_data_bean; any other ret leaves
                    // the earlier value in place.
                    if (ret == 200) {
                        all_data_bean = new Gson().fromJson(response, good_details_bean.class);
                        // A bargain value of "0" means no bargain exists yet, so sharing must
                        // first start one; any other value means one already exists to share. A
                        // null bargain object leaves is_can_kanjia unchanged.
                        if (all_data_bean.getData().getBargain() != null)
                            if (!all_data_bean.getData().getBargain().getBargain().equals("0")) {
                                is_can_kanjia = false;
                            } else {
                                is_can_kanjia = true;
                            }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Product id for this screen, set only by mmBusDataSticky; the collection, bargain and detail
     * requests all send it.
     */
    String gid = "";

    /**
     * Sticky, so an event posted before this activity subscribed is still delivered, on the main
     * thread. This is the only place gid and oneData_bean are set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(switch_frash_bean oneData_bean) {
        this.oneData_bean = oneData_bean;
        print.object(this.oneData_bean);
        gid = this.oneData_bean.getId();
        ((TextView) findViewById(butterknife.R.id.title)).setText(oneData_bean.getName());
        ((TextView) findViewById(R.id.price)).setText("当前价格：¥" + myfunction.handle_money_wan(oneData_bean.getRetailPrice()));
    }

    /**
     * Mirrors the favourite icon: set from the server in is_shoucang() and flipped locally by
     * shoucang_cc.
     */
    private Boolean is_shoucang = false;

    /**
     * Asks the server whether this product (goodsType "1") is in the user's collection and sets
     * the flag and star icon to match; a data value of 1 means collected.
     */
    public void is_shoucang() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", gid);
        map.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/getCollectionStateByGoodsId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String rev) {
                is_shoucang_bean shoucang = new Gson().fromJson(rev, is_shoucang_bean.class);
                if (shoucang.getData() == 1) {
                    is_shoucang = true;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
                } else {
                    is_shoucang = false;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
                }
            }

            @Override
            public void onError(String string) {
                Log.e("-------", string);
            }
        });
    }

    switch_frash_bean oneData_bean;

    /**
     * oneData_bean must already be set by the sticky event, or getId() here fails.
     */
    public void buy_buyyy(View v) {
        if (all_data_bean == null) {
            ToastUtils.showInfo(this, "商品异常");
            return;
        }
        // Opens the spec-chooser screen with the retail price, picture URL and product id from the
        // loaded details; purchase then continues through mmBusData when that screen posts the
        // chosen spec list.
        Intent duoguigeintent = new Intent(context, product_details_duo_guige.class);
        duoguigeintent.putExtra("price", all_data_bean.getData().getRetailPrice());
        duoguigeintent.putExtra("img", all_data_bean.getData().getPicUrl());
        duoguigeintent.putExtra("gid", oneData_bean.getId());
        startActivity(duoguigeintent);
    }

    ArrayList<tablayout_bean> mm_array_data;

    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    /**
     * Filled by get_data_product_details on a ret of 200; null until then, and both purchase paths
     * check it first.
     */
    good_details_bean all_data_bean;
    /**
     * True when the product has no bargain yet, so sharing first creates one; set false once a
     * save-bargain request succeeds.
     */
    private Boolean is_can_kanjia = false;

    /**
     * Receives the chosen spec as a list of maps. If reading element 0 throws, for example on an
     * empty list, the event counts as a bare jump and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(ArrayList<HashMap<String, Object>> bean) {
        try {
            print.object(bean);
            String name = bean.get(0).get("name") + "";
        } catch (Exception e) {
            // 单纯跳转  不带参数....
            return;
        }
        print.string("相册无论是不是多规格，，都走这里了............");
        // These casts need the map to hold Integer values under these keys; a missing key makes
        // the unboxing throw.
        final int productId = (int) bean.get(0).get("productId");
        final int presion_guige_id = (int) bean.get(0).get("presion_guige_id");
        final int child_guige_id = (int) bean.get(0).get("child_guige_id");
        final String str_guige = (String) bean.get(0).get("str_guige");

        //跳转购买页面
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Checked again inside the delayed task because the detail request may still be
                // pending when the spec event arrives.
                if (all_data_bean == null) {
                    ToastUtils.showInfo(product_show_picc.this, "商品异常");
                    return;
                }
                Intent buyintent = new Intent(context, buy_buy.class);
                buyintent.putExtra("data_bean", all_data_bean);
                buyintent.putExtra("presion_guige_id", presion_guige_id);
                buyintent.putExtra("child_guige_id", child_guige_id);
                buyintent.putExtra("str_guige", str_guige);
                buyintent.putExtra("productId", productId);

                startActivity(buyintent);
            }
        }, 500);
    }

    /**
     * Index of the visible pager tab; starts at 0 and is updated only by onPageSelected, so it can
     * lag behind setCurrentItem in get_mm_cat_data.
     */
    int current_position = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String message) {
        print.string("接收普通：" + message);
        // Only this exact message opens the product details screen; any other string is just
        // logged.
        if (message.equals("新品，相册图片，点击进入详情")) {
            //跳转详情
            Intent intent = new Intent(context, product_details.class);
            intent.putExtra("gid", oneData_bean.getId());
            context.startActivity(intent);
        }
    }

    /**
     * Chooses the share path: start a new bargain when none exists, otherwise share the existing
     * bargain id from the loaded details.
     */
    public void shareeeeX66633(View view) {
        if (is_can_kanjia) {
            post_okhttp3_data_kanjia();
        } else {
            try {
                // Any exception here, such as details not yet loaded or no bargain object, is
                // caught and the tap does nothing.
                post_okhttp3_data_for_shareee(all_data_bean.getData().getBargain().getBargainId());
            } catch (Exception e) {

            }
        }
    }

//发起砍价.......

    public void post_okhttp3_data_kanjia() {
        String nickname = SPUtils.get(context, "nickname", "").toString();
        String userUrl = SPUtils.get(context, "face", "").toString();
        // An empty avatar is replaced by a fixed default image URL so the bargain record always
        // has a picture.
        if (userUrl.isEmpty()) {
            userUrl = "http://videofiles.example/20190518145437459.png";
        }
        String goodsId = gid;

        HashMap addressMap = new HashMap();
        addressMap.put("goodsId", goodsId);
        addressMap.put("price", all_data_bean.getData().getRetailPrice());
        addressMap.put("userName", nickname);
        addressMap.put("userUrl", userUrl);

        Okhttp3net.getInstance().postJson("api-p/bargain/save", addressMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String string) {
                kkkanjia_bean bean = new Gson().fromJson(string, kkkanjia_bean.class);
                // Only a ret of 200 goes on to share the new bargain; the returned bargain id is
                // what the share request needs.
                if (bean.getRet() == 200) {
                    post_okhttp3_data_for_shareee(bean.getData().getBargainId());
                }
                // Cleared on any successful reply, whatever its ret, so later taps go to the
                // share-existing branch.
                is_can_kanjia = false;
            }

            @Override
            public void onError(String string) {
                print.all(string);
            }
        });
    }

    public void post_okhttp3_data_for_shareee(String bargainId) {
        // These two calls run on every share attempt, before and regardless of whether the
        // getShare request succeeds.
        post_okhttp3_data_user_ok_task(2);
        post_okhttp3_data_gongyibi_add(6);
        HashMap<String, Object> map = new HashMap<>();
        map.put("bargainId", bargainId);
        Okhttp3net.getInstance().post("api-p/bargain/getShare", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String rev) {
                share_kanjia_bean bean = new Gson().fromJson(rev, share_kanjia_bean.class);
                Intent intent = new Intent(context, common_share.class);
                intent.putExtra("share_url", "http://" + bean.getData().getPlayUrl());
                intent.putExtra("share_title", bean.getData().getHeadings());
                intent.putExtra("share_info", bean.getData().getContent());
                intent.putExtra("share_imglogo", bean.getData().getPicUrl());
                intent.putExtra("use_bitmap", "true");
                startActivity(intent);
            }

            @Override
            public void onError(String string) {
                print.all(string);
            }
        });
    }

    /**
     * Flips the flag and icon at once, before the server answers; neither request's result changes
     * them back.
     */
    public void shoucang_cc(View v) {
        if (is_shoucang) {
            is_shoucang = false;
            quxiao_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
        } else {
            is_shoucang = true;
            add_sc();
            ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
        }

    }

    /**
     * Removes the product from the collection by gid; the server reply is not used.
     */
    public void quxiao_sc() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsId", gid);
        map.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String rev) {

            }

            @Override
            public void onError(String string) {
                Log.e("-------", string);
            }
        });
    }

    public void add_sc() {
        Map map = new HashMap();
        // Takes the id from the sticky bean rather than gid; both hold the same value once
        // mmBusDataSticky has run, and before then this call throws.
        map.put("goodsId", oneData_bean.getId());
        map.put("goodsType", "1");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String rev) {
                mmdialog.showSuccess("已收藏");
            }

            @Override
            public void onError(String string) {
                Log.e("-------", string);
            }
        });
    }

    /**
     * Connects the pager and tabs, records the visible page for single-picture saving, and applies
     * any starting page passed in the intent.
     */
    void get_mm_cat_data() {
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);

        //设置适配器
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        //将tablayout和viewpager关联起来
        tablayout_tl.setupWithViewPager(viewpage_vp);
        viewpage_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("--------------Lgq", "ssssssslllllll==" + position);
                // Keeps current_position in step with the pager for down_all_piccc_one_pic.
                current_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        if (getIntent().hasExtra("default_postion")) {
            // The starting tab arrives as a String extra and is parsed with Integer.valueOf, so a
            // non-numeric value throws.
            String default_postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(default_postion));
        }
    }

    //////////////适配器///////////////
    class MymmccAdapter extends FragmentPagerAdapter {
        public MymmccAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One page per media entry; tab titles come from each entry's getTitle().
            return mm_array_data.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page fragment gets the shared thumb and its own tablayout_bean through the
            // arguments bundle.
            Bundle bundle = new Bundle();
            bundle.putString("thumb", thumb);
            bundle.putSerializable("data_bean", mm_array_data.get(position));
            product_show_picc_fragment fragment = new product_show_picc_fragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The empty body skips FragmentPagerAdapter's own destroyItem, so pages that scroll out of
         * range keep their fragments attached.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
