/*
 * Shows a short preview of the reviews for the goods that the host GoodsDetail activity is
 * displaying. A StatusLayout switches between loading, content, empty and retry states. initDate
 * reads the goods id from the activity, requests the first reviews through GoodsNet and binds the
 * returned list to the adapter. initListener registers the network callback and the click on the
 * assess_ll row, which opens the full GoodsAssess screen for the same goods id.
 */
package com.dorrolix.zhubao.fragmentgoodsdetail;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.GoodsAssess;
import com.dorrolix.zhubao.activity.GoodsDetail;
import com.dorrolix.zhubao.adapter.GoodsAssessFragmentAdapter;
import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.dorrolix.zhubao.net.GoodsNet;

import java.util.List;

public class GoodsAssessFragment extends BaseViewPagerFragment implements View.OnClickListener {

    private RecyclerView goodsAssessRecyclerView;
    private GoodsNet goodsNet;
    private List<AssessBean> assessBeansList;
    private GoodsAssessFragmentAdapter goodsAssessFragmentAdapter;
    private LinearLayout assessll;
    /**
     * Set in initDate from the host activity and passed on by onClick.
     */
    private String goodsId;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    private LinearLayout ll_content;

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_goods_assess,container,false);
    }

    @Override
    protected void initView() {
        goodsNet = new GoodsNet();

        ll_content = view.findViewById(R.id.ll_content);
        statusView = MyStatusView.getInstance(getActivity(), "该商品还没有人评论过！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry reads the goods id again and sends the request again before the listeners
                // are registered once more.
                initDate();
                initListener();
            }
        });
        /**
         * 构建statusLayout
         * */
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();

        assessll = view.findViewById(R.id.assess_ll);
        goodsAssessRecyclerView = view.findViewById(R.id.goods_assess_recycylerview);
        goodsAssessRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * 初始化集合
     * */
    private void initAssessList(){
        // map_regist is shared across requests, so it is cleared to drop keys from earlier ones.
        map_regist.clear();
        map_regist.put("goodsid",goodsId);
        // Only page 1 with 3 rows is asked for, so this request covers just the first three
        // reviews.
        map_regist.put("page","1");
        map_regist.put("rows","3");
        map_regist.put("state","0");
        assessBeansList = goodsNet.getGoodsAssessList(httpUtils,map_regist,mcontext);
    }

    @Override
    protected void initDate() {
        statusLayout.showLoading();
        // The host must be a GoodsDetail activity; any other host makes this cast throw
        // ClassCastException.
        goodsId = ((GoodsDetail)getActivity()).getGoodsId();
        initAssessList();
        goodsAssessFragmentAdapter = new GoodsAssessFragmentAdapter(mcontext,assessBeansList);
        goodsAssessRecyclerView.setAdapter(goodsAssessFragmentAdapter);
    }

    @Override
    protected void initListener() {
        assessll.setOnClickListener(this);

        goodsNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int flag, Object data) {
                if (0 == flag){
                    // An empty result shows the empty state rather than a blank list.
                    if (assessBeansList.size() == 0){
                        statusLayout.showEmpty();
                    }else {
                        statusLayout.showContent();
                    }
                    goodsAssessFragmentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void netFailed(int flag) {
                // Any failure shows retry, whatever is already listed.
                statusLayout.showRetry();
            }

            @Override
            public void netSuccess() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.assess_ll){
            Intent intent = new Intent(getActivity(),GoodsAssess.class);
            // Passes the goods id under the key goodsid to the full review screen.
            intent.putExtra("goodsid",goodsId);
            startActivity(intent);
        }
    }

    @Override
    protected void delHandler(Message msg) {

    }


}
