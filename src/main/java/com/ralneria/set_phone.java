/*
 * Lets the user edit a shop's contact phone number and save it to the server. onCreate reads a
 * serialized dp_set_bean from the launching Intent and pre-fills the telphone field with it. The
 * okkk_update click handler checks the field and passes it to post_okhttp3_data_saveSet, which
 * posts it as JSON along with the shop's userName and id from the same bean. When the reply has
 * ret 200, a success message is shown; after 1.5 seconds a string event goes to the default
 * EventBus and the activity closes.
 */
package com.ralneria;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.ralneria.data_bean.dp_set_bean;
import com.ralneria.data_bean.error_bean;
import com.dorrolix.zhubao.R;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class set_phone extends myBaseActivity {
    private Context context = this;
    dp_set_bean all_data_bean_getsetInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        myfunction.setView(context, R.id.show_title, "联系电话");
        // getSerializableExtra returns null when the extra is absent. The try blocks around the
        // prefill and around userName and id catch the resulting exception, so the screen still
        // opens and the request carries only the entered key.
        all_data_bean_getsetInfo = (dp_set_bean) getIntent().getSerializableExtra("all_data_bean_getsetInfo");

        try {
            ((EditText) findViewById(R.id.telphone)).setText(all_data_bean_getsetInfo.getData().getTelephone());
        } catch (Exception e) {
        }
    }

    public void okkk_update(View view) {
        String telephone = ((EditText) findViewById(R.id.telphone)).getText().toString();
        // Only an empty field is rejected. Spaces or any other text are sent exactly as typed.
        if (telephone.isEmpty()) {
            mmdialog.showError("请输入手机号");
            return;
        }
        // okkk_update passes the key "telephone", so the posted map is {telephone, userName, id}
        // when the bean is present.
        post_okhttp3_data_saveSet("telephone",telephone);

    }

    public void post_okhttp3_data_saveSet(String key,String string) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The field name comes from the caller rather than being fixed in this method.
        map.put(key, string);
        try {
            map.put("userName", all_data_bean_getsetInfo.getData().getUserName());
        } catch (Exception e) {
        }
        try {
            map.put("id", all_data_bean_getsetInfo.getData().getId());
        } catch (Exception e) {
        }

        String urlde = "api-p/myShopInfo/save";

        Okhttp3net.getInstance().postJson(urlde, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    error_bean bean = new Gson().fromJson(data, error_bean.class);
                    if (bean.getRet() == 200) {
                        mmdialog.showSuccess("编辑成功");
                        // The 1500 ms delay keeps the success message on screen before the event
                        // is posted and finish() closes this activity.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post("编辑了设置，电话号码......");
                                finish();
                            }
                        }, 1500);
                    } else {
                        // For any ret other than 200, the server's msg is shown as the error text.
                        // A reply that fails to parse falls into the catch below, and nothing is
                        // shown.
                        mmdialog.showError(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String msg) {
                // Network failures are only logged. The user sees no dialog.
                print.all(msg);
            }
        });

    }
}
