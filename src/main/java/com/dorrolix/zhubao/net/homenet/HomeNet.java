/*
 * Fetches home-screen data over HTTP through HttpUtils and hands the parsed results to one
 * NetSuccessCallBack listener, tagging each delivery with an integer code so the listener can tell
 * requests apart. Each request method posts a parameter map and parses the JSON reply inside an
 * anonymous HttpCallBack. It then calls netSuccess or netFailed on the registered listener. The
 * goods lists are instance fields kept across calls, so results for one flag keep growing as more
 * replies arrive. Callers must register a listener with setNetSuccessCallBack before replies come
 * back. They call unregistCallBack when the listener goes away, and every reply after that is
 * dropped.
 */
package com.dorrolix.zhubao.net.homenet;

import android.content.Context;

import com.dorrolix.zhubao.bean.BannerBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeNet {
    /**
     * Delivery gate shared by all callbacks: 1 lets results through and 0 drops them. It starts at
     * 1, only unregistCallBack changes it (to 0), and nothing sets it back, so an unregistered
     * instance stays silent for good.
     */
    private int iscancal = 1;
    /**
     * Listener for every request. The callbacks test only iscancal before calling it, so it must
     * be set while iscancal is still 1.
     */
    private NetSuccessCallBack netSuccessCallBack;
    /**
     * One list per goods flag handled in getPoopGoodsList (flag 5 here; 2, 3, 4 and 6 below).
     * Entries are only ever added, never removed, so each list holds every item from every
     * successful reply for its flag.
     */
    private List<GoodsBean> recommendGoodsBeanList = new ArrayList<GoodsBean>();
    private List<GoodsBean> newGoodsList = new ArrayList<GoodsBean>();
    private List<GoodsBean> guessYouLikeGoodsList = new ArrayList<GoodsBean>();
    private List<GoodsBean> limitGoodsList = new ArrayList<GoodsBean>();
    private List<GoodsBean> poopGoodsList = new ArrayList<GoodsBean>();
    private List<GoodsBean> bannerGoodsList = new ArrayList<GoodsBean>();

    /**
     * Asks the server whether the phone number or third-party id in map already exists. Both
     * answers are delivered under code 6 as a map with keys ismobile and isthird, holding the raw
     * strings from the reply.
     */
    public void checkPhoneNumberAndThirdId(final HttpUtils httpUtils, Map map, final Context mcontext) {
        httpUtils.postMap1("http://203.0.113.10:8080/user/getIsexist.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    // Any resultCode other than "1" shows a failure toast instead of calling the
                    // listener, so in that case the listener gets neither netSuccess nor
                    // netFailed.
                    if ("1".equals(resultCode)) {
                        String ismobile = jsonObject.getString("ismobile");
                        String isthird = jsonObject.getString("isthird");
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("ismobile", ismobile);
                        map.put("isthird", isthird);
                        // The gate is checked after parsing, so the reply is still parsed for an
                        // unregistered instance, but nothing reaches the listener once
                        // unregistCallBack has run.
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(6, map);
                    } else {
                        ToastUtils.showInfo(mcontext, "检测失败，请稍后重试");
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
                // Transport errors are reported with the same code 6 as success, so the listener
                // pairs them with this request by that code.
                netSuccessCallBack.netFailed(6);
            }
        });
    }

    // flag: 2 new, 3 popular, 4 limited, 5 recommended, 6 guess-you-like goods
    public List<GoodsBean> getPoopGoodsList(final HttpUtils httpUtils, Map map, final Context context, final int flag) {
        // The matching list field is returned at once below, and this success callback appends to
        // that same list object. A caller holding the reference therefore sees entries added when
        // the reply is parsed. Example: flag 4 returns limitGoodsList and later delivers it
        // through netSuccess(4, limitGoodsList).
        httpUtils.postMap1("http://203.0.113.10:8080/goods/getGoodsEndList.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // Server time from the reply envelope, copied unchanged onto every bean in
                        // this reply as its service time.
                        String preentTime = jsonObject.getString("presentTime");
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            GoodsBean goodsBean = new GoodsBean();
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            goodsBean.setGoodsId(json_data.getString("id"));
                            goodsBean.setGoodsName(json_data.getString("name"));
                            goodsBean.setGoodsNumber(json_data.getString("number"));
                            goodsBean.setGoodsImgUrl(json_data.getString("goodsimg"));
                            goodsBean.setGoodsAllImgUrl(json_data.getString("carouselimg"));
                            goodsBean.setGoodsDescirbeImgUrl(json_data.getString("descript"));
                            goodsBean.setGoodsViedoImgUrl(json_data.getString("smallimg"));
                            goodsBean.setGoodsVideoUrl(json_data.getString("video"));
                            goodsBean.setGoodsPrice(json_data.getString("price"));
                            goodsBean.setGoodsDiscountPrice(json_data.getString("pricenews"));
                            // colour and seed are optional nested objects. isNull is true both
                            // when the key is missing and when it is JSON null, and in either case
                            // the bean's colour or transparent type stays unset. Every other field
                            // uses getString, so a missing key aborts the reply, leaving
                            // already-added beans in the list but sending no callback.
                            if (!json_data.isNull("colour")) {
                                JSONObject colour = json_data.getJSONObject("colour");
                                goodsBean.setGoodsColor(colour.getString("name"));
                            }
                            if (!json_data.isNull("seed")) {
                                JSONObject seed = json_data.getJSONObject("seed");
                                goodsBean.setGoodsTransparentType(seed.getString("name"));
                            }
                            goodsBean.setGoodsPlace(json_data.getString("place"));
                            goodsBean.setGoodsSize(json_data.getString("size"));
                            goodsBean.setGoodsQuality(json_data.getString("quality"));
                            goodsBean.setGoodsWeight(json_data.getString("weight"));
                            goodsBean.setGoodsMark(json_data.getString("mark"));
                            goodsBean.setGoodsPostage(json_data.getString("postage"));
                            goodsBean.setGoodsAuthenticate(json_data.getString("authenticate"));
                            goodsBean.setGoodsSpecial(json_data.getString("special"));
                            goodsBean.setGoodsStatus(json_data.getString("status"));
                            goodsBean.setGoodsSpecialTime(json_data.getString("specialtime"));
                            goodsBean.setIsCollection(json_data.getString("islove"));
                            goodsBean.setGoodsAuthenticate(json_data.getString("authenticate"));
                            goodsBean.setGoodsPostage(json_data.getString("postage"));
                            goodsBean.setServiceTime(preentTime);
                            goodsBean.setGoodsIntroduce(json_data.getString("introduce"));
                            goodsBean.setInlay(json_data.getString("inlay"));
                            goodsBean.setDiamond(json_data.getString("diamond"));
                            goodsBean.setProperty(json_data.getString("property"));
                            goodsBean.setFlaw(json_data.getString("flaw"));
                            goodsBean.setMecode(json_data.getString("mecode"));
                            goodsBean.setTall(json_data.getString("tall"));
                            goodsBean.setWidth(json_data.getString("width"));
                            goodsBean.setThickness(json_data.getString("thickness"));
                            goodsBean.setCost(json_data.getString("cost"));
                            goodsBean.setLabel(json_data.getString("label"));
                            goodsBean.setUpdatetime(json_data.getString("updatetime"));
                            goodsBean.setUrl(json_data.getString("url"));
                            goodsBean.setIsimg(json_data.getString("isimg"));
                            // A flag outside 2–6 matches no case, so the bean is built and then
                            // dropped.
                            switch (flag) {
                                case 2:
                                    newGoodsList.add(goodsBean);
                                    break;
                                case 3:
                                    poopGoodsList.add(goodsBean);
                                    break;
                                case 4:
                                    limitGoodsList.add(goodsBean);
                                    break;
                                case 5:
                                    recommendGoodsBeanList.add(goodsBean);
                                    break;
                                case 6:
                                    guessYouLikeGoodsList.add(goodsBean);
                                    break;
                            }
                        }
                        // Checked after the loop, so beans are appended to the list even when the
                        // instance has been unregistered; only the delivery is skipped.
                        if (iscancal == 0) {
                            return;
                        }
                        // The whole accumulated list for the flag is sent, not just this reply's
                        // items. For example, two successful flag-2 replies of 10 items each
                        // deliver 10 items and then 20.
                        switch (flag) {
                            case 2:
                                netSuccessCallBack.netSuccess(flag, newGoodsList);
                                break;
                            case 3:
                                netSuccessCallBack.netSuccess(flag, poopGoodsList);
                                break;
                            case 4:
                                netSuccessCallBack.netSuccess(flag, limitGoodsList);
                                break;
                            case 5:
                                netSuccessCallBack.netSuccess(flag, recommendGoodsBeanList);
                                break;
                            case 6:
                                netSuccessCallBack.netSuccess(flag, guessYouLikeGoodsList);
                                break;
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
                // The failure code equals the flag whatever its value, even a flag that has no
                // list.
                netSuccessCallBack.netFailed(flag);
            }
        });
        if (flag == 2) {
            return newGoodsList;
        } else if (flag == 3) {
            return poopGoodsList;
        } else if (flag == 4) {
            return limitGoodsList;
        } else if (flag == 5) {
            return recommendGoodsBeanList;
        } else if (flag == 6) {
            return guessYouLikeGoodsList;
        } else {
            // Unknown flags get null here, while the request is still sent and its items are
            // discarded.
            return null;
        }
    }

    /**
     * Loads banner entries and delivers them under code 1; failures also use code 1.
     */
    public void getBannerList(final HttpUtils httpUtils, Map map, final Context context) {
        httpUtils.postMap1("http://203.0.113.10:8080/carouselimg/getCarouselimgList.action", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String resultString) {
                try {
                    // A fresh list is built per reply, unlike the goods lists, so each delivery
                    // holds only this reply's banners.
                    List<BannerBean> bannerBeanList = new ArrayList<BannerBean>();
                    JSONObject jsonObject = new JSONObject(resultString);
                    String resultCode = jsonObject.getString("resultCode");
                    // A resultCode other than "1" ends here with no call to the listener.
                    if ("1".equals(resultCode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setId(json_data.getString("id"));
                            bannerBean.setGoodsId(json_data.getString("goodsid"));
                            bannerBean.setImgUrl(json_data.getString("imgurl"));
                            bannerBean.setTitle(json_data.getString("title"));
                            bannerBean.setType(json_data.getString("type"));
                            bannerBean.setDiscoverid(json_data.getString("discoverid"));
                            bannerBeanList.add(bannerBean);
                        }
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(1, bannerBeanList);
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
                netSuccessCallBack.netFailed(1);
            }
        });
    }

    /**
     * Replaces the listener without resetting iscancal, so after unregistCallBack a new listener
     * still receives nothing.
     */
    public void setNetSuccessCallBack(NetSuccessCallBack netSuccessCallBack) {
        this.netSuccessCallBack = netSuccessCallBack;
    }

    /**
     * Call this when the listener goes away. The gate is what stops callbacks for requests already
     * sent from calling netSuccess or netFailed on the field that is now null.
     */
    public void unregistCallBack() {
        iscancal = 0;
        netSuccessCallBack = null;
    }
}
