/*
 * Binds a mixed home-page feed to three row kinds: a live-room card, a fixed banner image, and a
 * row of category keywords. checkLayout reads each entry's liveState to pick the kind, and
 * HelperBindData branches on that same value to fill the views. A card tap runs a one-time
 * preference check, then opens zhibo_page with a slimmed copy of the adapter list built by
 * typeLiveAdapter. The keyword row fetches its categories over HTTP, shows them in a WrapLayout
 * and opens GoodsFenleiActivity on a tap. The flag and filledLayout fields stop that fetch from
 * repeating once a layout has been filled.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.RecommendCategoryBean;
import com.google.gson.Gson;
import com.symenix.GoodsFenleiActivity;
import com.symenix.LiveNumberoneActivity;
import com.news.zhibo_details.zhibo_page;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.view.WrapLayout;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

import org.json.JSONObject;

public class LivesAdapter<T> extends BaseAdapter2<T> {
    private String TAG = "LivesAdapter_首页直播";
    /**
     * Chooses the card cover shape: true gives a 29:37 cover requested at 290x370, false a
     * full-width 2:1 cover.
     */
    private boolean minImg;
    private Context context;
    /**
     * Category names shown in the keyword row, refilled on each successful response and
     * index-aligned with the shownList built beside them.
     */
    private List<String> myData1 = new ArrayList<>();
    /**
     * Child category names and ids for the last tapped keyword; both lists are cleared and
     * refilled together on each tap, so entry i of one matches entry i of the other.
     */
    private ArrayList<String> datachildtab = new ArrayList<>();
    private ArrayList<String> datachildtabid = new ArrayList<>();
    /**
     * Stays true until the keyword row has been filled from a successful response. After that,
     * binding type 2 returns at once for the layout that was filled, so the request is not
     * repeated on every rebind.
     */
    private boolean flag = true;
    /**
     * The WrapLayout last filled from a response; a later bind skips the request only when it gets
     * this same view back, so a different row view still loads its keywords.
     */
    private WrapLayout filledLayout;

    public LivesAdapter(Context context, int... resIds) {
        // The card, banner and keyword row layouts are passed to the base adapter here, whatever
        // the caller supplies.
        super(context, R.layout.xunbao_home_zhibo_listview_item, R.layout.zhibobang_buju, R.layout.cainixiangmai_buju);
        this.context = context;
    }

    @Override
    public int checkLayout(T item, int position) {
        // Every entry is cast to ListBean, and equals is called on its liveState, so each entry
        // must be a ListBean with a non-null liveState.
        zhibo_list_bean.DataBean.ListBean listBean = (zhibo_list_bean.DataBean.ListBean) getData(position);
        // "img" gives 1 (banner), "keywords" gives 2 (keyword row), and any other value, such as a
        // real state like "2", gives 0 (live card); the item argument is not used.
        return (listBean.getLiveState().equals("img")) ? 1 : (listBean.getLiveState().equals("keywords")) ? 2 : 0;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        super.HelperBindData(helper, position, item);
        zhibo_list_bean.DataBean.ListBean listBean = (zhibo_list_bean.DataBean.ListBean) getData(position);
        getList();
        // Recomputed from the entry so the branch below agrees with the kind checkLayout reports
        // for this position.
        int itemViewType = checkLayout(item, position);

        if (itemViewType == 0) {
            // The room address is written into both address_name and tv_description; the + ""
            // turns a null getter result into the text "null" instead of throwing.
            helper.setText(R.id.title, listBean.getActivityName() + "")
                    .setText(R.id.watchnaum, listBean.getWatchNumber() + "观看")
                    .setText(R.id.nike_name,
                            listBean.getRoomName() + "")
                    .setText(R.id.address_name, listBean.getRoomAddress() + "")
                    .setText(R.id.tv_description,
                            listBean.getRoomAddress() + "");
            helper.getView(R.id.menu).setVisibility(View.GONE);

            ImageView bg = helper.getView(R.id.bg);
            TextView bgview = helper.getView(R.id.bgview);
            ImageView head_image = helper.getView(R.id.head_image);
            ImageView img_dianan = helper.getView(R.id.img_dianan);
            ConstraintLayout.LayoutParams linearparams = (ConstraintLayout.LayoutParams) bg.getLayoutParams();
            ConstraintLayout.LayoutParams lparams = (ConstraintLayout.LayoutParams) bgview.getLayoutParams();
            int img_width;
            int img_hight;
            // Both the cover and its overlay view get the same ratio so they line up; for example
            // a 1080-pixel-wide screen in full mode requests 1080x540, while small mode always
            // requests 290x370.
            if (isMinImg()) {
                linearparams.dimensionRatio = "29:37";
                lparams.dimensionRatio = "29:37";
                img_width = 290;
                img_hight = 370;
            } else {
                linearparams.dimensionRatio = "2:1";
                lparams.dimensionRatio = "2:1";
                img_width = ScreenUtils.getScreenWidth(context);
                img_hight = img_width / 2;
            }
            // The cover is center-cropped to the requested size and then rounded with a 20-pixel
            // radius on all corners; the head image is cut to a circle.
            Glide.with(context).load(listBean.getRoomCoverUrl()).override(img_width, img_hight)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(bg);
            Glide.with(context).load(listBean.getHeadImgUrl())
                    .override(290, 370)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(head_image);
            try {
                // State "2" shows zhibostauteimg and hides imageV, any other state does the
                // reverse; an exception here is swallowed so the rest of the row still binds.
                if (listBean.getLiveState().equals("2")) {
                    helper.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
                    helper.getView(R.id.imageV).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.imageV).setVisibility(View.VISIBLE);
                    helper.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            // The like icon is a resource played as an animated GIF.
            Glide.with(context).load(R
                    .mipmap.zanc)
                    .asGif()
                    .into(img_dianan);
            helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                int positionInt = 0;

                @Override
                public void onClick(View v) {
                    // Returns without acting when isFastClick reports false, so a rapid repeat tap
                    // does not start the screen again.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }

                    String witch = AppPreferences.getParam(context, "isWitch", "").toString();
                    String show = AppPreferences.getParam(context, "isShow", "").toString();
                    // While isShow is empty, a tap only calls showPressmion and stores isShow =
                    // "1", so the live page opens from the next accepted tap on.
                    if (!show.equals("") && show != null) {
                        // Decided only while isWitch is empty: on API 23 and later live_switch
                        // follows the overlay permission, on older versions it is always "on", and
                        // storing isWitch = "1" stops the check from running again.
                        if (witch.equals("") || witch == null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Settings.canDrawOverlays(context)) {
                                    AppPreferences.setParam(context, "live_switch", "on");
                                } else {
                                    AppPreferences.setParam(context, "live_switch", "off");
                                }
                            } else {
                                AppPreferences.setParam(context, "live_switch", "on");
                            }
                            AppPreferences.setParam(context, "isWitch", "1");
                        }
                        // The whole adapter list is reduced to id-and-cover copies, and the tapped
                        // adapter position is sent alongside it.
                        ArrayList<zhibo_list_bean.DataBean.ListBean> listBeans = typeLiveAdapter(getList());
                        Log.e(TAG, listBeans.size() + "");
                        Intent intent = new Intent(context, zhibo_page.class);
                        intent.putExtra("data_bean", listBeans);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    } else {
                        ScreenUtils.showPressmion(context);
                        AppPreferences.setParam(context, "isShow", "1");
                    }
                }
            });
        } else if (itemViewType == 1) {
            // Banner row: a fixed resource shown full width at half the screen width in height,
            // e.g. 1080 wide gives 1080x540, with the same crop and 20-pixel rounding in either
            // mode.
            ImageView huodongimg = helper.getView(R.id.huodongimg);
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int img_hight = screenWidth / 2;
            if (isMinImg()) {
                Glide.with(context)
                        .load(R.mipmap.homepagr_zhibo_img_zhibobang)
                        .override(screenWidth, img_hight)
                        .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(huodongimg);
            } else {
                Glide.with(context)
                        .load(R.mipmap.homepagr_zhibo_img_zhibobang)
                        .override(screenWidth, img_hight)
                        .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(huodongimg);
            }
            huodongimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the banner opens LiveNumberoneActivity with no extras.
                    context.startActivity(new Intent(context, LiveNumberoneActivity.class));
                }
            });

        } else if (itemViewType == 2) {
            // The keyword row is filled at most once per layout view.
            WrapLayout myFlowLayout = helper.getView(R.id.act_wrap);
            // Returns only after a success and only for the very view that was filled; any other
            // case sends a new GET on this bind.
            if (!flag && myFlowLayout == filledLayout) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Asynchronous GET with siteId 1; the row keeps its current contents until onResponse
            // fills it.
            OkHttpUtils
                    .get()
                    .url("http://203.0.113.10:8080/external/queryRecommendCategoryList")
                    .addParams("siteId", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Only logs the error; flag stays true, so the next bind of a keyword
                            // row asks again.
                            Log.e(TAG, "首页菜单列表: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e(TAG, "关键词 :" + response);
                            try {
                                JSONObject object = new JSONObject(response);
                                // Only ret 200 is handled; other codes, malformed JSON or a null
                                // data list leave the row unchanged, and any exception in parsing
                                // or filling is swallowed.
                                int i = object.getInt("ret");
                                if (i == 200) {
                                    RecommendCategoryBean bean = new Gson().fromJson(response, RecommendCategoryBean.class);
                                    if (bean.getData() != null) {
                                        List<RecommendCategoryBean.DataBean> datalist = bean.getData();
                                        // Holds exactly the entries shown, in the same order as
                                        // myData1, so a tap index from the layout picks the right
                                        // category.
                                        final List<RecommendCategoryBean.DataBean> shownList = new ArrayList<>();
                                        if (datalist.size() > 0) {
                                            if (myData1.size() > 0) {
                                                myData1.clear();
                                            }
                                            for (int i1 = 0; i1 < datalist.size(); i1++) {
                                                // Entries whose cname equals this fixed label are
                                                // left out of both lists; for example with three
                                                // entries where the second matches, indices 0 and 1
                                                // map to the first and third entries.
                                                if (!datalist.get(i1).getCname().equals("最近上新")) {
                                                    myData1.add(datalist.get(i1).getCname());
                                                    shownList.add(datalist.get(i1));
                                                }
                                            }
                                        }
                                        myFlowLayout.setData(myData1, context, 15, 5, 5, 5, 5, 10, 5, 10, 10);
                                        // Recorded only after the layout is filled, so a failed
                                        // parse never marks the row as done.
                                        flag = false;
                                        filledLayout = myFlowLayout;
                                        // A new listener replaces any earlier one each time the
                                        // row is filled, so taps always index the latest
                                        // shownList.
                                        myFlowLayout.setMarkClickListener(new WrapLayout.MarkClickListener() {
                                            @Override
                                            public void clickMark(int index) {
                                                if (!ScreenUtils.isFastClick()) {
                                                    return;
                                                }
                                                if (datachildtab.size() > 0) {
                                                    datachildtab.clear();
                                                }
                                                if (datachildtabid.size() > 0) {
                                                    datachildtabid.clear();
                                                }
                                                // A null or empty categoryList sends two empty child
                                                // lists.
                                                if (shownList.get(index).getCategoryList() != null && shownList.get(index).getCategoryList().size() > 0) {
                                                    for (int i = 0; i < shownList.get(index).getCategoryList().size(); i++) {
                                                        datachildtab.add(shownList.get(index).getCategoryList().get(i).getCname());
                                                        datachildtabid.add(shownList.get(index).getCategoryList().get(i).getId() + "");
                                                    }

                                                }
                                                // Opens the category screen with the tapped
                                                // category's name and id plus the child name and id
                                                // lists.
                                                Intent intent = new Intent(context, GoodsFenleiActivity.class);

                                                intent.putExtra("cname", shownList.get(index).getCname());
                                                intent.putExtra("cid", shownList.get(index).getId());
                                                intent.putStringArrayListExtra("datachildtab", datachildtab);
                                                intent.putStringArrayListExtra("datachildtabid", datachildtabid);
                                                context.startActivity(intent);
                                            }
                                        });
                                    }
                                }

                            } catch (Exception e) {

                            }
                        }
                    });

        }
    }

    /**
     * Builds new beans that keep only the id, turned into a string by appending "", and the cover
     * URL; entries that are not ListBean are skipped and an empty list gives an empty result.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof zhibo_list_bean.DataBean.ListBean) {
                zhibo_list_bean.DataBean.ListBean listBean = (zhibo_list_bean.DataBean.ListBean) list.get(i);
                zhibo_list_bean.DataBean.ListBean liveBean = new zhibo_list_bean.DataBean.ListBean();
                liveBean.setId(listBean.getId() + "");
                liveBean.setRoomCoverUrl(listBean.getRoomCoverUrl());
                strings.add(liveBean);
            }
        }
        return strings;
    }

    public boolean isMinImg() {
        return minImg;
    }

    public void setMinImg(boolean minImg) {
        // Read at bind time, so rows already on screen keep their old shape until they are
        // rebound.
        this.minImg = minImg;
    }
}
