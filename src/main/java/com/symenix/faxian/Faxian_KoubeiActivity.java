/*
 * Fragment that shows a category-filtered, paged list of evaluation entries fetched over HTTP. The
 * first time its view is created it builds a pull-to-refresh list with a collapsible header of
 * category tags, then requests the categories. A successful category response selects the first
 * category and requests page 1 of the list. Tag clicks, pull-to-refresh and load-more all work
 * through the shared fields selectId, page_now and loadtype. get_mm_list_data reads page_now and
 * selectId when it builds the request, and reads loadtype in its callback to decide whether to
 * replace or append items.
 */
package com.symenix.faxian;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.HomeKouBeiProductListAdapter;
import com.adapter.MyTagAdapter;
import com.rendador.TitleBean;
import com.rendador.ad_list_bean;
import com.rendador.fenlei_bean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.CompanyUtil;
import com.util.MyLog;
import com.view.FlowLayout;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.HomeKouBeiListBean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class Faxian_KoubeiActivity extends Fragment {

    private SmartRefreshLayout myRefreshlayout;
    private XRecyclerView mRecyclerView;
    private HomeKouBeiProductListAdapter mAdapter;
    private FlowLayout screenBox;
    /**
     * Sent as the type parameter of the category request; it is never reassigned here, so every
     * category request asks for the same type.
     */
    private String typeId = "7";
    private int page_now = 1; //当前页数

    private LinearLayout heander_mmset;


    private TagFlowLayout flowLayout;
    private MyTagAdapter myTagAdapter;
    private ArrayList<TitleBean> titleBeans;
    private List<String> title_list;


    private ad_list_bean ad_list_data_bean;
    private List<String> img_list;
    private String TAG = "Faxian_KoubeiActivity";
    private View view;
    /**
     * Read inside the list callbacks rather than passed along, so every caller sets it before
     * calling get_mm_list_data.
     */
    private int loadtype = 1; //1下拉刷新 2上拉加载
    /**
     * Category id sent as typestatus. It stays 0 until the category response selects its first
     * entry or a tag is clicked.
     */
    private int selectId = 0;
    private RelativeLayout realboday;
    private ImageView imgtop, imgbottom;
    /**
     * Category entries shown as tags. It is handed to MyTagAdapter, then cleared, refilled and
     * re-flagged in place, each time followed by notifyDataChanged; it is never reassigned.
     */
    private List<fenlei_bean.DataBean> listmarket = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. It is detached from its old parent and
        // returned as is, so initView, with its headers, listeners and first request, runs only
        // once per fragment instance.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.acitivity_faxian_koubei, container, false);
        initView();
        return view;
    }

    private void initView() {
        myRefreshlayout = view.findViewById(R.id.myRefreshlayout);
        mRecyclerView = view.findViewById(R.id.mm_recyclerview);
        // XRecyclerView's own pull refresh is turned off, so refresh and load-more gestures go
        // through the surrounding SmartRefreshLayout listeners set below.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setPullRefreshEnabled(false);

        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeKouBeiProductListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the negated running sum of every dy seen by this listener, so -totalDy is the
            // total downward scroll since the listener was added.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚动超过 2000px 时显示回到顶部按钮
                totalDy -= dy;
                // Example: scrolling down 1500px and then 600px makes -totalDy 2100, so top_bar
                // becomes visible; scrolling back up 200px brings it to 1900 and hides it again.
                if (-totalDy > 2000) {
                    view.findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.top_bar).setVisibility(View.GONE);
                }

            }
        });

        view.findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling back to the top reports negative dy values, which lower the running
                // sum and hide top_bar again once it drops to 2000 or below.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        // 分类筛选头部
        View s = LayoutInflater.from(getContext()).inflate(R.layout.header_screen, (ViewGroup) mRecyclerView.getParent(), false);
        LinearLayout liner_select = s.findViewById(R.id.liner_select);
        realboday = s.findViewById(R.id.real_boday);
        imgtop = s.findViewById(R.id.imgtop);
        imgbottom = s.findViewById(R.id.imgbottom);
        screenBox = s.findViewById(R.id.screen_box);
        mRecyclerView.addHeaderView(s);

        flowLayout = s.findViewById(R.id.flowlayout2);
        myTagAdapter = new MyTagAdapter(flowLayout, getContext(), listmarket);

        flowLayout.setAdapter(myTagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
                // When no categories are loaded there is nothing to index, so the click is
                // ignored.
                if (listmarket.size() == 0) {
                    return false;
                }
                // position indexes listmarket directly, the same list handed to the tag adapter. A
                // new tag starts over at page 1 in replace mode.
                selectId = listmarket.get(position).getId();
                loadtype = 1;
                page_now = 1;
                get_mm_list_data();

                // Exactly one entry, the clicked one, ends up checked, so the adapter redraws a
                // single selected tag.
                for (int i = 0; i < listmarket.size(); i++) {
                    if (i == position) {
                        listmarket.get(i).setStateChecked(true);
                    } else {
                        listmarket.get(i).setStateChecked(false);
                    }
                }
                myTagAdapter.notifyDataChanged();


                return false;
            }
        });

        liner_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the header: with the up arrow visible, the body's params become
                // wrap-content and the down arrow shows; otherwise the height is set back to 32dp
                // and the up arrow shows.
                if (imgtop.getVisibility() == View.VISIBLE) {


                    imgtop.setVisibility(View.GONE);
                    imgbottom.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) realboday.getLayoutParams();
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                } else {
                    imgtop.setVisibility(View.VISIBLE);
                    imgbottom.setVisibility(View.GONE);

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) realboday.getLayoutParams();
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linearParams.height = CompanyUtil.dip2px(getContext(),32);
                }
            }
        });



        View noDateView = LayoutInflater.from(getContext()).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(noDateView);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadtype = 1;
                page_now = 1;
                // Refresh reloads the categories instead of the list. The category callback
                // selects the first category again and requests page 1, so a refresh does not keep
                // a tag picked earlier.
                get_okhttp3_data_fenlei();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadtype = 2;
                // The page is advanced before the request. The list error callback moves it back.
                page_now += 1;
                get_mm_list_data();
            }
        });
        // 获取口碑分类
        get_okhttp3_data_fenlei();
    }

    /**
     * 获取口碑分类
     */
    public void get_okhttp3_data_fenlei() {
        Map<String, Object> map = new HashMap<>();
        String uid = SPUtils.get(getContext(), "userid", "").toString();
        // No stored user id is sent as the number 0 rather than an empty string.
        if (TextUtils.isEmpty(uid)) {
            map.put("userId", 0);
        } else {
            map.put("userId", uid);
        }
        map.put("type", typeId);
        map.put("siteId", 1);
        Okhttp3net.getInstance().getNo1("external/getAllProgramNoPageType", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "口碑分类 ：" + data);
                // The refresh indicator is stopped before parsing, so it stops even when ret is
                // not 200 or the JSON fails to parse. The list request started below finishes it
                // again on its own.
                myRefreshlayout.finishRefresh();
                try {
                    JSONObject object = new JSONObject(data);
                    int ret = object.getInt("ret");
                    if (ret == 200) {
                        fenlei_bean fenleiBean = new Gson().fromJson(data, fenlei_bean.class);
                        if (fenleiBean.getData() == null) {
                            return;
                        }
                        List<fenlei_bean.DataBean> data1 = fenleiBean.getData();
                        // Cleared before refilling. If the response has no entries, the tags are
                        // emptied, no list request is made and selectId keeps its earlier value.
                        listmarket.clear();
                        if (data1.size() > 0) {
                            // The first entry is flagged checked before being added to listmarket,
                            // so the tag adapter shows it as selected and it matches the
                            // typestatus sent with the list request.
                            selectId = data1.get(0).getId();
                            data1.get(0).setStateChecked(true);

                            //详情数据
                            get_mm_list_data();
                        }
                        listmarket.addAll(data1);

                        myTagAdapter.notifyDataChanged();

                        // Every successful category load puts the header back into its collapsed
                        // state.
                        initv();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "口碑分类 error：" + error);
                // Both the inner list and the outer layout are told to stop, so neither indicator
                // keeps spinning after a failed category request.
                mRecyclerView.refreshComplete();
                myRefreshlayout.finishRefresh();
                print.all(error);
                MyLog.e(TAG, "口碑分类 ：" + error);
            }
        });
    }

    /**
     * Puts the header in the same collapsed state as the else branch of the liner_select toggle:
     * 32dp height with the up arrow showing. It returns early if a view is still null, which skips
     * the steps after that check.
     */
    private void initv() {
        if (realboday == null){
            return;
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) realboday.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        linearParams.height = CompanyUtil.dip2px(getContext(),32);

        if (imgtop == null){
            return;
        }
        if (imgbottom == null){
            return;
        }
        imgtop.setVisibility(View.VISIBLE);
        imgbottom.setVisibility(View.GONE);

    }


    /**
     * Requests one page of entries for selectId at page_now. In its callback, loadtype chooses
     * between replacing the adapter's items (1) and appending them (2), and the matching indicator
     * is stopped.
     */
    public void get_mm_list_data() {
        Map map = new HashMap();
        map.put("page", page_now);
        // The page number goes as an int, while the page size goes as the string "10".
        map.put("pageSize", "10");
        map.put("typestatus", selectId);
        String uid = SPUtils.get(getContext(), "userid", "").toString();
        if (TextUtils.isEmpty(uid)) {
            map.put("userId", 0);
        } else {
            // The stored id is read again with default "0". Since uid was found non-empty, this
            // yields the same value.
            map.put("userId", SPUtils.get(getContext(), "userid", "0").toString());
        }

        Okhttp3net.getInstance().postJsonNow("external/liveBroadcastEvaluateSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String date) {

                MyLog.e(TAG, "口碑评价列表 :" + date);

                try {
                    JSONObject json = new JSONObject(date);
                    int ret_code = json.getInt("ret");
                    if (ret_code == 200) {
                        HomeKouBeiListBean k = new Gson().fromJson(date, HomeKouBeiListBean.class);

                        if (k != null) {
                            // A missing or empty page only stops the matching indicator. The
                            // adapter keeps the items it already had, and on load-more page_now
                            // stays advanced.
                            if (k.getData() != null && k.getData().getList() != null && k.getData().getList().size() > 0) {

                                List<HomeKouBeiListBean.DataBean.ListBean> list = k.getData().getList();

                                    // A null state is replaced with "2" on each item before the
                                    // list reaches the adapter.
                                    for (HomeKouBeiListBean.DataBean.ListBean bean:list){
                                        if(bean.getCurrentFabulousState() == null){
                                            bean.setCurrentFabulousState("2" );
                                        }
                                    }


                                // Mode 1 replaces all items, so a tag change or refresh shows only
                                // page 1. Mode 2 appends the next page below the existing items.
                                if (loadtype == 1) {
                                    mAdapter.setListAll(list);
                                    myRefreshlayout.finishRefresh();
                                } else if (loadtype == 2) {
                                    mAdapter.addItemsToLast(list);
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

                    } else {
                        // On a non-200 ret the mode is not checked, so both the refresh and the
                        // load-more indicators are stopped.
                        myRefreshlayout.finishRefresh();
                        myRefreshlayout.finishLoadMore();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    myRefreshlayout.finishRefresh();
                    myRefreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
                // On failure, page_now is rolled back, so after a failed load-more the next
                // one requests the same page again.
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype == 2) {
                    page_now -= 1;
                    myRefreshlayout.finishLoadMore();
                }

            }
        });
    }


}
