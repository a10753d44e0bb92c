/*
 * Shows a full-screen gallery for an auction item. The launching intent supplies a serializable
 * list of tablayout_bean pages, a thumbnail url, the goods id and optionally a start page. A
 * ViewPager linked to a TabLayout shows one show_paimai_fragment per page, with an "n/total"
 * counter. A bottom sheet saves the first item as video, every image item, or the current page
 * through FileDownloader into the public DCIM folder. The collection icon mirrors a server flag
 * that is loaded on start and toggled by taps. A sticky switch_p_flash_bean from EventBus fills
 * the title and price and supplies the id used to open product_details_paimai.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.myBaseActivity;
import com.rendador.is_shoucang_bean;
import com.rendador.tablayout_bean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.news.data_bean.sharee_paimai_bean;
import com.news.data_bean.switch_p_flash_bean;
import com.obtanix.common_webview;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class show_paimai extends myBaseActivity {

    private Context context = this;
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    /**
     * Page list from the intent. Its size drives the page count, the counter text and the "save
     * all" label, and each entry's getState holds the media URL that gets downloaded.
     */
    ArrayList<tablayout_bean> mm_array_data;
    private String thumb = "";
    /**
     * Goods id sent with every collection and share request.
     */
    private String gid = "";
    private TextView select_tv;
    /**
     * Local copy of the collection flag. It starts false and is overwritten by is_shoucang's
     * response and by each tap.
     */
    private Boolean is_shoucang = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.paimai_de);

        //注册广播通知，用于不同页面传递信息
        register_event_bus();
        //黑色状态栏
        setStatusBar_setcolor(-16777216);
        //接收传递过来的图片url
        thumb = getIntent().getStringExtra("thumb");
        // Must be read before get_mm_cat_data, because the pager adapter and the counter both size
        // themselves from this list.
        mm_array_data = (ArrayList) getIntent().getSerializableExtra("mdata_bean");
        print.object(mm_array_data);
        get_mm_cat_data();
        gid = getIntent().getStringExtra("gid");
        print.string("gid=" + gid);
        findViewById(R.id.colsemme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        // Runs after gid is read on the line above, so the collection query carries the real goods
        // id.
        is_shoucang();

        //下载保存
        FileDownloader.setup(context);
        findViewById(R.id.downnn_picccc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel has a null listener, so choosing it only closes the sheet.
                PromptButton cancel = new PromptButton("取消", null);
                mmdialog.showAlertSheet("", false, //对话框标题
                        cancel, new PromptButton("保存视频", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                down_all_piccc_one_video();
                            }
                        }), new PromptButton("保存所有图片 (" + mm_array_data.size() + "张)", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                down_all_piccc();
                            }
                        }), new PromptButton("保存当前图片", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                down_all_piccc_one_pic();
                            }
                        }));
            }
        });

    }

    /**
     * Index of the page shown. It is updated by onPageSelected and starts at 0 until a page change
     * is reported.
     */
    int current_position = 0;

    /**
     * 下载单个视频
     */
    public void down_all_piccc_one_video() {
        mmdialog.showLoading("下载中...");
        print.all(mm_array_data);
        print.string("current_position=" + current_position);
        //获取第一项的网络地址
        String image_online_path_three = mm_array_data.get(0).getState();
        if (image_online_path_three.contains(".png") || image_online_path_three.contains(".jpg")) {
            //无视频的时候，点击下载
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mmdialog.showError("无视频下载");
                }
            }, 400);
            return;
        }

        //本地存储路径
        String video_local_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile().getPath() + "/" + System.currentTimeMillis() + "_img_" + System.currentTimeMillis() + ".mp4";
        //使用 file down 开始下载
        //不是图片格式，尝试下载视频
        print.string("video_local_path=" + video_local_path);
        FileDownloader
                .getImpl()
                .create(image_online_path_three)
                .setPath(video_local_path)
                .setForceReDownload(false)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //等待
                        print.string("等待");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //下载进度回调
                        print.string((soFarBytes * 100 / totalBytes) + "");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        //下载完成
                        print.string("下载完成...");
                        // Success and error replace the loading dialog opened at the start; paused
                        // and warn only log, so the dialog stays up in those cases.
                        mmdialog.showSuccess("下载完成");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //暂停
                        print.string("已暂停");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        //错误
                        print.string("下载出错");
                        mmdialog.showError("下载出错");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        //已经存在，警告
                        print.string("文件下载中,,,不要多次点击...");
                    }
                }).start();

    }

    /**
     * 下载当前图片
     */
    public void down_all_piccc_one_pic() {
        mmdialog.showLoading("下载中...");
        print.all(mm_array_data);
        print.string("current_position=" + current_position);
        //获取当前页的网络地址
        String image_online_path_three = mm_array_data.get(current_position).getState();
        //本地存储路径
        String video_local_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile().getPath() + "/" + System.currentTimeMillis() + "_img_" + System.currentTimeMillis() + ".jpg";
        //使用 file down 开始下载
        print.string("video_local_path=" + video_local_path);
        FileDownloader
                .getImpl()
                .create(image_online_path_three)
                .setPath(video_local_path)
                .setForceReDownload(false)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //等待
                        print.string("等待");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //下载进度回调
                        print.string((soFarBytes * 100 / totalBytes) + "");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        //下载完成
                        print.string("下载完成...");
                        mmdialog.showSuccess("下载完成");

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        //暂停
                        print.string("已暂停");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        //错误
                        print.string("下载出错");
                        mmdialog.showError("下载出错");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        //已经存在，警告
                        print.string("文件下载中,,,不要多次点击...");
                    }
                }).start();

    }

    public void down_all_piccc() {
        // The loading dialog appears after 400 ms and is closed after 3000 ms on fixed timers. It
        // is not tied to any download finishing, and the per-file callbacks below show no dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.showLoading("下载中...");
            }
        }, 400);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 3000);

        //只下载图片
        int ii = 0;
        for (tablayout_bean onedata : mm_array_data) {
            //获取网络地址
            String image_online_path_three = onedata.getState();
            // Only URLs containing ".jpg" or ".png" are queued. Each one starts its own parallel
            // FileDownloader task.
            if (image_online_path_three.contains(".jpg") || image_online_path_three.contains(".png")) {
                //本地存储路径
                String video_local_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile().getPath() + "/" + System.currentTimeMillis() + "_img" + ii + "_" + System.currentTimeMillis() + ".jpg";
                //使用 file down 开始下载
                print.string("video_local_path=" + video_local_path);
                FileDownloader
                        .getImpl()
                        .create(image_online_path_three)
                        .setPath(video_local_path)
                        .setForceReDownload(false)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                //等待
                                print.string("等待");
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                //下载进度回调
                                print.string((soFarBytes * 100 / totalBytes) + "");
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                //下载完成
                                print.string("下载完成...");
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                //暂停
                                print.string("已暂停");
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                //错误
                                print.string("下载出错");

                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                //已经存在，警告
                                print.string("文件下载中,,,不要多次点击...");
                            }
                        }).start();
            }
            ii++;
        }
    }


    /**
     * 切换收藏状态
     */
    public void shoucang_cc(View v) {
        // The flag and icon flip immediately, before the server replies. Neither request callback
        // changes them back if the call fails.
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
     * 取消收藏 api-v/goodsCollection/cancelCollection
     */
    public void quxiao_sc() {
        // The same goodsId and goodsType "2" pair is used by all three collection calls. This one
        // goes through post, while add_sc uses postJson.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", gid);
        map.put("goodsType", "2");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error_msg) {
                Log.e("-------", error_msg);
            }

            @Override
            public void onSusscess(String json) {

            }

        });
    }

    /**
     * 收藏 api-v/goodsCollection/save
     */
    public void add_sc() {
        // Raw Map sent with postJson. The success response is ignored because the UI was already
        // switched in shoucang_cc.
        Map map = new HashMap();
        map.put("goodsId", gid);
        map.put("goodsType", "2");
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error_msg) {
                Log.e("-------", error_msg);
            }

            @Override
            public void onSusscess(String json) {
            }

        });
    }


    /**
     * 判断是否收藏过了 api-v/goodsCollection/getCollectionStateByGoodsId
     */
    public void is_shoucang() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", gid);
        map.put("goodsType", "2");
        Okhttp3net.getInstance().post("api-v/goodsCollection/getCollectionStateByGoodsId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error_msg) {
                Log.e("-------", error_msg);
            }

            @Override
            public void onSusscess(String json) {
                is_shoucang_bean bean = new Gson().fromJson(json, is_shoucang_bean.class);
                // Only data equal to 1 means collected. Any other value sets the flag false and
                // shows the off icon.
                if (bean.getData() == 1) {
                    is_shoucang = true;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_on);
                } else {
                    is_shoucang = false;
                    ((ImageView) findViewById(R.id.add_collection_bt)).setImageResource(R.mipmap.shoucang_off);
                }
            }

        });
    }


    /**
     * Auction summary from the sticky event. It stays null until that event arrives, and
     * buy_buyyyx reads its id.
     */
    switch_p_flash_bean oneData_bean;

    /**
     * Being sticky, the last posted switch_p_flash_bean is delivered when this activity registers,
     * even if it was posted before the activity opened. It is handled on the main thread because
     * it writes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void mmBusDataSticky(switch_p_flash_bean data) {
        oneData_bean = data;
        ((TextView) findViewById(R.id.title)).setText(oneData_bean.getAuctionName());
        ((TextView) findViewById(R.id.price)).setText("当前价格：¥" + myfunction.handle_money_wan(oneData_bean.getCurrentPrice()));

    }

    /**
     * 进入拍品详情进行拍卖
     */
    public void buy_buyyyx(View v) {
        Intent intent = new Intent(context, product_details_paimai.class);
        intent.putExtra("gid", oneData_bean.getId());
        context.startActivity(intent);
    }

    /**
     * Receives every String posted on the bus. Only this exact text opens the product page; any
     * other string is just printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String data) {
        print.string("接收普通：" + data);
        if (data.equals("点击拍卖会，相册，进入产品详情")) {
            // A null View is passed because buy_buyyyx ignores its argument.
            buy_buyyyx(null);
        }

    }

    //api-p/auctionProduct/shareAuction
    public void shareeeeX0011(View v) {
        get_okhttp3_data_shareee();
    }

    /**
     * Calls the inherited post_okhttp3_data_gongyibi_add with 7 before the share request is sent,
     * so the award does not wait on the request's result.
     */
    public void get_okhttp3_data_shareee() {
        //分享 公益币加 7
        post_okhttp3_data_gongyibi_add(7);

        Map<String, Object> map = new HashMap<>();
        map.put("id", gid);
        Okhttp3net.getInstance().get("api-p/auctionProduct/shareAuction", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error_msg) {
                print.all(error_msg);
            }

            @Override
            public void onSusscess(String json) {
                sharee_paimai_bean tjs = new Gson().fromJson(json, sharee_paimai_bean.class);
                //打开分享页面
                Intent intent = new Intent(context, common_share.class);
                intent.putExtra("share_url", "http://" + tjs.getData().getShareUrl());
                intent.putExtra("share_title", tjs.getData().getTitle());
                intent.putExtra("share_info", tjs.getData().getContent());
                intent.putExtra("share_imglogo", tjs.getData().getGoodsUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * 拍卖规则
     */
    public void paimai_guizex(View v) {
        go_common_webview("拍卖规则");
    }

    /**
     * The argument is passed as the "ctitle" extra. Here it is the page title "拍卖规则", not a URL.
     */
    public void go_common_webview(String url) {
        Intent intent = new Intent(context, common_webview.class);
        intent.putExtra("ctitle", url);
        startActivity(intent);
    }

    /**
     * 初始化分页和页码显示
     */
    void get_mm_cat_data() {
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        select_tv = findViewById(R.id.select_tv);

        //给ViewPager创建适配器
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        //将TabLayout和ViewPager进行关联，让两者联动起来
        //这里要注意一下,如果设置了setupWithViewPager
        //那么TabLayout上的Tab必须设置Text，否则不显示
        //ViewPagerAdapter 的 getPageTitle(int position) 里返回标题
        tablayout_tl.setupWithViewPager(viewpage_vp);

        viewpage_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                //根据position进行相应操作
                Log.e("--------------Lgq", "ssssssslllllll==" + position);
                // Positions 0 and above both display position + 1. On a 5-page list, position 2
                // shows "3/5".
                int mm_size = mm_array_data.size();
                if (position == 0) {
                    select_tv.setText((1) + "/" + mm_array_data.size());
                } else if (position > 0) {
                    select_tv.setText((position + 1) + "/" + mm_array_data.size());
                }
                // Recorded for down_all_piccc_one_pic, which saves the page at this index.
                current_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The start page arrives as a String and is parsed with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException. The page-change listener is registered first, before
        // this page is set.
        if (getIntent().hasExtra("default_postion")) {
            //默认显示的页
            String default_postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(default_postion));
        }

    }


    /**
     * 自定义的适配器(ViewPager 部分)，继承FragmentPagerAdapter
     */
    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One page per list entry. The TabLayout gets the same number of tabs through
            // setupWithViewPager.
            return mm_array_data.size();
        }

        //该方法和setupWithViewPager关联使用
        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text. An entry with no title gives a tab with no visible label.
            tablayout_bean data_bean = mm_array_data.get(position);
            return data_bean.getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment whose arguments hold the shared thumbnail URL and
            // this page's bean.
            tablayout_bean data_bean = mm_array_data.get(position);
            Bundle mbundle = new Bundle();
            //每次执行时 都是新建一个fragment中的Bundle
            mbundle.putString("thumb", thumb);
            mbundle.putSerializable("data_bean", data_bean);
            show_paimai_fragment mfragment = new show_paimai_fragment();
            mfragment.setArguments(mbundle);
            return mfragment;
        }

        /**
         * Leaving this empty skips FragmentPagerAdapter's detach, so pages that scroll out of
         * range keep their fragments attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁页面
        }
    }


}
