/*
 * Holds the constants that the rest of the app shares: string keys for stored values, server
 * endpoints, request codes and network-state codes. Endpoints come in two forms. Some are full
 * URLs that repeat their host each time, and others are bare paths that only work once joined to a
 * base such as BASE_URL. Three static helpers sit among the constants. getuserId reads the stored
 * user id and falls back to "0", IShowkefuview uses two AppPreferences entries to show, hide or
 * leave the kefu view, and ImagePictureReplace strips brackets, quotes and spaces from an image
 * string. The only mutable shared state is the static IS_ORDER_CHANGE flag, and no call order is
 * required between any of these members.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.view.View;

import com.base.mmApplication;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.AppPreferences;
import com.dorrolix.zhubao.R;

/**
 * 常量工具类
 */
public class ConstantUtil {


    /**
     * Key constants like this one are used through their string value, not their field name.
     * Renaming the field leaves stored data reachable, but editing the value orphans anything
     * written under the old string.
     */
    public static final String productDteails = "productDteails";
    public static final String isNewuseryindao = "isNewuseryindao";
    public static final String JGusername = "JGusername";//极光用户名
    public static final String JGuserKey = "JGuserKey";//极光用户pwd
    public static final String JGuserid = "JGuserid";//极光用户id
    /**
     * The stored key is "user_imgage_u", which differs from the field name. Anyone inspecting
     * persisted data must search for the value, not the identifier.
     */
    public static final String user_imgage = "user_imgage_u";//极光用户头像
    public static final String user_name = "user_name_u";//极光用户名
    public static final String is_open = "is_open";
    public static final String isJgLogin = "isJgLogin";//极光是否登录成功
    public static final String GroupId = "GroupId";

    /**
     * This is a full URL with its own copy of the host, so editing BASE_URL does not move it. Each
     * absolute endpoint in this class must be changed on its own.
     */
    public static final String isNewUser = "http://203.0.113.10:8080/api-m/multiuser-anon/appFindByPhone";
    /**
     * This is a bare path with no host and no leading slash. Concatenating BASE_URL, which ends in
     * "/", with it gives a well-formed URL with exactly one slash at the join.
     */
    public static final String Req_getUserSign = "api-m/multiuser-anon/getUserSign";
    public static final String Req_JGLOGIN = "http://203.0.113.10:8080/api-m/multiuser-anon/registerLaserIm";
    public static final String Req_App = "https://assets.shop.example/alternate/APP/logo108.png";//app 图片地址
    public static final String jmessagenewMessage = "jmessagenewMessage";//极光信息
    public static final String jmessagenum = "jmessage_num";//极光信息标记

    public static final String h5_href = "h5_href";
    public static final String appbardNumber = "appbardNumber";
    /**
     * This is the only non-final field of the outer class, so it is process-wide mutable state
     * that any screen can read or reset. It starts false each time the process starts, and nothing
     * here persists it.
     */
    public static Boolean IS_ORDER_CHANGE = false;//订单页面刷新
    public static final String sendCode = "http://203.0.113.10:8080/api-m/multiuser-anon/codesApp";
    public static final String loginBySms = "http://203.0.113.10:8080/sys/multi-login-sms";//验证码快捷登录
    public static final String loginByPassword = "http://203.0.113.10:8080/sys/multiLogin";//密码登录登录
    public static final String multiWeChatLogin = "http://203.0.113.10:8080/sys/multiWeChatLogin";//微信登录
    public static final String Req_multiKeyLogin = "sys/multiKeyLogin";//极光一键登录接口
    public static final String getSiteId = "http://203.0.113.10:8080/api-m/multiuser-anon/findSiteIdByDoMiain";
    public static final String Req_GetPhone = "api-m/multiuser-anon/getDecryptPhone";//极光授权手机号_(_obj.username_:_极光加密串_)
    public static final String Req_updateMultiToken = "http://203.0.113.10:8080/api-m/multiuser-anon/updateMultiToken"; //更换用户token

    public static final String getUserMessage = "http://203.0.113.10:8080/api-m/users/current";
    /**
     * Returns the id stored under "userid" as a string. The result is "0" when no context is
     * available or when the read throws. Otherwise it is whatever the read produced, which is ""
     * whenever the read falls back to the supplied default, so callers should treat both "0" and
     * "" as having no user.
     */
    public static String getuserId(Context context) {
        // A null argument is replaced with the application's context, so callers without a context
        // of their own can pass null.
        if (context == null) {
            context = mmApplication.getInstance().getApplicationContext();
        }
        // This guards the case where the application instance also yields no context; the method
        // returns "0" without touching storage.
        if (context == null) {
            return "0";
        }
        // The variable is preset so that an exception during the read leaves the result at "0"
        // rather than unset.
        String userId = "0";
        try {
            // The default here is "", not "0", so an absent entry that resolves to the default
            // returns "" from this method.
            userId = SPUtils.get(context, "userid", "").toString();
        } catch (Exception ex) {

        }
        return userId;
    }

    /**
     * 这是goods实体中的kefu_check
     */
    public static final String iskefu_check = "iskefu_check";

    /**
     * 显示在线客服图标的函数kefu_check    0.不显示；1,显示
     */
    public static void IShowkefuview(Context context, View view_kefu, RoundedImageView img_kefu) {
        // If any of the three arguments is null, the method does nothing and throws nothing.
        if (context != null && view_kefu != null && img_kefu != null) {
            // Both values start as "" so that a failed read below matches neither the "1" nor the
            // "0" branch, which leaves the view untouched.
            String ischeck = "";
            String url = "";
            try {
                // The default "3" deliberately matches neither branch. A missing flag therefore
                // keeps the view's current visibility rather than forcing it shown or hidden.
                ischeck = AppPreferences.getParam(context, iskefu_check, "3").toString();
                url = AppPreferences.getParam(context, kefu_headurl, "").toString();
            } catch (Exception ex) {
            }
            // Only the exact string "1" shows the view. Values such as "true" or " 1" fall
            // through.
            if (ischeck.equals("1")) {
                // With an empty avatar URL the view is still made visible, and the image view
                // keeps whatever drawable it already had.
                if (!com.util.StringUtils.isEmpty(url)) {
                    // Glide loads asynchronously, so the avatar may appear after the view is
                    // already visible. If the load fails, the kefu_header drawable is shown
                    // instead.
                    Glide.with(context).load(url).asBitmap().error(R.drawable.kefu_header).into(img_kefu);
                }
                view_kefu.setVisibility(View.VISIBLE);
            } else if (ischeck.equals("0")) {
                view_kefu.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 去掉图片地址字符串中的方括号、引号和空格
     */
    public static String ImagePictureReplace(String str) {
        // A null or empty input returns "" instead of being processed.
        if (!com.util.StringUtils.isEmpty(str)) {
            // Characters are removed everywhere in the string, not just at the ends. For example,
            // ["a.jpg", "b.jpg"] loses its brackets, then its quotes, then its spaces, leaving
            // a.jpg,b.jpg, a comma-joined string the caller can split. Spaces inside a URL are
            // removed as well.
            return str.replace("[", "").replace("]", "").replace("\"", "").replace("\"", "").replace(" ", "");
        }
        // An empty result lets callers concatenate or compare without a null check.
        return "";
    }

    /**
     * IShowkefuview reads this key even though it is declared further down. That works because it
     * is a compile-time constant referenced inside a method body.
     */
    public static final String kefu_headurl = "kefu_headurl";//客服头像地址
    public static final String kefu_username = "kefu_username";//客服用户名
    public static final String kefu_name = "kefu_name";//客服用户昵称
    /**
     * The .action endpoints from here on are absolute URLs on the same host as BASE_URL but
     * written out in full, so they do not follow changes to BASE_URL.
     */
    public static final String UPLOAD_GOODS_IMG = "http://203.0.113.10:8080/upload/goodsImg.action";
    public static final String UPLOAD_USER_HEAD_IMG = "http://203.0.113.10:8080/upload/headImg.action";
    public static final String CHECK_PHONE_NUMBER_AND_THIRDID = "http://203.0.113.10:8080/user/getIsexist.action";//验证手机号和第三方id是否注册
    public static final String ADD_GOODS_ASSESS = "http://203.0.113.10:8080/comment/addComment.action";
    public static final String ADD_GOODS_LOVE = "http://203.0.113.10:8080/love/addLove.action";
    public static final String CANCAL_GOODS_LOVE = "http://203.0.113.10:8080/love/deleteLove.action";
    public static final String UPDATA_VERSION = "http://203.0.113.10:8080/renovate/getrenovate.action";
    public static final String GET_ESSAY_ASSESS_LIST = "http://203.0.113.10:8080/discovercomment/getDiscoverCommentList.action";//获取汇文评论列表
    public static final String PUBLISH_NEWS_ASSESS = "http://203.0.113.10:8080/discovercomment/addDiscoverComment.action";//文章评论
    public static final String GET_NEWS_COLLECTION_LIST = "http://203.0.113.10:8080/discovercollect/getDiscoverCollectList.action";//获取文章收藏列表
    public static final String GET_WALK_GOODS_LIST = "http://203.0.113.10:8080/footprint/getFootprintList.action";//获取足迹列表
    public static final String ADD_WALK_GOODS_LIST = "http://203.0.113.10:8080/footprint/addFootprint.action";
    public static final String DELETE_WALK = "http://203.0.113.10:8080/footprint/deleteFootprint.action";
    public static final String FEED_BACK = "http://203.0.113.10:8080/feedback/addFeedback.action";//用户反馈
    public static final String GENERATE_ORDER = "http://203.0.113.10:8080/order/addOrder.action";//生成订单
    public static final String GET_GOODS_ORDER_LIST = "http://203.0.113.10:8080/order/getOrderlist.action";
    public static final String CHANGE_ORDER_STATUS = "http://203.0.113.10:8080/order/updateOrder.action";
    public static final String UNBIND_THIRDID = "http://203.0.113.10:8080/user/untie.action";//解绑第三方id
    public static final String CANCEL_APPLY_REFUND = "http://203.0.113.10:8080/order/cancelOrder.action";//取消申请退款
    public static final String NEWS_ADD_COLLECTION = "http://203.0.113.10:8080/discovercollect/addDiscoverCollect.action";//文章加入的收藏
    public static final String NEWS_CANCAL_COLLECTION = "http://203.0.113.10:8080/discovercollect/deleteDiscoverCollect.action";//文章取消收藏
    public static final String FIND_NEWS_PRAISE = "http://203.0.113.10:8080/discover/praise.action";//文章点赞
    public static final String LEAVE_WORD_FOR_GOODS = "http://203.0.113.10:8080/word/addWord.action";//给商品留言
    public static final String UPLOAD_LEAVE_WORD_IMG = "http://203.0.113.10:8080/upload/wordimg.action";//留言图片
    public static final String LIVE_GIVE_PRAISE = "http://203.0.113.10:8080/live/praise.action";//对某个直播点赞
    public static final String GET_LIVE_LIST = "http://203.0.113.10:8080/live/getLiveList.action";
    public static final String CANCAL_ORDER = "http://203.0.113.10:8080/order/deleteOrder.action";//取消订单
    public static final String GET_GUESS_YOU_LIKE_GOODS = "http://203.0.113.10:8080/goods/getGoodsLove.action";//猜你喜欢
    public static final String GET_COMMUNCATION_LIST = "http://203.0.113.10:8080/service/getServiceList.action";//获取社区互动留言
    public static final String PUBLISH_COMMUNICATION = "http://203.0.113.10:8080/service/addService.action";
    public static final String BBS_ASSESS_PRAISE = "http://203.0.113.10:8080/forumcomment/praise.action";//部落留言点赞参数forumcommentid
    public static final String SUBMIT_BBS_SECOND_ASSESS = "http://203.0.113.10:8080/reply/addReply.action";//提交部落二级评论
    public static final String GET_LOVE_GOODS_LIST = "http://203.0.113.10:8080/love/getLoveList.action";//获取收藏的商品列表
    public static final String GET_BBS_ASSESS_LIST = "http://203.0.113.10:8080/forumcomment/getForumCommentList.action";//获取部落留言列表
    public static final String SUBMIT_BBS_ASSESS = "http://203.0.113.10:8080/forumcomment/addForumComment.action";//添加部落留言
    public static final String GET_BBS_LIST = "http://203.0.113.10:8080/forum/getForumList.action";//获取部落列表
    public static final String GET_HOT_KEY_LIST = "http://203.0.113.10:8080/key/getKeyList.action";//获取热门关键字列表
    public static final String GET_FILTER_TYPE = "http://203.0.113.10:8080/seed/getSeedList.action";
    public static final String GET_FILTER_COLOR = "http://203.0.113.10:8080/colour/getColourList.action";
    public static final String GET_LIMIT_GOODS_LIST = "http://203.0.113.10:8080/goods/getGoodsSpList.action";//限时特惠
    public static final String GET_ALL_SMALL_CLASSIFY_ICON = "http://203.0.113.10:8080/samll/getSamlllist.action";
    public static final String GET_RECOMMEND_GOODS = "http://203.0.113.10:8080/goods/getGoodsPopularity.action";//推荐商品
    public static final String GET_ESSAY_LIST = "http://203.0.113.10:8080/discover/getDiscoverList.action";
    public static final String GET_SMALL_CLASSIFY = "http://203.0.113.10:8080/samll/getSamllListBigid.action";
    public static final String GET_GOODS_LIST_BY_BIG_CLASSIFY = "http://203.0.113.10:8080/goods/getPendantList.action";//获取吊坠商品
    public static final String GET_POOP_GOODS_LIST = "http://203.0.113.10:8080/goods/getGoodsEndList.action";//获取热款
    public static final String GET_NEW_GOODS_LIST = "http://203.0.113.10:8080/goods/getGoodsNewList.action";
    public static final String GET_HOT_GOODS_LIST = "http://203.0.113.10:8080/goods/getHot.action";//获取爆款
    public static final String GET_BANNER = "http://203.0.113.10:8080/carouselimg/getCarouselimgList.action";
    public static final String REQ_SHOUYEBANNER = "http://203.0.113.10:8080/external/advertisementSelectAllByPaging";
    public static final String GET_BIG_CLASSIFY = "http://203.0.113.10:8080/bigtype/getBigTypeList.action";
    public static final String GET_GOODS_ASSESS_LIST = "http://203.0.113.10:8080/comment/getCommentGoodsid.action";
    public static final String UPDATA_USER_INFORMATION = "http://203.0.113.10:8080/user/updateUser.action";
    public static final String USER_LOGIN = "http://203.0.113.10:8080/user/login.action";
    public static final String GET_LOGIN_CODE = "http://203.0.113.10:8080/sendCode/send.action";
    public static final String GET_LIVE_PRAISE_NUMBER = "http://203.0.113.10:8080/live/getPraise.action";
    public static final String GET_ADDRESS_LIST = "http://203.0.113.10:8080/address/getAddressList.action";
    public static final String GET_DEFAULT_ADDRESS = "http://203.0.113.10:8080/address/getAddressId.action";
    public static final String ADD_NEW_ADDRESS = "http://203.0.113.10:8080/address/addAddress.action";
    public static final String DELETE_ADDRESS = "http://203.0.113.10:8080/address/deleteAddress.action";
    public static final String UPDATA_ADDRESS = "http://203.0.113.10:8080/address/updateAddress.action";
    public static final String SET_DEFAULT_ADDRESS = "http://203.0.113.10:8080/address/gmakeDefault.action";
    /**
     * This is the base for the bare paths in this class. Its trailing slash is what lets a path
     * such as Req_getUserSign be appended directly.
     */
    public static final String BASE_URL = "http://203.0.113.10:8080/";
    /**
     * The upload base uses a different host and port from BASE_URL. Req_SendFile repeats this host
     * inline rather than building on this constant.
     */
    public static final String BASE_URL_upload = "http://api.shop.example:9000/";
    public static final String BASE_URL_cjb = "http://partner.example/";
    /**
     * Request codes are matched by value in result callbacks, so each must stay distinct from
     * every other code the same screen uses.
     */
    public static final int BAIDU_READ_PHONE_STATE = 100;
    public static final int WRITE_SDK_PERMASSION_REQUEST1 = 7;
    public static final int WRITE_SDK_PERMASSION_REQUEST2 = 10012;
    /**
     * These update-status codes are compared against one another. The values 0, 1 and 3 only need
     * to stay distinct, and 2 is not assigned here.
     */
    public static final int UpdateStatus_NOWIFI = 0;
    public static final int UpdateStatus_YES = 1;
    public static final int UpdateStatus_NO = 3;
    /**
     * These are result codes for the order-detail screens. Changing one requires the sending and
     * receiving sides to agree on the new value.
     */
    public static final int ACTIVITY_FORRESULT_ORDER_3001 = 3001;//待付款订单详情
    public static final int ACTIVITY_FORRESULT_ORDER_3004 = 3004;//待评价订单详情
    public static final int ACTIVITY_FORRESULT_ORDER_3007 = 3007;//全部订单详情
    /**
     * This is a second base with its own host and port. Req_queryShopGoodList and
     * Req_queryShopInfo point there, while their neighbouring paths are bare paths.
     */
    public static final String BASE_URL_CESHI = "http://203.0.113.20:8083/";
    /**
     * The URL ends with "userId=", so it is incomplete until a value is appended, for example the
     * string returned by getuserId.
     */
    public static final String zhongqu = "https://activity.shop.example/sfes/#/midAutumnOut?userId=";
    public static final String Req_HomePageNewUser = "api-or/order/HomePageNewUser";//客服首页信息_(_obj.username_:_登录人唯一标识)
    public static final String Req_findMyStore = "http://203.0.113.10:8080/api-or/order/findMyStore";//我的店铺详情_(_obj.userId_:_店铺Id)
    public static final String Req_findMyInvite = "http://203.0.113.10:8080/api-or/order/findMyInvite";//我的邀请
    public static final String Req_findMyDistribution = "http://203.0.113.10:8080/api-or/order/findMyDistribution";//我的商城
    public static final String Req_querySignDetailAll = "http://203.0.113.10:8080/api-m/multiLiveUser/querySignDetailAll ";//分享任务接口

    /**
     * This is a bare path and needs a base prepended before use.
     */
    public static final String Req_DeleteUserWatchInfo = "api-v/roomFootprint/delUserWatchInfo";//删除观看记录
    public static final String Req_findByMoreAndFew = "http://203.0.113.10:8080/api-v/BaskMarket/findByMoreAndFew";//根据sportOrTopic，获取诸多热门动态或话题信息

    public static final String Req_findByOnePost = "http://203.0.113.10:8080/external/findByOnePost";//直播间帖子评论列表信息根据动态ID
    public static final String Req_findByComment = "http://203.0.113.10:8080/external/findByComment";
    public static final String Req_findByBaskMarketMe = "http://203.0.113.10:8080/external/findByBaskMarketMe";
    public static final String Req_findByBaskMarket = "external/findByBaskMarket";//根据sportOrTopic，获取诸多热门动态或话题信息
    public static final String Req_findByTopicAndDarenAndLive = "http://203.0.113.10:8080/api-v/BaskMarket/findByTopicAndDarenAndLive";//话题热门动态信息
    public static final String Req_findByTopicAndHotAndNe = "http://203.0.113.10:8080/api-v/BaskMarket/findByTopicAndHotAndNew";//话题最新发布动态信息
    public static final String Req_findByLikeMessageAndPost = "http://203.0.113.10:8080/api-v/BaskMarket/findByLikeMessageAndPost";//获取某个动态帖子下的留言点赞信息
    public static final String Req_postLike = "http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike";//动态评论点赞_(_id_:_评论ID)
    public static final String Req_cancelEvaluateFabulous = "http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous";//取消动态评论点赞_(_id_:_评论ID)
    public static final String Req_findByNewGoods = "external/findByNewGoods"; //商品最新上架信息
    public static final String Req_findByPhone = "http://203.0.113.10:8080/api-m/multiLiveUser/findByPhone";    //你是否是老用户_(_obj.phone_:_手机号码)

    public static final String Req_findByReplyMessage = "http://203.0.113.10:8080/api-v/BaskMarket/findByReplyMessage";

    public static final String Req_findByDetails = "http://203.0.113.10:8080/api-v/BaskMarket/findByDetails";//获取某个动态帖子下的留言信息_(_id_:_动态ID_、_letter_:_留言内容)

    public static final String Req_findByIdAndContent = "http://203.0.113.10:8080/api-v/BaskMarket/findByIdAndContent"; //获取某个动态或话题帖子下的评论信息_(_inviation_:_动态Id_、_letter_:_评论内容)

    public static final String Req_findByDaBaskMarketMe = "http://203.0.113.10:8080/api-v/BaskMarket/findByDaBaskMarketMe";//获取某个达人的所有动态信息_(_userIdTwo_:_查看谁的动态_、_userIdOne_:_用户Id)
    /**
     * Both this path and the next are bare paths. The differing obj.me value noted in their
     * comments is what separates the two requests.
     */
    public static final String Req_findByDaBaskMarketMeAndFew = "api-v/BaskMarket/findByDaBaskMarketMeAndFew";//获取某个普通用户主页信息_(_obj.userIdTwo_:_查看谁的动态_、_obj.me_:_是我的动态_、_obj.userIdOne_:_用户Id)
    public static final String Req_findByDaBaskMarketMeAndMore = "api-v/BaskMarket/findByDaBaskMarketMeAndMore";//获取某个普通用户主页信息_(_obj.userIdTwo_:_查看谁的动态_、_me_:_不是我的动态_、_obj.userIdOne_:_用户Id)

    public static final String Req_findByAttentionOrFans = "http://203.0.113.10:8080/api-v/BaskMarket/findByAttentionOrFans";//获取某个用户粉丝列表信息_(_userIdTwo_:_用户Id、type_:_ 0 粉丝  1 关注_)

    public static final String Req_querySystemDate = "http://203.0.113.10:8080/external/querySystemDate";


    public static final String Req_findByTopic = "http://203.0.113.10:8080/external/findByTopic";//查询某个热门分类下的帖子
    public static final String Req_addBaskMarket = "api-v/BaskMarket/addBaskMarket";//用户发布贴子
    public static final String Req_queryCollectDynamicList = "api-v/BaskMarket/queryCollectDynamicList";//收藏动态接口
    public static final String Req_addCircleComment = "api-v/BaskMarket/addCircleComment";//发布评论和留言
    public static final String Req_followOrUnfollowALL = "api-v/BaskMarket/followOrUnfollowALL";//关注
    /**
     * This constant and the one below share the same path as Req_followOrUnfollowALL. Editing that
     * path means checking all three.
     */
    public static final String Req_cancelWatchful = "api-v/BaskMarket/followOrUnfollowALL";//取消观注
    public static final String Req_alterWatchful = "api-v/BaskMarket/followOrUnfollowALL";
    public static final String Req_UpdateBackground = "http://203.0.113.10:8080/api-v/BaskMarket/updateBackground";//更换用户背景
    public static final String Req_queryUserStepCount = "http://203.0.113.10:8080/api-m/multiLiveUser/queryUserStepCount ";
    public static final String Req_SendFile = "http://api.shop.example:9000/uploadFile";//上传文件
    public static final String Wyyx = "http://203.0.113.10:8080/api-v/advertisement/callBackNetEase";//网易云商城
    /**
     * This verification URL sits on an external host and is independent of BASE_URL and the upload
     * bases.
     */
    public static final String verifyUrl = "https://api.verification.jpush.cn/v1/web/loginTokenVerify";
    public static final double djt_wd = 34.75764526;
    public static final double djt_jd = 113.73787629;
    public static final String shopId = "shopId";

    public static final String Req_UpdataVersion = "http://203.0.113.10:8080/api-m/multiuser-anon/versions";//升级版本接口

    public static final String Req_getProductByPage = "external/getProductByPage";
    public static final String Req_getNowAllProgramNoPageType = "external/getAllProgramNoPageType";//获取当前小时和以后的排期表

    public static final String Req_queryHomeCategoryList = "api-c/category/queryHomeCategoryList";//栏目下分类列表
    public static final String Req_queryRecommendCategoryList = "http://203.0.113.10:8080/external/queryRecommendCategoryList";//获取推荐分类列表
    public static final String Req_queryProgramList = "http://203.0.113.10:8080/api-c/programe/queryProgramList";//下一个正在直播场次的信息

    /**
     * This is a storage key; the grade values listed in its comment belong to the stored data, not
     * to this string.
     */
    public static final String sysGrade = "sysGrade";//用户店铺等级  sysGrade 1城市合伙人 sysGrade 2合伙人  sysGrade 3商家 sysGrade 0游客
    public static final String isWitch = "isWitch";//在店铺详情有哪些禁忌商品  isWitch 为true隐藏禁忌商品，为false显示禁忌商品

    public static final String Req_queryHomeSpecialGoodList = "external/queryHomeSpecialGoodList";//首页显示特产精品
    public static final String Req_getLiveForColumn = "external/getLiveForColumn";//栏目首页最热直播
    public static final String Req_queryCategoryGoodList = "external/queryCategoryGoodList";//根据分类获取商品列表
    public static final String Req_getProductAndLive = "api-c/programe/getProductAndLive";//直播间场次信息
    public static final String Req_querySelectionBubbleGoodList = "external/querySelectionBubbleGoodList";//一味精选帖子列表
    public static final String Req_queryFiveGoodList = "http://203.0.113.10:8080/external/queryFiveGoodList";//查询5件商品推荐信息
    public static final String Req_findByTopicContent = "http://203.0.113.10:8080/external/findByTopicContent";//查看某个话题的评论信息
    public static final String Req_getAllProgramNoPageType = "http://203.0.113.10:8080/external/getAllProgramNoPageType";//查询一周内的直播信息
    public static final String Req_findByKeepTopic = "http://203.0.113.10:8080/api-v/BaskMarket/findByKeepTopic";//随便看的帖子列表
    public static final String Req_appParsingQrCode = "http://203.0.113.10:8080/api-m/multiLiveUser/appParsingQrCode ";//解析二维码供客服使用

    public static final String Req_newQueryCategoryGoodListS = "api-p/product/newQueryCategoryGoodListS";//分类页商品列表
    public static final String Req_queryGoodList = "api-p/newShop/queryShopList";//产品店铺
    public static final String Req_queryGoodDetail = "api-p/goods/queryGoodDetail";//查询商品详情接口
    public static final String Req_queryGoodIdSkuList = "api-p/goods/queryGoodIdSkuList";//商品Sku查询列表,包含商品规格信息，运费信息
    public static final String Req_querySimilarGoodList = "api-p/goods/querySimilarGoodList";//获取类似商品接口
    public static final String Req_queryShopGoodSuggestList = "api-p/newShop/queryShopGoodSuggestList";//获取店铺推荐商品列表
    /**
     * This is an absolute URL on the BASE_URL_CESHI host, unlike the bare api-p paths around it.
     */
    public static final String Req_queryShopGoodList = "http://203.0.113.20:8083/api-p/newShop/queryShopGoodList";//获取店铺商品
    public static final String Req_queryShopInfo = "http://203.0.113.20:8083/api-p/newShop/queryShopInfo";//查询店铺详细描述信息接口
    public static final String Req_distributionGoods = "http://203.0.113.10:8080/api-p/product/distributionGoods";//商品分销
    public static final String Req_userReceiveCoupon = "http://203.0.113.10:8080/api-m/multiLiveUser/userReceiveCoupon";//直播间有礼
    public static final String Req_userExChangeTeaBeans = "http://203.0.113.10:8080/api-m/multiLiveUser/userExChangeTeaBeans";//兑换茶豆
    public static final String Req_queryAllTask = "http://203.0.113.10:8080/api-m/multiLiveUser/queryAllTask";
    public static final String Req_queryCommodityList = "http://203.0.113.10:8080/api-m/multiLiveUser/queryCommodityList";
    /**
     * This is an absolute endpoint on the main host. It is listed with the bare api-p and external
     * paths but needs no base.
     */
    public static final String Req_RegistrationId = "http://203.0.113.10:8080/api-m/multiuser-anon/updateJPushRegistrationId";//更新极光推送RegistrationId

    public static final String Lotteryactivate = "api-p/lottery/activate";//环内抽奖

    public static final String H5time="20201208";
    /**
     * These step-related strings are keys. They describe stored entries, not stored values.
     */
    public static final String todayStepnum ="todayStepnum";//当日步数
    public static final String toStemp ="toStemp";//当前时间戳
    public static final String timeMillit ="timeMillit";
    public static final String Refresh ="Refresh";//刷新当日步数

    public static final String Req_Addremind="api-p/auctionProduct/Addremind";//商品设置到货提醒
    public final static String isCloseotify = "isCloseotify";//消息是否关闭
    public final static String isShow = "isShow";//消息是否显示h5红包

    /**
     * 网络状态
     */
    public class NetWork {
        /**
         * NetWork is a non-static inner class, but it holds only compile-time constants. They can
         * therefore be read as ConstantUtil.NetWork.IS_WIFI without any instance, and the codes 1
         * to 5 must stay distinct.
         */
        public static final int IS_WIFI = 1;
        public static final int IS_MOBILE = 2;
        public static final int NO_CONNECTION = 3;
        public static final int OPEN_WIFI = 4;
        public static final int CLOSE_WIFI = 5;
        /**
         * These string labels are separate from the int codes above, and nothing here maps one to
         * the other.
         */
        public static final String WIFI = "Wifi";
        public static final String MOBLIE = "Moblie";
    }

}
