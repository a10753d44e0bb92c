/*
 * Shows one topic, whose id comes in the "tzid" intent extra: two fragment pages for that topic
 * sit in a tabbed ViewPager, and the header is filled from a server lookup. findByTopicContent
 * posts the topic id and the stored user id. On a ret of 200 it keeps the parsed record in data
 * and passes it to SetUi, which fills the header and wires the follow buttons. Sharing and
 * following depend on that record, so neither works until the response has arrived. alterWatchful
 * and cancelWatchful post a follow change, swap which follow button is visible and broadcast an
 * EventFollow.
 */
package com.symenix.faxian.chashi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.EventFollow;
import com.rendador.HutiDetialTopCount;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.common_share;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class HuaTiDetialActivity extends myBaseActivity {

    @BindView(R.id.tablayout_tl)
    TabLayout mtabLayout;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;
    @BindView(R.id.logimg)
    RoundedImageView logimg;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.canyunumber)
    TextView canyunumber;
    @BindView(R.id.lulannumber)
    TextView lulannumber;
    @BindView(R.id.btn_guanzhu)
    Button btnGuanzhu;
    @BindView(R.id.btn_yiguanzhu)
    Button btnyiguanzhu;
    @BindView(R.id.countex)
    TextView countex;
    @BindView(R.id.background_img)
    ImageView background_img;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.rel_share)
    RelativeLayout relshare;
    private String TAG = "HuaTiDetialActivity";
    /**
     * Holds the two topic pages. MyFragmentAdapter keeps this same list object, so a clear() here
     * also empties the adapter's list.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Topic record from the last successful detail response. It stays null until then, and the
     * share click checks for that.
     */
    private HutiDetialTopCount.DataBean data;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htdetial);
        bind=ButterKnife.bind(this);
        setStatusBar_chen_cm(2);
        Intent intent = getIntent();
        if (intent != null) {
            // 101 is the default when the extra is absent, so an intent carrying tzid 101 also
            // takes the not-found branch.
            int tzid = intent.getIntExtra("tzid", 101);
            if (tzid != 101) {
                initView(tzid);
                // The pages are built from the id at once, while the header waits for the
                // asynchronous lookup.
                findByTopicContent(tzid);
            } else {
                ToastUtils.showInfo(HuaTiDetialActivity.this, "未找到该话题！");
            }
        }

        relshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen opens only when ScreenUtils.isFastClick() returns true.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Guards against a tap before findByTopicContent has stored the topic record.
                if (data == null) {
                    return;
                }
                // If no userid is stored, the default "" leaves the userId parameter of the share
                // link empty.
                String userid = SPUtils.get(HuaTiDetialActivity.this, "userid", "").toString();
                Intent share = new Intent(HuaTiDetialActivity.this, common_share.class);
                share.putExtra("share_url", "http://h5.topicshare.example/Topic/#/index?userId=" + userid + "&id=" + data.getId());
                // Concatenating with "" makes a null field arrive as the text "null" instead of a
                // null extra.
                share.putExtra("share_title", "" + data.getName());
                share.putExtra("share_info", "" + data.getTextContent());
                share.putExtra("share_imglogo", "" + data.getHeadUrl());
                share.putExtra("use_bitmap", "true");
                startActivity(share);

            }
        });

    }

    /**
     * The hottest and newest pages are created in that order, so tab 0 and tab 1 must be titled in
     * the same order below.
     */
    private void initView(int tzid) {
        mtabLayout.addTab(mtabLayout.newTab());
        mtabLayout.addTab(mtabLayout.newTab());
        if (fragments.size() > 0) {
            fragments.clear();
        }
        fragments.add(ZuiReFragment.ZuiReFragmentgetIntence(tzid));
        fragments.add(ZuixinFragmen.ZuixinFragmengetIntence(tzid));
        mviewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles, so
        // the titles can only be set after this call.
        mtabLayout.setupWithViewPager(mviewpager);
        mviewpager.setCurrentItem(0);
        mtabLayout.getTabAt(0).setText("最热");
        mtabLayout.getTabAt(1).setText("最新");
        // A limit of 2, the page count, keeps both fragments alive while the user switches tabs.
        mviewpager.setOffscreenPageLimit(fragments.size());
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Here a missing userid is sent as "0", whereas the follow calls send "".
     */
    public void findByTopicContent(int id) {
        OkHttpUtils.post().url("http://203.0.113.10:8080/external/findByTopicContent")
                .addParams("id", String.valueOf(id))
                .addParams("userId", SPUtils.get(HuaTiDetialActivity.this, "userid", "0").toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "话题详情 :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "话题详情 :" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Any other ret leaves data null and the header as the layout defined it.
                    if (ret == 200) {
                        // The response is parsed a second time, with Gson this time, to get the
                        // typed record.
                        HutiDetialTopCount hutiDetialTopCount = new Gson().fromJson(response, HutiDetialTopCount.class);
                        if (hutiDetialTopCount.getData() != null) {
                            data = hutiDetialTopCount.getData();
                            SetUi(data);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, and the button listeners below capture
     * this parameter.
     */
    private void SetUi(HutiDetialTopCount.DataBean data) {
        // The error images are shown when a URL fails to load.
        Glide.with(HuaTiDetialActivity.this).load(data.getHeadUrl()).asBitmap().error(R.mipmap.face).into(logimg);
        Glide.with(HuaTiDetialActivity.this).load(data.getBackdropUrl()).asBitmap().error(R.mipmap.mmlogo).into(background_img);
        title.setText("" + data.getName());
        canyunumber.setText(data.getJoinNumber() + "人参与");
        lulannumber.setText(data.getLookNumber() + "人浏览");
        countex.setText("" + data.getTextContent());

        // 1 shows the followed button and 2 the follow button, while 3 hides both. 0 returns
        // before any listener is attached, so neither button reacts. Any other value keeps the
        // layout's visibility but still gets the listeners.
        if (data.getAttention() == 0) {
            return;
        } else if (data.getAttention() == 1) {
            btnyiguanzhu.setVisibility(View.VISIBLE);
            btnGuanzhu.setVisibility(View.GONE);
        } else if (data.getAttention() == 2) {
            btnGuanzhu.setVisibility(View.VISIBLE);
            btnyiguanzhu.setVisibility(View.GONE);
        } else if (data.getAttention() == 3) {
            btnGuanzhu.setVisibility(View.GONE);
            btnyiguanzhu.setVisibility(View.GONE);
        }

        btnGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alterWatchful(data.getId());
            }
        });
        // Unfollowing asks for confirmation in a dialog first: tv_quxiao only closes it.
        btnyiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(HuaTiDetialActivity.this);
                View view = View.inflate(HuaTiDetialActivity.this, R.layout.my_cancle_dialog, null);
                TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
                TextView tv_delete = view.findViewById(R.id.tv_delete);
                dialog.setContentView(view);
                dialog.show();
                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            // The dialog is closed before the request, so the toast from
                            // cancelWatchful appears with no dialog in front of it.
                            cancelWatchful(data.getId());
                        }
                    }
                });

            }
        });
    }

    /**
     * Sends a JSON body with the stored userid as fansId, the topic id as mainId and types 2. The
     * buttons change only after the server answers ret 200.
     */
    public void alterWatchful(int mainId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fansId", SPUtils.get(HuaTiDetialActivity.this, "userid", "").toString());
        params.put("mainId", mainId);
        params.put("types", 2);
        Okhttp3net.getInstance().postJson2("api-v/BaskMarket/alterWatchful", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "添加关注 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ToastUtils.showInfo(HuaTiDetialActivity.this, "成功关注该话题");
                        btnyiguanzhu.setVisibility(View.VISIBLE);
                        btnGuanzhu.setVisibility(View.GONE);
                        // Posts the same EventEvent label that cancelWatchful posts, so
                        // subscribers learn that a topic follow changed, without the direction.
                        EventBus.getDefault().post(new EventFollow("话题相关注"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "添加关注 :" + data);
            }
        });
    }

    /**
     * Mirrors alterWatchful on the cancel endpoint, with the same parameters, and on ret 200 shows
     * the follow button again.
     */
    public void cancelWatchful(int mainId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fansId", SPUtils.get(HuaTiDetialActivity.this, "userid", "").toString());
        params.put("mainId", mainId);
        params.put("types", 2);
        Okhttp3net.getInstance().postJson2("api-v/BaskMarket/cancelWatchful", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "取消关注 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ToastUtils.showInfo(HuaTiDetialActivity.this, "已取消关注该话题");
                        btnyiguanzhu.setVisibility(View.GONE);
                        btnGuanzhu.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new EventFollow("话题相关注"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "取消关注 :" + data);
            }
        });
    }

    /**
     * A FragmentPagerAdapter that serves fragments straight from the activity's list. Its page
     * count is the list size, 2 here.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentss;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentss = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentss.get(i);
        }

        @Override
        public int getCount() {
            return fragmentss.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
