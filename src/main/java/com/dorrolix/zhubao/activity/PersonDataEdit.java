/*
 * Screen with one text box: the save button returns the trimmed text to the calling activity under
 * the key "eidtstr" with result code 1000 and closes. The top bar's left button and the back key
 * both close it without setting a result.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.TopBar;

public class PersonDataEdit extends BaseActivity implements View.OnClickListener {

    private EditText editData;
    private TopBar topBar;
    private Button saveData;

    @Override
    public int getContentView() {
        return R.layout.activity_person_data_edit;
    }

    @Override
    protected void initView() {
        editData=findViewById(R.id.edit_data);
        topBar=findViewById(R.id.topBar);
        topBar.setmTitleView("编辑个人资料");
        saveData=findViewById(R.id.save_data_bt);
    }

    @Override
    protected void initDate() {
    }

    @Override
    protected void initLitener() {
        saveData.setOnClickListener(this);
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.save_data_bt:

                // Trimmed, so input of only spaces comes back as an empty string.
                String string=editData.getText().toString().trim();
                // setResult runs before finishActivity so the caller's onActivityResult gets code
                // 1000 with this intent; the caller must check that code and read the "eidtstr"
                // key.
                Intent intent = new Intent();
                /**通过putExtra设置返回的数据*/
                intent.putExtra("eidtstr",string );
                /**通过setResult()方法将数据返回*/
                setResult(1000, intent);
                /**关闭当前activity*/
                activityManager.finishActivity();

                break;
        }
    }
    @Override
    protected void delHandler(Message msg) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closing here skips setResult, so the caller gets the default canceled result and no
        // text.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
