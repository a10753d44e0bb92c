/*
 * Lets a user pick interest tags from a three-column grid, saves them to the server and then goes
 * to the home screen. onCreate reads the stored userid, fetches the tag list and gives it to
 * HobbyAdapter. The adapter calls HobbyItem back with the selection, which updates listsize, the
 * comma-joined replace string and the confirm button's look. Confirm saves with type 1 and the
 * joined ids, and skip saves with type 2 and no ids. Only a reply with ret 200 opens the home
 * screen, after which this screen finishes.
 */
package com.symenix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.HobbyAdapter;
import com.base.myBaseActivity;
import com.rendador.HobbyBean;
import com.google.gson.Gson;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

//选择爱好
public class SelectHobbyActivity extends myBaseActivity implements HobbyAdapter.OnSelectHobbyListener, View.OnClickListener {//SelectHobbyActivity选择爱好 继承基础过程 实现HobbyAdapter.OnSelectHobbyListener和
    // View.OnClickListener事件监听

    private String TAG=SelectHobbyActivity.class.getSimpleName();// TAG=SelectHobbyActivity
    /**
     * These fields are filled by SelectHobbyActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and are set back to null by unbind.
     */
    @BindView(R.id.btn_jump)// 引入跳过按钮
    Button btnJump;
    @BindView(R.id.btn_sure)// 引入确定按钮
    Button btnSure;
    @BindView(R.id.myrecycleview)// 引入循环视图
    RecyclerView myrecycleview;
    private Unbinder bind;// unbind 当前视图
    private HobbyAdapter hobbyAdapter;// 适配器变量
    /**
     * Count of selected tags from the last HobbyItem callback; confirm refuses to save while it is
     * zero.
     */
    private int listsize=0;// 爱好列表大小=0
    /**
     * Selected ids joined by commas with no spaces, null until the first HobbyItem callback.
     */
    private String replace;// 替换
    private String  userid;// 用户ID
    /**
     * Read by both saveUserLoves and its reply callback, so onClick must set it before calling the
     * save.
     */
    private int type =1;//1确定保存爱好，2跳过不提交爱好

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  **************************设置界面*****************
        setContentView(R.layout.activity_hobby);// 设置布局文件
        bind = ButterKnife.bind(this);// 分配视图
        setStatusBar_setcolor(Color.WHITE);// 设置状态条为白色
        // ******************************************************
        userid=SPUtils.get(this,"userid","").toString();// 获取用户ID
        btnJump.setOnClickListener(this);// 设置按钮点击监听事件
        btnSure.setOnClickListener(this);
        hobbyAdapter = new HobbyAdapter(this, this);// 设置适配器
        myrecycleview.setLayoutManager(new GridLayoutManager(this,3));
        myrecycleview.setAdapter(hobbyAdapter);
        findByUserLoves();// 查询爱好列表
    }

    @Override
    public void HobbyItem(List<String> stringBuilder) {// 爱好项目列表
        Log.e(TAG, "选择爱好 ："+stringBuilder.size());// 打印选择爱好的数量
        listsize=stringBuilder.size();
        // Example: a list of "3", "7", "12" prints as "[3, 7, 12]". Removing the brackets gives
        // "3, 7, 12", and the next line's space removal gives "3,7,12". Brackets or spaces inside
        // an id are stripped too.
        replace = stringBuilder.toString().replace("[", "").replace("]", "");
        replace = replace.replace(" ", "");
        Log.e(TAG, "选择爱好stringBuilder ："+replace);
        // An empty selection puts the button back to its prompt text and green background.
        if(stringBuilder.size()>0){
            btnSure.setText("选好了");
            btnSure.setBackgroundResource(R.drawable.shape_select_btn);
        }else{
            btnSure.setText("请选择");
            btnSure.setBackgroundResource(R.drawable.shape_select_btn_green);
        }
    }

    // **************************************查询用户爱好标签****************************************************
    private void findByUserLoves() {// 查询用户爱好标签
        Map<String, Object> params = new HashMap<>();// 创建参数映射容器
        params.put("userid", userid);// 保存 用户ID到参数映射容器
        params.put("siteId", 1);
        // Sends userid and siteId 1. The reply is parsed twice: first as a JSONObject to check
        // ret, then with Gson into HobbyBean.
        Okhttp3net.getInstance().getNo2("api-m/multiuser-anon/findByUserLoves", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "查找爱好标签 ：" + result);// 打印请求结果
                try {
                    JSONObject json_data = new JSONObject(result);
                    // getInt throws JSONException when ret is missing, and the catch below only
                    // prints it. Any code other than 200 leaves the adapter untouched.
                    if (json_data.getInt("ret") == 200) {
                        HobbyBean hobby_bean=new Gson().fromJson(result,HobbyBean.class);
                        // A null bean or missing data array returns quietly, and the adapter keeps
                        // its current list.
                        if (hobby_bean==null)return;
                        if (hobby_bean.getData()==null)return;
                        hobbyAdapter.setListAll(hobby_bean.getData());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                Log.e(TAG, "查找爱好标签 ：" + error);
            }
        });
    }

    // **************************************保存用户爱好****************************************************
    private void saveUserLoves() {// 保存用户爱好
        Map<String, Object> params = new HashMap<>();// 创建参数映射容器
        params.put("userid", userid);// 保存 用户ID，添加到参数映射容器
        params.put("siteId",1);
        // On skip (type 2) only userid and siteId are sent, so no loveids key reaches the server.
        if (type==1){
            params.put("loveids", replace);
        }

        Okhttp3net.getInstance().postNow("api-m/multiuser-anon/saveUserLoves", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Log.e(TAG, "保存爱好标签 ：" + result);// 打印结果
                try {
                    JSONObject json_data = new JSONObject(result);
                    if (json_data.getInt("ret") == 200) {
                       // The toast appears only for a confirmed save, but both paths go home on
                       // ret 200. Any other code or an error keeps the user on this screen.
                       if (type==1)ToastUtils.showInfo(SelectHobbyActivity.this, "保存完成");
                        gomm_home();// 跳转首页
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "保存爱好标签 ：" + error);// 打印异常信息
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_jump:// 跳过
                // When ScreenUtils.isFastClick returns false the tap is dropped before any state
                // changes.
                if (!ScreenUtils.isFastClick())return;
                // type is set first because saveUserLoves and its callback both read it.
                type=2;
                saveUserLoves();// 保存用户爱好
                break;
            case R.id.btn_sure:
                if (!ScreenUtils.isFastClick())return;
                // The joined text is checked as well, since a selection such as a single empty id
                // has listsize 1 yet joins to an empty string.
                if (listsize==0){
                    ToastUtils.showInfo(this, "请选择您感兴趣的茶类标签");
                    return;
                }
                //爱好
                if (StringUtils.isEmpty(replace)){
                    ToastUtils.showInfo(this, "请选择您感兴趣的茶类标签");
                    return;
                }
                type=1;
                saveUserLoves();
                break;
        }
    }

    private void gomm_home() {// 跳转首页
        Intent intent = new Intent(this, symenix.class);
        intent.putExtra("jump_ac", "首页");// 给跳转意图对象添加信息
        // If symenix is already in the task, the activities above it are cleared. The existing
        // instance then receives this intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing removes this screen from the stack, so back from home does not return to tag
        // selection.
        finish();// 结束视图
    }

    @Override
    protected void onDestroy() {
        // The binding throws IllegalStateException if unbound twice, so this must stay the only
        // unbind call.
        if (bind!=null) bind.unbind();// 解除视图绑定
        super.onDestroy();
    }
}
