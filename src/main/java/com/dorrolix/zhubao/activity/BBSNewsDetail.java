/*
 * Shows one forum post passed in through the "bbsbean" intent extra: its HTML body in a WebView,
 * its read and comment counts, and a paged list of comments below it. initView builds the views
 * and loads the post. initDate sends the first comment request and binds the adapter to the list
 * that request returns. initLitener wires the clicks and a FindNet success callback. The adapter
 * must exist before initLitener attaches its item callback, so initDate runs first, as the retry
 * handler also does. Results arrive in that callback keyed by request code: 2 for a comment page
 * and 9 for a like. pagerNumber and tempListSize carry paging state across the first load,
 * load-more and the return from the comment input screen.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.just.agentweb.AgentWebView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.BBSAssessAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.BBSassess.CommentDetailBean;
import com.dorrolix.zhubao.bean.BBSbean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.net.FindNet.FindNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BBSNewsDetail extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private FindNet findNet = new FindNet();
    private AgentWebView bbsWebView;
    private BGARefreshLayout bbsAssessBgaRefresh;
    private BBSAssessAdapter bbsAssessAdapter;
    private Button publishAssess;
    /**
     * The list returned by the first comment request; the code-2 callback judges paging and empty
     * state by this same instance's size.
     */
    private List<CommentDetailBean> commentsList;
    private RecyclerView bbsRecyclerView;
    /**
     * Next comment page to request; it only advances when a code-2 result has made commentsList
     * longer.
     */
    private int pagerNumber = 1;
    private BBSbean bbSbean;
    /**
     * Size of commentsList at its last growth. After a 10-row first page, this is 10 and
     * pagerNumber is 2; a page that adds nothing leaves both as they are, so the same page is
     * asked for again.
     */
    private int tempListSize = 0;
    private Button backBt;
    private Button shareBt;
    private Button addCollection;
    /**
     * Row of the most recent like tap, read when result code 9 arrives to mark that row as liked.
     */
    private int tempPosition;
    private TextView readNumber;
    private TextView praiseNumber;
    private LinearLayout webViewContent;
    private StatusLayout statusLayout;
    private LinearLayout ll_content;
    private MyStatusView statusView;
    private TextView newsTitle;

    @Override
    protected void initView() {
        // bbSbean is used without null checks below, so the extra must always be present.
        bbSbean = (BBSbean) getIntent().getSerializableExtra("bbsbean");
        ll_content = findViewById(R.id.ll_content);

        // Retry reruns both initDate and initLitener, which rebuilds the adapter and registers the
        // callbacks again on the new adapter.
        statusView = MyStatusView.getInstance(this, "抢个一楼呗！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initLitener();
            }
        });

        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();

        readNumber = findViewById(R.id.read_number);
        praiseNumber = findViewById(R.id.praise_number);
        bbsRecyclerView = findViewById(R.id.bbs_assess_recyclerview);
        bbsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        webViewContent = findViewById(R.id.webview_content);
        // The WebView is created in code with the application context and placed into the
        // container, and onDestroy tears it down.
        bbsWebView = new AgentWebView(getApplicationContext());
        webViewContent.addView(bbsWebView);
        bbsWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        bbsWebView.getSettings().setDomStorageEnabled(true);
        bbsWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images start blocked so the text renders first; onProgressChanged lifts the
        // block once loading reaches 100.
        bbsWebView.getSettings().setBlockNetworkImage(true);

        publishAssess = findViewById(R.id.publish_assess);
        bbsAssessBgaRefresh = findViewById(R.id.bbs_assess_bgarefresh);
        bbsAssessBgaRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        bbsAssessBgaRefresh.setRefreshViewHolder(refreshViewHolder);
        // Only pull-up loading is used; pull-down is disabled, and its delegate method just ends
        // the refresh.
        bbsAssessBgaRefresh.setPullDownRefreshEnable(false);

        backBt = findViewById(R.id.back_bt);
        shareBt = findViewById(R.id.share_bt);
        addCollection = findViewById(R.id.add_collection);
        newsTitle = findViewById(R.id.news_title);

        // The body is rewritten by getNewContent before loading, with about:blank as the base URL.
        bbsWebView.loadDataWithBaseURL("about:blank", getNewContent(bbSbean.getBbsContain()), "text/html", "utf-8", null);
        praiseNumber.setText(bbSbean.getBbsPraiseNumber());
        // praiseNumber ends up holding the comment count, which onActivityResult later parses and
        // increments.
        praiseNumber.setText(bbSbean.getBbsAssessNumber());
        readNumber.setText(bbSbean.getBbsReadNumber());

        // Share and collection are hidden but still receive click listeners; onClick has no case
        // for them.
        shareBt.setVisibility(View.INVISIBLE);
        addCollection.setVisibility(View.INVISIBLE);
    }

    /**
     * Parses the HTML with Jsoup and sets width 100% and height auto on every img tag, so images
     * scale to the WebView width. It returns the whole serialized document, including the html,
     * head and body wrappers that Jsoup adds around a fragment.
     */
    private String getNewContent(String htmltext){
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element:elements){
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    @Override
    protected void initDate() {
        // Loading stays visible until the callback switches to content, empty or retry.
        statusLayout.showLoading();
        String userId = (String) SPUtils.get(mcontext,"userid","");
        String forumId = bbSbean.getId();
        map_regist.clear();
        map_regist.put("userid",userId);
        map_regist.put("forumid",forumId);
        map_regist.put("page",pagerNumber+"");
        map_regist.put("rows","10");
        commentsList = findNet.getBBSCommentDetailList(httpUtils,map_regist,mcontext);
        // The adapter holds the same list instance, so rows added to commentsList appear after
        // notifyDataSetChanged.
        bbsAssessAdapter = new BBSAssessAdapter(mcontext,commentsList);
        bbsRecyclerView.setAdapter(bbsAssessAdapter);
    }

    @Override
    protected void initLitener() {
        publishAssess.setOnClickListener(this);
        backBt.setOnClickListener(this);
        shareBt.setOnClickListener(this);
        addCollection.setOnClickListener(this);

        bbsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress >= 100) {
                    bbsWebView.getSettings().setBlockNetworkImage(false);
                }
            }
        });

        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int requestCode, Object o) {
                if (requestCode == 2){
                    // Growth check: with 10 rows already loaded, a page that brings the list to 20
                    // moves pagerNumber from 2 to 3; an unchanged size keeps the page number.
                    if (commentsList.size() > tempListSize){
                        tempListSize = commentsList.size();
                        pagerNumber++;
                    }
                    if (commentsList.size() == 0){
                        statusLayout.showEmpty();
                    }else {
                        statusLayout.showContent();
                    }
                    // This also runs after the first load, when no load-more was in progress.
                    bbsAssessBgaRefresh.endLoadingMore();
                    bbsAssessAdapter.notifyDataSetChanged();
                }else if (requestCode == 9){
                    ToastUtils.showInfo(mcontext,"点赞成功");
                    // Marks the tapped row as liked locally, without reloading the page.
                    commentsList.get(tempPosition).setIsPraise("1");
                    bbsAssessAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netFailed(int requestCode) {
                // Any failure, including a failed like or load-more, switches the whole screen to
                // the retry view.
                statusLayout.showRetry();
            }
        });

        bbsAssessAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                /**
                 * 点赞
                 */
                tempPosition = position;
                // "0" opens login, and "1" sends a like only if the row is not already liked. Any
                // other value, such as the default "" when nothing is stored, does nothing.
                if ("0".equals(SPUtils.get(mcontext,"islogin",""))){
                    Intent intent = new Intent(BBSNewsDetail.this,Login.class);
                    startActivity(intent);
                }else if ("1".equals(SPUtils.get(mcontext,"islogin","")) && !"1".equals(commentsList.get(position).getIsPraise())){
                    String assessId = commentsList.get(position).getId();
                    String userId = (String) SPUtils.get(mcontext,"userid","");
                    map_regist.clear();
                    map_regist.put("id",assessId);
                    map_regist.put("userid",userId);
                    findNet.bbsAssessPraise(httpUtils,map_regist,mcontext);
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        bbsAssessBgaRefresh.endRefreshing();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no network, the spinner is stopped and false is returned so the layout does not
        // stay in its loading state.
        if (!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            bbsAssessBgaRefresh.endLoadingMore();
            return false;
        }
        String userId = (String) SPUtils.get(mcontext,"userid","");
        String forumId = bbSbean.getId();
        map_regist.clear();
        map_regist.put("userid",userId);
        map_regist.put("forumid",forumId);
        map_regist.put("page",pagerNumber+"");
        map_regist.put("rows","10");
        // The returned list is not stored again; the code-2 callback reads commentsList instead.
        findNet.getBBSCommentDetailList(httpUtils,map_regist,mcontext);
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_bt:
                // The callback is unregistered before finishing, so no late result reaches this
                // closing screen.
                findNet.unregistCallBack();
                activityManager.finishActivity();
                break;
            case R.id.publish_assess:
                /**
                 * 发表评论
                 */
                if ("0".equals(SPUtils.get(mcontext,"islogin",""))){
                    Intent intent = new Intent(this, Login.class);
                    startActivity(intent);
                }else if ("1".equals(SPUtils.get(mcontext,"islogin",""))){
                    Intent intent = new Intent(this, BBSAssessInput.class);
                    intent.putExtra("assesstype","1");
                    intent.putExtra("bbsid",bbSbean.getId());
                    // The request code 6001 is matched in onActivityResult.
                    startActivityForResult(intent,6001);
                }
                break;
        }
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled input or a result without a bean leaves the screen unchanged.
        if (data == null){
            return;
        }
        CommentDetailBean commentDetailBean = (CommentDetailBean) data.getSerializableExtra("commentDetailBean");
        if (commentDetailBean == null){
            return;
        }
        if (requestCode == 6001){
            // parseInt throws if the shown count is not a plain integer.
            int number = Integer.parseInt(praiseNumber.getText().toString()) + 1;
            praiseNumber.setText(number+"");
            // With no rows yet, the current page is fetched instead of appending the new comment
            // locally.
            if (commentsList.size() == 0){
                String userId = (String) SPUtils.get(mcontext,"userid","");
                String forumId = bbSbean.getId();
                map_regist.clear();
                map_regist.put("userid",userId);
                map_regist.put("forumid",forumId);
                map_regist.put("page",pagerNumber+"");
                map_regist.put("rows","10");
                findNet.getBBSCommentDetailList(httpUtils,map_regist,mcontext);
            }else if(commentsList.size() >= Integer.parseInt(commentsList.get(0).getAssessCount())){
                commentsList.add(commentDetailBean);
            }
            bbsAssessAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is paused and views removed before destroy, so the WebView is torn down before
        // super.onDestroy.
        if (bbsWebView != null){
            bbsWebView.onPause();
            bbsWebView.removeAllViews();
            bbsWebView.destroy();
        }
        // Unregistering here also covers finishes that do not go through the back paths.
        findNet.unregistCallBack();
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bbsnews_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back button and returns true to consume the event.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            findNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
