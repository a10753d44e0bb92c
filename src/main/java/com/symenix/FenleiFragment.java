/*
 * Shows the sub-categories of one category in a vertical list. The category id is stored both in a
 * field and in the arguments Bundle. onCreateView reads the id back, binds the list, attaches the
 * adapter to the shared dataBeans list and fetches the sub-categories for that id. Tapping a
 * sub-item posts a sticky EventBus event with the item name and opens a search screen with that
 * name as keyword. The other item callback is empty.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.HomeXunBaoClassRightAdapter;
import com.base.ccBaseFragment;
import com.rendador.HomeXunBaoClassLeftListBean;
import com.rendador.HomeXunBaoClassRightListBean;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.renlavel.Hscrollview_activity2;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FenleiFragment extends ccBaseFragment implements HomeXunBaoClassRightAdapter.OnItemClickListener,HomeXunBaoClassRightAdapter.OnItemItemClickListener {

    @BindView(R.id.myrecycleview)
    MyRecyclerView myrecycleview;

    private View mView;
    private Context mContext;
    private HomeXunBaoClassLeftListBean.DataBean.OptionsBean datafenlei;
    /**
     * Owned by this fragment and handed to the adapter; responses replace its contents in place,
     * so notifyDataSetChanged is enough to refresh.
     */
    private List<HomeXunBaoClassRightListBean.DataBean> dataBeans=new ArrayList<>();
    private HomeXunBaoClassRightAdapter adapter;
    private String TAG="FenleiFragment";
    private int page;//分类id


    public static FenleiFragment getFenleiFragmentInstance(int id){
        FenleiFragment fenleiFragment=new FenleiFragment();
        // The id goes into the arguments too, because a fragment the system recreates gets its
        // arguments back but not this field.
        fenleiFragment.page=id;
        Bundle args=new Bundle();
        args.putInt("page",id);
        fenleiFragment.setArguments(args);
        return fenleiFragment;
    }


      @Override
      public void onAttach(Context context) {
          super.onAttach(context);
          // This context feeds the layout manager, the adapter and the launch intent, all used
          // after attach.
          mContext=context;
      }


      @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_feilei,container,false);
        ButterKnife.bind(this,mView);
        if(getArguments()!=null){
            // Falls back to the current field value when the key is missing.
            page=getArguments().getInt("page",page);
        }
        initView();
        return mView;
    }

    private void initView() {
        myrecycleview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        adapter=new HomeXunBaoClassRightAdapter(dataBeans,mContext);
        myrecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemItemClickListener(this);
        // Runs after setAdapter, since the response notifies this adapter.
        updaRightGridView();
    }


    private void updaRightGridView() {
        // The category id is appended as the last path segment of the request.
        OkHttpUtils.get()
                .url("http://203.0.113.10:8080/api-c/category/getCatetoryListC/"+ page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG,"寻宝分类2级="+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG,"寻宝分类2级="+response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            int ret=jsonObject.getInt("ret");
                            if(ret== 200){
                                HomeXunBaoClassRightListBean homeXunBaoClassRightListBean=new Gson().fromJson(response, HomeXunBaoClassRightListBean.class);
                                // A null bean, null data or an empty list returns early, so the
                                // rows already shown stay in place.
                                if(homeXunBaoClassRightListBean==null){
                                    return;
                                }
                                if(homeXunBaoClassRightListBean.getData()==null){
                                    return;
                                }
                                if(homeXunBaoClassRightListBean.getData().size()==0){
                                    return;
                                }
                                // Replaces rather than appends, so repeated loads never duplicate
                                // rows.
                                if(dataBeans.size()>0){
                                    dataBeans.clear();
                                }
                                dataBeans.addAll(homeXunBaoClassRightListBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onItemClickListener(String itemId,String itemName) {
    }

    //点击子分类
    @Override
    public void onItemItemClickListener(String selectitemId,String itemName) {
        Log.e("debug", "寻宝分类页面用户单击右侧项的项id=" + selectitemId +" name="+itemName );
        // A sticky post is kept by EventBus, so a subscriber that registers after this call still
        // receives code 11011 with the item name.
        EventBus.getDefault().postSticky(new bus_bean(11011, itemName));
        Intent intent=new Intent(mContext, Hscrollview_activity2.class);
        intent.putExtra("keyword", itemName);
        startActivity(intent);
    }

}
