/*
 * Shows the user's fan level for one live room. onCreate reads the room id, draws the four levels
 * with none highlighted, then posts the room id to the fan-info endpoint. On success the reply
 * fills in the level name, the friend values and the icon, and redraws the list with the returned
 * level highlighted. Parse and network errors are only logged, leaving the initial view in place.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.google.gson.Gson;
import com.rendador.fensiccxxx_dengji_bean;
import com.util.ScreenUtils;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 粉丝等级说明（wode_fensi 打开，extra "roomID" 为直播间id）
 * 显示我在该直播间的粉丝等级、友值，以及四个等级（新粉 / 铁粉 / 钻粉 / 挚爱粉），当前等级高亮
 */
public class fensi_dengji_info extends myBaseActivity {
    /**
     * Activity reference used as Glide's context inside the callback.
     */
    private Context context = this;
    private String roomID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_fensi_dengji_info);
        setStatusBar_setcolor(Color.WHITE);

        roomID = getIntent().getStringExtra("roomID");
        print.string("roomID=" + roomID);

        findViewById(R.id.fensi_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });
        // Level 0 matches none of 1..4, so the list first appears with no highlight.
        show_levels(0);
        post_okhttp3_data_fans_dengji();
    }

    /**
     * 等级列表，level 为当前等级（0 未知）
     */
    private void show_levels(int level) {
        LinearLayout levels = findViewById(R.id.fensi_info_levels);
        // Cleared first so that the second call, after the reply, replaces the rows instead of
        // appending to them.
        levels.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 1; i <= 4; i++) {
            TextView tv = new TextView(this);
            tv.setText("Lv" + i + "  " + myfunction.get_fanc_type_title(i) + (i == level ? "（当前等级）" : ""));
            tv.setTextSize(15);
            tv.setTextColor(i == level ? Color.parseColor("#00C37B") : Color.parseColor("#333333"));
            // Padding of 12 dp; at density 3 that is 36 px on each side.
            int pad = (int) (12 * density);
            tv.setPadding(pad, pad, pad, pad);
            levels.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void post_okhttp3_data_fans_dengji() {
        HashMap<String, Object> map = new HashMap<>();
        // roomID may be null when the extra is missing; it is sent as is.
        map.put("roomId", roomID);
        Okhttp3net.getInstance().post("api-m/userFansLiveInfo/getUserFansByUserId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // A null data object or malformed JSON throws here, and the exception is caught
                // and logged.
                try {
                    fensiccxxx_dengji_bean bean = new Gson().fromJson(data, fensiccxxx_dengji_bean.class);
                    int mm_level = bean.getData().getFansType();
                    ((TextView) findViewById(R.id.fensi_info_level)).setText(myfunction.get_fanc_type_title(mm_level));
                    ((TextView) findViewById(R.id.fensi_info_value)).setText("总友值" + bean.getData().getFriendValue() + "，签收友值" + bean.getData().getSignIron());
                    // Redraws the list with the returned fansType highlighted; a value outside
                    // 1..4 highlights nothing.
                    show_levels(mm_level);
                    Glide.with(context).load(bean.getData().getIcon()).into((ImageView) findViewById(R.id.fensi_info_icon));
                } catch (Exception e) {
                    print.all(e.toString());
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }
}
