package com.symenix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.LastMessageBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.DongtaiMessageActivity;
import com.suke.widget.SwitchButton;
import com.util.AppPreferences;
import com.util.DateUtil;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre screen showing the customer-service chat preview, its unread badge, the service
 * switch and a notification-permission banner. Clicks on the header and rows are routed through
 * onClick.
 */
public class HomeMessageActivity extends myBaseActivity implements View.OnClickListener{


    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.rightname)
    TextView rightname;
    @BindView(R.id.liner_inkefu)
    LinearLayout liner_inkefu;//点击进入客服

    @BindView(R.id.kefu_name)
    TextView kefuName;
    @BindView(R.id.kefu_headimg)
    RoundedImageView kefuHeadimg;
    @BindView(R.id.tvmessage)
    TextView tvmessage;
    @BindView(R.id.timetv)
    TextView timetv;
    @BindView(R.id.real_notic)
    RelativeLayout realNotic;
    @BindView(R.id.real_wuliu)
    RelativeLayout realWuliu;
    @BindView(R.id.real_hudong)
    RelativeLayout realHudong;
    @BindView(R.id.real_appmessage)
    RelativeLayout realAppmessage;
    @BindView(R.id.badredtv)
    TextView badredtv;
    @BindView(R.id.liner_kefuview)
    LinearLayout linerKefuview;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    private Unbinder bind;
    private String TAG = "HomeMessageActivity";
    @BindView(R.id.liner_notifytion)
    LinearLayout linerNotifytion; //通知栏的布局
    @BindView(R.id.btn_notifytion)
    Button btnNotifytion;     //前往允许通知的按钮
    private List<Message> messageList=new ArrayList<>();
    private String  iskefu_check;
    /**
     * Used together with the stored kefu_username to look up the single JMessage conversation.
     */
    private String AppKey="YOUR_JMESSAGE_APPKEY";

    @Override
    protected void onResume() {
        // Runs on every resume, so the banner reflects changes the user made in system settings
        // before returning.
        super.onResume();
        //判断 通知栏 是否开启
        isNotifytion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_message);
        bind=ButterKnife.bind(this);
        //状态栏申明。
        setStatusBar_setcolor(Color.WHITE);
        initView();
    }

    private void initView() {
        titlename.setText("消息");

        // Login state is read once here. The switch listener uses these captured values, so a
        // login made while the screen is open is not seen until it is recreated.
        String  userid= SPUtils.get(HomeMessageActivity.this, "userid","").toString();
        String  token= SPUtils.get(HomeMessageActivity.this, "token","").toString();
        String  kefu_name=AppPreferences.getParam(this, "kefu_name","").toString();;
        String  kefuimg=AppPreferences.getParam(this, "kefu_headurl","").toString();
        // The default "3" matches neither "1" nor "0", so with no stored value the switch keeps
        // its layout state.
        iskefu_check=AppPreferences.getParam(HomeMessageActivity.this,"iskefu_check","3").toString();
        if (!StringUtils.isEmpty(kefu_name))
        {
            kefuName.setText("客服-"+kefu_name);
        }else
            {
            kefuName.setText("客服");
        }

        //显示第一个独家定制客服头像
        ConstantUtil.IShowkefuview(HomeMessageActivity.this,mmtommonCeng,ivExclusiveCustomerService);

        if (!StringUtils.isEmpty(kefuimg)) {
            Glide.with(HomeMessageActivity.this).load(kefuimg).asBitmap().into(kefuHeadimg);
            Glide.with(HomeMessageActivity.this).load(kefuimg).asBitmap().into(ivExclusiveCustomerService);
        }

        close.setOnClickListener(this);
        btnNotifytion.setOnClickListener(this);
        liner_inkefu.setOnClickListener(this);
        realNotic.setOnClickListener(this);
        realWuliu.setOnClickListener(this);
        realHudong.setOnClickListener(this);
        realAppmessage.setOnClickListener(this);
        linerKefuview.setVisibility(View.VISIBLE);

        // Only "1" and "0" change the switch. Any other stored value leaves it as inflated.
        if (iskefu_check.equals("1"))
        {
            switchButton.setChecked(true);
        }else if (iskefu_check.equals("0"))
        {
            switchButton.setChecked(false);
        }
        linerKefuview.setVisibility(View.VISIBLE);


        /***客服开关按钮**/
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {


                // Without a user id and token the preference is left unchanged and only a toast is
                // shown. The switch itself is not reset here.
                if (!TextUtils.isEmpty(userid)&&!TextUtils.isEmpty(token))
                {
                    if (isChecked)
                    {
                        iskefu_check="1";
                        AppPreferences.setParam(HomeMessageActivity.this,"iskefu_check","1");
                    }else
                    {
                        iskefu_check="0";
                        AppPreferences.setParam(HomeMessageActivity.this,"iskefu_check","0");
                    }
                    // Runs after the preference write, the same call made at startup.
                    ConstantUtil.IShowkefuview(HomeMessageActivity.this,mmtommonCeng,ivExclusiveCustomerService);

                }else
                {
                    ToastUtils.showInfo(HomeMessageActivity.this,"登录后才能联系客服呦！");
                }

            }
        });

        /**设置客服 极光消息**/
        String jmessagenum=AppPreferences.getParam(HomeMessageActivity.this, "jmessage_num","").toString();
        // Returns null when no conversation with that user exists. The preview text and time then
        // keep their layout values.
        Conversation conversation = JMessageClient.getSingleConversation(AppPreferences.getParam(this, "kefu_username","").toString(),AppKey);
            if (conversation!=null)
            {
                //获取会话中最新的一条消息
                Message message=conversation.getLatestMessage();
                if (message==null)
                {
                    // This returns from initView, so the unread badge code below is skipped as
                    // well.
                    return;
                }
                String jsonTemp = message.toJson();
                Log.e(TAG,"json :" + jsonTemp);
                // The message is round-tripped through its JSON form to read content and time via
                // LastMessageBean.
                LastMessageBean messageBean = new Gson().fromJson(jsonTemp, LastMessageBean.class);
                if (messageBean != null) {
                    //消息内容
                    if (messageBean.getContent()!=null)
                    {
                        // String concatenation turns a null text into the literal "null".
                        tvmessage.setText(""+messageBean.getContent().getText());
                    }
                    //消息发送时间
                    long time=messageBean.getCreateTimeInMillis();
                    Log.e(TAG,"接收到消息时间 ："+time);
                    // The creation time is in milliseconds since the epoch.
                    String timetamp=DateUtil.stampToDate(time);
                    timetv.setText(""+timetamp);
                }


    }
    // The stored count is shown as-is whenever it is non-empty. Otherwise the badge keeps its
    // layout visibility.
    if (!StringUtils.isEmpty(jmessagenum))
    {
        badredtv.setVisibility(View.VISIBLE);
        badredtv.setText(""+jmessagenum);
    }

    }





    /***判断 通知栏是否开
     * 1.开启		true
     * 0.没开启		false
     * -1.不知道		限制，或未知情况
     *
     * **/

    private void isNotifytion() {

        // A finishing activity is skipped, so no views or toasts are touched while it is closing.
        if(this.isFinishing()){
            return;
        }
        // JPush reports 1, 0 or -1. Both 1 and 0 hide the banner. Only -1 differs, and it shows a
        // toast instead of changing the banner.
        int notificationEnabled = JPushInterface.isNotificationEnabled(this);
        if (notificationEnabled == 1)
            {
                // The null check avoids a crash if the view is already unbound.
                if(linerNotifytion!=null){
                    linerNotifytion.setVisibility(View.GONE);
                }
            } else if (notificationEnabled == 0) {

                if(linerNotifytion!=null){
                    linerNotifytion.setVisibility(View.GONE);
                }
            } else if (notificationEnabled == -1) {
                ToastUtils.showInfo(this,
                        "\u8bf7\u624b\u52a8\u5230\u901a\u77e5\u67e5\u770b\u5e94\u7528\u662f\u5426\u5f00\u542f\u901a\u77e5\u680f\u6743\u9650\uff0c\u4ee5\u786e\u4fdd\u6d88\u606f\u53ef\u4ee5\u6b63\u5e38\u63a5\u6536\uff01");
            }

    }


    @Override
    public void onClick(final View v) {
        // Read fresh on each click rather than reusing the value captured in initView.
        String  userid;
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_notifytion:
                //前往通知栏设置
                JPushInterface.goToAppNotificationSettings(HomeMessageActivity.this);//跳转到app通知开启页面
                break;
            case R.id.liner_inkefu://进入客服聊天页面
                startActivity(new Intent(this, NewKefuActivity.class));
                break;
            case R.id.real_notic://通知
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.real_hudong://互动消息
                userid= SPUtils.get(HomeMessageActivity.this, "userid","").toString();
                // Without a logged-in user the click does nothing.
                if (StringUtils.isEmpty(userid))
                {
                    return;
                }
                // parseInt throws NumberFormatException if the stored id is not a decimal int.
                int myuserid=Integer.parseInt(userid);
                startActivity(new Intent(this, DongtaiMessageActivity.class).putExtra("myuserid",myuserid));
                break;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields. This runs once per activity instance, matching the
        // single bind in onCreate.
        bind.unbind();
    }
}
