/*
 * Shows one news article passed in through the intent: its title and counters, its HTML body in an
 * embedded web view, up to three comments and two recommended articles. initView fills the static
 * parts and loads the body. initDate sends the comment and recommendation requests through FindNet
 * and binds their lists to adapters. initLitener wires the buttons and a single FindNet callback
 * that switches on a model code to refresh lists or update praise and favorite state. initLitener
 * uses the recommendation adapter that initDate creates, so initDate must run first, as the retry
 * handler does; all requests share the inherited map_regist, which each one clears before filling.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.just.agentweb.AgentWebView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.NewsAssessAdapter;
import com.dorrolix.zhubao.adapter.NewsFindTypeAdapter;
import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.net.FindNet.FindNet;
import com.dorrolix.zhubao.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FindNewsDetail extends BaseActivity implements View.OnClickListener{

    /**
     * Article passed in as the newsBean extra; its praise and favorite flags are updated in place
     * when requests succeed, so later clicks see the new state.
     */
    private NewsBean newsBean;
    private Button backBt,addCollection,shareBt;
    private AgentWebView newsContent;
    private RecyclerView newsAssessRecyclerView,newsRecmommendRecyclerView;
    private NewsAssessAdapter newsAssessAdapter;
    private NewsFindTypeAdapter newsFindTypeAdapter;
    private FindNet findNet;
    private Button publishAssess;
    private TextView newsTitle,readNumber,assessNumber,praiseNumber,praiseBt,clickMoreNewsAssess;
    /**
     * Comment list returned by FindNet and shared with newsAssessAdapter; it stays null until
     * initDate runs, and onActivityResult appends to it.
     */
    private List<AssessBean> assessBeanList;
    /**
     * Recommended articles; replaced by the list FindNet returns in initNewsTwo and read again by
     * the item click handler at click time.
     */
    private List<NewsBean> newsBeanList = new ArrayList<NewsBean>();
    private LinearLayout webViewContent;
    private LinearLayout ll_content;
    private StatusLayout statusLayout;
    private MyStatusView statusView;

    @Override
    protected void initView() {
        newsBean = (NewsBean) getIntent().getSerializableExtra("newsBean");
        ll_content = findViewById(R.id.ll_content);

        // Retrying reruns initDate and then initLitener, which rebuilds both adapters and rebinds
        // every listener and the FindNet callback.
        statusView = MyStatusView.getInstance(this, "还没有人评论过该文章", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initLitener();
            }
        });

        // Wraps ll_content so the loading, empty, retry and content states stand in for the whole
        // article area.
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();

        findNet = new FindNet();
        praiseBt = findViewById(R.id.praise_bt);
        publishAssess = findViewById(R.id.publish_assess);
        clickMoreNewsAssess = findViewById(R.id.click_more_news_assess);
        readNumber = findViewById(R.id.read_number);
        assessNumber = findViewById(R.id.assess_number);
        praiseNumber = findViewById(R.id.praise_number);
        webViewContent = findViewById(R.id.webview_content);
        // The web view is built in code with the application context and added to the placeholder
        // layout.
        newsContent = new AgentWebView(getApplicationContext());
        webViewContent.addView(newsContent);
        newsContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        newsContent.getSettings().setDomStorageEnabled(true);
        newsContent.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //图片在页面加载完成后再加载
        newsContent.getSettings().setBlockNetworkImage(true);

        newsAssessRecyclerView = findViewById(R.id.news_assess_recyclerview);
        newsAssessRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsRecmommendRecyclerView = findViewById(R.id.recommend_news_recyclerview);
        newsRecmommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        newsTitle = findViewById(R.id.news_title);
        backBt = findViewById(R.id.back_bt);
        addCollection = findViewById(R.id.add_collection);
        shareBt = findViewById(R.id.share_bt);

        newsTitle.setText(newsBean.getNewsTitle());
        readNumber.setText(newsBean.getNewsReadNumber());
        assessNumber.setText(newsBean.getNewsAssessNumber());
        praiseNumber.setText(newsBean.getNewsPraiseNumber());

        // Only the flag value "1" shows the on icon; anything else shows the off icon.
        if("1".equals(newsBean.getNewsIsCollection())){
            addCollection.setBackgroundResource(R.mipmap.news_like_on_bg);
        }else{
            addCollection.setBackgroundResource(R.mipmap.news_like_off_bg);
        }

        // The body HTML goes through getNewContent first, then loads with about:blank as its base
        // URL.
        newsContent.loadDataWithBaseURL("about:blank",getNewContent(newsBean.getNewsContain()),"text/html" , "utf-8", null);
    }

    /**
     * Parses the HTML with Jsoup, sets width 100% and height auto on every img tag so images scale
     * to the view width, and returns the whole serialized document. Jsoup wraps a bare fragment in
     * html, head and body tags, so the result is a complete page; input without img tags comes
     * back only reformatted.
     */
    private String getNewContent(String htmltext){
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    /**
     * Asks for the first page of this article's comments with three rows; the callback's case 1
     * shows the result.
     */
    private void initNewsAssess(){
        String discoverid = newsBean.getId();
        map_regist.clear();
        map_regist.put("discoverid",discoverid);//发现id
        map_regist.put("page","1");
        map_regist.put("rows","3");
        assessBeanList = findNet.getNewsAssessBeanList(httpUtils,map_regist,mcontext);
    }

    private void initNewsTwo(){
        // A missing user id is sent as an empty string.
        String userid = (String) SPUtils.get(mcontext,"userid","");

        map_regist.clear();
        map_regist.put("status","");
        map_regist.put("page","1");//页码
        map_regist.put("rows","2");//每页条数
        map_regist.put("userid",userid);//用户id
        map_regist.put("recommend","2");//推荐值
        // Model code 8 tags this request, and the callback's case 8 refreshes the recommendation
        // adapter.
        newsBeanList = findNet.getMoreWonderfulNewsList(httpUtils,map_regist,mcontext,8);
    }

    @Override
    protected void initDate() {
        // Loading stays visible until the comment request answers: model 1 switches to the empty
        // or content state, and any failure switches to retry.
        statusLayout.showLoading();
        initNewsTwo();
        initNewsAssess();
        // Adapters are built right after the requests are sent, using the lists FindNet returned;
        // later success callbacks only call notifyDataSetChanged on them.
        newsAssessAdapter = new NewsAssessAdapter(mcontext,assessBeanList);
        newsAssessRecyclerView.setAdapter(newsAssessAdapter);
        newsFindTypeAdapter = new NewsFindTypeAdapter(newsBeanList,mcontext);
        newsRecmommendRecyclerView.setAdapter(newsFindTypeAdapter);
    }

    @Override
    protected void initLitener() {
        praiseBt.setOnClickListener(this);
        publishAssess.setOnClickListener(this);
        backBt.setOnClickListener(this);
        shareBt.setOnClickListener(this);
        addCollection.setOnClickListener(this);
        clickMoreNewsAssess.setOnClickListener(this);

        // Network images, blocked in initView, are released once progress reaches 100, so the text
        // renders first.
        newsContent.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress>=100) {
                    newsContent.getSettings().setBlockNetworkImage(false);
                }
            }
        });

        // One callback serves every FindNet request; the model argument says which request
        // finished.
        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int model, Object data) {
                switch (model){
                    case 1://资讯评论列表
                        // An empty comment list switches the layout to its empty state; otherwise
                        // the content is shown.
                        if(assessBeanList.size() == 0){
                            statusLayout.showEmpty();
                        }else{
                            statusLayout.showContent();
                        }
                        newsAssessAdapter.notifyDataSetChanged();
                        break;
                    case 8://加载资讯列表
                        newsFindTypeAdapter.notifyDataSetChanged();
                        break;
                    case 3://添加收藏
                        addCollection.setBackgroundResource(R.mipmap.news_like_on_bg);
                        // Updating the flag makes the next tap on the favorite button send a
                        // cancel instead of another add.
                        newsBean.setNewsIsCollection("1");
                        Toast.makeText(FindNewsDetail.this,"文章添加收藏成功",Toast.LENGTH_SHORT).show();
                        break;
                    case 4://取消收藏
                        addCollection.setBackgroundResource(R.mipmap.news_like_off_bg);
                        newsBean.setNewsIsCollection("0");
                        Toast.makeText(FindNewsDetail.this,"文章取消收藏成功",Toast.LENGTH_SHORT).show();
                        break;
                    case 10://文章点赞
                        Toast.makeText(FindNewsDetail.this,"点赞成功",Toast.LENGTH_SHORT).show();
                        newsBean.setNewsIsPraise("1");
                        // Adds one to the count the article arrived with, so "12" shows as 13; the
                        // stored count itself is not changed.
                        int praise = Integer.parseInt(newsBean.getNewsPraiseNumber())+1;
                        praiseNumber.setText(praise+"");
                        break;
                }
            }

            @Override
            public void netFailed(int model) {
                // Any failed request, including praise or favorite, switches the whole layout to
                // the retry view.
                statusLayout.showRetry();
            }

            @Override
            public void netSuccess() {

            }
        });

        // Needs newsFindTypeAdapter from initDate. A tap opens another instance of this screen for
        // the tapped recommended article.
        newsFindTypeAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(FindNewsDetail.this,FindNewsDetail.class);
                intent.putExtra("newsBean",(Serializable) newsBeanList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemClick() {

            }
        });
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_find_news_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.praise_bt://点赞
                // Praise needs islogin to equal "1"; a missing value reads as empty and counts as
                // logged out.
                String islogin = (String) SPUtils.get(mcontext,"islogin","");
                if(!"1".equals(islogin)){
                    Toast.makeText(FindNewsDetail.this,"登录之后可以进行点赞操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                // One praise per article: once case 10 sets the flag to "1", further taps only
                // show a toast.
                if(!"1".equals(newsBean.getNewsIsPraise())){
                    String newsId = newsBean.getId();
                    String userid = (String) SPUtils.get(mcontext,"userid","");
                    map_regist.clear();
                    map_regist.put("id",newsId);
                    map_regist.put("userid",userid);
                    findNet.findNewsPraise(httpUtils,map_regist,mcontext);
                }else {
                    Toast.makeText(FindNewsDetail.this,"您已经点过赞了，稍等一会再来吧",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.publish_assess://资讯评论
                String islogin6 = (String) SPUtils.get(mcontext,"islogin","");
                // Only "0" opens login and only "1" opens the comment editor; any other value,
                // including the empty default, does nothing.
                if("0".equals(islogin6)){//0未登录
                    startActivity(new Intent(FindNewsDetail.this, Login.class));
                }else if("1".equals(islogin6)){
                    Intent intent = new Intent(FindNewsDetail.this, NewsAssessInput.class);
                    intent.putExtra("newsid",newsBean.getId());
                    // Request code 5001 is matched in onActivityResult to add the new comment.
                    startActivityForResult(intent,5001);
                }
                break;
            case R.id.back_bt:
                // Same teardown as the back key in onKeyDown.
                findNet.unregistCallBack();
                activityManager.finishActivity();
                break;
            case R.id.add_collection://文章收藏

                String newsId = newsBean.getId();
                String userid = (String) SPUtils.get(mcontext,"userid","");

                // Only "0" counts as not collected; "1" or any other value sends a cancel. The add
                // request names the article discoverid, while the cancel request names it id.
                if("0".equals(newsBean.getNewsIsCollection())){
                    map_regist.clear();
                    map_regist.put("discoverid",newsId);
                    map_regist.put("userid",userid);
                    findNet.newsAddCollection(httpUtils,map_regist,mcontext);
                }else{
                    map_regist.clear();
                    map_regist.put("id",newsId);
                    map_regist.put("userid",userid);
                    findNet.newsCancalCollection(httpUtils,map_regist,mcontext);
                }
                break;
            case R.id.share_bt://分享
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // title标题
                oks.setTitle(newsBean.getNewsTitle());
                // titleUrl是标题的网络链接
                String url = newsBean.getNewsShareUrl()+"?id="+newsBean.getId();
                // The share link is the share URL plus the article id as a query, so base
                // .../detail and id 42 give .../detail?id=42; the same value is set as the share
                // URL below.
                oks.setTitleUrl(url);
                // text是分享文本
                oks.setText(newsBean.getNewsBookcontain());
                //没有图片时使用默认网络图片
                if("".equals(newsBean.getNewsBookImage())){
                    // An empty image field falls back to a fixed network image; a null field goes
                    // to the else branch and is passed through.
                    oks.setImageUrl("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=415293130,2419074865&fm=27&gp=0.jpg");
                }else{
                    oks.setImageUrl(newsBean.getNewsBookImage());
                }

                // url是分享链接
                oks.setUrl(newsBean.getNewsShareUrl()+"?id="+newsBean.getId());
                // comment是对这条分享的评论
                oks.setComment("hahahaha");
                // site是分享此内容的网站名称
                oks.setSite("玩转翡翠");
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl("玩转翡翠");

                // 启动分享GUI
                oks.show(FindNewsDetail.this);
                break;
            case R.id.click_more_news_assess://查看更多资讯评论
                // The full comment list opens on its own screen, keyed by the same id that
                // initNewsAssess sends as discoverid.
                Intent intent6 = new Intent(FindNewsDetail.this,FindNewsAssessDetail.class);
                intent6.putExtra("discoverid",newsBean.getId());
                startActivity(intent6);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data or no assessbean extra are ignored, whatever the request code.
        if (data == null){
            return;
        }
        AssessBean assessBean = (AssessBean) data.getSerializableExtra("assessbean");

        if(assessBean == null){
            return;
        }

        switch (requestCode){
            case 5001://资讯评论
                // Keeps the preview at the three rows initNewsAssess asks for: with two comments
                // shown the new one is added, with three it is dropped. Showing content here also
                // clears an earlier empty state.
                if(assessBeanList.size() >= 3){
                    return;
                }else{
                    assessBeanList.add(assessBean);
                    statusLayout.showContent();
                    newsAssessAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is paused and child views removed before destroy, so the web view stops work
        // before it is released.
        if (newsContent != null) {
            newsContent.onPause();
            newsContent.removeAllViews();
            newsContent.destroy();
        }
        // Also done by the back button and the back key; repeating it here covers the activity
        // being destroyed any other way.
        findNet.unregistCallBack();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same teardown as the back button, and returning true keeps the
        // default back handling from running as well.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                findNet.unregistCallBack();
                activityManager.finishActivity();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
