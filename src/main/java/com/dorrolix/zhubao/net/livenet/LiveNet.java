/*
 * Runs live-stream network calls: loading live lists and live banners, loading and posting
 * communication records, and reading or adding praise. Each method posts a map through HttpUtils,
 * parses the JSON reply in an anonymous HttpCallBack, and reports to the single NetSuccessCallBack
 * with an integer code per request. The lists are instance fields that only grow, and the methods
 * that return a list return that same field, which the callback fills. setNetSuccessCallBack must
 * run before replies arrive, and unregistCallBack closes the iscancal gate for good and clears the
 * listener.
 */
package com.dorrolix.zhubao.net.livenet;

import android.content.Context;

import com.dorrolix.zhubao.bean.CommunicationBean;
import com.dorrolix.zhubao.bean.LiveBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveNet {
    /**
     * Gate value: 1 lets replies reach the listener and 0 drops them. Only unregistCallBack
     * changes it, and nothing restores it.
     */
    private int iscancal = 1;
    private NetSuccessCallBack netSuccessCallBack;
    /**
     * Filled when getLiveBeanList is called with isBanner other than "1"; the next field is filled
     * when it is "1". Neither list is ever cleared, so repeated loads append.
     */
    private List<LiveBean> liveBeanList = new ArrayList<LiveBean>();
    private List<LiveBean> liveBannerBeanList = new ArrayList<LiveBean>();
    /**
     * Grows with every successful getCommunicationBeanList reply. publishCommunicate does not add
     * to it; it delivers its single new record separately.
     */
    private List<CommunicationBean> communicationBeanList = new ArrayList<CommunicationBean>();

    /**
     * Sends a praise and, on resultCode "1", calls netSuccess with code 5 and an empty string as
     * payload. Network errors use code 12.
     */
    public void livePraise(final HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/live/praise.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(5,"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorString) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(12);
            }
        });
    }

    /**
     * Reads the praise count and delivers it under code 4 as the raw string from the reply; errors
     * use code 11. A resultCode other than "1", or a parse failure, never reaches the listener.
     */
    public void getLivePraiseNumber(final HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/live/getPraise.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        String number = jsonObject.getString("praise");
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(4,number);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorString) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(11);
            }
        });
    }

    /**
     * Posts a new communication record and delivers the server's returned record as one
     * CommunicationBean under code 3; errors also use code 3.
     */
    public void publishCommunicate(final HttpUtils httpUtils, Map map, final Context context) {
        // Unlike every other request in this class, this one goes through postMap, not postMap1.
        httpUtils.postMap("http://203.0.113.10:8080/service/addService.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // The new record comes back under the service key, and its record field
                        // becomes the bean's content.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("service");
                        CommunicationBean communicationBean = new CommunicationBean();
                        communicationBean.setId(jsonObject2.getString("id"));
                        communicationBean.setTime(jsonObject2.getString("time"));
                        communicationBean.setUsername(jsonObject2.getString("username"));
                        communicationBean.setContent(jsonObject2.getString("record"));
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(3, communicationBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorString) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(3);
            }
        });
    }

    /**
     * Loads communication records and returns communicationBeanList itself. The callback appends
     * to that list and delivers the whole list under code 2, so the second of two successful
     * 5-item loads delivers 10 entries.
     */
    public List<CommunicationBean> getCommunicationBeanList(final HttpUtils httpUtils, Map map, final Context context) {
        httpUtils.postMap1("http://203.0.113.10:8080/service/getServiceList.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject json_dada = jsonArray.getJSONObject(i);
                            CommunicationBean communicationBean = new CommunicationBean();
                            communicationBean.setId(json_dada.getString("id"));
                            communicationBean.setUsername(json_dada.getString("username"));
                            communicationBean.setContent(json_dada.getString("record"));
                            communicationBean.setTime(json_dada.getString("time"));
                            // A JSONException partway through keeps the records already appended
                            // in the list but sends no callback.
                            communicationBeanList.add(communicationBean);
                        }
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(2, communicationBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorString) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(2);
            }
        });
        // The returned reference is the field itself, so the caller sees entries the callback
        // appends to it.
        return communicationBeanList;
    }

    /**
     * isBanner chooses both the target list and the code. "1" fills liveBannerBeanList and
     * delivers code 1; anything else, including null, fills liveBeanList and delivers code 0.
     */
    public List<LiveBean> getLiveBeanList(final HttpUtils httpUtils, Map map, final Context context, final String isBanner) {
        httpUtils.postMap1("http://203.0.113.10:8080/live/getLiveList.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            LiveBean liveBean = new LiveBean();
                            liveBean.setId(json_data.getString("id"));
                            liveBean.setTitle(json_data.getString("title"));
                            liveBean.setBegintime(json_data.getString("begintime"));
                            liveBean.setEndtime(json_data.getString("endtime"));
                            liveBean.setBanerimg(json_data.getString("banerimg"));
                            liveBean.setBoostaddr(json_data.getString("boostaddr"));
                            liveBean.setPulladdr(json_data.getString("pulladdr"));
                            liveBean.setStatus(json_data.getString("status"));
                            liveBean.setCoverimg(json_data.getString("coverimg"));
                            liveBean.setVideo(json_data.getString("video"));
                            liveBean.setIsdel(json_data.getString("isdel"));
                            liveBean.setIsrot(json_data.getString("isrot"));
                            liveBean.setRemark(json_data.getString("remark"));
                            liveBean.setUrl(json_data.getString("url"));
                            if ("1".equals(isBanner)) {
                                liveBannerBeanList.add(liveBean);
                            } else {
                                liveBeanList.add(liveBean);
                            }
                        }
                        if (iscancal == 0) {
                            return;
                        }
                        // The gate is checked after the beans are appended, so an unregistered
                        // instance still grows the list but calls nothing.
                        if ("1".equals(isBanner)) {
                            netSuccessCallBack.netSuccess(1, liveBannerBeanList);
                        } else {
                            netSuccessCallBack.netSuccess(0, liveBeanList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorString) {
                if (iscancal == 0) {
                    return;
                }
                // Banner loads and normal list loads both report failure as code 0, so the
                // listener cannot tell them apart by code alone.
                netSuccessCallBack.netFailed(0);
            }
        });
        // Returns the same list object the callback fills, chosen by the same isBanner test.
        if ("1".equals(isBanner)) {
            return liveBannerBeanList;
        } else {
            return liveBeanList;
        }
    }

    /**
     * Does not reopen the gate, so a listener set after unregistCallBack gets nothing.
     */
    public void setNetSuccessCallBack(NetSuccessCallBack netSuccessCallBack) {
        this.netSuccessCallBack = netSuccessCallBack;
    }

    /**
     * Closing the gate is what keeps callbacks for requests already sent from calling the listener
     * once it is null.
     */
    public void unregistCallBack() {
        iscancal = 0;
        netSuccessCallBack = null;
    }
}
