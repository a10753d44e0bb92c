/*
 * Lists topics from the server in a vertical RecyclerView with pull-to-refresh. findByTopic runs
 * once from onCreate and again on each pull. Its response replaces the contents of htlist, the
 * list the adapter was built on, and then the adapter is notified. The refresh ends as a success
 * only when ret is 200. A network error, any other ret or unparsable JSON ends it as a failure.
 */
package com.symenix.faxian.chashi;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.chashi_data.HutiBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.HuaTiListAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaTiListActivity extends myBaseActivity {

    private String TAG="HuaTiListActivity";
    @BindView(R.id.mrecycleview)
    RecyclerView mrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder bind;
    /**
     * The adapter holds this same list object, so it is changed in place instead of being
     * replaced.
     */
    private List<HutiBean.DataBean> htlist=new ArrayList<>();
    private HuaTiListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htlist);
        setStatusBar_chen_cm(2);
       bind= ButterKnife.bind(this);
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is active, and each refresh fetches the whole list again, with no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new MyClassHeadView(HuaTiListActivity.this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(HuaTiListActivity.this));
        adapter=new HuaTiListAdapter(HuaTiListActivity.this,htlist);
        mrecycleview.setLayoutManager(new LinearLayoutManager(HuaTiListActivity.this,LinearLayoutManager.VERTICAL,false));
        mrecycleview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                findByTopic();
            }
        });
        // The first load is called directly, without a pull gesture.
        findByTopic();
    }

 /**
  * Posts with no parameters, so every request asks for the same full topic list.
  */
 public  void findByTopic(){
      OkHttpUtils.post().url("http://203.0.113.10:8080/external/findByTopic")
              .build().execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
             MyLog.e(TAG,"晒茶室话题 error："+e.getMessage());
             // refreshLayout is null once onDestroy has unbound the views, and a late response
             // must not touch it.
             if (refreshLayout!=null){
                 refreshLayout.finishRefresh(false);
             }
          }

          @Override
          public void onResponse(String response, int id) {
             MyLog.e(TAG,"晒茶室话题："+response);
              try {
                  JSONObject jsonObject=new JSONObject(response);
                  int ret = jsonObject.getInt("ret");
                  if (ret==200){
                      HutiBean hutiBean = new Gson().fromJson(response, HutiBean.class);
                       List<HutiBean.DataBean> data = hutiBean.getData();
                       // A ret of 200 with null data keeps the old items but still notifies the
                       // adapter and ends the refresh as a success.
                       if (data!=null){
                           // Clearing before addAll makes each refresh replace the items rather
                           // than append duplicates.
                           if (htlist.size()>0){
                               htlist.clear();
                           }
                           htlist.addAll(data);
                       }
                       adapter.notifyDataSetChanged();
                       if (refreshLayout!=null){
                           refreshLayout.finishRefresh();
                       }
                  }else if (refreshLayout!=null){
                      refreshLayout.finishRefresh(false);
                  }

              } catch (JSONException e) {
                  e.printStackTrace();
                  if (refreshLayout!=null){
                      refreshLayout.finishRefresh(false);
                  }
              }
          }

      });
 }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, which is why the network callbacks check refreshLayout for null.
        bind.unbind();
    }
}
