/*
 * Wraps the app's discover-news and forum endpoints: each public method posts a parameter map
 * through the given HttpUtils to one fixed URL, parses the JSON reply in an HttpCallBack, and
 * reports to a single NetSuccessCallBack with an integer code naming the request that finished.
 * List requests append parsed beans to lists held by the instance and return that same list
 * object, so the caller's reference and the callback argument are one list. A reply counts as
 * successful only when its "resultCode" string equals "1". setNetSuccessCallBack must be called
 * before replies arrive, and unregistCallBack silences the instance for good by clearing iscancal
 * and dropping the listener.
 */
package com.dorrolix.zhubao.net.FindNet;

import android.content.Context;

import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.bean.BBSassess.CommentDetailBean;
import com.dorrolix.zhubao.bean.BBSassess.ReplyDetailBean;
import com.dorrolix.zhubao.bean.BBSbean;
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.bean.UserBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success and failure codes used below: 0 news list, 1 news comments, 2 forum comments, 3 and 4
 * collection add and delete, 5 forum list, 6 and 7 publishing a news or forum comment, 9 forum
 * comment praise, 10 news praise, and 0 or 8 for getMoreWonderfulNewsList.
 */
public class FindNet {

    /**
     * One listener is shared by every request, so whichever was set last receives all replies,
     * told apart only by the code argument.
     */
    private NetSuccessCallBack netSuccessCallBack;
    /**
     * Only unregistCallBack writes this, and it writes 0; nothing sets it back to 1, so an
     * unregistered instance never notifies again and a new FindNet is needed.
     */
    private int iscancal = 1;//1表示可用，0表示不可用，及取消了回调
    /**
     * Filled by getNewsList and never cleared in this class, so each successful call appends to
     * the items of earlier calls; a caller wanting only the new page must clear it or use a new
     * instance.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();
    /**
     * Filled by getNewsAssessBeanList; like the other lists, it only grows.
     */
    private List<AssessBean> assessBeanList = new ArrayList<>();
    /**
     * Filled by getBBSCommentDetailList; floor numbers come from the page parameter, not from this
     * list's size.
     */
    private List<CommentDetailBean> commentsList = new ArrayList<>();
    private List<BBSbean> bbSbeanList = new ArrayList<>();
    /**
     * Receives getMoreWonderfulNewsList results for type 8, kept apart from type 0 so the two
     * request kinds never mix items.
     */
    private List<NewsBean> moreWonderfulNewsList = new ArrayList<>();
    /**
     * Receives getMoreWonderfulNewsList results for type 0.
     */
    private List<NewsBean> moreWonderfulNewsList0 = new ArrayList<>();

    /**
     * Posts mapParam to the discover list endpoint, turns each "list" entry into a NewsBean and
     * reports code 0 with newsBeanList; mcontext is not read.
     */
    public List<NewsBean> getNewsList(HttpUtils httpUtils, Map mapParam, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/discover/getDiscoverList.action", mapParam, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    // Any other resultCode calls neither netSuccess nor netFailed, so the caller
                    // hears nothing; the other methods follow the same rule.
                    if ("1".equals(resultCode)) {
                        JSONArray dataArray = jsonObject.getJSONArray("list");
                        int arrayCount = dataArray.length();
                        for (int i = 0; i < arrayCount; i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            NewsBean newsBean = new NewsBean();
                            // getString throws JSONException when a key is missing; the catch
                            // below only prints it, so entries parsed before the bad one stay
                            // appended and no callback fires.
                            newsBean.setId(jsonObject1.getString("id"));
                            newsBean.setNewsTitle(jsonObject1.getString("name"));
                            newsBean.setNewsBookImage(jsonObject1.getString("imgurl"));
                            newsBean.setNewsBookcontain(jsonObject1.getString("intro"));
                            newsBean.setNewsContain(jsonObject1.getString("cpntent"));
                            newsBean.setNewsPublishTime(jsonObject1.getString("time"));
                            newsBean.setNewsReadNumber(jsonObject1.getString("viedcount"));
                            newsBean.setNewsAssessNumber(jsonObject1.getString("turnsum"));
                            newsBean.setNewsPraiseNumber(jsonObject1.getString("praise"));
                            newsBean.setNewsStatus(jsonObject1.getString("status"));
                            newsBean.setNewsShareUrl(jsonObject1.getString("url"));
                            newsBean.setNewsIsPraise(jsonObject1.getString("ispraise"));
                            newsBean.setNewsIsCollection(jsonObject1.getString("isCollect"));
                            newsBean.setNewsType(2);
                            newsBeanList.add(newsBean);
                        }
                        // The check comes after parsing, so the list is still filled when
                        // cancelled; only the notification is skipped.
                        if (iscancal == 0) return;
                        // The list passed here holds every item from earlier successful calls as
                        // well as this one.
                        netSuccessCallBack.netSuccess(0, newsBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                // The error text is dropped; the listener learns only which request failed.
                netSuccessCallBack.netFailed(0);
            }
        });
        // Returned straight after posting; it is the object the handler fills, so its contents
        // depend on whether the reply has been handled yet.
        return newsBeanList;
    }

    /**
     * Loads the comments for a discover item: each "list" entry becomes an AssessBean carrying a
     * UserBean built from userid, username and userurl, reported under code 1.
     */
    public List<AssessBean> getNewsAssessBeanList(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/discovercomment/getDiscoverCommentList.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray dataArray = jsonObject.getJSONArray("list");
                        int arrayCount = dataArray.length();
                        for (int i = 0; i < arrayCount; i++) {
                            JSONObject jsonObject_sub = dataArray.getJSONObject(i);
                            AssessBean assessBean = new AssessBean();
                            assessBean.setAssessId(jsonObject_sub.getString("id"));
                            assessBean.setAssessContent(jsonObject_sub.getString("descrip"));
                            assessBean.setAssessTime(jsonObject_sub.getString("time"));
                            UserBean userBean = new UserBean();
                            userBean.setUserId(jsonObject_sub.getString("userid"));
                            userBean.setUserName(jsonObject_sub.getString("username"));
                            userBean.setUserHeadImg(jsonObject_sub.getString("userurl"));
                            assessBean.setAssessUser(userBean);
                            assessBeanList.add(assessBean);
                        }
                        if (iscancal == 0) return;
                        // As with the news list, this is the accumulated list, not just this
                        // reply's rows.
                        netSuccessCallBack.netSuccess(1, assessBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                netSuccessCallBack.netFailed(1);
            }
        });
        return assessBeanList;
    }

    /**
     * Loads forum comments with their nested replies, numbering each by its position across pages,
     * and reports code 2 with commentsList.
     */
    public List<CommentDetailBean> getBBSCommentDetailList(HttpUtils httpUtils, Map map_regist, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/forumcomment/getForumCommentList.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // "sum" is read once per reply and copied into every comment of this page
                        // as its assess count.
                        String sum = jsonObject.getString("sum");
                        JSONArray dataArray = jsonObject.getJSONArray("list");
                        int arrayCount = dataArray.length();
                        for (int i = 0; i < arrayCount; i++) {
                            CommentDetailBean commentDetailBean = new CommentDetailBean();
                            JSONObject jsonObject_sub = dataArray.getJSONObject(i);
                            commentDetailBean.setId(jsonObject_sub.getString("id"));
                            commentDetailBean.setAssessCount(sum);
                            commentDetailBean.setContent(jsonObject_sub.getString("descrip"));
                            commentDetailBean.setCreateDate(jsonObject_sub.getString("time"));
                            commentDetailBean.setImgUrl(jsonObject_sub.getString("imgurl"));
                            commentDetailBean.setPraiseNumber(jsonObject_sub.getString("praise"));
                            commentDetailBean.setUserId(jsonObject_sub.getString("userid"));
                            commentDetailBean.setUserName(jsonObject_sub.getString("username"));
                            commentDetailBean.setUserHeadImg(jsonObject_sub.getString("userurl"));
                            commentDetailBean.setIsPraise(jsonObject_sub.getString("ispraise"));
                            // floor number counted across pages of 10 comments
                            int floor = (Integer.parseInt((String) map_regist.get("page")) - 1) * 10;
                            commentDetailBean.setFloorNumber("#" + (floor + i + 1));
                            // Every comment must carry a "replylist" array; an empty array yields
                            // an empty reply list rather than null.
                            JSONArray replyArray = jsonObject_sub.getJSONArray("replylist");
                            List<ReplyDetailBean> replyDetailBeanList = new ArrayList<>();
                            int replyArrayCount = replyArray.length();
                            for (int j = 0; j < replyArrayCount; j++) {
                                JSONObject jsonObject_sub_sub = replyArray.getJSONObject(j);
                                ReplyDetailBean replyDetailBean = new ReplyDetailBean();
                                replyDetailBean.setId(jsonObject_sub_sub.getString("id"));
                                replyDetailBean.setContent(jsonObject_sub_sub.getString("content"));
                                replyDetailBean.setCreateDate(jsonObject_sub_sub.getString("time"));
                                replyDetailBean.setUserName(jsonObject_sub_sub.getString("username"));
                                replyDetailBeanList.add(replyDetailBean);
                            }
                            commentDetailBean.setReplyList(replyDetailBeanList);
                            // Comments are appended after their replies are attached, so a comment
                            // is never added with a missing reply list.
                            commentsList.add(commentDetailBean);
                        }
                        if (iscancal == 0) return;
                        netSuccessCallBack.netSuccess(2, commentsList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                netSuccessCallBack.netFailed(2);
            }
        });
        return commentsList;
    }

    /**
     * Adds a discover item to the user's collection and reports code 3 with an empty string, as
     * there is no payload to parse.
     */
    public void newsAddCollection(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/discovercollect/addDiscoverCollect.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) return;
                        netSuccessCallBack.netSuccess(3, "");
                    } else {
                        // The toast asks the user not to add the same item twice and appears for
                        // any result other than "1"; it is shown even after unregistering, because
                        // only the success branch checks iscancal.
                        ToastUtils.showInfo(mcontext, "请勿重复添加收藏");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors call no netFailed here, so a caller waiting on code 3 gets no
                // notice of failure.
                if (iscancal == 0) return;
            }
        });
    }

    /**
     * Removes a discover item from the collection and reports code 4 with an empty string.
     */
    public void newsCancalCollection(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/discovercollect/deleteDiscoverCollect.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) return;
                        netSuccessCallBack.netSuccess(4, "");
                    } else {
                        // The toast reports that removing the article from the collection failed;
                        // like the add toast, it ignores iscancal.
                        ToastUtils.showInfo(mcontext, "文章取消收藏失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // As with adding, an error sends no failure code to the listener.
                if (iscancal == 0) return;
            }
        });
    }

    /**
     * Loads the forum post list; fields come from keys such as "head", "cpntent" and "imgrul"
     * exactly as spelled, and the result is reported under code 5.
     */
    public List<BBSbean> getBBSBeanList(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/forum/getForumList.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray dataArray = jsonObject.getJSONArray("list");
                        int arrayCount = dataArray.length();
                        for (int i = 0; i < arrayCount; i++) {
                            BBSbean bbSbean = new BBSbean();
                            JSONObject jsonObject_sub = dataArray.getJSONObject(i);
                            bbSbean.setId(jsonObject_sub.getString("id"));
                            bbSbean.setBbsTitle(jsonObject_sub.getString("head"));
                            bbSbean.setBbsContain(jsonObject_sub.getString("cpntent"));
                            bbSbean.setBbsBookImage(jsonObject_sub.getString("imgrul"));
                            bbSbean.setBbsBookcontain(jsonObject_sub.getString("intro"));
                            bbSbean.setBbsReadNumber(jsonObject_sub.getString("viedcount"));
                            bbSbean.setBbsAssessNumber(jsonObject_sub.getString("countsum"));
                            bbSbean.setBbsPublishTime(jsonObject_sub.getString("time"));
                            bbSbeanList.add(bbSbean);
                        }
                        if (iscancal == 0) return;
                        // bbSbeanList keeps earlier pages too, so a refresh that should replace
                        // the list must clear it first.
                        netSuccessCallBack.netSuccess(5, bbSbeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                netSuccessCallBack.netFailed(5);
            }
        });
        return bbSbeanList;
    }

    /**
     * Publishes a discover comment through postMap rather than postMap1, and reports code 6 with
     * either the parsed AssessBean or an empty string.
     */
    public void publishNewsAssess(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap("http://203.0.113.10:8080/discovercomment/addDiscoverComment.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // A substring test on the raw text, not a key lookup: the word anywhere in
                        // the reply picks this branch, and if "discovercomment" is then not an
                        // object, getJSONObject throws and no callback fires.
                        if (data.contains("discovercomment")) {
                            AssessBean assessBean = new AssessBean();
                            JSONObject jsonObject_sub = jsonObject.getJSONObject("discovercomment");
                            assessBean.setAssessId(jsonObject_sub.getString("id"));
                            assessBean.setAssessContent(jsonObject_sub.getString("descrip"));
                            assessBean.setAssessTime(jsonObject_sub.getString("time"));
                            UserBean userBean = new UserBean();
                            userBean.setUserId(jsonObject_sub.getString("userid"));
                            userBean.setUserName(jsonObject_sub.getString("username"));
                            userBean.setUserHeadImg(jsonObject_sub.getString("userurl"));
                            assessBean.setAssessUser(userBean);
                            if (iscancal == 0) return;
                            netSuccessCallBack.netSuccess(6, assessBean);
                        } else {
                            if (iscancal == 0) return;
                            // Listeners must accept both an AssessBean and "" as the code 6
                            // payload.
                            netSuccessCallBack.netSuccess(6, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                netSuccessCallBack.netFailed(6);
            }
        });
    }

    /**
     * Publishes a forum comment and reports code 7 with the new CommentDetailBean; unlike the list
     * method, it sets no floor number or assess count.
     */
    public void publishBBSAssess(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap("http://203.0.113.10:8080/forumcomment/addForumComment.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        CommentDetailBean commentDetailBean = new CommentDetailBean();
                        // The reply must hold a "forumcomment" object with a "replylist" array, or
                        // the JSONException path is taken and nothing is reported.
                        JSONObject jsonObject_sub = jsonObject.getJSONObject("forumcomment");
                        commentDetailBean.setId(jsonObject_sub.getString("id"));
                        commentDetailBean.setContent(jsonObject_sub.getString("descrip"));
                        commentDetailBean.setCreateDate(jsonObject_sub.getString("time"));
                        commentDetailBean.setImgUrl(jsonObject_sub.getString("imgurl"));
                        commentDetailBean.setPraiseNumber(jsonObject_sub.getString("praise"));
                        commentDetailBean.setUserId(jsonObject_sub.getString("userid"));
                        commentDetailBean.setUserName(jsonObject_sub.getString("username"));
                        commentDetailBean.setUserHeadImg(jsonObject_sub.getString("userurl"));
                        commentDetailBean.setIsPraise(jsonObject_sub.getString("ispraise"));
                        JSONArray replyArray = jsonObject_sub.getJSONArray("replylist");
                        List<ReplyDetailBean> replyDetailBeanList = new ArrayList<>();
                        int replyArrayCount = replyArray.length();
                        for (int j = 0; j < replyArrayCount; j++) {
                            JSONObject jsonObject_sub_sub = replyArray.getJSONObject(j);
                            ReplyDetailBean replyDetailBean = new ReplyDetailBean();
                            replyDetailBean.setId(jsonObject_sub_sub.getString("id"));
                            replyDetailBean.setContent(jsonObject_sub_sub.getString("content"));
                            replyDetailBean.setCreateDate(jsonObject_sub_sub.getString("time"));
                            replyDetailBean.setUserName(jsonObject_sub_sub.getString("username"));
                            replyDetailBeanList.add(replyDetailBean);
                        }
                        commentDetailBean.setReplyList(replyDetailBeanList);
                        // The bean is fully built before the check, so cancelling only suppresses
                        // delivery.
                        if (iscancal == 0) return;
                        netSuccessCallBack.netSuccess(7, commentDetailBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                netSuccessCallBack.netFailed(7);
            }
        });
    }

    /**
     * Sends a praise for a forum comment; success is code 9 with an empty string and the reply
     * body is otherwise ignored.
     */
    public void bbsAssessPraise(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/forumcomment/praise.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) return;
                        netSuccessCallBack.netSuccess(9, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                netSuccessCallBack.netFailed(9);
            }
        });
    }

    /**
     * Sends a praise for a discover item; success is code 10 with an empty string.
     */
    public void findNewsPraise(HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/discover/praise.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) return;
                        netSuccessCallBack.netSuccess(10, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                netSuccessCallBack.netFailed(10);
            }
        });
    }

    /**
     * Same endpoint and parsing as getNewsList, but RequestNewsFragmentType picks the target list
     * (0 or 8) and is also used as the success code.
     */
    public List<NewsBean> getMoreWonderfulNewsList(HttpUtils httpUtils, Map mapParam, final Context mcontext, final int RequestNewsFragmentType) {
        httpUtils.postMap1("http://203.0.113.10:8080/discover/getDiscoverList.action", mapParam, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray dataArray = jsonObject.getJSONArray("list");
                        int arrayCount = dataArray.length();
                        for (int i = 0; i < arrayCount; i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            NewsBean newsBean = new NewsBean();
                            newsBean.setId(jsonObject1.getString("id"));
                            newsBean.setNewsTitle(jsonObject1.getString("name"));
                            newsBean.setNewsBookImage(jsonObject1.getString("imgurl"));
                            newsBean.setNewsBookcontain(jsonObject1.getString("intro"));
                            newsBean.setNewsContain(jsonObject1.getString("cpntent"));
                            newsBean.setNewsPublishTime(jsonObject1.getString("time"));
                            newsBean.setNewsReadNumber(jsonObject1.getString("viedcount"));
                            newsBean.setNewsAssessNumber(jsonObject1.getString("turnsum"));
                            newsBean.setNewsPraiseNumber(jsonObject1.getString("praise"));
                            newsBean.setNewsStatus(jsonObject1.getString("status"));
                            newsBean.setNewsShareUrl(jsonObject1.getString("url"));
                            newsBean.setNewsIsPraise(jsonObject1.getString("ispraise"));
                            newsBean.setNewsIsCollection(jsonObject1.getString("isCollect"));
                            newsBean.setNewsType(2);
                            // Any type other than 0 or 8 parses each bean and then discards it,
                            // and no success callback follows.
                            switch (RequestNewsFragmentType) {
                                case 0:
                                    moreWonderfulNewsList0.add(newsBean);
                                    break;
                                case 8:
                                    moreWonderfulNewsList.add(newsBean);
                                    break;
                            }
                        }
                        if (iscancal == 0) return;
                        // Type 0 succeeds under code 0, the same code getNewsList uses, so a
                        // listener that issues both cannot tell them apart by code.
                        switch (RequestNewsFragmentType) {
                            case 0:
                                netSuccessCallBack.netSuccess(RequestNewsFragmentType, moreWonderfulNewsList0);
                                break;
                            case 8:
                                netSuccessCallBack.netSuccess(RequestNewsFragmentType, moreWonderfulNewsList);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal == 0) return;
                // Failure always reports 8, even for type 0, so a type 0 request succeeds and
                // fails under different codes.
                netSuccessCallBack.netFailed(8);
            }
        });
        // Returns the list that matches the type; any other type gets null, while its reply is
        // still parsed and dropped.
        if (RequestNewsFragmentType == 0) {
            return moreWonderfulNewsList0;
        } else if (RequestNewsFragmentType == 8) {
            return moreWonderfulNewsList;
        }
        return null;
    }

    /**
     * Setting a listener after unregistCallBack has no effect on delivery, since iscancal stays 0.
     */
    public void setNetSuccessCallBack(NetSuccessCallBack netSuccessCallBack) {
        this.netSuccessCallBack = netSuccessCallBack;
    }

    /**
     * After this runs, every handler returns before touching the now-null listener, though list
     * handlers still append parsed items and the collection toasts still show.
     */
    public void unregistCallBack() {
        this.iscancal = 0;
        this.netSuccessCallBack = null;
    }
}
