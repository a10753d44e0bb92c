/*
 * Builds the account tab: one inflated layout whose rows open wallet, coupon, follow, order,
 * service and web screens, under a header that changes look as the page scrolls. Data comes from
 * four sources. Stored name and avatar are shown first. A current-user request fills name and
 * avatar only if nothing was stored. A member request sets the level icon, points and counters. A
 * latest-shipment request fills the parcel card and four order badges. The member and shipment
 * requests run again on every resume after a short delay, and an event-bus subscriber pushes name
 * and avatar changes while the fragment lives.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.EventUserInfo;
import com.rendador.NeWuliuBean;
import com.rendador.ad_list_bean;
import com.rendador.userinfo_beannnc;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mmJPush.JPushHelper;
import com.mmJPush.JPushListener;
import com.symenix.faxian.chashi.MyGuanzhuActivity;
import com.symenix.faxian.chashi.TeaPengyouQuan;
import com.symenix.teashop.TeaShopActivity;
import com.news.order_details;
import com.news.order_list;
import com.news.wode_qianbao;
import com.news.wodeyouhuiquan;
import com.obtanix.common_webview;
import com.obtanix.wode_kanjia;
import com.obtanix.yaoqing_haoyou;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.view.MyNestedScrollView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 我的
 */
public class HomeIndexFragment5 extends ccBaseFragment  implements JPushListener, View.OnClickListener {


    private static final String TAG ="HomeIndexFragment5" ;
    @BindView(R.id.liner_mine_info)
    LinearLayout linerMineInfo;
    @BindView(R.id.headimg)
    RoundedImageView headimg;

    @BindView(R.id.tvnickname)
    TextView tvnickname;
    @BindView(R.id.imgvip)
    ImageView imgvip;
    @BindView(R.id.mjifen)
    TextView mjifen;
    @BindView(R.id.tvmine_info)
    TextView tvmineInfo;

    @BindView(R.id.liner_wodeqianbao)
    LinearLayout linerWodeqianbao;
    @BindView(R.id.liner_youhuijuan)
    LinearLayout linerYouhuijuan;
    @BindView(R.id.liner_guanzhu)
    LinearLayout linerGuanzhu;
    @BindView(R.id.liner_vip)
    LinearLayout linerVip;



    @BindView(R.id.real_mmsets)
    RelativeLayout realMmsets;
    @BindView(R.id.liner_daifukuan)
    LinearLayout linerDaifukuan;
    @BindView(R.id.liner_daipingjia)
    LinearLayout linerDaipingjia;

    @BindView(R.id.liner_daifahuo)
    LinearLayout linerDaifahuo;
    @BindView(R.id.liner_daishouhuo)
    LinearLayout linerDaishouhuo;
    @BindView(R.id.liner_quanbudingdan)
    LinearLayout linerQuanbudingdan;
    @BindView(R.id.liner_wodechapu)
    LinearLayout linerWodechapu;
    @BindView(R.id.liner_xinrenzhuanxiang)
    LinearLayout linerXinrenzhuanxiang;
    @BindView(R.id.liner_yiyuangou)
    LinearLayout linerYiyuangou;
    @BindView(R.id.liner_yaoqingfanli)
    LinearLayout linerYaoqingfanli;
    @BindView(R.id.liner_wodekanjia)
    LinearLayout linerWodekanjia;
    @BindView(R.id.liner_tousujianyi)
    LinearLayout linerTousujianyi;
    @BindView(R.id.liner_goumaibangzhu)
    LinearLayout linerGoumaibangzhu;
    @BindView(R.id.liner_guanyuwomen)
    LinearLayout linerGuanyuwomen;
    @BindView(R.id.liner_wodekefu)
    LinearLayout linerWodekefu;
    @BindView(R.id.liner_phonekefu)
    LinearLayout linerPhonekefu;
    @BindView(R.id.real_message)
    RelativeLayout realMessage;


    /**
     * Overlay bar on top of the scroll content; its background, avatar and nickname are switched
     * only by the scroll listener set up in initView.
     */
    @BindView(R.id.real_header)
    RelativeLayout realHeader;
    @BindView(R.id.real_header_headimg)
    RoundedImageView realHeaderHeadimg;
    @BindView(R.id.real_header_headimgr)
    RelativeLayout realHeaderHeadimgr;
    @BindView(R.id.real_header_nackname)
    TextView realHeaderNackname;
    @BindView(R.id.myScrollview)
    MyNestedScrollView myScrollview;
    @BindView(R.id.liner_top_right_mmsets)
    LinearLayout linerTopRightMmsets;
    @BindView(R.id.barimg1)
    ImageView barimg1;
    @BindView(R.id.tvbardview1)
    TextView tvbardview1;
    @BindView(R.id.barimg2)
    ImageView barimg2;
    @BindView(R.id.tvbardview2)
    TextView tvbardview2;
    @BindView(R.id.barimg3)
    ImageView barimg3;
    @BindView(R.id.tvbardview3)
    TextView tvbardview3;
    @BindView(R.id.barimg4)
    ImageView barimg4;
    @BindView(R.id.tvbardview4)
    TextView tvbardview4;
    @BindView(R.id.tvbardview5)
    TextView tvbardview5;
    @BindView(R.id.myBanner)
    Banner myBanner;


    @BindView(R.id.imgsetting)
    ImageView imgsetting;
    @BindView(R.id.imgmessage)
    ImageView imgmessage;
    /**
     * real1 to real4 are the four badge containers that receive the pay, ship, receipt and
     * evaluate counts from SetNewwuliuDetail, in that order.
     */
    @BindView(R.id.real_1)
    RelativeLayout real1;
    @BindView(R.id.real_2)
    RelativeLayout real2;
    @BindView(R.id.real_3)
    RelativeLayout real3;
    @BindView(R.id.real_4)
    RelativeLayout real4;
    @BindView(R.id.newuliu_content)
    TextView newuliuContent;
    @BindView(R.id.newuliustaute)
    TextView newuliustaute;
    @BindView(R.id.newuliu_goodsimg)
    RoundedImageView newuliuGoodsimg;
    /**
     * The parcel card; liner_newwuliu_detail inside it is shown only when the shipment reply
     * carries express info, and its click listener is set on each refresh.
     */
    @BindView(R.id.liner_newwuliu)
    LinearLayout linerNewwuliu;
    @BindView(R.id.liner_newwuliu_detail)
    LinearLayout linerNewwuliuDetail;
    @BindView(R.id.newwuliu_time)
    TextView newwuliuTime;
    @BindView(R.id.tvbalance)
    TextView tvbalance;
    @BindView(R.id.tvcouponNum)
    TextView tvcouponNum;
    @BindView(R.id.tvtalentNum)
    TextView tvtalentNum;


    /**
     * Root view kept between onCreateView calls, so a repeat call returns the same tree instead of
     * inflating and binding again; onDestroyView clears it.
     */
    private View mmView;
    /**
     * Set in onAttach and used for every intent, preference read and image load, so those calls
     * assume the fragment is attached.
     */
    private Context mContext;
    /**
     * Last distributions value from the member request. It is null until that request succeeds,
     * and until then a tap on liner_wodechapu does nothing.
     */
    private String distributions;
    /**
     * Member info from post_okhttp3_data_getuser_infocc. The settings row reads memberType from it
     * and sends an empty extra while it or its data is still null.
     */
    private userinfo_beannnc all_data_bean1;
    private user_info_bean all_data_bean;
    private List<ad_list_bean.DataBean.ListBean> img_list;
    /**
     * Banner image URLs, one per entry of img_list and in the same order. The list is cleared
     * before each refill, so repeated loads never stack duplicates.
     */
    List<String> img_lists = new ArrayList<>();
    private ad_list_bean ad_list_data_bean;
    /**
     * Avatar URL and nickname read from preferences in SetUserUi. get_user_info applies the server
     * values only when these are empty, so stored values win and SetUserUi must run before that
     * reply is handled.
     */
    private String user_imgage;
    private String unackname;
    private String memberType;
    /**
     * Integer form of memberType. When memberType does not parse, it keeps its previous value,
     * which is 0 on first load.
     */
    private int viptype;


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mmView != null) {
            ViewGroup p = (ViewGroup) mmView.getParent();
            if (p != null) {
                p.removeView(mmView);
            }
            return mmView;
        }
        mmView = inflater.inflate(R.layout.mm_home_fragment_mineinfo, container, false);
        ButterKnife.bind(this, mmView);
        initView();
        register_event_bus();
        return mmView;
    }



    /**
     * Runs on the main thread, so it may touch views directly. An empty URL or name in the event
     * leaves the current value as it is. The avatar goes only to headimg, while the name goes to
     * both the header and the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(EventUserInfo userInfo) {
        if (userInfo != null) {
            String headurl = userInfo.getHeadurl();
            String nickname = userInfo.getNickname();

            if (!StringUtils.isEmpty(headurl)) {
                Glide.with(mContext).load(headurl).asBitmap().error(R.mipmap.head_img).into(headimg);
            }

            if (!StringUtils.isEmpty(nickname)) {
                realHeaderNackname.setText(nickname);
                tvnickname.setText(nickname);
            }

        }





    }


    /**
     * Sends every row's taps to this fragment's onClick, then sets up the header's scroll
     * behaviour and starts the first loads.
     */
    private void initView() {
        realMmsets.setOnClickListener(this);
        realMessage.setOnClickListener(this);
        mjifen.setOnClickListener(this);
        imgvip.setOnClickListener(this);
        tvmineInfo.setOnClickListener(this);
        linerWodeqianbao.setOnClickListener(this);
        linerYouhuijuan.setOnClickListener(this);
        linerGuanzhu.setOnClickListener(this);
        linerVip.setOnClickListener(this);

        linerDaifukuan.setOnClickListener(this);
        linerDaipingjia.setOnClickListener(this);
        linerDaifahuo.setOnClickListener(this);
        linerDaishouhuo.setOnClickListener(this);
        linerQuanbudingdan.setOnClickListener(this);
        linerWodechapu.setOnClickListener(this);
        linerXinrenzhuanxiang.setOnClickListener(this);
        linerYiyuangou.setOnClickListener(this);
        linerYaoqingfanli.setOnClickListener(this);
        linerWodekanjia.setOnClickListener(this);
        linerTousujianyi.setOnClickListener(this);
        linerGoumaibangzhu.setOnClickListener(this);
        linerGuanyuwomen.setOnClickListener(this);
        linerWodekefu.setOnClickListener(this);
        linerPhonekefu.setOnClickListener(this);
        headimg.setOnClickListener(this);

        // The listener receives the scroll offset on each scroll change and toggles the header
        // between two fixed looks, with no gradual fade.
        myScrollview.setOnAnimationScrollListener(new MyNestedScrollView.OnAnimationScrollChangeListener() {
                @Override
                public void onScrollChanged(float scrollY) {
                    // Above 10 the header is filled white and uses the black setting and message
                    // icons. At 10 or less it returns to transparent, hides the header avatar and
                    // name, and restores the other icon pair.
                    if (scrollY > 10) {
                        // alphi is twice the truncated offset plus 20. For example, scrollY 50.7
                        // gives 50+50+20=120, which is at most 255, so the branch runs. The branch
                        // runs up to an offset of 117; past that nothing is changed and the header
                        // keeps its last look. The colours set inside always use alpha 255.
                        int alphi = (int) scrollY + (int) scrollY;
                        alphi = alphi + 20;
                        if (alphi <= 255) {
                            if (realHeaderHeadimg.getVisibility() == View.GONE) {
                                realHeaderHeadimg.setVisibility(View.VISIBLE);
                            }
                            if (realHeaderNackname.getVisibility() == View.GONE) {
                                realHeaderNackname.setVisibility(View.VISIBLE);
                            }
                            realHeaderNackname.setTextColor(realHeaderNackname.getTextColors().withAlpha(255));
                            realHeader.setBackgroundColor(Color.argb(255, 255, 255, 255));

                            imgsetting.setImageResource(R.mipmap.icon_shezhiblack);
                            imgmessage.setImageResource(R.mipmap.icon_xiaoxiblack);

                        }
                    } else {
                        // Alpha 0 makes the bar fully transparent over the content while the page
                        // is at or near the top.
                        realHeader.setBackgroundColor(Color.argb(0, 255, 255, 255));

                        if (realHeaderHeadimg.getVisibility() == View.VISIBLE) {
                            realHeaderHeadimg.setVisibility(View.GONE);
                        }
                        if (realHeaderNackname.getVisibility() == View.VISIBLE) {
                            realHeaderNackname.setVisibility(View.GONE);
                        }
                        imgsetting.setImageResource(R.mipmap.me_icon_shezhi);
                        imgmessage.setImageResource(R.mipmap.icon_xiaoxi_mine);

                    }
                }
            });


        // SetUserUi fills unackname and user_imgage here, before any reply reaches get_user_info,
        // which reads them.
        SetUserUi();
        get_user_info();
        get_banner_info();
        get_queryUserNewExpressInfo();


    }

    /**
     * Shows the stored name and avatar at once, before any reply arrives. Each one is skipped when
     * its preference is empty, which leaves the layout's defaults in place. Both avatar views load
     * the same image at 200x200, with head_img shown if loading fails.
     */
    private void SetUserUi() {
        unackname = AppPreferences.getParam(mContext, "user_name_u", "").toString();
        if (!StringUtils.isEmpty(unackname)) {
            tvnickname.setText(unackname);
            realHeaderNackname.setText(unackname);
        }

        user_imgage = AppPreferences.getParam(mContext, "user_imgage_u", "").toString();
        if (!StringUtils.isEmpty(user_imgage)) {
            Glide.with(mContext).load(user_imgage).asBitmap().override(200, 200).error(R.mipmap.head_img).into(realHeaderHeadimg);
            Glide.with(mContext).load(user_imgage).asBitmap().override(200, 200).error(R.mipmap.head_img).into(headimg);

        }
    }

    @Override
    public void onClick(View view) {
        // Goes on only when ScreenUtils.isFastClick() returns true; otherwise the tap is dropped
        // before the switch.
        if (!ScreenUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.headimg:
                startActivity(new Intent(mContext, MineInfoAcitivity.class));
                break;
            case R.id.imgvip:
                go_common_webview("会员权益");
                break;
            case R.id.real_message:
                startActivity(new Intent(mContext, HomeMessageActivity.class));
                break;
            case R.id.real_mmsets:
                // Settings receives memberType under the key spelled "menmberType". It is an empty
                // string until the member request has produced data.
                if (all_data_bean1 != null) {
                    if (all_data_bean1.getData() != null) {
                        String menmberType = all_data_bean1.getData().getMemberType();
                        startActivity(new Intent(mContext, mmsettingActivity.class).putExtra("menmberType", menmberType));
                    } else {
                        startActivity(new Intent(mContext, mmsettingActivity.class).putExtra("menmberType", ""));
                    }

                } else {
                    startActivity(new Intent(mContext, mmsettingActivity.class).putExtra("menmberType", ""));
                }

                break;
            case R.id.mjifen:
                go_common_webview("会员中心");
                break;
            case R.id.tvmine_info:
                startActivity(new Intent(mContext, TeaPengyouQuan.class));
                break;
            case R.id.liner_wodeqianbao:
                //我的钱包
                mContext.startActivity(new Intent(mContext, wode_qianbao.class));
                break;
            case R.id.liner_youhuijuan:
                mContext.startActivity(new Intent(mContext, wodeyouhuiquan.class));
                break;
            case R.id.liner_guanzhu:
                mContext.startActivity(new Intent(mContext, MyGuanzhuActivity.class));
                break;
            case R.id.liner_vip:
                go_common_webview("会员权益");
                break;

            // Tab codes passed as default_postion: liner_quanbudingdan 0, liner_daifukuan 1,
            // liner_daifahuo 2, liner_daishouhuo 3, liner_daipingjia 4.
            case R.id.liner_daifukuan:
                ccgo_ordercc("1");
                break;
            case R.id.liner_daipingjia:
                ccgo_ordercc("4");
                break;
            case R.id.liner_daifahuo:
                ccgo_ordercc("2");
                break;
            case R.id.liner_daishouhuo:
                ccgo_ordercc("3");
                break;
            case R.id.liner_quanbudingdan:
                ccgo_ordercc("0");
                break;
            case R.id.liner_wodechapu:
                // A value of "2" opens TeaShopActivity. Any other non-empty value opens the shared
                // web view on a fixed page. An empty or missing value ignores the tap.
                if (!StringUtils.isEmpty(distributions)) {
                    if (distributions.equals("2")) {
                        mContext.startActivity(new Intent(mContext, TeaShopActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, common_webview.class);
                        intent.putExtra("ctitle", "邀请开茶铺");
                        intent.putExtra("h5_url", "https://activity.shop.example/road");
                        mContext.startActivity(intent);
                    }
                }
                break;
            case R.id.liner_xinrenzhuanxiang:
                go_common_webview("新人优惠券");
                break;
            case R.id.liner_yiyuangou:
                // Unlike go_common_webview, this row passes a fixed h5_url along with its title.
                mContext.startActivity(new Intent(mContext, common_webview.class)
                        .putExtra("ctitle", "一元购")
                        .putExtra("h5_url", "https://activity.shop.example/pur/"));

                break;
            case R.id.liner_yaoqingfanli:

                mContext.startActivity(new Intent(mContext, yaoqing_haoyou.class));
                break;
            case R.id.liner_wodekanjia:
                mContext.startActivity(new Intent(mContext, wode_kanjia.class));

                break;
            case R.id.liner_tousujianyi:
                go_common_webview("投诉建议");
                break;
            case R.id.liner_goumaibangzhu:
                go_common_webview("商品购买帮助");
                break;
            case R.id.liner_guanyuwomen:
                go_common_webview("关于我们");
                break;
            case R.id.liner_wodekefu:
                startActivity(new Intent(mContext, NewKefuActivity.class));
                break;
            case R.id.liner_phonekefu:
                // Dials the fixed service number through myfunction.call_phone.
                myfunction.call_phone(mContext,"13800000000");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After 500 ms, refreshes member data and the parcel card, so counters catch up when the
        // user comes back from other screens. On first display this adds to the shipment call that
        // initView already made, so that request goes out twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                post_okhttp3_data_getuser_infocc();
                get_queryUserNewExpressInfo();
            }
        }, 500);

    }

    /**
     * Sets only ctitle. Rows that need a fixed page build their own intent with h5_url instead.
     */
    public void go_common_webview(String ctitle) {
        Intent iocn = new Intent(mContext, common_webview.class);
        iocn.putExtra("ctitle", ctitle);
        startActivity(iocn);
    }

    /**
     * type is the tab code from 0 to 4, passed as default_postion.
     */
    public void ccgo_ordercc(String type) {

        Intent iocn = new Intent(mContext, order_list.class);
        iocn.putExtra("default_postion", type);
        startActivity(iocn);


    }


    /**
     * Fetches the current user and uses the nickname and avatar from the reply only where no
     * stored value was found.
     */
    public void get_user_info() {
        HashMap<String, Object> params = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String JsonData) {

                try {
                    JSONObject jsonObject = new JSONObject(JsonData);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 200 is handled. Other codes are ignored, and a body without ret
                    // makes getInt throw JSONException, which is just printed.
                    if (ret == 200) {
                        all_data_bean = new Gson().fromJson(JsonData, user_info_bean.class);
                        if (all_data_bean == null) {
                            return;
                        }
                        if (all_data_bean.getData() == null) {
                            return;
                        }

                        // This check leaves the stored name from SetUserUi in place; the server
                        // name is used only when none was stored.
                        if (StringUtils.isEmpty(unackname)) {
                            String nickName = all_data_bean.getData().getNickName();
                            tvnickname.setText(nickName);
                            realHeaderNackname.setText(nickName);

                        }

                        // The server avatar goes to both avatar views only when no stored avatar
                        // URL exists.
                        if (StringUtils.isEmpty(user_imgage)) {
                            String headImgUrl = all_data_bean.getData().getHeadImgUrl();
                            Glide.with(mContext).load(headImgUrl).asBitmap().override(200, 200).error(R.mipmap.head_img).into(realHeaderHeadimg);
                            Glide.with(mContext).load(headImgUrl).asBitmap().override(200, 200).error(R.mipmap.head_img).into(headimg);

                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String JsonData) {

                Log.e("-------", JsonData);
            }
        });
    }
    /**
     * Reads userid from SPUtils with "0" as the default, so the request is still sent when no user
     * id is saved. Unlike the Okhttp3net calls, it uses a full address and puts userId and siteId
     * in the query string.
     */
    private void get_queryUserNewExpressInfo() {

        String userid = SPUtils.get(mContext, "userid", "0").toString();

        OkHttpUtils.get()//
                .url("http://203.0.113.10:8080/api-or/order/queryUserNewExpressInfo?userId=" + userid + "&siteId=1")//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "获取最新物流 ：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "获取最新物流 ：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // Only a ret of 200 with a non-null data object reaches
                            // SetNewwuliuDetail; any other reply leaves the card and badges as
                            // they were.
                            if (ret == 200) {
                                NeWuliuBean data = new Gson().fromJson(response, NeWuliuBean.class);
                                if (data == null) {
                                    return;
                                }
                                if (data.getData() == null) {
                                    return;
                                }

                                SetNewwuliuDetail(data.getData());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Labels indexed by the server's orderStatus code: code 0 shows the first entry, 1 the second,
     * and so on through 9.
     */
    String[] orderStatusStrs = new String[]{"待付款", "待发货", "已发货", "已完成", "已关闭", "超时关闭", "退款申请中", "退款失败", "退款成功", "支付失败"};

    /**
     * Fills the parcel card from expressInfo, or hides the card when expressInfo is null. Then it
     * passes the four counts to the badges and sets the card's tap target.
     */
    private void SetNewwuliuDetail(NeWuliuBean.DataBean data) {

        if (data.getExpressInfo() != null) {
            if (!StringUtils.isEmpty(data.getExpressInfo().getGoodPic())) {
                Glide.with(mContext).load(data.getExpressInfo().getGoodPic()).error(R.mipmap.mmlogo).into(newuliuGoodsimg);
            }

            // Appending "" makes a null ship time show as the text null instead of throwing.
            newwuliuTime.setText(data.getExpressInfo().getShipTime() + "");

            int orderstatu = data.getExpressInfo().getOrderStatus();
            // For example, orderStatus 2 picks the third label.
            String ordersatu = orderStatusStrs[orderstatu];

            newuliustaute.setText(ordersatu + "");
            newuliuContent.setText(data.getExpressInfo().getContent() + "");

            linerNewwuliuDetail.setVisibility(View.VISIBLE);
        } else {
            linerNewwuliuDetail.setVisibility(View.GONE);
        }

        String payNum = data.getPayNum();
        String shipNum = data.getShipNum();
        String receiptNum = data.getReceiptNum();
        String evaluateNum = data.getEvaluateNum();

        // The counts are passed as strings, and ScreenUtils.QBindbarView turns each one into the
        // display of its container.
        ScreenUtils.QBindbarView(mContext, real1, payNum);
        ScreenUtils.QBindbarView(mContext, real2, shipNum);
        ScreenUtils.QBindbarView(mContext, real3, receiptNum);
        ScreenUtils.QBindbarView(mContext, real4, evaluateNum);

        // The listener is replaced on every refresh, so it always holds the newest data. orderId
        // and shipSn must both be non-empty, each with its own toast, before order_details opens
        // with both as extras.
        linerNewwuliuDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(data.getOrderId())) {
                    ToastUtils.showInfo(mContext, "未找到该订单id！");
                    return;
                }
                if (StringUtils.isEmpty(data.getShipSn())) {
                    ToastUtils.showInfo(mContext, "未找到物流单号！");
                    return;
                }

                mContext.startActivity(new Intent(mContext, order_details.class)
                        .putExtra("orderid", data.getOrderId())
                        .putExtra("shipsn", data.getShipSn()));
            }
        });
    }

    /**
     * Posts page 1 to the member endpoint and, on ret 200, drives the level icon, the visibility
     * of liner_vip, the points text, the balance, coupon and talent counters, and the cached
     * distributions.
     */
    public void post_okhttp3_data_getuser_infocc() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        Okhttp3net.getInstance().post("api-m/multiUserMember/selectByUserId", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String JsonData) {
                Log.e(TAG, "我的获取用户vip 积分信息 ：" + JsonData);
                try {
                    JSONObject jsonObject = new JSONObject(JsonData);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        all_data_bean1 = new Gson().fromJson(JsonData, userinfo_beannnc.class);
                        if (all_data_bean1 == null) {
                            return;
                        }
                        if (all_data_bean1.getData() == null) {
                            return;
                        }
                        // An empty memberType hides the level icon and skips every level step
                        // below.
                        if (!StringUtils.isEmpty(all_data_bean1.getData().getMemberType())) {

                            if (imgvip.getVisibility() == View.GONE) {
                                imgvip.setVisibility(View.VISIBLE);
                            }
                            memberType = all_data_bean1.getData().getMemberType();

                            //memberType大于3的 隐藏会员权益
                            if (!StringUtils.isEmpty(memberType)) {
                                try {
                                    viptype=  Integer.parseInt(memberType);
                                }catch (Exception e){

                                }

                                {
                                    // Levels above 3 hide liner_vip; for example, "5" parses to 5
                                    // and hides it. The row is not shown again anywhere in this
                                    // class.
                                    if (viptype > 3) {
                                        Log.e(TAG, "我的vip等级 ：" +viptype);
                                        linerVip.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // Codes "1" to "7" pick vip1 to vip7. Any other value leaves whatever
                            // image the view already shows.
                            if (memberType.equals("1")) {
                                imgvip.setImageResource(R.mipmap.vip1);
                            } else if (memberType.equals("2")) {
                                imgvip.setImageResource(R.mipmap.vip2);
                            } else if (memberType.equals("3")) {
                                imgvip.setImageResource(R.mipmap.vip3);
                            } else if (memberType.equals("4")) {
                                imgvip.setImageResource(R.mipmap.vip4);
                            } else if (memberType.equals("5")) {
                                imgvip.setImageResource(R.mipmap.vip5);
                            } else if (memberType.equals("6")) {
                                imgvip.setImageResource(R.mipmap.vip6);
                            } else if (memberType.equals("7")) {
                                imgvip.setImageResource(R.mipmap.vip7);
                            }

                        } else {
                            imgvip.setVisibility(View.GONE);
                        }

                        // Kept in the field for the liner_wodechapu click and also saved in
                        // SPUtils under "distributions".
                        distributions = all_data_bean1.getData().getDistributions();
                        SPUtils.put(getContext(),"distributions", all_data_bean1.getData().getDistributions());

                        // An empty total shows as "积分 0", so the label never ends up with just the
                        // prefix.
                        if (!StringUtils.isEmpty(all_data_bean1.getData().getTotalIntegral())) {
                            mjifen.setText("积分 " + all_data_bean1.getData().getTotalIntegral());
                        } else {
                            mjifen.setText("积分 " + "0");
                        }

                        // The empty-string prefix turns each getter's value, whatever its type,
                        // into text.
                        tvbalance.setText("" + all_data_bean1.getData().getBalance());
                        tvcouponNum.setText("" + all_data_bean1.getData().getCouponNum());
                        tvtalentNum.setText("" + all_data_bean1.getData().getTalentNum());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String JsonData) {
                Log.e(TAG, "我的获取用户vip 积分信息");
            }
        });
    }

    /**
     * Loads the ad carousel once, from initView. The request asks for ad type 6, page 1, at most
     * 10 items, site 1.
     */
    private void get_banner_info() {
        HashMap idlist = new HashMap();
        idlist.put("adType", "6");
        idlist.put("page", "1");
        idlist.put("pageSize", "10");
        idlist.put("siteId", "1");
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", idlist, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String JsonData) {
                Log.e(TAG, "我的页面 轮播:" + JsonData);

                try {
                    JSONObject jsonObject = new JSONObject(JsonData);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 200) {
                        ad_list_data_bean = new Gson().fromJson(JsonData, ad_list_bean.class);
                        if (ad_list_data_bean == null) {
                            return;
                        }
                        if (ad_list_data_bean.getData() == null) {
                            return;
                        }
                        if (ad_list_data_bean.getData().getList() == null) {
                            return;
                        }

                        img_list = ad_list_data_bean.getData().getList();
                        //有数据 轮播
                        if (img_list.size() > 0) {
                            if (img_lists.size() > 0) {
                                img_lists.clear();
                            }
                            for (int adIndex = 0; adIndex < img_list.size(); adIndex++) {
                                img_lists.add(img_list.get(adIndex).getImagesUrl());
                            }

                            // Loader, style, images, delay of 3000 ms, indicator and listener are
                            // all set before start(), so the banner begins with its complete
                            // setup.
                            myBanner.setImageLoader(new mmForBannerGlideImageLoader());
                            //设置banner特效
                            myBanner.setBannerStyle(0);

                            //设置轮播地址
                            myBanner.setImages(img_lists);
                            //设置轮播间隔
                            myBanner.setDelayTime(3000);
                            //设置指示器位置（当banner模式中有指示器时）
                            myBanner.setIndicatorGravity(0);
                            myBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Taps need a stored userid; without one the login screen
                                    // opens instead of the ad's target.
                                    String userid = SPUtils.get(getContext(), "userid", "").toString();
                                    if (!StringUtils.isEmpty(userid)) {
                                        // Positions equal to or past img_list.size() are ignored.
                                        // With 3 ads, only 0, 1 and 2 reach gogogo.go_activity.
                                        if (position==img_list.size()){
                                            return;
                                        }
                                        if (position> img_list.size()){
                                            return;
                                        }
                                        gogogo.go_activity(getContext(), img_list.get(position));

                                    } else {
                                        getContext().startActivity(new Intent(getContext(), LoginTelPhoneActivity.class));
                                    }


                                }
                            });
                            myBanner.start();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String JsonData) {
                Log.e(TAG, "我的页面 轮播:" + JsonData);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onReceiveMessage(String msgContent, String extras) {

    }

    /**
     * matches() must use up the whole input, so only strings made entirely of digits pass: "123"
     * is true, "12a" is false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from JPushHelper and drops the cached root, so the next
        // onCreateView inflates, binds and loads again.
        JPushHelper.getInstance().destroyListener(this);
        if (mmView != null) {
            mmView = null;
        }
    }
}
