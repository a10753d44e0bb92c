/*
 * Sends account, address, order, favourites, browsing-history, login and app-update requests to
 * one HTTP server through the HttpUtils the caller supplies, and turns each JSON reply into beans
 * or plain values. Each public method posts the caller's parameter map to its own endpoint. Its
 * anonymous HttpCallBack parses the reply and reports to the single registered NetSuccessCallBack
 * with an integer tag, from 0 for the address list up to 23 for one order-creation failure, so one
 * listener can tell which request finished. Callers must register the listener with
 * setNetSuccessCallBack before any reply arrives, and call unregistCallBack when they stop
 * listening; from then on the shared iscancal flag makes every handler skip the listener. The
 * list-returning methods return the same list object that their handler fills and passes to the
 * listener.
 */
package com.dorrolix.zhubao.net.personnet;

import android.content.Context;

import com.dorrolix.zhubao.bean.AddressBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.bean.OrderBean;
import com.dorrolix.zhubao.bean.UserBean;
import com.dorrolix.zhubao.bean.VersionInfo;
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
 * One instance holds the listener, the cancellation flag and the result lists for all request
 * methods, so every reply on an instance goes to whichever listener is registered when that reply
 * is handled.
 */
public class PersonNet {
    /**
     * Starts at 1. unregistCallBack sets it to 0 and nothing in this class sets it back, so once
     * it is cleared every later reply is dropped before the listener. Each handler tests it just
     * before touching netSuccessCallBack, because unregistCallBack also nulls that field.
     */
    private int iscancal = 1;
    /**
     * Written only by getAddressList's handler, one AddressBean per element of the reply's "list",
     * and returned by reference from that method.
     */
    private List<AddressBean> addressBeanList = new ArrayList<>();
    /**
     * The list that getWalkGoodsBeanList returns and that its handler fills and sends with tag 8.
     */
    private List<GoodsBean> walkGoodsBeanList = new ArrayList<>();
    /**
     * The list that getCollectionNewsList returns and that its handler fills and sends with tag 9.
     */
    private List<NewsBean> newsBeanList = new ArrayList<>();
    /**
     * The list that getLoveGoodsBeanList returns and that its handler fills and sends with tag 10.
     */
    private List<GoodsBean> loveGoodsBeanList = new ArrayList<>();
    /**
     * The list that getOrderBeanList returns and that its handler fills and sends with tag 11.
     */
    private List<OrderBean> orderBeanList = new ArrayList<>();
    /**
     * Null until a successful getUpdateVersion reply; each such reply replaces it with a new
     * VersionInfo that is then sent with tag 21.
     */
    private VersionInfo versionInfo;

    /**
     * The only receiver of results. Handlers call it without a null check once iscancal passes, so
     * it must be set before any reply comes back.
     */
    private NetSuccessCallBack netSuccessCallBack;

    //取消退货申请
    public void cancelApplyRefund(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 22. A resultCode of "1" sends netSuccess(22, ""); any other code and any transport
        // error send netFailed(22). A body that is not valid JSON or has no resultCode lands in
        // the empty catch, so the listener hears nothing at all.
        mHttputils.postMap1("http://203.0.113.10:8080/order/cancelOrder.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    // Every handler in this class starts the same way: parse the whole body as a
                    // JSON object and read resultCode as text. "1" is the only value treated as
                    // success.
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // The flag is checked in each branch after the result is known. Parsing
                        // still happens after unregistCallBack; only the listener call is skipped.
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(22, "");
                    } else {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netFailed(22);
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(22);
            }
        });
    }

    //获取更新版本接口
    public void getUpdateVersion(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 21. errorMessage is read before resultCode is tested, so a reply that lacks it
        // throws JSONException and only prints a stack trace, even when resultCode is "1".
        mHttputils.postMap1("http://203.0.113.10:8080/renovate/getrenovate.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    String errorMessage = jsonObject.getString("errorMessage");
                    if (resultCode.equals("1")) {
                        // The nested "renovate" object supplies four strings. "version" is parsed
                        // as a double, so for example "2.1" becomes a version code of 2.1.
                        JSONObject renovate = jsonObject.getJSONObject("renovate");
                        String version = renovate.getString("version");
                        String versionurl = renovate.getString("versionurl");
                        String versioninfo = renovate.getString("versioninfo");
                        String versionsize = renovate.getString("versionsize");
                        // A new object on every success, so the field always reflects the most
                        // recent reply handled.
                        versionInfo = new VersionInfo();
                        versionInfo.setVersionCode(Double.parseDouble(version));
                        versionInfo.setDownloadUrl(versionurl);
                        versionInfo.setVersionSize(versionsize);
                        versionInfo.setVersionDesc(versioninfo);
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(21, versionInfo);

                    } else {
                        // On a non-"1" result the server's errorMessage is shown as a toast
                        // through mcontext, and the listener gets neither netSuccess nor
                        // netFailed. The toast is not gated by iscancal. Only a transport error
                        // yields netFailed(21).
                        ToastUtils.showInfo(mcontext, errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(21);
            }
        });
    }

    //解绑第三方
    public void unbindThirdId(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 20. Success sends netSuccess(20, ""). A non-"1" result only shows a fixed toast
        // through mcontext, so the listener learns of failure only when the request itself errors.
        mHttputils.postMap1("http://203.0.113.10:8080/user/untie.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(20, "");
                    } else {
                        ToastUtils.showInfo(mcontext, "解绑失败，请稍后重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(20);
            }
        });
    }

    //更改用户信息
    public void updataUserInformation(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 17, posted with postMap rather than postMap1, as are the address-update,
        // address-add, feedback and message requests. Only resultCode "1" produces a callback.
        mHttputils.postMap("http://203.0.113.10:8080/user/updateUser.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(17, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                // Nothing follows the check, so a transport error for this request is never passed
                // to the listener, and neither is a non-"1" result.
                if (iscancal == 0) {
                    return;
                }

            }
        });
    }

    //生成订单
    public void generateOrder(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 16 on success. Failures are split by the exact errorMessage text: the first known
        // message gives netFailed(23), the second gives netFailed(16), and any other non-"1"
        // message gives no callback. A transport error also gives netFailed(16).
        mHttputils.postMap1("http://203.0.113.10:8080/order/addOrder.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    // Read before the branch, so a successful reply without errorMessage throws
                    // and produces no callback.
                    String errorMessage = jsonObject.getString("errorMessage");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(16, "");
                    } else {
                        if (iscancal == 0) {
                            return;
                        }
                        // Plain string equality, so any change in the server's wording, including
                        // the space inside the second message, sends that reply into the silent
                        // case.
                        if ("该商品已更新，请刷新页面".equals(errorMessage)) {
                            netSuccessCallBack.netFailed(23);
                        } else if ("未找到该商品 或该商品已结缘".equals(errorMessage)) {
                            netSuccessCallBack.netFailed(16);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(16);
            }
        });
    }

    //删除订单
    public void cancalOrder(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 15. Success sends netSuccess(15, ""). A non-"1" result is not reported, while a
        // transport error sends netFailed(15).
        mHttputils.postMap1("http://203.0.113.10:8080/order/deleteOrder.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(15, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(15);

            }
        });
    }

    //删除足迹
    public void deleteWalk(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 14, with the same pattern: success sends netSuccess(14, ""), a non-"1" result is
        // silent, and a transport error sends netFailed(14).
        mHttputils.postMap1("http://203.0.113.10:8080/footprint/deleteFootprint.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(14, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {

                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(14);
            }
        });
    }


    //更改订单状态
    public void changeOrderStatus(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 13 in general. On success the listener method is chosen from the "states" entry of
        // the map the caller passed in, not from anything in the reply.
        mHttputils.postMap1("http://203.0.113.10:8080/order/updateOrder.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        // Worked cases: a map whose "states" is the String "6" calls the
                        // no-argument netSuccess(). "3", a missing key (null) or an Integer 6 all
                        // fall to netSuccess(13, ""), because String.equals only matches a String
                        // holding exactly "6".
                        if ("6".equals(map_regist.get("states"))) {
                            netSuccessCallBack.netSuccess();
                        } else {
                            netSuccessCallBack.netSuccess(13, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                // Failure is reported with tag 13 whatever "states" held, so the no-argument
                // success path has no matching failure path of its own.
                netSuccessCallBack.netFailed(13);
            }
        });
    }

    //用户登录
    public void userLogin(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 12. A "1" result maps the nested "user" object onto a UserBean and sends it. Any
        // other result and any transport error send netFailed(12).
        mHttputils.postMap1("http://203.0.113.10:8080/user/login.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // All eight keys are read with getString. If any one is absent, the
                        // JSONException is caught and printed, and the listener gets no callback,
                        // not even netFailed.
                        JSONObject user = jsonObject.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setUserId(user.getString("id"));
                        userBean.setUserName(user.getString("petname"));
                        userBean.setUserPhone(user.getString("phone"));
                        userBean.setUserSex(user.getString("sex"));
                        userBean.setUserHeadImg(user.getString("imgurl"));
                        userBean.setUserStatus(user.getString("status"));
                        userBean.setThridId(user.getString("thirdid"));
                        // Key and setter names differ here: "thirdid" fills setThridId and "state"
                        // fills setThirdCode.
                        userBean.setThirdCode(user.getString("state"));
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(12, userBean);
                    } else {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netFailed(12);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(12);
            }
        });
    }

    //获取订单列表
    public List<OrderBean> getOrderBeanList(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 11. Each element of "list" becomes one OrderBean with twenty string fields. The list
        // is passed to the listener and is also what this method returns.
        mHttputils.postMap1("http://203.0.113.10:8080/order/getOrderlist.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray list = jsonObject.getJSONArray("list");
                        int length = list.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonobject = list.getJSONObject(i);
                            OrderBean orderBean = new OrderBean();
                            // Several keys map to setters with other names: "code" to the order
                            // number, "head" to the goods name, "several" to the goods count,
                            // "time" to the pay time, "ordertime" to the create time and
                            // "postname" to the express name. Keep both sides in step when the
                            // reply format changes.
                            orderBean.setId(jsonobject.getString("id"));
                            orderBean.setUserName(jsonobject.getString("name"));
                            orderBean.setUserPhone(jsonobject.getString("phone"));
                            orderBean.setStatus(jsonobject.getString("state"));
                            orderBean.setOrderNumber(jsonobject.getString("code"));
                            orderBean.setPayWay(jsonobject.getString("pay"));
                            orderBean.setTotalMoney(jsonobject.getString("money"));
                            orderBean.setPayTime(jsonobject.getString("time"));
                            orderBean.setPostage(jsonobject.getString("postage"));
                            orderBean.setAuthenticate(jsonobject.getString("authenticate"));
                            orderBean.setGoodsName(jsonobject.getString("head"));
                            orderBean.setGoodsImg(jsonobject.getString("imgurl"));
                            orderBean.setGoodsPrice(jsonobject.getString("price"));
                            orderBean.setGoodsNumber(jsonobject.getString("several"));
                            orderBean.setUserAddress(jsonobject.getString("address"));
                            orderBean.setCreateTime(jsonobject.getString("ordertime"));
                            orderBean.setGoodsId(jsonobject.getString("goodsid"));
                            orderBean.setPostcode(jsonobject.getString("postcode"));
                            orderBean.setShipcode(jsonobject.getString("shipcode"));
                            orderBean.setExpName(jsonobject.getString("postname"));
                            // A missing key in any element throws out of the loop. Elements parsed
                            // before it stay in the list, but the listener is not called.
                            orderBeanList.add(orderBean);
                        }
                        // With an empty "list" the loop adds nothing and tag 11 is still sent.
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(11, orderBeanList);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(11);
            }
        });
        // Returns the field itself, not a copy; the handler adds to this same object.
        return orderBeanList;
    }


    //获取结缘宝贝列表
    public List<GoodsBean> getLoveGoodsBeanList(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 10. Each element pairs a per-item "time", the moment it was added, with a nested
        // "goods" object. The reply's top-level "time" is stamped on every bean as the service
        // time.
        mHttputils.postMap1("http://203.0.113.10:8080/love/getLoveList.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // Read once outside the loop, so every GoodsBean from one reply gets the
                        // same value.
                        String time = jsonObject.getString("time");//当前时间
                        JSONArray list = jsonObject.getJSONArray("list");
                        int length = list.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonobject = list.getJSONObject(i);
                            GoodsBean goodsBean = new GoodsBean();

                            goodsBean.setAddLoveTime(jsonobject.getString("time"));//添加到结缘宝贝的时间
                            goodsBean.setServiceTime(time);
                            // Most fields come from this nested object. The add time and the
                            // "seed" object are read from the list element itself.
                            JSONObject goods = jsonobject.getJSONObject("goods");
                            goodsBean.setGoodsId(goods.getString("id"));
                            goodsBean.setGoodsName(goods.getString("name"));
                            goodsBean.setGoodsNumber(goods.getString("number"));
                            goodsBean.setGoodsImgUrl(goods.getString("goodsimg"));
                            goodsBean.setGoodsAllImgUrl(goods.getString("carouselimg"));
                            goodsBean.setGoodsDescirbeImgUrl(goods.getString("descript"));
                            goodsBean.setGoodsViedoImgUrl(goods.getString("smallimg"));
                            goodsBean.setGoodsVideoUrl(goods.getString("video"));
                            goodsBean.setGoodsPrice(goods.getString("price"));
                            goodsBean.setGoodsDiscountPrice(goods.getString("pricenews"));
                            JSONObject colour = null;
                            if (!jsonobject.isNull("colour")) {
                                colour = goods.getJSONObject("colour");
                                goodsBean.setGoodsColor(colour.getString("name"));
                            }
                            JSONObject seed = null;
                            // "seed" is optional. When the element has no such key or it is JSON
                            // null, setGoodsTransparentType is not called and the bean keeps
                            // whatever value it starts with.
                            if (!jsonobject.isNull("seed")) {
                                seed = jsonobject.getJSONObject("seed");
                                goodsBean.setGoodsTransparentType(seed.getString("name"));
                            }

                            goodsBean.setGoodsPlace(goods.getString("place"));
                            goodsBean.setGoodsSize(goods.getString("size"));
                            goodsBean.setGoodsQuality(goods.getString("quality"));
                            goodsBean.setGoodsWeight(goods.getString("weight"));
                            goodsBean.setGoodsMark(goods.getString("mark"));
                            goodsBean.setGoodsPostage(goods.getString("postage"));
                            goodsBean.setGoodsAuthenticate(goods.getString("authenticate"));
                            goodsBean.setGoodsSpecial(goods.getString("special"));
                            goodsBean.setGoodsStatus(goods.getString("status"));
                            goodsBean.setGoodsSpecialTime(goods.getString("specialtime"));
                            goodsBean.setIsCollection(goods.getString("islove"));
                            goodsBean.setGoodsAuthenticate(goods.getString("authenticate"));
                            goodsBean.setGoodsPostage(goods.getString("postage"));
                            goodsBean.setIsCollection(goods.getString("islove"));
                            goodsBean.setGoodsIntroduce(goods.getString("introduce"));

                            goodsBean.setInlay(goods.getString("inlay"));
                            goodsBean.setDiamond(goods.getString("diamond"));
                            goodsBean.setProperty(goods.getString("property"));
                            goodsBean.setFlaw(goods.getString("flaw"));
                            goodsBean.setMecode(goods.getString("mecode"));
                            goodsBean.setTall(goods.getString("tall"));
                            goodsBean.setWidth(goods.getString("width"));
                            goodsBean.setThickness(goods.getString("thickness"));
                            goodsBean.setCost(goods.getString("cost"));
                            goodsBean.setLabel(goods.getString("label"));
                            goodsBean.setUpdatetime(goods.getString("updatetime"));

                            goodsBean.setUrl(goods.getString("url"));
                            goodsBean.setIsimg(goods.getString("isimg"));
                            // Added only after every field has been read, so an element that fails
                            // partway is never added.
                            loveGoodsBeanList.add(goodsBean);
                        }
                        if (iscancal == 0) {
                            return;
                        }
                        // Sent even when the loop ran zero times; an empty favourites reply still
                        // reaches the listener as a success.
                        netSuccessCallBack.netSuccess(10, loveGoodsBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                // Transport errors send netFailed(10). A non-"1" result or an unparsable body
                // sends nothing.
                netSuccessCallBack.netFailed(10);
            }
        });
        return loveGoodsBeanList;
    }

    //获取收藏资讯列表
    public List<NewsBean> getCollectionNewsList(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 9. Each element holds its own "time", the moment of collecting, plus a nested
        // "discover" object that fills the remaining NewsBean fields. Inside "discover", "time" is
        // the publish time.
        mHttputils.postMap1("http://203.0.113.10:8080/discovercollect/getDiscoverCollectList.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray list = jsonObject.getJSONArray("list");
                        int length = list.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonobject = list.getJSONObject(i);
                            NewsBean newsBean = new NewsBean();
                            newsBean.setNewsAddCollectionTime(jsonobject.getString("time"));
                            JSONObject discover = jsonobject.getJSONObject("discover");
                            newsBean.setId(discover.getString("id"));
                            newsBean.setNewsTitle(discover.getString("name"));
                            newsBean.setNewsBookImage(discover.getString("imgurl"));
                            newsBean.setNewsBookcontain(discover.getString("intro"));
                            newsBean.setNewsContain(discover.getString("cpntent"));
                            newsBean.setNewsPublishTime(discover.getString("time"));
                            newsBean.setNewsReadNumber(discover.getString("viedcount"));
                            newsBean.setNewsAssessNumber(discover.getString("turnsum"));
                            newsBean.setNewsPraiseNumber(discover.getString("praise"));
                            newsBean.setNewsStatus(discover.getString("status"));
                            newsBean.setNewsShareUrl(discover.getString("url"));
                            newsBean.setNewsIsPraise(discover.getString("ispraise"));
                            // The nested object is fully read before the bean is added, so a
                            // missing discover key drops the rest of the reply with nothing sent.
                            newsBeanList.add(newsBean);
                        }
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(9, newsBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(9);
            }
        });
        return newsBeanList;
    }

    //获取浏览记录列表
    public List<GoodsBean> getWalkGoodsBeanList(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 8. Unlike the favourites list, each element here is itself the goods object, so
        // every field is read directly from it. The top-level "time" is again stamped on every
        // bean.
        mHttputils.postMap1("http://203.0.113.10:8080/footprint/getFootprintList.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        String time = jsonObject.getString("time");//当前时间
                        JSONArray list = jsonObject.getJSONArray("list");
                        int length = list.length();
                        for (int i = 0; i < length; i++) {
                            // Both list handlers fill GoodsBean with the same key-to-setter
                            // mapping. A change to one usually needs the same change in the other.
                            GoodsBean goodsBean = new GoodsBean();
                            JSONObject jsonobject = list.getJSONObject(i);

                            goodsBean.setGoodsId(jsonobject.getString("id"));
                            goodsBean.setServiceTime(time);
                            goodsBean.setGoodsName(jsonobject.getString("name"));
                            goodsBean.setGoodsNumber(jsonobject.getString("number"));
                            goodsBean.setGoodsImgUrl(jsonobject.getString("goodsimg"));
                            goodsBean.setGoodsAllImgUrl(jsonobject.getString("carouselimg"));
                            goodsBean.setGoodsDescirbeImgUrl(jsonobject.getString("descript"));
                            goodsBean.setGoodsViedoImgUrl(jsonobject.getString("smallimg"));
                            goodsBean.setGoodsVideoUrl(jsonobject.getString("video"));
                            goodsBean.setGoodsPrice(jsonobject.getString("price"));
                            goodsBean.setGoodsDiscountPrice(jsonobject.getString("pricenews"));

                            JSONObject colour = null;
                            // "colour" and "seed" are optional here. An absent key or JSON null
                            // skips the setter, while a present non-object value throws
                            // JSONException and ends the parse.
                            if (!jsonobject.isNull("colour")) {
                                colour = jsonobject.getJSONObject("colour");
                                goodsBean.setGoodsColor(colour.getString("name"));
                            }
                            JSONObject seed = null;
                            if (!jsonobject.isNull("seed")) {
                                seed = jsonobject.getJSONObject("seed");
                                goodsBean.setGoodsTransparentType(seed.getString("name"));
                            }

                            goodsBean.setGoodsPlace(jsonobject.getString("place"));
                            goodsBean.setGoodsSize(jsonobject.getString("size"));
                            goodsBean.setGoodsQuality(jsonobject.getString("quality"));
                            goodsBean.setGoodsWeight(jsonobject.getString("weight"));
                            goodsBean.setGoodsMark(jsonobject.getString("mark"));
                            goodsBean.setGoodsPostage(jsonobject.getString("postage"));
                            goodsBean.setGoodsAuthenticate(jsonobject.getString("authenticate"));
                            goodsBean.setGoodsSpecial(jsonobject.getString("special"));
                            goodsBean.setGoodsStatus(jsonobject.getString("status"));
                            goodsBean.setGoodsSpecialTime(jsonobject.getString("specialtime"));
                            goodsBean.setIsCollection(jsonobject.getString("islove"));
                            goodsBean.setGoodsAuthenticate(jsonobject.getString("authenticate"));
                            goodsBean.setGoodsPostage(jsonobject.getString("postage"));
                            goodsBean.setGoodsIntroduce(jsonobject.getString("introduce"));

                            goodsBean.setInlay(jsonobject.getString("inlay"));
                            goodsBean.setDiamond(jsonobject.getString("diamond"));
                            goodsBean.setProperty(jsonobject.getString("property"));
                            goodsBean.setFlaw(jsonobject.getString("flaw"));
                            goodsBean.setMecode(jsonobject.getString("mecode"));
                            goodsBean.setTall(jsonobject.getString("tall"));
                            goodsBean.setWidth(jsonobject.getString("width"));
                            goodsBean.setThickness(jsonobject.getString("thickness"));
                            goodsBean.setCost(jsonobject.getString("cost"));
                            goodsBean.setLabel(jsonobject.getString("label"));
                            goodsBean.setUpdatetime(jsonobject.getString("updatetime"));

                            goodsBean.setUrl(jsonobject.getString("url"));
                            goodsBean.setIsimg(jsonobject.getString("isimg"));
                            walkGoodsBeanList.add(goodsBean);
                        }


                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(8, walkGoodsBeanList);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;

                }

            }
        });
        return walkGoodsBeanList;
    }


    //获取验证码接口
    public void getLoginCode(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 6. On success the reply field "o" holds JSON as a string, so it is parsed a second
        // time before "obj" is taken out and sent as the payload.
        mHttputils.postMap1("http://203.0.113.10:8080/sendCode/send.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONObject codeObject = new JSONObject(jsonObject.getString("o"));
                        String obj = codeObject.getString("obj");
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(6, obj);
                    } else {
                        // Every non-"1" result shows this same fixed toast whatever the server's
                        // reason, does not call the listener, and is not gated by iscancal.
                        ToastUtils.showInfo(mcontext, "当日请求超限，请明日再试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                // Only a transport error is reported as netFailed(6).
                netSuccessCallBack.netFailed(6);
            }
        });
    }

    //获取默认收货地址
    public void getDefaultAddress(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 5. A "1" result carries "address" either as an empty string or as an object. Both
        // branches send tag 5, one with "" and one with an AddressBean, so the listener must check
        // the payload's type.
        mHttputils.postMap1("http://203.0.113.10:8080/address/getAddressId.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        // The empty-string test picks the branch. In the object case the same key
                        // is read again with getJSONObject.
                        String address = jsonObject.getString("address");
                        if ("".equals(address)) {
                            // The toast comes before the iscancal check, so it still appears after
                            // unregistCallBack; only the listener call is skipped.
                            ToastUtils.showInfo(mcontext, "请添加收货地址");
                            if (iscancal == 0) {
                                return;
                            }
                            netSuccessCallBack.netSuccess(5, "");
                        } else {
                            JSONObject addressObject = jsonObject.getJSONObject("address");
                            AddressBean addressBean = new AddressBean();
                            addressBean.setIsDefault(addressObject.getString("isdefault"));
                            addressBean.setId(addressObject.getString("id"));

                            addressBean.setUserName(addressObject.getString("consignee"));
                            addressBean.setUserPhone(addressObject.getString("phone"));
                            // "area" fills the region and "address" the detail line, the same
                            // mapping getAddressList uses, so beans from both requests carry the
                            // same fields.
                            addressBean.setUserAddress(addressObject.getString("area"));
                            addressBean.setDetailAddress(addressObject.getString("address"));

                            if (iscancal == 0) {
                                return;
                            }
                            netSuccessCallBack.netSuccess(5, addressBean);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                // Transport errors for this request are not reported, and neither is a non-"1"
                // result.
                if (iscancal == 0) {
                    return;
                }

            }
        });

    }

    //设置默认收货地址
    public void setDefaultAddress(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 4. Only a "1" result is reported; other results and transport errors send nothing.
        mHttputils.postMap1("http://203.0.113.10:8080/address/gmakeDefault.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(4, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }

            }
        });
    }

    //删除收货地址
    public void deleteAddress(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 3, with the same pattern as setDefaultAddress: success alone reaches the listener.
        mHttputils.postMap1("http://203.0.113.10:8080/address/deleteAddress.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(3, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }


            }
        });
    }

    //修改收货地址
    public void updataAddress(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 2, posted with postMap. Success alone is reported; failures and transport errors end
        // silently.
        mHttputils.postMap("http://203.0.113.10:8080/address/updateAddress.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(2, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }

            }
        });
    }

    //获取收货地址列表
    public List<AddressBean> getAddressList(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 0. Each element of "list" becomes an AddressBean with the same key mapping as
        // getDefaultAddress. Transport errors send netFailed(0); a non-"1" result sends nothing.
        mHttputils.postMap1("http://203.0.113.10:8080/address/getAddressList.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        JSONArray list = jsonObject.getJSONArray("list");
                        int length = list.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonobject = list.getJSONObject(i);
                            AddressBean addressBean = new AddressBean();
                            addressBean.setId(jsonobject.getString("id"));
                            addressBean.setUserPhone(jsonobject.getString("phone"));
                            addressBean.setUserName(jsonobject.getString("consignee"));
                            addressBean.setUserAddress(jsonobject.getString("area"));
                            addressBean.setDetailAddress(jsonobject.getString("address"));
                            addressBean.setIsDefault(jsonobject.getString("isdefault"));

                            // One bean per element, in reply order, so the list order is the
                            // server's order.
                            addressBeanList.add(addressBean);
                        }
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(0, addressBeanList);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }
                netSuccessCallBack.netFailed(0);
            }
        });
        // The field itself is returned; the handler adds to this same object and passes it with
        // tag 0.
        return addressBeanList;
    }

    //添加新的收货地址
    public void addNewAddress(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 1. The new record's "id" from the reply is the success payload. It is read only
        // after resultCode is "1", so a failed reply need not contain it. Non-"1" results and
        // transport errors are not reported.
        mHttputils.postMap("http://203.0.113.10:8080/address/addAddress.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    String id = null;
                    if ("1".equals(resultCode)) {
                        id = jsonObject.getString("id");
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(1, id);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }

            }

        });

    }


    //意见反馈
    public void feedBack(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 18. Success sends netSuccess(18, ""), a transport error sends netFailed(18), and a
        // non-"1" result sends nothing.
        mHttputils.postMap("http://203.0.113.10:8080/feedback/addFeedback.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }

                        netSuccessCallBack.netSuccess(18, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }

                netSuccessCallBack.netFailed(18);

            }

        });

    }

    //留言
    public void leaveWordForGoods(HttpUtils mHttputils, Map map_regist, Context mcontext) {
        // Tag 19, with the same pattern as feedBack: success sends "" as payload, transport errors
        // send netFailed(19), and other results are silent.
        mHttputils.postMap("http://203.0.113.10:8080/word/addWord.action", map_regist, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String returnData) {
                try {
                    JSONObject jsonObject = new JSONObject(returnData);
                    String resultCode = jsonObject.getString("resultCode");
                    if ("1".equals(resultCode)) {
                        if (iscancal == 0) {
                            return;
                        }
                        netSuccessCallBack.netSuccess(19, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String returnMsg) {
                if (iscancal == 0) {
                    return;
                }

                netSuccessCallBack.netFailed(19);
            }

        });

    }


    /**
     * Replaces any earlier listener but does not reset iscancal, so once unregistCallBack has run,
     * a newly set listener still receives nothing from this instance.
     */
    public void setNetSuccessCallBack(NetSuccessCallBack netSuccessCallBack) {
        this.netSuccessCallBack = netSuccessCallBack;
    }

    /**
     * Afterwards handlers still parse replies and still update the result lists and versionInfo;
     * they only stop before the listener. Because every handler tests the flag first, a reply
     * handled after this call never touches the null listener.
     */
    public void unregistCallBack() {
        this.iscancal = 0;
        this.netSuccessCallBack = null;
    }

}
