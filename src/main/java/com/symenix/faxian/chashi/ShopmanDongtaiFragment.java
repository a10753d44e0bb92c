/*
 * Shows another user's live-room card above a paged list of their posts, with pull-to-refresh and
 * load-more. onCreateView reads the user id from the arguments, binds the views and calls
 * InitView, which builds the header and adapter, wires the two gestures and fires the first
 * request. Each gesture sets the shared page and loadtype fields before calling
 * findByBaskMarketMe. Its callback reads loadtype when the answer arrives to decide whether to
 * replace or append the list and which indicator to stop. It then fills the card and toggles the
 * empty view. Tapping the card opens zhibo_page for that one room.
 */
package com.symenix.faxian.chashi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.rendador.MineMeBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.adapter.ShopmanDongtaiAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.news.zhibo_details.zhibo_page;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopmanDongtaiFragment extends Fragment {


    /**
     * Set in onAttach and used by InitView and by each request, so views and requests need the
     * fragment attached first.
     */
    private Context mContext;
    private View view;
    private Unbinder bind;


    /**
     * Its list, not the last response, decides whether the empty view or the recycler is shown.
     */
    private ShopmanDongtaiAdapter adapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    private int nomuserId;
    private int role;

    /**
     * Stores the viewed user's id, which every page request below sends, and the given role. Both
     * are kept in the arguments, so a fragment the system recreates reads them back.
     */
    public static ShopmanDongtaiFragment ShopmanDongtaiFragmentgetIntence(int userId, int mRole) {
        ShopmanDongtaiFragment ShopmanDongtaiFragment = new ShopmanDongtaiFragment();
        Bundle args = new Bundle();
        args.putInt("nomuserId", userId);
        args.putInt("role", mRole);
        ShopmanDongtaiFragment.setArguments(args);
        return ShopmanDongtaiFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shopman_dongtai_fragment, container, false);
        // Needs the arguments set by ShopmanDongtaiFragmentgetIntence; a fragment built any other
        // way has null arguments and throws here.
        nomuserId = getArguments().getInt("nomuserId");
        role = getArguments().getInt("role");
        // Must run before InitView, which uses myrecycleview and myRefreshlayout; these fields
        // stay null until bound.
        bind = ButterKnife.bind(this, view);
        InitView();
        return (view);
    }


    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    private RoundedImageView roombg, head_image;
    private TextView roomname, addresname, contentinfo, looknumber;
    private ImageView zhibostauteimg;//直播状态

    /**
     * The card is added as a header view of the XRecyclerView, so it scrolls with the posts and
     * sits ahead of the adapter's items.
     */
    private void InitView() {
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(mContext));
        myRefreshlayout.setRefreshHeader(new ClassicsHeader(mContext));

        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        // Turns off the recycler's own pull refresh, so the pull gesture is handled by the
        // SmartRefreshLayout alone.
        myrecycleview.setPullRefreshEnabled(false);


        // Inflated with no parent; the views looked up below are kept in fields so SetUi can fill
        // them once data arrives.
        View top = View.inflate(mContext, R.layout.shopmantop_header, null);
        linerperson = top.findViewById(R.id.liner_person);
        layout_zhibujian = top.findViewById(R.id.layout_zhibujian);
        roombg = top.findViewById(R.id.bg);
        head_image = top.findViewById(R.id.head_image);
        roomname = top.findViewById(R.id.room_name);
        addresname = top.findViewById(R.id.addres_name);
        contentinfo = top.findViewById(R.id.contentinfo);
        looknumber = top.findViewById(R.id.looknumber);
        zhibostauteimg = top.findViewById(R.id.zhibostauteimg);

        myrecycleview.addHeaderView(top);

        myrecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new ShopmanDongtaiAdapter(mContext);


        myrecycleview.setAdapter(adapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 with loadtype 1 makes the answer replace the whole list
                // rather than append to it.
                page = 1;
                loadtype = 1;
                findByBaskMarketMe(nomuserId);
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves forward before the request; onError steps it back, so after a
                // failed load-more from page 2 to 3 the next try asks for page 3 again.
                page++;
                loadtype = 2;
                findByBaskMarketMe(nomuserId);
            }

        });
        // First load uses the field defaults, page 1 and loadtype 1, so it acts like a refresh.
        findByBaskMarketMe(nomuserId);

    }


    /**
     * Read by the callback when the response arrives, not stored with the request.
     */
    private int loadtype = 1;//1下拉刷新，2为加载更多
    private String TAG = "ShopmanDongtaiFragment";
    private MineMeBean.DataBean userdata;
    private RelativeLayout layout_zhibujian;
    private LinearLayout linerperson;

    /**
     * Pages are counted from 1 and hold 10 items each, the pageSize sent below.
     */
    private int page = 1;

    /**
     * Posts the viewed user id, the current page, a page size of 10 and the signed-in user's id
     * read from SPUtils under "userid", with an empty string when none is stored; the outcome is
     * handled only in the callback.
     */
    public void findByBaskMarketMe(int userId) {
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/external/findByBaskMarketMe")
                .addParams("userId", String.valueOf(userId))
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .addParams("MyuserId", SPUtils.get(mContext, "userid", "").toString())
                .build()
                .execute(new StringCallback() {
                    @Override

                    public void onError(Call call, Exception e, int i) {
                        // Stops only the indicator for the current loadtype. The list and the
                        // empty view are left unchanged; a failed load-more steps page back.
                        MyLog.e(TAG, "获取他人页面信息 : " + e.getMessage());
                        if (loadtype == 1) {
                            myRefreshlayout.finishRefresh();
                        } else if (loadtype == 2) {
                            page--;
                            myRefreshlayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        MyLog.e(TAG, "获取他人页面信息 : " + s);
                        // A fragment that left its page before the answer came changes nothing.
                        if (getContext() == null) return;
                        try {
                            JSONObject j = new JSONObject(s);
                            // Only ret 200 updates the card and the list; any other value skips to
                            // the empty-view check with the list unchanged.
                            if (j.getInt("ret") == 200) {

                                MineMeBean bean = new Gson().fromJson(s, MineMeBean.class);
                                if (bean != null) {
                                    userdata = bean.getData();
                                    SetUi(bean.getData());
                                }


                                // A missing or empty circleDynamic stops the indicator but leaves
                                // page as it is, so after an empty page 3 the next load-more asks
                                // for page 4.
                                if (bean.getData().getCircleDynamic() != null && bean.getData().getCircleDynamic().size() > 0) {
                                    List<MineMeBean.DataBean.CircleDynamicBean> circleDynamic = bean.getData().getCircleDynamic();
                                    if (loadtype == 1) {
                                        // setListAll replaces the items on a refresh, and
                                        // addItemsToLast appends them on a load-more.
                                        adapter.setListAll(circleDynamic);
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        adapter.addItemsToLast(circleDynamic);
                                        myRefreshlayout.finishLoadMore();
                                    }
                                } else {
                                    if (loadtype == 1) {
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        myRefreshlayout.finishLoadMore();
                                    }
                                }
                            }
                            // Runs after every parsed response, including ones whose ret is not
                            // 200. Hiding the recycler also hides the card, because the card is
                            // one of its header views.
                            if (adapter.getList() != null) {
                                if (adapter.getList().size() > 0) {
                                    noDatacc.setVisibility(View.GONE);
                                    myrecycleview.setVisibility(View.VISIBLE);
                                } else {
                                    noDatacc.setVisibility(View.VISIBLE);
                                    myrecycleview.setVisibility(View.GONE);
                                }
                            } else {
                                noDatacc.setVisibility(View.VISIBLE);
                                myrecycleview.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reused for each tap and cleared first, so the intent always carries exactly one room.
     */
    ArrayList<zhibo_list_bean.DataBean.ListBean> listBeans = new ArrayList<>();

    /**
     * With no live room the card is left as inflated, and layout_zhibujian keeps whatever
     * visibility the layout gives it.
     */
    private void SetUi(MineMeBean.DataBean data) {
        if (data.getLiveRoom() == null) {
            return;
        }
        MineMeBean.DataBean.LiveRoomBean liveRoom = data.getLiveRoom();
        Glide.with(getContext()).load(data.getHeadUrl()).asBitmap().error(R.mipmap.head_img).into(head_image);
        Glide.with(getContext()).load(liveRoom.getRoomCoverUrl()).asBitmap().error(R.mipmap.backgroundbg).into(roombg);
        // A liveState of "2" shows the animated image; any other value shows the resting one.
        if (liveRoom.getLiveState().equals("2")) {
            Glide.with(getContext()).load(R.mipmap.zhibozhong).asGif().into(zhibostauteimg);
        } else {
            Glide.with(getContext()).load(R.mipmap.zhibo_xiuxi).into(zhibostauteimg);
        }
        // For example, a watch number of 15 shows "15 观看".
        looknumber.setText(liveRoom.getWatchNumber() + " 观看");
        roomname.setText(liveRoom.getRoomName() + "");
        addresname.setText(liveRoom.getRoomAddress() + "");
        contentinfo.setText(liveRoom.getRoomIntroduction() + "");
        // The room section is made visible only after room data has been applied.
        layout_zhibujian.setVisibility(View.VISIBLE);
        layout_zhibujian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which isFastClick returns false are ignored.
                if (!ScreenUtils.isFastClick()) {
                    return;
                } else if (liveRoom == null) {
                    return;
                }
                // On the first tap, with isShow empty, only the permission prompt is shown and
                // isShow is set to "1", so the room opens from the second tap on.
                String isWitch = AppPreferences.getParam(mContext, "isWitch", "").toString();
                String isShow = AppPreferences.getParam(mContext, "isShow", "").toString();
                if (isShow.equals("") || isShow == null) {
                    ScreenUtils.showPressmion(mContext);
                    AppPreferences.setParam(mContext, "isShow", "1");
                } else {
                    if (isWitch.equals("") || isWitch == null) {
                        // Done once, while isWitch is empty. From API 23, live_switch follows
                        // whether overlay drawing is allowed; below 23 it is always "on".
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (Settings.canDrawOverlays(mContext)) {
                                AppPreferences.setParam(mContext, "live_switch", "on");
                            } else {
                                AppPreferences.setParam(mContext, "live_switch", "off");
                            }
                        } else {
                            AppPreferences.setParam(mContext, "live_switch", "on");
                        }
                        AppPreferences.setParam(mContext, "isWitch", "1");
                    }
                    listBeans.clear();
                    // Only the room id and cover URL are copied into the item that zhibo_page
                    // receives as "data_bean", opened at position 0.
                    zhibo_list_bean.DataBean.ListBean bean = new zhibo_list_bean.DataBean.ListBean();
                    bean.setId(liveRoom.getId() + "");
                    bean.setRoomCoverUrl(liveRoom.getRoomCoverUrl() + "");
                    listBeans.add(bean);
                    Intent intent = new Intent(getContext(), zhibo_page.class);
                    intent.putExtra("data_bean", listBeans);
                    intent.putExtra("position", 0);
                    getContext().startActivity(intent);
                }

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
