/*
 * Shows a paged product list for a category id or keyword taken from the launching Intent, with
 * pull-to-refresh and load-more on an XRecyclerView. onCreate reads the extras in initData, then
 * wires the views in initView, which ends by starting a refresh. A refresh or load-more calls
 * get_mm_list_data, which posts a JSON request, parses the reply with Gson and passes the page to
 * mm_handle_adapter. mm_handle_adapter replaces or appends the items in both adapters, so the
 * list/grid switch only swaps adapters and needs no new fetch. page_now is the shared cursor:
 * refresh sets it to 1, load-more raises it, and a failed or empty later page lowers it again.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.HomeXunBaoSearchResult2RvAdapter;
import com.adapter.HomeXunBaoSearchResultRvAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

/*
寻宝二级页面
 */
public class HomeXunBaoList extends myBaseActivity implements View.OnClickListener {
    /**
     * The activity itself, used for prefs reads, inflation, Intents and adapter construction.
     */
    private Context context;
    /**
     * 1-based number of the page last requested; callbacks compare it with 1 to decide between
     * replacing and appending.
     */
    private int page_now = 1;
    /**
     * Never null after initData; an empty string means "not given", and the request then leaves
     * the key out.
     */
    private String categoryId; //传送的参数
    private String keyword; //传送的参数
    private XRecyclerView mRecyclerView;
    private View header;
    /**
     * List-row adapter; it always holds the same items as mAdapter2.
     */
    private HomeXunBaoSearchResultRvAdapter mAdapter;
    private HomeXunBaoSearchResult2RvAdapter mAdapter2; //商品大图
    /**
     * false pairs mAdapter with a vertical LinearLayoutManager, true pairs mAdapter2 with a
     * 2-column grid.
     */
    private Boolean show_type = false; //默认是列表
    /**
     * Holds "", "asc" or "desc", and only newModuleUiCreate changes it.
     */
    private String jiaGeSort = ""; //价格排序，默认是空，可为asc或desc
    /**
     * Part of the list header, kept GONE until a request succeeds.
     */
    private LinearLayout heander_mmset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_xunbao_list);
        context = this;
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context, R.id.show_title, "测试");
        // initData must come first, because the refresh that initView starts leads to
        // get_mm_list_data, which reads categoryId and keyword.
        initData();
        initView();
    }

    //初始化数据
    private void initData() {
        // A missing or empty extra becomes "", so the later isEmpty checks and map puts never see
        // null.
        categoryId = getIntent().getStringExtra("categoryId");
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
        keyword = getIntent().getStringExtra("keyword");
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
    }

    /**
     * Labels, icons and underline views of the two tab rows, restyled by quanBuModuleUiCreate and
     * newModuleUiCreate.
     */
    private TextView tv_quanBu, tv_zhiBo, tv_yiKouJia, tv_paiMai;
    private TextView tv_new, tv_shouCang, tv_jiaGe, tv_shaiXuan;
    private ImageView iv_jiaGe, iv_shaiXuan;
    private View v_quanBu, v_zhiBo, v_yiKouJia, v_paiMai;

    //初始化view
    private void initView() {
        //全部模块
        findViewById(R.id.ll_quanBu).setOnClickListener(this);
        tv_quanBu = findViewById(R.id.tv_quanBu);
        v_quanBu = findViewById(R.id.v_quanBu);
        findViewById(R.id.ll_zhiBo).setOnClickListener(this);
        tv_zhiBo = findViewById(R.id.tv_zhiBo);
        v_zhiBo = findViewById(R.id.v_zhiBo);
        findViewById(R.id.ll_yiKouJia).setOnClickListener(this);
        tv_yiKouJia = findViewById(R.id.tv_yiKouJia);
        v_yiKouJia = findViewById(R.id.v_yiKouJia);
        //最新模块、首藏模块
        tv_new = findViewById(R.id.tv_new);
        tv_new.setOnClickListener(this);
        tv_shouCang = findViewById(R.id.tv_shouCang);
        tv_shouCang.setOnClickListener(this);
        findViewById(R.id.ll_jiaGe).setOnClickListener(this);
        tv_jiaGe = findViewById(R.id.tv_jiaGe);
        iv_jiaGe = findViewById(R.id.iv_jiaGe);
        findViewById(R.id.ll_shaiXuan).setOnClickListener(this);
        tv_shaiXuan = findViewById(R.id.tv_shaiXuan);
        iv_shaiXuan = findViewById(R.id.iv_shaiXuan);
        //搜索按钮
        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, sousuo.class));
            }
        });

        // Flips show_type and swaps both adapter and layout manager together; the items stay,
        // since both adapters were filled with the same lists.
        findViewById(R.id.switch_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_type = !show_type;
                if (show_type) {
                    mRecyclerView.setAdapter(mAdapter2);
                    // Two spans, so mAdapter2 shows two items per row.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    ((ImageView) findViewById(R.id.switch_c)).setImageResource(R.mipmap.zhibo_switch_bigimg);
                } else {
                    mRecyclerView.setAdapter(mAdapter);
                    // Same vertical layout as set up in initView, so switching back restores the
                    // start-up look.
                    LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
                    layoutmanager.setAutoMeasureEnabled(true);
                    layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(layoutmanager);
                    ((ImageView) findViewById(R.id.switch_c)).setImageResource(R.mipmap.zhibo_switch_smallimg);
                }
            }
        });

        // The start-up state matches show_type == false: linear layout with mAdapter.
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setAutoMeasureEnabled(true);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutmanager);
        mAdapter = new HomeXunBaoSearchResultRvAdapter<>(context);
        mAdapter2 = new HomeXunBaoSearchResult2RvAdapter<>(context);
        mRecyclerView.setAdapter(mAdapter);
        // The parent is passed only so the header gets proper layout params; attachToRoot is false
        // because addHeaderView attaches it.
        header = LayoutInflater.from(context).inflate(R.layout.home_xunbao_searchresult_listhead, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(header);
        heander_mmset = header.findViewById(R.id.heander_mmset);
        heander_mmset.setVisibility(View.GONE);

        mRecyclerView.setPullRefreshEnabled(true); //设置可以下拉刷新
        mRecyclerView.setLoadingMoreEnabled(true); //默认为上拉加载，可以设置false禁止加载更多
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always reloads from page 1, and the result replaces the list.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; if it fails or comes back empty, the callbacks step
                // page_now back.
                page_now++;
                get_mm_list_data();
            }
        });
        // Starts in the refreshing state so the first page is loaded without a pull gesture.
        mRecyclerView.setRefreshing(true);
    }

    //获取商品列表
    public void get_mm_list_data() {
        Map<String, Object> map_userinfo = new HashMap<String, Object>();
        // pageNumber goes as an int, while pageSize goes as the string "10".
        map_userinfo.put("pageNumber", page_now);
        map_userinfo.put("pageSize", "10");
        if (!TextUtils.isEmpty(categoryId)) {
            map_userinfo.put("categoryId", categoryId);
        }
        // The keyword is sent only when there is no category; with categoryId "5" and keyword
        // "jade" the body carries categoryId=5 and no keywords.
        if (!TextUtils.isEmpty(keyword) && TextUtils.isEmpty(categoryId)) {
            map_userinfo.put("keywords", keyword);
        }

        // siteId comes from shared preferences under "siteid", defaulting to "".
        map_userinfo.put("siteId", SPUtils.get(context, "siteid", "").toString()); //siteId
        Okhttp3net.getInstance().postJson_nouserid("external/getProductByPage", map_userinfo, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsondata) {
                Log.e("debug", "寻宝搜索结果=" + jsondata);
                // Reveals the header on the first successful reply, even if the list in it is
                // empty.
                heander_mmset.setVisibility(View.VISIBLE);
                product_list_bean bean = new Gson().fromJson(jsondata, product_list_bean.class);
                List<product_list_bean.DataBean.ListBean> mm_mydata_temp = bean.getData().getList();
                mm_handle_adapter(mm_mydata_temp);
            }

            @Override
            public void onError(String e) {
                Log.e("-------", e);
                // On page 1 only the refresh spinner stops. On a later page the footer stops and
                // page_now steps back, so a failed page 3 leaves page_now at 2 and the next
                // load-more asks for 3 again.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                    page_now--;
                }
            }
        });
    }

    //获取直播列表
    public void get_mm_list_data_zhibo_list() {
        // Requests a fixed first page of 10 live-room entries for columnId "0" through postJson,
        // not postJson_nouserid, and feeds the reply to mm_handle_adapter_zhibo, which fills the
        // same two adapters.
        Map<String, Object> map_userinfo = new HashMap<String, Object>();
        map_userinfo.put("page", "1");
        map_userinfo.put("pageSize", "10");
        map_userinfo.put("columnId", "0");
        map_userinfo.put("siteId", SPUtils.get(context, "siteid", "").toString()); //siteId
        Okhttp3net.getInstance().postJson("external/liveBroadcastRoomSelectAllByPaging", map_userinfo, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String jsondata) {
                heander_mmset.setVisibility(View.VISIBLE);
                zhibo_list_bean bean = new Gson().fromJson(jsondata, zhibo_list_bean.class);
                List<zhibo_list_bean.DataBean.ListBean> mm_mydata_temp = bean.getData().getList();
                mm_handle_adapter_zhibo(mm_mydata_temp);
            }

            @Override
            public void onError(String e) {
                Log.e("-------", e);
            }
        });
    }

    /**
     * Applies one page of products to both adapters 200 ms later through a new Handler; a null
     * list returns at once with no UI change.
     */
    public void mm_handle_adapter(List<product_list_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) return;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The empty-state view is hidden first and shown again only when page 1 has no
                // items.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the contents of both adapters so they stay in step for the
                    // layout switch.
                    mAdapter.setListAll(mm_mydata);
                    mAdapter2.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    // An empty later page means the end of data: stop the footer, show the notice,
                    // and lower page_now so that, for example, an empty page 4 leaves it at 3 and
                    // the next load-more asks for page 4 again.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                        return;
                    }
                    // A non-empty later page is appended to both adapters in the same order.
                    mAdapter.addItemsToLast(mm_mydata);
                    mAdapter2.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 200);
    }

    /**
     * Same replace/append and empty-page rules as mm_handle_adapter, applied to live-room entries.
     */
    public void mm_handle_adapter_zhibo(List<zhibo_list_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) return;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mAdapter2.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                        return;
                    }
                    mAdapter.addItemsToLast(mm_mydata);
                    mAdapter2.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        // The first tab row maps to indexes 0–2 in quanBuModuleUiCreate, and the second row to 0–3
        // in newModuleUiCreate.
        switch (v.getId()) {
            case R.id.ll_quanBu:
                quanBuModuleUiCreate(0);
                break;
            case R.id.ll_zhiBo:
                quanBuModuleUiCreate(1);
                break;
            case R.id.ll_yiKouJia:
                quanBuModuleUiCreate(2);
                break;
            case R.id.tv_new:
                newModuleUiCreate(0);
                break;
            case R.id.tv_shouCang:
                newModuleUiCreate(1);
                break;
            case R.id.ll_jiaGe:
                newModuleUiCreate(2);
                break;
            case R.id.ll_shaiXuan:
                newModuleUiCreate(3);
                break;
        }
    }

    //全部模块界面设置
    private void quanBuModuleUiCreate(int index) {
        // Colours the label and underline at index with the checked colour and the others with
        // their unchecked colour, then starts a refresh so the list reloads from page 1.
        tv_quanBu.setTextColor(getResources().getColor(index == 0 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_quanBuModuleTagCheckNot_textColor));
        tv_zhiBo.setTextColor(getResources().getColor(index == 1 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_quanBuModuleTagCheckNot_textColor));
        tv_yiKouJia.setTextColor(getResources().getColor(index == 2 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_quanBuModuleTagCheckNot_textColor));
        // A fourth tab is styled only when its views are non-null.
        if (tv_paiMai != null) {
            tv_paiMai.setTextColor(getResources().getColor(index == 3 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_quanBuModuleTagCheckNot_textColor));
        }
        v_quanBu.setBackgroundResource(index == 0 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.mm_white);
        v_zhiBo.setBackgroundResource(index == 1 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.mm_white);
        v_yiKouJia.setBackgroundResource(index == 2 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.mm_white);
        if (v_paiMai != null) {
            v_paiMai.setBackgroundResource(index == 3 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.mm_white);
        }
        mRecyclerView.setRefreshing(true);
    }

    //最新模块界面设置
    private void newModuleUiCreate(int index) {
        // Highlights the chosen label of the second row; unlike quanBuModuleUiCreate, it starts no
        // refresh.
        tv_new.setTextColor(getResources().getColor(index == 0 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_newModuleTagCheckNot_textColor));
        tv_shouCang.setTextColor(getResources().getColor(index == 1 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_newModuleTagCheckNot_textColor));
        tv_jiaGe.setTextColor(getResources().getColor(index == 2 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_newModuleTagCheckNot_textColor));
        tv_shaiXuan.setTextColor(getResources().getColor(index == 3 ? R.color.xunBaoSearchResult_tagCheck_textColor : R.color.xunBaoSearchResult_newModuleTagCheckNot_textColor));
        // Any tab other than price clears the sort and shows the neutral icon. Repeated price
        // clicks go "" → desc → asc → desc, and the icon follows the new value.
        if (index != 2) {
            jiaGeSort = "";
            iv_jiaGe.setImageResource(R.mipmap.xunbao_searchresult_sort_icon);
        } else {
            if (jiaGeSort.equals("asc")) {
                jiaGeSort = "desc";
            } else if (jiaGeSort.equals("desc")) {
                jiaGeSort = "asc";
            } else {
                jiaGeSort = "desc";
            }
            iv_jiaGe.setImageResource(jiaGeSort.equals("asc") ? R.mipmap.xunbao_searchresult_sortasc_icon : R.mipmap.xunbao_searchresult_sortdesc_icon);
        }
    }

}
