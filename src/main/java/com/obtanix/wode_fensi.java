/*
 * Fan-level page for one live room, with the room id taken from the Intent extra "roomID".
 * onCreate starts two independent requests. One returns the user's fan level; it fills the level
 * title, next-level badge, icon and values, then chains the benefits-grid request with that level.
 * The other marks finished daily tasks of types 1 to 5 and shows the remaining and consecutive-day
 * counts. fensidengji_info opens the level detail screen for the same room and closes this one.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.fensi_task_beannn;
import com.rendador.fensiccxxx_dengji_bean;
import com.rendador.quanyi_bean;
import com.google.gson.Gson;
import com.obtanix.adapter.quanyilist_Adapter;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class wode_fensi extends myBaseActivity {

    private Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_fensi);
        setStatusBar_chen_toumcc();

        // roomID must be set before both requests, because each sends it. The "" default is
        // replaced here, with null if the extra is missing.
        roomID=getIntent().getStringExtra("roomID");
        print.string("roomID="+roomID);

        post_okhttp3_data_fans_dengji();
        post_okhttp3_data_task_okkk();

        findViewById(R.id.realclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page closes only when ScreenUtils.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                finish();
            }
        });
    }


    /**
     * Sends the time from myfunction.getTime4() as endTime, plus the room as liveId.
     */
    public void post_okhttp3_data_task_okkk(){

        HashMap map=new HashMap<>();
        map.put("endTime",myfunction.getTime4());
        map.put("liveId",roomID);

        Okhttp3net.getInstance().postJson("api-m/task/getProgress", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Parsing and getData().getTasks() are outside any try, so a missing data or tasks
                // field throws here.
                fensi_task_beannn bean=new Gson().fromJson(data,fensi_task_beannn.class);

                if (bean.getData().getTasks().size()>=1){
                    for (fensi_task_beannn.DataBean.TasksBean tasksBean : bean.getData().getTasks()) {

                        // mark the view belonging to each finished task type as done
                        if (tasksBean.getTaskType()==1){
                            ((TextView)findViewById(R.id.time10)).setText("已完成");
                            ((TextView)findViewById(R.id.time10)).setBackgroundResource(R.drawable.mccc001002);
                        }
                        // Each task type maps to one fixed view. Types outside 1 to 5 are ignored,
                        // and no view is ever reset to unfinished.
                        if (tasksBean.getTaskType()==2){
                            ((TextView)findViewById(R.id.time20)).setText("已完成");
                            ((TextView)findViewById(R.id.time20)).setBackgroundResource(R.drawable.mccc001002);
                        }
                        if (tasksBean.getTaskType()==3){
                            ((TextView)findViewById(R.id.fenxiang)).setText("已完成");
                            ((TextView)findViewById(R.id.fenxiang)).setBackgroundResource(R.drawable.mccc001002);
                        }

                        if (tasksBean.getTaskType()==4){
                            ((TextView)findViewById(R.id.dianzan_ok)).setText("已完成");
                            ((TextView)findViewById(R.id.dianzan_ok)).setBackgroundResource(R.drawable.mccc001002);
                        }
                        if (tasksBean.getTaskType()==5){
                            ((TextView)findViewById(R.id.okfayan)).setText("已完成");
                            ((TextView)findViewById(R.id.okfayan)).setBackgroundResource(R.drawable.mccc001002);
                        }
                    }
                }

                // The counters are set inside a try, so a missing data object leaves their layout
                // text as it is.
                try {
                    ((TextView)findViewById(R.id.no_no_ok)).setText("还有"+bean.getData().getToDayNoSuccess()+"个未完成");
                    ((TextView)findViewById(R.id.yi_lianxu)).setText("已连续观看"+bean.getData().getSuccessDays()+"天");
                }catch (Exception e){

                }
            }
            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }
    /**
     * Always asks for page 1 with fixed title and info values. my_fansType is passed to the
     * adapter so it can render items against the user's level.
     */
    public void post_okhttp3_data_quanyis(final int my_fansType) {

        HashMap map = new HashMap();
        map.put("page", 1);
        map.put("title", "111111");
        map.put("info", "222222");

        Okhttp3net.getInstance().postJson("external/fansProfitExplainSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                quanyi_bean formBeanData = new Gson().fromJson(data, quanyi_bean.class);

                // Any item whose SatrtType is null gets "1" before binding, so the adapter never
                // sees null there.
                for (quanyi_bean.DataBean.ListBean listBean : formBeanData.getData().getList()) {
                    if (listBean.getSatrtType()==null){
                        listBean.setSatrtType("1");
                    }
                }


                // A three-column grid with pull refresh, load more and nested scrolling turned
                // off. A new adapter is set on each response.
                XRecyclerView recyclerView=findViewById(R.id.mm_recyclerview_mmccx1);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusable(false);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.setLoadingMoreEnabled(false);
                BaseAdapter dateadapter = new quanyilist_Adapter<>(context,my_fansType);

                recyclerView.setAdapter(dateadapter);
                dateadapter.setListAll(formBeanData.getData().getList());


            }
            @Override
            public void onError(String error) {
                rennevia.myTools.print.all(error);

            }
        });
    }
    String roomID="";
    /**
     * Fetches the user's fan level for roomId. Level 1 shows badge qdm2, level 2 shows qdm3, and
     * levels 3 and 4 both show qdm4; other levels keep the layout image.
     */
    public void post_okhttp3_data_fans_dengji(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomID);

        Okhttp3net.getInstance().post("api-m/userFansLiveInfo/getUserFansByUserId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                fensiccxxx_dengji_bean bean=new Gson().fromJson(data,fensiccxxx_dengji_bean.class);

                int mm_level=bean.getData().getFansType();

                String title= myfunction.get_fanc_type_title(mm_level);
                ((TextView)findViewById(R.id.mcquanyi)).setText(title+"权益");

                if (mm_level==1){
                    ((ImageView)findViewById(R.id.next_level_img)).setImageResource(R.mipmap.qdm2);
                }
                if (mm_level==2){
                    ((ImageView)findViewById(R.id.next_level_img)).setImageResource(R.mipmap.qdm3);
                }
                if (mm_level==3){
                    ((ImageView)findViewById(R.id.next_level_img)).setImageResource(R.mipmap.qdm4);
                }

                if (mm_level==4){
                    ((ImageView)findViewById(R.id.next_level_img)).setImageResource(R.mipmap.qdm4);
                }
                // The benefits grid loads only after this request succeeds, because it needs the
                // level.
                post_okhttp3_data_quanyis(mm_level);

                // A failure in the icon load is caught so the value text below is still set.
                try {
                    ImageView img= findViewById(R.id.iconnn);
                    Glide.with(context)
                            .load(bean.getData().getIcon())
                            .into(img);
                }catch (Exception e){

                }



                ((TextView)findViewById(R.id.miaoshuinfo)).setText("总友值"+bean.getData().getFriendValue()+"，签收友值"+bean.getData().getSignIron());
            }
            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Passes the same roomID to the detail screen. This screen finishes, so Back does not return
     * to it.
     */
    public void fensidengji_info(View view){
        Intent intent=new Intent(context,fensi_dengji_info.class);
        intent.putExtra("roomID",roomID);
        startActivity(intent);
        finish();
    }

    /**
     * Overrides the base version. On API 21 and above, the layout draws under a transparent status
     * bar; on older versions nothing changes.
     */
    @Override
    protected void setStatusBar_chen_toumcc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
