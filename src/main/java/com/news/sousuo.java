/*
 * Runs the search entry screen: a text box, a tag cloud of past searches kept in a GreenDao table,
 * and a tag cloud of hot keywords fetched over HTTP. Each way to search sets keyword, records it
 * through show_lishi_list and calls start_activity_to_sousuo. These are the keyboard's search
 * action, a tap on a history or hot tag, and a bus_bean event with code 102.
 * start_activity_to_sousuo opens Hscrollview_activity2 with the keyword and closes this screen.
 * The EventBus subscribers depend on register_event_bus in onCreate.
 */
package com.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.GreenDao.mmcc_ddcc.LishiSousuoDao;
import com.app_greendao_bean.LishiSousuo;
import com.base.myBaseActivity;
import com.rendador.SearchBean;
import com.rendador.bus_bean;
import com.rendador.remen_sousuo_bean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renlavel.Hscrollview_activity2;
import com.util.CompanyUtil;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class sousuo extends myBaseActivity implements View.OnClickListener {

    /**
     * Handle from ButterKnife.bind in onCreate.
     */
    private Unbinder bind;
    /**
     * Picks how searchStr fills the box: "home" puts it in as a hint, "search" as editable text.
     */
    private String jumptype;
    private String searchStr;
    /**
     * The chosen search term; it is set before every call to start_activity_to_sousuo, which reads
     * it.
     */
    private String keyword;
    private String TAG = "sousuo";
    /**
     * If the box is empty and its hint still equals this text, the search action treats it as no
     * input.
     */
    private String inputkey = "请输入直播间名称或商品关键字";
    private MyTagHistoryAdapter myTagHistoryAdapter;
    /**
     * The history adapter holds this same list object, so it is cleared and refilled in place and
     * then the adapter is notified.
     */
    private List<LishiSousuo> hositylist = new ArrayList<>();
    /**
     * The hot adapter holds this same list object, so it is refilled in place and then the adapter
     * is notified.
     */
    private List<String> Searllist = new ArrayList<>();
    private MyTagSeachllAdapter myTagSeachllAdapter;
    /**
     * The two jumptype values onCreate recognises, compared by exact match.
     */
    private String[] strings = {"home", "search"};
    private String iskefu_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sousuo);
        // Must run before any use of the @BindView fields, including commonTitle a few lines
        // below.
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        register_event_bus();
        jumptype = getIntent().getStringExtra("jumptype");
        searchStr = getIntent().getStringExtra("searchStr");
        // The box is filled only when jumptype is non-empty and equals one of the two strings; any
        // other value leaves it untouched.
        if (!StringUtils.isEmpty(jumptype)) {
            if (jumptype.equals(strings[0])) {
                if (!StringUtils.isEmpty(searchStr)) {
                    commonTitle.setHint("" + searchStr);
                }
            } else if (jumptype.equals(strings[1])) {
                if (StringUtils.isEmpty(searchStr)) {
                    searchStr = "";
                }
                commonTitle.setText("" + searchStr);
            }
        }
        initV();
    }

    /**
     * Filled by ButterKnife.bind in onCreate from the layout ids named in each annotation; they
     * are null until then.
     */
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.common_title)
    EditText commonTitle;
    @BindView(R.id.tvcancle)
    TextView tvcancle;
    @BindView(R.id.tagflow_history)
    TagFlowLayout tagflowHistory;
    @BindView(R.id.real_delete_hosity)
    RelativeLayout realDeleteHosity;
    @BindView(R.id.tagflow_searll)
    TagFlowLayout tagflowSearll;
    @BindView(R.id.imgtop)
    ImageView imgtop;
    @BindView(R.id.imgbottom)
    ImageView imgbottom;
    @BindView(R.id.liner_select)
    LinearLayout liner_select;
    @BindView(R.id.realer_lishisousuo)
    RelativeLayout realerLishisousuo;

    private void initV() {

        // Asks for the soft keyboard to show whenever this window gets focus, so the user can type
        // at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        ConstantUtil.IShowkefuview(this, mmtommonCeng, ivExclusiveCustomerService);

        tvcancle.setOnClickListener(this);
        realDeleteHosity.setOnClickListener(this);
        myTagHistoryAdapter = new MyTagHistoryAdapter(hositylist);
        tagflowHistory.setAdapter(myTagHistoryAdapter);
        myTagSeachllAdapter = new MyTagSeachllAdapter(Searllist);
        tagflowSearll.setAdapter(myTagSeachllAdapter);

        // Kept so the expand toggle can change the history cloud's height on these same params.
        layoutParams = (RelativeLayout.LayoutParams) tagflowHistory.getLayoutParams();
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        // Toggles the history cloud between a fixed height of two rows and its full wrapped
        // height; imgtop and imgbottom show which state is active.
        liner_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imgtop.getVisibility() == View.VISIBLE) {
                    imgtop.setVisibility(View.GONE);
                    imgbottom.setVisibility(View.VISIBLE);
                    // 2 * 36.5 gives 73 dp, two rows of 36.5 dp each, which dip2px converts to
                    // pixels.
                    layoutParams.height = CompanyUtil.dip2px(sousuo.this, 2 * 36.5f);
                } else {
                    imgtop.setVisibility(View.VISIBLE);
                    imgbottom.setVisibility(View.GONE);
                    layoutParams.height =  RelativeLayout.LayoutParams.WRAP_CONTENT;
                }

            }
        });
        tagflowHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A position beyond the current list returns false without starting a search.
                if (position >= hositylist.size()) {
                    return false;
                }
                // An empty title is ignored; a non-empty one is saved as fresh history and then
                // searched.
                if (!StringUtils.isEmpty(hositylist.get(position).getTitle())) {
                    keyword = hositylist.get(position).getTitle();
                    show_lishi_list(hositylist.get(position).getTitle());
                    start_activity_to_sousuo();
                }
                return false;
            }
        });
        tagflowSearll.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position >= Searllist.size()) {
                    return false;
                }
                if (!StringUtils.isEmpty(Searllist.get(position))) {
                    keyword = Searllist.get(position);
                    show_lishi_list(Searllist.get(position));
                    start_activity_to_sousuo();
                }

                return false;
            }
        });

        commonTitle.setFocusable(true);
        commonTitle.requestFocus();
        commonTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other actions return false
                // and are not consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = commonTitle.getText().toString().trim();
                    if (StringUtils.isEmpty(trim)) {
                        // An empty box falls back to the hint, which holds the last keyword or the
                        // prefilled searchStr, so pressing search without typing repeats that
                        // term.
                        trim = commonTitle.getHint().toString();
                    }
                    // A hint still equal to the placeholder means nothing was chosen, so a toast
                    // asks for input and no search runs.
                    if (trim.equals(inputkey)) {
                        ToastUtils.showInfo(sousuo.this, "请输入要搜索的茶品或直播间~");
                        return false;
                    }
                    keyword = trim;
                    show_lishi_list(keyword);
                    start_activity_to_sousuo();
                    hideSoftKeyboard(sousuo.this);
                    return true;
                }
                return false;
            }
        });
        // Passing null loads the stored history without adding an entry.
        show_lishi_list(null);

        // Hot keywords load asynchronously, so the hot cloud stays empty until a response arrives.
        get_mm_list_data();
    }

    /**
     * A bus_bean with code 102 runs a search for its message, the same as tapping a tag; other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmEventBus(bus_bean event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 102) {
            show_lishi_list(event.getMessage());
            keyword = event.getMessage();
            start_activity_to_sousuo();
        }
    }

    /**
     * A SearchBean only places its keyword in the box and does not start a search; the commonTitle
     * check covers events that arrive when the views are not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SerchmmEventBus(SearchBean event) {
        Log.e(TAG, "回传数据...");
        if (event == null) {
            return;
        }
        if (commonTitle == null) {
            return;
        }
        commonTitle.setText("" + event.getKeyword());
    }

    /**
     * Writes the keyword into the box as both hint and text and opens Hscrollview_activity2 with
     * it as the "keyword" extra. It then finishes this screen, so the search page is left off the
     * back stack.
     */
    public void start_activity_to_sousuo() {
        Log.e(TAG, "搜索内容 ：" + keyword);
        if (commonTitle != null) {
            commonTitle.setHint("" + keyword);
            commonTitle.setText("" + keyword);
        }
        Intent intent = new Intent(sousuo.this, Hscrollview_activity2.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
        finish();
    }

    //历史搜索
    public void show_lishi_list(String keyword) {
        // Each search is written with the current time, so the newest-first query below puts it at
        // the front.
        if (keyword != null) {
            get_greendao_db().getLishiSousuoDao().insertOrReplace(new LishiSousuo(keyword, System.currentTimeMillis()));
        }
        List<LishiSousuo> mmlist = get_greendao_db().getLishiSousuoDao().queryBuilder().orderDesc(LishiSousuoDao.Properties.Update_time).list();
        if (mmlist == null) {
            return;
        }
        // For a non-null keyword the row just written matches, so the method returns here; the
        // cloud is rebuilt only for a null keyword, as on the first load.
        for (LishiSousuo index :
                mmlist) {
            if (index.getTitle().equals(keyword)) {
                return;
            }
        }
        hositylist.clear();
        // Six or more entries show the expand toggle; fewer entries hide it.
        if (mmlist.size() >= 6) {
            liner_select.setVisibility(View.VISIBLE);
        } else {
            liner_select.setVisibility(View.GONE);
        }
        hositylist.addAll(mmlist);
        myTagHistoryAdapter.notifyDataChanged();
        check_histoysize();
    }

    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Re-queries the table and hides both the history header and the cloud when the table is
     * empty, otherwise shows both.
     */
    public void check_histoysize() {

        List<LishiSousuo> mmlist = get_greendao_db().getLishiSousuoDao().queryBuilder().orderDesc(LishiSousuoDao.Properties.Update_time).list();
        if (mmlist == null) {
            realerLishisousuo.setVisibility(View.GONE);
            tagflowHistory.setVisibility(View.GONE);
            return;
        }
        if (mmlist.size() == 0) {
            realerLishisousuo.setVisibility(View.GONE);
            tagflowHistory.setVisibility(View.GONE);
        } else {
            realerLishisousuo.setVisibility(View.VISIBLE);
            tagflowHistory.setVisibility(View.VISIBLE);
        }
    }

    //清除历史
    public void clear_lishi(View view) {
        // Deletes every stored row, then empties the shown list and hides the toggle so the screen
        // matches the empty table.
        get_greendao_db().getLishiSousuoDao().deleteAll();
        hositylist.clear();
        liner_select.setVisibility(View.GONE);
        myTagHistoryAdapter.notifyDataChanged();
        check_histoysize();
    }

    @Override
    public void onClick(View v) {
        // The cancel control hides the keyboard and closes without searching; the delete control
        // clears the history.
        switch (v.getId()) {
            case R.id.tvcancle:

                hideSoftKeyboard(this);
                finish();
                break;
            case R.id.real_delete_hosity:
                clear_lishi(null);
                break;
        }
    }

    //热门搜索
    public void get_mm_list_data() {
        Map<String, String> map = new HashMap<>();
        map.put("is_hot", "1");

        // Posts is_hot=1 to the hot-search endpoint and fills the hot cloud from the reply.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-p/hot/getHotSearch")
                .addParams("is_hot", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is only logged, and the hot cloud keeps whatever it held.
                Log.e(TAG, "热门搜索 ：" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "热门搜索 ：" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a ret of 200 is parsed further. A missing ret makes getInt throw
                    // JSONException, which the catch below prints.
                    int ret = object.getInt("ret");
                    if (ret == 200) {
                        Gson gson = new Gson();
                        // Gson maps the whole body onto remen_sousuo_bean, and each data entry
                        // adds its keywords string as one tag.
                        remen_sousuo_bean remen_sousuo_bean = gson.fromJson(response, remen_sousuo_bean.class);
                        if (remen_sousuo_bean == null) {
                            return;
                        }
                        if (remen_sousuo_bean.getData() == null) {
                            return;
                        }
                        // Cleared only once data is known to be present, so a reply without data
                        // keeps the old tags.
                        Searllist.clear();
                        for (remen_sousuo_bean.DataBean index : remen_sousuo_bean.getData()) {
                            Searllist.add(index.getKeywords());
                        }
                        myTagSeachllAdapter.notifyDataChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Description:搜索页-热门搜索
     */
    class MyTagSeachllAdapter extends TagAdapter<String> {
        private List<String> listbeans;

        public MyTagSeachllAdapter(List<String> datas) {
            super(datas);
            this.listbeans = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, String bean) {
            // Inflated with the cloud as parent for layout params but not attached, because the
            // cloud adds each tag itself.
            TextView tv = (TextView) LayoutInflater.from(sousuo.this).inflate(R.layout.item_tv, tagflowSearll, false);
            tv.setText("" + listbeans.get(position));
            return tv;
        }
    }

    /**
     * Description:搜索页-历史搜索
     */
    class MyTagHistoryAdapter extends TagAdapter<LishiSousuo> {
        private List<LishiSousuo> listbeans;

        public MyTagHistoryAdapter(List<LishiSousuo> datas) {
            super(datas);
            this.listbeans = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, LishiSousuo bean) {
            TextView tv = (TextView) LayoutInflater.from(sousuo.this).inflate(R.layout.item_tv, tagflowHistory, false);
            tv.setText(listbeans.get(position).getTitle());
            return tv;
        }
    }

    /**
     * Does nothing when no view has focus, since getCurrentFocus then returns null.
     * HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
