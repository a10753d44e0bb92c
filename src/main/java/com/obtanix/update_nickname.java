/*
 * Edits the logged-in user's nickname. onCreate reads the stored userid and attaches input filters
 * to the field. Submitting posts the new name. On success it broadcasts the name over EventBus,
 * shows a toast and then refreshes the access token. The activity closes only after the new token
 * has been parsed and saved; any failure just logs and leaves the screen open.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.base.myBaseActivity;
import com.rendador.refresh_token_bean;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class update_nickname extends myBaseActivity {
    private Context context=this;
    private String userid,nickname;

    private EditText Ednickname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nickname);
        setStatusBar_setcolor(0xFFFFFFFF);
        myfunction.setView(context,R.id.show_title,"修改昵称");
        // userid comes from shared preferences and is sent as "id". It is "" when nothing has been
        // stored.
        userid=SPUtils.get(context,"userid","").toString();

        Ednickname = findViewById(R.id.nickname);
        setEtFilter(Ednickname);
    }

    public void tijiao_okzkkk(View view){
        String title=Ednickname.getText().toString();
        // The name is not trimmed, so a name of spaces only passes this check.
        if (title.isEmpty()){
            mmdialog.showError("请输入昵称");
            return;
        }
        if (title.equals("")){
            mmdialog.showError("请输入昵称");
            return;
        }

        post_okhttp3_data(title);
    }

    /**
     * onSusscess does not inspect the response body. Any response that reaches it is treated as a
     * successful rename.
     */
    public void post_okhttp3_data(final String nickname) {

        Map map = new HashMap();
        map.put("id", userid);
        map.put("nickName", nickname);

        Okhttp3net.getInstance().postJson("api-m/multiuser-anon/updateNickName", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                // Subscribers receive a plain String made of the prefix, a comma and the new name,
                // e.g. "updata_name,Tom".
                EventBus.getDefault().post("updata_name,"+nickname);


                ToastUtils.showInfo(update_nickname.this,"修改成功");

                user_refresh_token();


            }

            @Override
            public void onError(String error) {
                print.all(error);

            }
        });

    }

    /**
     * Exchanges the stored refresh token "token_r" and "username" for a new access token, saved
     * under "token". finish() runs only after the save. A parse failure is swallowed and keeps the
     * screen open.
     */
    public void user_refresh_token(){

        Map<String,Object> map=new HashMap<>();
        map.put("refresh_token",SPUtils.get(context,"token_r","").toString());
        map.put("multi","multi");
        map.put("loginType","1");
        map.put("userName",SPUtils.get(context,"username","").toString());

        Okhttp3net.getInstance().post("sys/refresh_token", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                rennevia.myTools.print.string("刷新token："+data);
                try {
                    refresh_token_bean bean=new Gson().fromJson(data,refresh_token_bean.class);
                    SPUtils.put(context,"token",bean.getData().getAccess_token());
                    finish();
                }catch (Exception e){
                }

            }
            @Override
            public void onError(String error) {
                Log.e("-------",error);
            }
        });
    }




    /**
     * Adds three filters in order: emoji/symbol, special characters and length. A null EditText is
     * ignored.
     */
    public static void setEtFilter(EditText et){
        if (et == null) return;
        InputFilter inputFilterEmoji = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Scans every inserted char. One UTF-16 surrogate (characters beyond the BMP, such
                // as most emoji) or OTHER_SYMBOL char rejects the whole insertion by returning "".
                // Returning null keeps the input unchanged.
                int j = start;
                while(j < end){
                    int type = Character.getType(source.charAt(j));
                    if(type == Character.SURROGATE||type==Character.OTHER_SYMBOL)return "";
                    j++;
                }
                return null;
            }
        };
        InputFilter inputFilterSpecial = new InputFilter() {
            Pattern pattern=Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // matches() needs the whole inserted text to be one listed character. Typing "@"
                // alone is blocked, but pasting "a@" fails the match and is accepted.
                if(pattern.matcher(source).matches()){
                    return "";
                }
                return null;
            }
        };
        // LengthFilter(8) caps the name at 8 UTF-16 chars, so one emoji would count as two.
        et.setFilters(new InputFilter[]{inputFilterEmoji,inputFilterSpecial,new InputFilter.LengthFilter(8)});
    }
}
