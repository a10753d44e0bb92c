/*
 * Shows one page of the timed-sale pager: a list of goods for one rush type, with pull-to-refresh
 * and load-more paging. The factory stores typeId in the arguments, and onCreateView reads it back
 * before initView builds the RecyclerView, adapter and refresh layout and fires the first request.
 * MiaoShaListData posts page, a page size of 10 and rushType to external/findSeckill. Its callback
 * uses loadtype to choose between replacing and appending to mlist and to decide which refresh
 * indicator to finish. The page and pages fields drive load-more.
 */
package com.symenix;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.MiaoShaGoodsAdapter;
import com.rendador.MiaoShaBean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class MiaoshaGoodsFragment extends Fragment {
    /**
     * Root of the inflated layout; initView finds its children in it, so it must be assigned
     * before initView runs.
     */
    private  View view;
    private SmartRefreshLayout myRefreshlayout;
    private RecyclerView msRecycleview;
    /**
     * Total page count from the last response that had items; it stays 0 until one arrives.
     */
    private int pages;
    /**
     * Page number the next request sends; refresh resets it to 1 and load-more raises it.
     */
    private int page=1;
    //1下拉刷新  2上拉加载
    private int loadtype=1;
    private MiaoShaGoodsAdapter adapter;
    private String TAG="MiaoshaGoodsFragment";
    private LinearLayout no_datacc;
    private int typeId;

    /**
     * The list handed to the adapter when it is constructed. The callback clears and fills this
     * same object, then calls notifyDataSetChanged.
     */
    private List<MiaoShaBean.DataBean.ListBean> mlist=new ArrayList<>();

    /**
     * typeId must be set here before the view is created, because initView hands it to the adapter
     * and each request sends it as rushType. It is kept in the arguments, so a fragment the system
     * recreates reads it back.
     */
    public static MiaoshaGoodsFragment getMiaoshaGoodsFragmentIntance(int typeId,String type){

        MiaoshaGoodsFragment fragment=new MiaoshaGoodsFragment();
        Bundle args=new Bundle();
        args.putInt("typeId",typeId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.miaosha_goods_fragment,container,false);
        // Requires the arguments set by the factory. It is read before initView because the
        // adapter and each request use typeId.
        typeId=getArguments().getInt("typeId");
        initView();
        return view;
    }

    private void initView() {
        myRefreshlayout=view.findViewById(R.id.myRefreshlayout);
        msRecycleview=view.findViewById(R.id.msRecycleview);
        no_datacc=view.findViewById(R.id.no_datacc);

        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

        msRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        // Built after typeId is read, so the adapter receives this page's rush type.
        adapter = new MiaoShaGoodsAdapter(getActivity(), mlist, typeId);
        msRecycleview.setAdapter(adapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 with loadtype 1 makes the response replace the list rather
                // than extend it.
                page=1;
                loadtype=1;
                MiaoShaListData();
            }
        });


        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the check, and pages comes only from the last non-empty
                // response. With pages 3, load-more fetches pages 2 and 3 and the next ends
                // without a request. While pages is still 0, every load-more just finishes.
                page++;
                loadtype=2;
                if (page>pages){
                    myRefreshlayout.finishLoadMore();
                }else {
                    MiaoShaListData();
                }
            }
        });

        // The first load uses the defaults page 1 and loadtype 1, so its items fill the empty
        // list.
        MiaoShaListData();

    }


    public void MiaoShaListData(){
        HashMap map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",10);
        map.put("rushType",typeId);
        // The request carries the current page, 10 items per page and this fragment's typeId as
        // rushType.
        Okhttp3net.getInstance().postJson("external/findSeckill", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                Log.e(TAG,"秒杀商品  :"+data);

                try {
                    JSONObject obj=new JSONObject(data);
                    int ret=obj.getInt("ret");
                    // Only ret 200 touches the list. Other codes leave it unchanged and end the
                    // active refresh or load-more, which steps page back.
                    if (ret==200){
                        // The same body is parsed a second time, now into MiaoShaBean, to get the
                        // list and the page count.
                        MiaoShaBean bean=new Gson().fromJson(data,MiaoShaBean.class);

                        List<MiaoShaBean.DataBean.ListBean> temp=bean.getData().getList();
                        // An empty page leaves pages and the list unchanged and only ends the
                        // running indicator.
                        if (temp!=null && temp.size()>0){
                            pages=bean.getData().getPages();
                            // loadtype 1 replaces and loadtype 2 appends. Example: a refresh
                            // returning 10 items leaves 10 in mlist; a load-more for page 2
                            // returning 10 more brings it to 20.
                            if (loadtype==1){

                                if (mlist.size()>0){
                                    mlist.clear();
                                }
                                mlist.addAll(temp);

                                myRefreshlayout.finishRefresh();
                                adapter.notifyDataSetChanged();

                            }else if (loadtype==2){

                                mlist.addAll(temp);
                                myRefreshlayout.finishLoadMore();
                                adapter.notifyDataSetChanged();

                            }
                        }else {
                            if (loadtype==1){
                                myRefreshlayout.finishRefresh();
                            }else if (loadtype==2){
                                myRefreshlayout.finishLoadMore();
                            }
                        }

                        // Checked after every ret 200 response, so an empty first page shows
                        // no_datacc in place of the list.
                        if (mlist.size()==0){
                            no_datacc.setVisibility(View.VISIBLE);
                            msRecycleview.setVisibility(View.GONE);
                        }else {
                            no_datacc.setVisibility(View.GONE);
                            msRecycleview.setVisibility(View.VISIBLE);
                        }
                    }else if (loadtype==1){
                        myRefreshlayout.finishRefresh();
                    }else if (loadtype==2){
                        page--;
                        myRefreshlayout.finishLoadMore();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onError(String error) {
               // The failure ends whichever indicator loadtype says is running. The list keeps its
               // current contents, and a failed load-more steps page back.
               if (loadtype==1){
                   myRefreshlayout.finishRefresh();
               }else if (loadtype==2){
                   page--;
                   myRefreshlayout.finishLoadMore();
               }
            }
        });


    }

}
