/*
 * Collects an email address and feedback text and sends them through PersonNet when the submit
 * button is pressed. The success callback registered in initLitener shows a thank-you toast and
 * closes the screen when the reply carries request type 18; failures are ignored. Both exit paths
 * unregister the PersonNet callback before finishing.
 */
package com.dorrolix.zhubao.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.ToastUtils;

public class FeedBack extends BaseActivity implements View.OnClickListener {

    private EditText emailInput;
    private EditText feedbackInput;
    private Button submitFeedback;
    private TopBar topBar;
    private PersonNet personNet;

    @Override
    public int getContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        personNet=new PersonNet();
        emailInput = findViewById(R.id.email_input);
        feedbackInput = findViewById(R.id.feedback_input);
        submitFeedback = findViewById(R.id.submit_feedback);
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("意见反馈");
    }

    @Override
    protected void initLitener() {
        submitFeedback.setOnClickListener(this);
        // Registered once here rather than per click, so it is already in place when any
        // submission replies.
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int requestType, Object data) {
                // 18: feedback request
                if(requestType==18){
                    ToastUtils.showInfo(FeedBack.this,"感谢您宝贵的意见，我们会不断改进！");
                    activityManager.finishActivity();
                }
            }

            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int requestType) {

            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Drops the PersonNet callback before leaving, matching the back-key path in
                // onKeyDown.
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initDate() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_feedback:
                String input_email=emailInput.getText().toString();
                String feedbackcontent=feedbackInput.getText().toString();
                // map_regist is shared with the base activity's other requests; clearing it keeps
                // keys from an earlier request out of this one. Both fields are sent exactly as
                // typed, including empty strings.
                map_regist.clear();
                map_regist.put("email",input_email);
                map_regist.put("content",feedbackcontent);
                personNet.feedBack(httpUtils,map_regist,mcontext);
                break;
        }
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and returns true so the default handling does not also finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            personNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
