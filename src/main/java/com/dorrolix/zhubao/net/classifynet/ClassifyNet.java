/*
 * Fetches catalogue data for the category screens: top-level categories, the sub-categories for
 * one request's parameters, every sub-category, hot search keywords, filter colours, filter types
 * and a paged goods list. Each one posts a parameter map through HttpUtils and parses the JSON
 * reply. Each request method returns the same list field that its reply handler fills. On a reply
 * whose resultCode is "1", the handler passes that list to the registered NetSuccessCallBack with
 * a fixed code: 0 top-level, 1 sub-categories, 3 keywords, 4 goods, 5 colours, 6 filter types, 7
 * all sub-categories. setNetSuccessCallBack must run before any reply is handled, and
 * unregistCallBack sets the iscancal flag that every handler checks before notifying. Requests of
 * the same kind share one list, so overlapping requests write into it together.
 */
package com.dorrolix.zhubao.net.classifynet;

import android.content.Context;

import com.dorrolix.zhubao.bean.ClassifyIconBean;
import com.dorrolix.zhubao.bean.FilterColorBean;
import com.dorrolix.zhubao.bean.FilterTypeBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Project：ZhuBao
 * Description：类型的网络操作
 */

public class ClassifyNet {
    /**
     * Cancellation flag: 1 while notifications are wanted, 0 once unregistCallBack runs. Nothing
     * sets it back to 1, so after unregistering this instance never notifies again. Handlers still
     * parse replies into the lists; only the callback step is skipped.
     */
    private int iscancal = 1;
    private List<ClassifyIconBean> bigClassifyIconBeanList;//所有的大类别列表
    private List<ClassifyIconBean> smallClassifyIconBeanList;//某一个大类别对应的所有小类别列表
    private List<String> hotKeyList;//热点关键字列表
    private List<GoodsBean> goodsBeanListbig;//根据大类别id返回的商品列表
    private List<FilterColorBean> filterColorBeanList;//过滤的颜色列表
    private List<FilterTypeBean> filterTypeBeanList;//过滤种类列表
    //所有小类型列表
    private List<ClassifyIconBean> allSmallClassifyIconBeanList;

    /**
     * Receiver of netSuccess and netFailed, null until setNetSuccessCallBack runs and again after
     * unregistCallBack. While iscancal is 1 the handlers call it with no null check, so it must be
     * set before any reply arrives.
     */
    private NetSuccessCallBack netSuccessCallBack;

    public ClassifyNet() {
        // Each list is created once here. The big- and small-category lists are refilled on each
        // successful response and the goods list on each page 1 response; later goods pages and
        // the other lists append to what earlier requests of the same kind added.
        bigClassifyIconBeanList=new ArrayList<>();
        smallClassifyIconBeanList=new ArrayList<>();
        hotKeyList=new ArrayList<>();
        goodsBeanListbig=new ArrayList<>();
        filterColorBeanList=new ArrayList<>();
        filterTypeBeanList=new ArrayList<>();
        allSmallClassifyIconBeanList=new ArrayList<>();
    }

    //获取所有小类型请求
    public List<ClassifyIconBean> getAllSmallClassifyIconBeanList(HttpUtils httpUtils, Map stringMap, Context context){
        // Returns allSmallClassifyIconBeanList itself, not a copy, so the caller's reference
        // reflects whatever the handler adds whenever HttpUtils runs it. The list is never
        // cleared. Two calls whose replies hold 5 items each leave 10 entries, and the second
        // netSuccess(7, ...) carries all 10.
        httpUtils.postMap1("http://203.0.113.1:8080/samll/getSamlllist.action", stringMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String isResult=jsonObject.getString("resultCode");
                    // Any resultCode other than "1" ends the handler silently, with neither
                    // netSuccess nor netFailed. Through the callback, failure is reported only
                    // from onError.
                    if ("1".equals(isResult)){
                        JSONArray jsonArray=jsonObject.getJSONArray("list");
                        int listsize=jsonArray.length();
                        // getString throws JSONException when a key is absent, which aborts the
                        // loop. Items added before the bad entry stay in the shared list, and no
                        // callback fires.
                        for (int i=0;i<listsize;i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            ClassifyIconBean classifyIconBean=new ClassifyIconBean();
                            classifyIconBean.setClassifyId(object.getString("id"));//获取类别id
                            classifyIconBean.setClassifyName(object.getString("name"));
                            classifyIconBean.setClassifyImg(object.getString("imgurl"));
                            allSmallClassifyIconBeanList.add(classifyIconBean);
                        }
                        // The parsed items are kept even when cancelled; only the notification is
                        // skipped.
                        if (iscancal==0){
                            return;
                        }
                        netSuccessCallBack.netSuccess(7,allSmallClassifyIconBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal==0){
                    return;
                }
                // Uses the same code 7 as the success path, so the receiver can tell which request
                // failed.
                netSuccessCallBack.netFailed(7);
            }
        });
        return allSmallClassifyIconBeanList;
    }

    public List<FilterTypeBean> getFilterTypeBeanList(HttpUtils httpUtils, Map stringMap, Context context){
        // Filter types accumulate across calls, like the all-sub-category list, because nothing
        // clears the list before the loop.
        httpUtils.postMap1("http://203.0.113.1:8080/seed/getSeedList.action", stringMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String isResult=jsonObject.getString("resultCode");
                    if ("1".equals(isResult)){
                        JSONArray jsonArray=jsonObject.getJSONArray("list");
                        int listsize=jsonArray.length();
                        for (int i=0;i<listsize;i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            FilterTypeBean filterTypeBean=new FilterTypeBean();
                            filterTypeBean.setId(object.getString("id"));
                            filterTypeBean.setTypeName(object.getString("name"));
                            filterTypeBeanList.add(filterTypeBean);
                        }
                        if (iscancal==0){
                            return;
                        }
                        netSuccessCallBack.netSuccess(6,filterTypeBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Unlike the category and goods requests, a transport error here reports nothing
            // through netFailed. The receiver gets neither success nor failure for code 6.
            @Override
            public void onError(String error) {
                if (iscancal==0){
                    return;
                }
            }
        });
        return filterTypeBeanList;
    }

    public List<FilterColorBean> getFilterColorBeanList(HttpUtils httpUtils, Map stringMap, Context context){
        // Same shape as the filter-type request: entries of id and name are appended without
        // clearing. Success is reported with code 5, and an error calls no netFailed.
        httpUtils.postMap1("http://203.0.113.1:8080/colour/getColourList.action", stringMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String isResult=jsonObject.getString("resultCode");
                    if ("1".equals(isResult)){
                        JSONArray jsonArray=jsonObject.getJSONArray("list");
                        int listsize=jsonArray.length();
                        for (int i=0;i<listsize;i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            FilterColorBean filterColorBean=new FilterColorBean();
                            filterColorBean.setId(object.getString("id"));//颜色id
                            filterColorBean.setColorName(object.getString("name"));
                            filterColorBeanList.add(filterColorBean);
                        }
                        if (iscancal==0){
                            return;
                        }
                        netSuccessCallBack.netSuccess(5,filterColorBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal==0){
                    return;
                }
            }
        });
        return filterColorBeanList;
    }

    public List<GoodsBean> getGoodsListByBigClassify(HttpUtils httpUtils, Map stringMap, Context context){
        // Paging rule: the list is reset only when the map's "page" value is the String "1". An
        // Integer 1 or a missing key gives false, and the reply is appended instead. The flag is
        // computed at call time and captured as final, so the handler uses this request's value
        // even if the map is changed afterwards.
        final boolean firstPage = "1".equals(stringMap.get("page"));
        httpUtils.postMap("http://203.0.113.1:8080/goods/getPendantList.action", stringMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String isResult=jsonObject.getString("resultCode");
                    if ("1".equals(isResult)){//判断返回的数据是否正确
                        //获取服务器时间
                        String serverTime = jsonObject.getString("time");
                        JSONArray jsonArray=jsonObject.getJSONArray("list");
                        int listsize=jsonArray.length();
                        // Clearing happens after "time" and "list" are read, so a reply missing
                        // either leaves earlier pages intact. Example: page 1 with 10 items, then
                        // page 2 with 10, gives 20 entries and netSuccess(4, list of 20). A later
                        // page 1 reply with 10 items brings it back to 10.
                        if (firstPage) {
                            goodsBeanListbig.clear();
                        }
                        for (int i=0;i<listsize;i++){//获取所有数据
                            GoodsBean goodsBean=new GoodsBean();
                            // org.json getString returns numeric values in string form, so ids and
                            // prices may arrive as JSON numbers or strings. Every key read with
                            // getString must be present, or the loop stops and the list keeps only
                            // the goods added so far.
                            JSONObject object=jsonArray.getJSONObject(i);
                            goodsBean.setGoodsId(object.getString("id"));//获取商品id
                            goodsBean.setServiceTime(serverTime);//服务器时间
                            goodsBean.setGoodsSpecialTime(object.getString("specialtime"));
                            goodsBean.setGoodsName(object.getString("name"));//获取商品名称
                            goodsBean.setGoodsNumber(object.getString("number"));//获取商品编号
                            goodsBean.setGoodsImgUrl(object.getString("goodsimg"));//获取商品大图
                            goodsBean.setGoodsAllImgUrl(object.getString("carouselimg"));//获取轮播图
                            goodsBean.setGoodsDescirbeImgUrl(object.getString("descript"));//获取商品描述图
                            goodsBean.setGoodsViedoImgUrl(object.getString("smallimg"));//获取视频缩略图
                            goodsBean.setGoodsVideoUrl(object.getString("video"));//获取视频地址
                            goodsBean.setGoodsPrice(object.getString("price"));//获取商品价格
                            goodsBean.setGoodsDiscountPrice(object.getString("pricenews"));//获取商品折扣价格
                            // "colour" is the only optional field. isNull is true both for a
                            // missing key and for JSON null, and in either case the colour is left
                            // unset rather than failing the page.
                            if (!object.isNull("colour")){
                                JSONObject colourobject=object.getJSONObject("colour");
                                goodsBean.setGoodsColor(colourobject.getString("name"));//获取商品颜色
                            }
                            goodsBean.setGoodsPlace(object.getString("place"));//获取商品地址
                            goodsBean.setGoodsSize(object.getString("size"));//获取商品尺寸
                            goodsBean.setGoodsQuality(object.getString("quality"));//获取商品材质
                            goodsBean.setGoodsWeight(object.getString("weight"));//获取商品重量
                            goodsBean.setGoodsMark(object.getString("mark"));//获取商品证书
                            goodsBean.setGoodsPostage(object.getString("postage"));//获取商品邮费
                            goodsBean.setIsCollection(object.getString("islove"));//获取商品是否收藏
                            goodsBean.setGoodsAuthenticate(object.getString("authenticate"));//是否鉴定
                            goodsBean.setGoodsIntroduce(object.getString("introduce"));//商品卖点
                            //添加的详情
                            goodsBean.setInlay(object.getString("inlay"));//镶嵌
                            goodsBean.setDiamond(object.getString("diamond"));//钻石种类
                            goodsBean.setProperty(object.getString("property"));
                            goodsBean.setFlaw(object.getString("flaw"));//瑕疵
                            goodsBean.setMecode(object.getString("mecode"));//证书
                            goodsBean.setTall(object.getString("tall"));//身长
                            goodsBean.setWidth(object.getString("width"));//项宽
                            goodsBean.setThickness(object.getString("thickness"));//厚薄
                            goodsBean.setCost(object.getString("cost"));
                            goodsBean.setLabel(object.getString("label"));
                            goodsBean.setUpdatetime(object.getString("updatetime"));
                            goodsBean.setUrl(object.getString("url"));
                            goodsBean.setIsimg(object.getString("isimg"));
                            goodsBeanListbig.add(goodsBean);
                        }
                        if (iscancal==0){
                            return;
                        }
                        // The list passed here holds every page accumulated since the last page 1
                        // reply, not only this reply's items.
                        netSuccessCallBack.netSuccess(4,goodsBeanListbig);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal==0){
                    return;
                }
                // A transport error for goods is reported with code 4 and leaves the list
                // unchanged.
                netSuccessCallBack.netFailed(4);
            }
        });
        return goodsBeanListbig;
    }

    public List<String> getHotKeyList(HttpUtils httpUtils, Map stringMap, Context context) {
        // Keywords are appended on every successful reply without clearing, so repeating the
        // request adds duplicate strings. Success is reported with code 3, and a transport error
        // reports nothing.
        httpUtils.postMap1("http://203.0.113.1:8080/key/getKeyList.action", stringMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String isResult=jsonObject.getString("resultCode");
                    if ("1".equals(isResult)){
                        JSONArray jsonArray=jsonObject.getJSONArray("list");
                        int listsize=jsonArray.length();
                        for (int i=0;i<listsize;i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            String hotkeyname=object.getString("name");
                            hotKeyList.add(hotkeyname);
                        }
                        if (iscancal==0){
                            return;
                        }
                        netSuccessCallBack.netSuccess(3,hotKeyList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal==0){
                    return;
                }
            }
        });
        return hotKeyList;
    }

    public List<ClassifyIconBean> getSmallClassifyList(HttpUtils httpUtils, Map stringMap,Context context){
        // Loads the sub-categories selected by the parameters in stringMap. Each successful reply
        // replaces the list and is reported with code 1, and a transport error calls netFailed(1).
        httpUtils.postMap1("http://203.0.113.1:8080/samll/getSamllListBigid.action", stringMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String isResult=jsonObject.getString("resultCode");
                    if ("1".equals(isResult)){
                        JSONArray jsonArray=jsonObject.getJSONArray("list");
                        int listsize=jsonArray.length();
                        // The clear comes after "list" is read, so a reply without it keeps the
                        // previous sub-categories. A valid reply with an empty array empties the
                        // list and still reports code 1, with zero items.
                        smallClassifyIconBeanList.clear();
                        for (int i=0;i<listsize;i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            ClassifyIconBean classifyIconBean=new ClassifyIconBean();
                            classifyIconBean.setClassifyId(object.getString("id"));//获取类别id
                            classifyIconBean.setClassifyName(object.getString("name"));
                            classifyIconBean.setClassifyImg(object.getString("imgurl"));
                            smallClassifyIconBeanList.add(classifyIconBean);
                        }
                        if (iscancal==0){
                            return;
                        }
                        netSuccessCallBack.netSuccess(1,smallClassifyIconBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal==0){
                    return;
                }
                netSuccessCallBack.netFailed(1);
            }
        });
        return smallClassifyIconBeanList;
    }

    public List<ClassifyIconBean> getBigClassifyList(HttpUtils httpUtils, Map stringMap,Context context){
        // Same flow for top-level categories: each successful reply replaces the list and is
        // reported with code 0, and an error calls netFailed(0).
        httpUtils.postMap1("http://203.0.113.1:8080/bigtype/getBigTypeList.action", stringMap, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String isResult=jsonObject.getString("resultCode");
                    if ("1".equals(isResult)){
                        JSONArray jsonArray=jsonObject.getJSONArray("list");
                        int listsize=jsonArray.length();
                        // Same clear-after-read order as the sub-category request. A reply lacking
                        // "list" keeps the earlier categories. A reply with a bad entry midway
                        // leaves only the entries parsed before it, and sends no notification.
                        bigClassifyIconBeanList.clear();
                        for (int i=0;i<listsize;i++){
                            JSONObject object=jsonArray.getJSONObject(i);
                            ClassifyIconBean classifyIconBean=new ClassifyIconBean();
                            classifyIconBean.setClassifyId(object.getString("id"));//获取类别id
                            classifyIconBean.setClassifyName(object.getString("name"));
                            classifyIconBean.setClassifyImg(object.getString("imgurl"));
                            bigClassifyIconBeanList.add(classifyIconBean);
                        }
                        if (iscancal==0){
                            return;
                        }
                        netSuccessCallBack.netSuccess(0,bigClassifyIconBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                if (iscancal==0){
                    return;
                }
                netSuccessCallBack.netFailed(0);
            }
        });
        return bigClassifyIconBeanList;
    }

    /*
    * 设置网络回调，用于通知请求是否成功
    * */
    public void setNetSuccessCallBack(NetSuccessCallBack netSuccessCallBack) {
        // Replaces any earlier receiver. iscancal is not reset here, so a receiver set after
        // unregistCallBack is never notified.
        this.netSuccessCallBack = netSuccessCallBack;
    }

    //取消网络注册，释放回调对象
    public void unregistCallBack(){
        // Handlers test iscancal before using netSuccessCallBack, so replies handled after this
        // call skip the now-null receiver instead of calling it. They still fill the lists.
        iscancal=0;
        netSuccessCallBack=null;
    }
}
