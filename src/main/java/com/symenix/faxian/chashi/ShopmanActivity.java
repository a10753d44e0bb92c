/*
 * Shows the profile page of another user, whose id is read from the launching intent. onCreate
 * sets the layout, binds the views with ButterKnife and registers click listeners, then posts the
 * viewed id and the logged-in id to a remote endpoint. A response with ret 200 fills data and
 * myuserid, which the share, follow and fan click handlers read. Until that response arrives,
 * those handlers return without doing anything. The ButterKnife binding taken in onCreate is
 * released in onDestroy.
 */
package com.symenix.faxian.chashi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.MineMeBean;
import com.google.android.material.appbar.AppBarLayout;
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
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*他人的店铺界面*/
public class ShopmanActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.background_img)
    ImageView backgroundImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tvsignature)
    TextView tvsignature;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.linear_guanzhu)
    LinearLayout linearGuanzhu;
    @BindView(R.id.fensi_num)
    TextView fensiNum;
    @BindView(R.id.linear_fensi)
    LinearLayout linearFensi;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.liner_huozan)
    LinearLayout linerHuozan;
    @BindView(R.id.btn_guanzhu)
    Button btnGuanzhu;
    @BindView(R.id.linear_yiguanzhu)
    LinearLayout linearYiguanzhu;
    @BindView(R.id.real_guanzhu)
    RelativeLayout realGuanzhu;
    @BindView(R.id.user_img)
    RoundedImageView userImg;
    @BindView(R.id.real_header)
    RelativeLayout realHeader;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    @BindView(R.id.headview_box)
    RelativeLayout headviewBox;
    @BindView(R.id.tablayout_tl)
    TabLayout tablayoutTl;
    @BindView(R.id.linerAppBarLayout)
    AppBarLayout linerAppBarLayout;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;
    @BindView(R.id.mCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.linear_left)
    RelativeLayout linearLeft;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.linear_share)
    RelativeLayout linearShare;
    @BindView(R.id.headtopbarimg)
    RoundedImageView headtopbarimg;
    @BindView(R.id.headtopbarname)
    TextView headtopbarname;
    @BindView(R.id.lienr_head_top)
    LinearLayout lienrHeadTop;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.real_headview)
    RelativeLayout realHeadview;
    private PopupWindow popupWindow;
    /**
     * This holds the Unbinder returned by ButterKnife.bind, and onDestroy calls unbind on it once.
     */
    private Unbinder bind;
    /**
     * Holds the viewed user's profile from the last ret 200 response that had non-null data; it
     * stays null until then, and the share handler returns while it is null.
     */
    private MineMeBean.DataBean data;
    /**
     * Holds the logged-in user's id as stored under "userid"; an empty string means nobody is
     * logged in, which the share handler checks.
     */
    private String userid;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up views under the
        // window's decor view.
        setContentView(R.layout.acitivity_shopman);
        // Binding must come before initView, since initView sets listeners on the bound fields,
        // which are still null before this call.
        bind = ButterKnife.bind(this);
        setStatusBar_chen_cm(2);
        initView();
        // Reading this after initView does not affect the request started there, because
        // findByBaskMarketMe reads the stored id on its own.
        userid = SPUtils.get(this, "userid", "").toString();
    }

    private String TAG = "ShopmanActivity";
    private TextView tvzannum;
    /**
     * Stays at its default of 0 until a response with data sets it, and the follow and fan
     * handlers treat 0 as not loaded yet.
     */
    private int myuserid;

    /**
     * Registers this activity as the listener for the five clickable rows, then starts loading the
     * viewed user's data.
     */
    private void initView() {
        linearLeft.setOnClickListener(this);
        linearShare.setOnClickListener(this);
        linearGuanzhu.setOnClickListener(this);
        linearFensi.setOnClickListener(this);
        linerHuozan.setOnClickListener(this);
        /*这里默认是101*/
        Intent intent = getIntent();
        if (intent != null) {
            // 101 serves as the missing-id marker: when the extra is absent, getIntExtra returns
            // 101, so a toast is shown instead of sending a request.
            int NomuserId = intent.getIntExtra("NomuserId", 101);
            int role = intent.getIntExtra("role", 101);
            if (NomuserId == 101) {
                ToastUtils.showInfo(this, "未找到该用户！");
            } else {
                findByBaskMarketMe(NomuserId);
            }
        }
    }

    /**
     * Sends a form POST with the viewed user's id as userId, a fixed first page of size 10, and
     * the logged-in id as MyuserId, then stores the parsed result in the data and myuserid fields.
     */
    public void findByBaskMarketMe(int NomuserId) {
        String toString = SPUtils.get(this, "userid", "").toString();
        // ds stays 0 when no id is stored, so MyuserId is sent as "0"; a stored "57" makes ds 57
        // and MyuserId "57". Integer.parseInt throws NumberFormatException on a non-numeric stored
        // value.
        int ds = 0;
        if (!TextUtils.isEmpty(toString) && !toString.equals("")) {
            ds = Integer.parseInt(toString);
        }
        String strURL = "http://203.0.113.10:8080/external/findByBaskMarketMe";
        OkHttpUtils.post().url(strURL).addParams("userId", String.valueOf(NomuserId)).
                addParams("page", "1").
                addParams("pageSize", "10").
                addParams("MyuserId", String.valueOf(ds)).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, so data and myuserid keep their earlier values
                // and the dependent click handlers stay inactive.
                MyLog.e(TAG, "获取他人页面信息 : " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "获取他人页面信息 : " + response);
                try {
                    // JSONObject parses the body only to read ret; malformed JSON or a missing ret
                    // throws JSONException, which is caught below and leaves the state unchanged.
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 200 is mapped through Gson into MineMeBean; any other code is
                    // dropped without a message.
                    if (ret == 200) {
                        MineMeBean mineMeBean = new Gson().fromJson(response, MineMeBean.class);
                        // myuserid takes the id from the response rather than from the intent; for
                        // example, userId 57 makes the follow and fan rows open pages for 57.
                        if (mineMeBean.getData() != null) {
                            data = mineMeBean.getData();
                            myuserid = data.getUserId();
                        }
                        if (mineMeBean.getData() != null && mineMeBean.getData().getCircleDynamic() != null) {
                            if (mineMeBean.getData().getCircleDynamic().size() > 0) {
                                mineMeBean.getData().getCircleDynamic();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the five cases match the listeners set in initView.
        switch (v.getId()) {
            case R.id.linear_left:
                finish();
                break;
            case R.id.linear_share:
                // When ScreenUtils.isFastClick returns false, the tap is ignored.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // An empty stored userid counts as not logged in, so a toast is shown instead of
                // opening the share screen.
                if (TextUtils.isEmpty(userid) || userid.equals("")) {
                    ToastUtils.showInfo(ShopmanActivity.this, "请登录后分享！");
                } else {
                    // Before the profile response has arrived, the tap does nothing.
                    if (data == null) {
                        return;
                    }
                    int userId = data.getUserId();
                    Intent intent = new Intent(this, common_share.class);
                    // The share address carries the viewed user's id and a myuserId fixed at 0;
                    // for userId 57 the query ends in userId=57&myuserId=0.
                    intent.putExtra("share_url", "http://h5.example/Topic/#/business?userId=" + userId + "&myuserId=" + 0);
                    intent.putExtra("share_title", "我发现了一个超厉害的品茶人~");
                    intent.putExtra("share_info", "快来看一下TA的精彩推荐");
                    // Concatenating with "" turns a null head URL into the text "null" rather than
                    // passing null.
                    intent.putExtra("share_imglogo", "" + data.getHeadUrl());
                    /*是否使用当前图片*/
                    intent.putExtra("use_bitmap", "true");
                    // use_bitmap is passed as the String "true", not a boolean, so the receiving
                    // screen has to read it as a string extra.
                    startActivity(intent);
                }
                break;
            case R.id.linear_guanzhu:
                // Nothing opens until the page's user has loaded and set myuserid.
                if (myuserid == 0) {
                    return;
                }
                /*titname 是传递给关注界面的标题*/
                startActivity(new Intent(this, GuanzhuActivity.class).putExtra("myUserid", myuserid).
                        putExtra("titname", "他的关注"));
                // myuserid is passed under the key "myUserid", with a capital U, to both the
                // follow and the fan screens.
                break;
            case R.id.linear_fensi:
                // Uses the same not-loaded guard as the follow row, because the fan screen also
                // needs the loaded user id.
                if (myuserid == 0) {
                    return;
                }
                /*titname 是传递给粉丝界面的标题*/
                startActivity(new Intent(this, MyFensiActivity.class).putExtra("myUserid", myuserid)
                        .putExtra("titname", "他的粉丝"));
                break;
            case R.id.liner_huozan:
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                if (popupWindow != null) {

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views; a network response that arrives after this only writes data
        // and myuserid and touches no views.
        bind.unbind();
    }

    /**
     * A pager adapter whose page count is the size of the given list; getItem indexes that list
     * directly, so an index past its end throws IndexOutOfBoundsException.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentss;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragmentss) {
            super(fm);
            // The list is stored by reference, so later changes to it show through getCount and
            // getItem.
            this.fragmentss = fragmentss;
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
}
