/*
 * Profile page: it shows the stored user name and avatar and sends taps on its rows to the
 * matching screens. initView resolves every view and loads the avatar twice, once blurred into the
 * background image and once circle-cropped into the head image. initListener, which needs the
 * views from initView, routes every clickable row to onClick, and onClick dispatches by view id.
 * All order rows open MyOrder through statrMyOrder with a different "position" extra, and the
 * share row shows an OnekeyShare panel. The avatar and settings screens are opened for a result,
 * and onActivityResult reloads the name and avatar from SPUtils when the result code is 6000.
 */
package com.dorrolix.zhubao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.AddressManager;
import com.dorrolix.zhubao.activity.AppSetting;
import com.dorrolix.zhubao.activity.LeaveWordForGoods;
import com.dorrolix.zhubao.activity.MessageNotice;
import com.dorrolix.zhubao.activity.MyOrder;
import com.dorrolix.zhubao.activity.PersonCollection;
import com.dorrolix.zhubao.activity.PersonData;
import com.dorrolix.zhubao.activity.PersonLike;
import com.dorrolix.zhubao.activity.PersonWalk;
import com.dorrolix.zhubao.utils.SPUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PersonFragment extends BaseFragment implements View.OnClickListener{
    private   ImageView userHeadImg,gaussImg;
    //我赞过的，我的行走，我的收藏，最新通知
    private TextView userName;
    private LinearLayout  myLikell,myWalkll,myCollectionll,myNewsll,myOrder;
    //我的订单（待支付,待发货，待确认收货，待评价，退款/售后）
    private LinearLayout waitForPay,waitForSend,waitForRecive,waitForAssess,waitForRefund;
        //通用设置
    private LinearLayout addressManager,recommendFriend,leaveWordForGoods,appSetting;

    public PersonFragment() {
    }

    /**
     * Stores the given context directly. getmContext can later replace it with getContext().
     */
    public PersonFragment(Context mContext) {
        this.mcontext=mContext;
    }

    @Override
    protected View getResourceView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view=getActivity().getLayoutInflater().inflate(R.layout.fragment_person,viewGroup,false);
        return view;
    }
    @Override
    protected void initView() {
        userName=view.findViewById(R.id.user_name);
        myLikell=view.findViewById(R.id.my_like_ll);
        myWalkll=view.findViewById(R.id.my_walk_ll);
        myCollectionll=view.findViewById(R.id.my_collection_ll);
        myNewsll=view.findViewById(R.id.my_news_ll);


        myOrder=view.findViewById(R.id.myorder_ll);
        waitForPay=view.findViewById(R.id.wait_for_pay);
        waitForSend=view.findViewById(R.id.wait_for_send);
        waitForRecive=view.findViewById(R.id.wait_for_recive);
        waitForAssess=view.findViewById(R.id.wait_for_assess);
        waitForRefund=view.findViewById(R.id.wait_for_refund);

        addressManager=view.findViewById(R.id.address_manager_ll);
        recommendFriend=view.findViewById(R.id.recommend_to_friend);
        leaveWordForGoods=view.findViewById(R.id.leave_word_for_goods_ll);
        appSetting=view.findViewById(R.id.app_setting);

        userHeadImg=view.findViewById(R.id.user_head_img);
        gaussImg=view.findViewById(R.id.gauss_img);
        // The name and avatar URL come from SPUtils with an empty-string default, and the casts
        // expect both stored values to be strings.
        userName.setText((String)SPUtils.get(mcontext, "username",""));
        // The same avatar URL feeds two requests: a BlurTransformation into gaussImg and a
        // CropCircleTransformation into userHeadImg.
        Glide.with(mcontext).load((String)SPUtils.get(mcontext, "userheadimg","")).bitmapTransform(new BlurTransformation(mcontext,13, 1)).into(gaussImg);
        Glide.with(mcontext).load((String)SPUtils.get(mcontext, "userheadimg",""))
                .bitmapTransform(new CropCircleTransformation(mcontext)).into(userHeadImg);

    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initListener() {
        // Each view registered here is matched by id in onClick, so a new clickable row also needs
        // a case there.
        recommendFriend.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        waitForPay.setOnClickListener(this);
        waitForSend.setOnClickListener(this);
        waitForRecive.setOnClickListener(this);
        waitForAssess.setOnClickListener(this);
        waitForRefund.setOnClickListener(this);
        addressManager.setOnClickListener(this);
        leaveWordForGoods.setOnClickListener(this);
        appSetting.setOnClickListener(this);
        userHeadImg.setOnClickListener(this);
        myLikell.setOnClickListener(this);
        myWalkll.setOnClickListener(this);
        myCollectionll.setOnClickListener(this);
        myNewsll.setOnClickListener(this);
    }


    @Override
    public void getmContext() {
        // Replaces mcontext with the fragment's current context.
        mcontext=getContext();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.user_head_img://点击头像，跳转至“个人信息”界面
                Intent intents = new Intent(getActivity(),PersonData.class);
                // Request code 6001. onActivityResult ignores request codes and checks only for
                // result code 6000.
                startActivityForResult(intents,6001);
                break;
            //点击我赞过的
            case R.id.my_like_ll:
                Intent mylike = new Intent(getActivity(),PersonLike.class);
                startActivity(mylike);
                break;
                //点击我的行走
            case R.id.my_walk_ll:
                Intent mywalk = new Intent(getActivity(),PersonWalk.class);
                startActivity(mywalk);
                break;
                //点击我的收藏
            case R.id.my_collection_ll:
                Intent mycollection = new Intent(getActivity(),PersonCollection.class);
                startActivity(mycollection);
                break;
                //点击我的消息
            case R.id.my_news_ll:
                Intent mymews = new Intent(getActivity(),MessageNotice.class);
                startActivity(mymews);
                break;

            // Passes "0" for the order row, then "1" for pay, "2" for send, "3" for receive, "4"
            // for assess and "6" for refund, as MyOrder's position extra.
            case R.id.myorder_ll:
                statrMyOrder("0");
                break;
            case R.id.wait_for_pay:
                statrMyOrder("1");
                break;
            case R.id.wait_for_send:
                statrMyOrder("2");
                break;
            case R.id.wait_for_recive:
                statrMyOrder("3");
                break;
            case R.id.wait_for_assess:
                statrMyOrder("4");
                break;
            case R.id.wait_for_refund:
                statrMyOrder("6");
                break;
            case R.id.address_manager_ll:
                Intent addressmangerIntent = new Intent(getActivity(),AddressManager.class);
                startActivity(addressmangerIntent);
                break;
            case R.id.recommend_to_friend:
                //推荐好友
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();

                // title标题
                oks.setTitle("玩转翡翠");
                // titleUrl QQ和QQ空间跳转链接
                oks.setTitleUrl("http://203.0.113.10:8080/jewelry/uploadfile/renovate/app.apk");

                // text是分享文本
                oks.setText("玩转翡翠");
                //分享网络图片
                oks.setImageUrl((String)SPUtils.get(mcontext, "userheadimg",""));

                // url在微信、Facebook等平台中使用
                oks.setUrl("http://203.0.113.10:8080/jewelry/uploadfile/renovate/app.apk");

                // comment是我对这条分享的评论
                oks.setComment("玩转翡翠");
                // site是分享此内容的网站名称
                oks.setSite("玩转翡翠");
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl("http://203.0.113.10:8080/jewelry/uploadfile/renovate/app.apk");
                // 启动分享GUI
                oks.show(mcontext);

                break;
            case R.id.leave_word_for_goods_ll:
                Intent leaveWordIntent = new Intent(getActivity(),LeaveWordForGoods.class);
                startActivity(leaveWordIntent);
                break;
            case R.id.app_setting:
                Intent appSetintent = new Intent(getActivity(),AppSetting.class);
                // Request code 6002 goes through the same result-code check as the avatar screen.
                startActivityForResult(appSetintent,6002);
                break;
        }
    }

    @Override
    protected void delHandler(Message message) {

    }
    /**
     * Opens MyOrder and passes str under the extra key "position".
     */
    private void statrMyOrder(String str){
        Intent intent = new Intent(getActivity(),MyOrder.class);
        intent.putExtra("position",str);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Refreshes on result code 6000 whatever the request code, by reading the name and avatar
       // URL back from SPUtils and loading them into the same three views as initView.
       if(resultCode==6000){
           userName.setText((String)SPUtils.get(mcontext, "username",""));
           Glide.with(mcontext).load((String)SPUtils.get(mcontext, "userheadimg","")).bitmapTransform(new BlurTransformation(mcontext,13, 1)).into(gaussImg);
           Glide.with(mcontext).load((String)SPUtils.get(mcontext, "userheadimg",""))
                   .bitmapTransform(new CropCircleTransformation(mcontext)).into(userHeadImg);
       }

    }
}
