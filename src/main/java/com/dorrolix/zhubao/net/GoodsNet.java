/*
 * Posts goods-related requests through HttpUtils: add comment, add or cancel a favourite, add a
 * footprint, and fetch a goods' comments. Each handler parses the JSON reply and reports to the
 * single NetSuccessCallBack, using an integer code to tell the calls apart: 0 for the comment
 * list, 2 for add favourite, 3 for cancel favourite and 4 for add comment. setNetSuccessCallBack
 * must be called before any reply arrives. After unregistCallBack, every handler returns before
 * touching the callback. A reply whose resultCode is not "1", or that fails to parse, reports
 * neither success nor failure.
 */
package com.dorrolix.zhubao.net;

import android.content.Context;

import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.bean.UserBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsNet {
    private NetSuccessCallBack netSuccessCallBack;
    /**
     * Filled by getGoodsAssessList and never cleared, so a second fetch on the same instance
     * appends to the entries of the first.
     */
    private List<AssessBean> goodsAssessList = new ArrayList<>();

    /**
     * 1 while replies should be delivered; unregistCallBack sets it to 0 and also nulls
     * netSuccessCallBack, which is why every handler tests it before calling the callback.
     */
    private int iscancal = 1;
    //添加商品评论
    public void addGoodsAssess(HttpUtils httpUtils, Map map, Context context) {
        httpUtils.postMap("http://203.0.113.10:8080/comment/addComment.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if resultCode is absent; the catch below only prints the
                    // trace, so the caller hears nothing.
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // Checked before the callback is used because, after unregistCallBack,
                        // netSuccessCallBack is null.
                        if(iscancal==0)return;
                        // Code 4 marks the add-comment call; the payload is always empty.
                        netSuccessCallBack.netSuccess(4, "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                if(iscancal==0)return;
                // A transport error reports failure with the same code 4 as the success path.
                netSuccessCallBack.netFailed(4);

            }
        });
    }


    //取消商品收藏
    public void cancalGoodsLove(HttpUtils httpUtils, Map map, Context context) {
        httpUtils.postMap1("http://203.0.113.10:8080/love/deleteLove.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if(iscancal==0)return;
                        // Code 3 marks cancelling a favourite.
                        netSuccessCallBack.netSuccess(3, "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                if(iscancal==0)return;
                netSuccessCallBack.netFailed(3);

            }
        });
    }

    //添加商品收藏
    public void addGoodsLove(HttpUtils httpUtils, Map map, Context context) {
        httpUtils.postMap1("http://203.0.113.10:8080/love/addLove.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if(iscancal==0)return;
                        // Code 2 marks adding a favourite.
                        netSuccessCallBack.netSuccess(2, "");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                if(iscancal==0)return;
                netSuccessCallBack.netFailed(2);

            }
        });
    }

    //添加足迹
    public void addWalkGoodsList(HttpUtils httpUtils, Map map, Context context) {
        httpUtils.postMap1("http://203.0.113.10:8080/footprint/addFootprint.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if(iscancal==0)return;
                        // Success here uses the no-argument netSuccess, so it carries no code to
                        // tell it apart from other calls.
                        netSuccessCallBack.netSuccess();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                // A failed footprint post is only checked against the flag and is never reported
                // to the callback.
                if(iscancal==0)return;

            }
        });
    }

    /**
     * Returns goodsAssessList at once, before the reply arrives. The filled list reaches the
     * caller later, through netSuccess with code 0, as the same list object.
     */
    public List<AssessBean> getGoodsAssessList(HttpUtils httpUtils, Map map, Context context) {
        httpUtils.postMap1("http://203.0.113.10:8080/comment/getCommentGoodsid.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    // sscoreavg is read before the resultCode check, so a reply without it throws
                    // JSONException and nothing is reported.
                    String sscoreavg = jsonObject.getString("sscoreavg");
                    if ("1".equals(resultCode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        int size = jsonArray.length();
                        // Every element must carry id, time, imgurl, sscore, descrip, userid,
                        // userurl and username. A missing key aborts the loop, but the entries
                        // already added stay in the list.
                        for (int i = 0; i < size; i++) {
                            JSONObject newJsonObject = jsonArray.getJSONObject(i);
                            AssessBean bean = new AssessBean();
                            bean.setAssessId(newJsonObject.getString("id"));
                            bean.setAssessTime(newJsonObject.getString("time"));
                            bean.setAssessImgUrl(newJsonObject.getString("imgurl"));
                            bean.setAssessScore(newJsonObject.getString("sscore"));
                            bean.setAssessContent(newJsonObject.getString("descrip"));
                            // Every bean gets the same page-level average score, not a score of
                            // its own.
                            bean.setAvgScore(sscoreavg);

                            UserBean userBean = new UserBean();
                            userBean.setUserId(newJsonObject.getString("userid"));
                            userBean.setUserHeadImg(newJsonObject.getString("userurl"));
                            userBean.setUserName(newJsonObject.getString("username"));

                            bean.setAssessUser(userBean);

                            goodsAssessList.add(bean);
                        }
                        // The flag is checked only after the list is filled, so entries are still
                        // added after unregistering; only the callback is skipped.
                        if(iscancal==0)return;
                        netSuccessCallBack.netSuccess(0, goodsAssessList);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {
                if(iscancal==0)return;
                netSuccessCallBack.netFailed(0);

            }
        });
        return goodsAssessList;
    }


    public void setNetSuccessCallBack(NetSuccessCallBack netSuccessCallBack) {
        this.netSuccessCallBack = netSuccessCallBack;
    }
    /**
     * Call this before the owner of the callback goes away; replies still in flight are then
     * dropped instead of calling a null callback.
     */
    public void unregistCallBack(){
        iscancal=0;
        netSuccessCallBack = null;
    }


}
