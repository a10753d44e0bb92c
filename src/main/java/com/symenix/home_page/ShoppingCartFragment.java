/*
 * Shows a shopping-cart screen: the cart list sits in a header of an outer two-column grid that
 * lists recommended goods. onAttach keeps the Context, then onCreateView inflates the layout,
 * binds the annotated views and calls initView, which wires both adapters and starts two network
 * requests. Each request callback replaces its adapter's data when a response arrives. Clicks
 * either toggle the select-all checkbox or run the add-to-cart animation, and the cart adapter
 * calls back into lingQuan to open a bottom dialog.
 */
package com.symenix.home_page;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.ShoppingCartAdapter;
import com.adapter.ShoppingCartRecommendAdapter;
import com.alibaba.fastjson.JSON;
import com.base.ccBaseFragment;
import com.bean.ShopCartGoods;
import com.rendador.SimilarGoodsBean;
import com.google.gson.Gson;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.dorrolix.zhubao.utils.mAnimationUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import myview.BottomFullDialog;

import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * Listens for its own view clicks and acts as the cart adapter's LingQuanListener, registered in
 * initView.
 */
public class ShoppingCartFragment extends ccBaseFragment implements View.OnClickListener, ShoppingCartAdapter.LingQuanListener {
    String TAG = ShoppingCartFragment.class.getSimpleName();
    /**
     * Set in onAttach, which runs before onCreateView, so initView and the request callbacks can
     * use it.
     */
    private Context mContext;

    /**
     * Inner cart list, found inside the first header view rather than bound from the fragment
     * layout.
     */
    MyRecyclerView mShoppingCartview;
    private ShoppingCartAdapter cartAdapter;
    private ShoppingCartRecommendAdapter recomAdapter;
    List<ShopCartGoods.DataBean.CartGoodsBean> cartGoods = new ArrayList<>();
    List<SimilarGoodsBean.DataBean.ListBean> listBeans = new ArrayList<>();
    

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @BindView(R.id.mRecycleview)
    XRecyclerView mRecycleview;
    @BindView(R.id.liner_selectall)
    LinearLayout linerSelectall;
    @BindView(R.id.checkallview)
    CheckBox checkallview;
    @BindView(R.id.shoppingcarimg)
    ImageView shoppingcarimg;
    @BindView(R.id.Settlement)
    TextView Settlement;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view gets no layout params from a container.
        View mView = inflater.inflate(R.layout.shoppingcart_fragment, null);
        // Binding has to happen before initView, because initView uses the bound fields such as
        // mRecycleview and Settlement.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // Creates the moving image that ShowAnim later passes to mAnimationUtils.
        imageView = mAnimationUtils.CreateGoodsImage(this.mContext);
        linerSelectall.setOnClickListener(this);
        Settlement.setOnClickListener(this);
        LinearLayout.LayoutParams headerlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        headerlayoutParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;

        View headerview = View.inflate(this.mContext, R.layout.shoppingcar_headview, null);
        View headerview_1 = View.inflate(this.mContext, R.layout.activity_test2, null);


        headerview_1.getLayoutParams();

        mShoppingCartview = headerview.findViewById(R.id.mShoppingCartview);
        // Headers are added in order, so the cart list appears above the second header and both
        // sit above the recommendation grid.
        mRecycleview.addHeaderView(headerview);
        mRecycleview.addHeaderView(headerview_1);

        cartAdapter = new ShoppingCartAdapter(mContext);
        // Nested scrolling is off so the inner list does not scroll by itself inside the header of
        // the outer grid.
        mShoppingCartview.setNestedScrollingEnabled(false);
        mShoppingCartview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mShoppingCartview.setAdapter(cartAdapter);
        cartAdapter.setListAll(listBeans);
        cartAdapter.setLingQuanClickListener(this);

        mRecycleview.setPullRefreshEnabled(false);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered grid from moving items between its two columns to
        // fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleview.setLayoutManager(staggeredGridLayoutManager);
        recomAdapter = new ShoppingCartRecommendAdapter(mContext);
        mRecycleview.setAdapter(recomAdapter);
        recomAdapter.setListAll(cartGoods);

        // Both requests start at once; each callback only replaces the data of its own adapter, so
        // their order does not matter.
        getDataShopCart();
        getDataTuiJian();
    }

    private void getDataTuiJian() {
        Map<String, Object> mParams = new HashMap<>();
        // The request always uses the same fixed goods, shop and category ids and asks for page 1
        // with 10 items.
        mParams.put("id", 11508);
        mParams.put("page", 1);
        mParams.put("pageSize", 10);
        mParams.put("shopId", 57);
        mParams.put("categoryId",36);
        Okhttp3net.getInstance().post8083Json("api-p/goods/querySimilarGoodList",mParams,new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"相似推荐 :"+data);
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int code=jsonObject.getInt("ret");
                    // Only a ret value of 200 updates the grid; any other code, or any exception
                    // while parsing, leaves the current list as it is.
                    if(code==200){
                        SimilarGoodsBean goods=new Gson().fromJson(data, SimilarGoodsBean.class);
                        recomAdapter.setListAll(goods.getData().getList());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(String err) {
                MyLog.e(TAG,"相似推荐 :"+err);
            }
        });
    }

    // get1 adds the logged-in user's id as userId.
    private void getDataShopCart() {
        HashMap<String, Object> mParams = new HashMap<>();
        Okhttp3net.getInstance().get1("http://203.0.113.10:8083/api-or/order/shoppingCart/queryByUserId?type=1",mParams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "购物车 :" + data);

                // Parsed with fastjson here, while the recommendation response is parsed with
                // Gson.
                ShopCartGoods goods = JSON.parseObject(data, ShopCartGoods.class);
                cartAdapter.setListAll(goods.getData().getCartGoods());
            }

            @Override
            public void onError(String err) {
                MyLog.e(TAG, "购物车 :" + err);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.liner_selectall:
                // A tap anywhere on the select-all row flips the checkbox's state.
                if (checkallview.isChecked()) {
                    checkallview.setChecked(false);
                } else {
                    checkallview.setChecked(true);
                }
                break;
            case R.id.Settlement:
                ShowAnim();
                break;
        }
    }
    private mAnimationUtils mAnim;
    private ImageView imageView;
    private String imgurl = "";
    /**
     * Index of the next image to use from imgstr.
     */
    private int page = 0;
    private String[] imgstr = {"https://dss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3918045283,989435347&fm=26&gp=0.jpg",
            "https://dss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2329778411,725694389&fm=26&gp=0.jpg",
            "https://dss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3209249770,4122057073&fm=26&gp=0.jpg",
            "https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2779184482,2767127028&fm=26&gp=0.jpg"};

    private void ShowAnim() {
        // With four entries the wrap check is page == 3, so the calls read indices 0, 1 and 2, and
        // the fourth call resets page to 0 and reads index 0 again.
        if (page == (imgstr.length - 1)) {
            page = 0;
        }
        imgurl = imgstr[page];
        page = page + 1;

        // The animation helper is built only once, with the first image URL; later calls pass the
        // current URL to addShopCart instead.
        if (mAnim == null) {
            mAnim = new mAnimationUtils(mContext, Settlement, shoppingcarimg, imageView, imgurl);
        }
        mAnim.addShopCart(imgurl, new mAnimationUtils.IAddShopListener() {
            @Override
            public void addSucess() {
                // Shown from the listener once mAnimationUtils reports that the add finished.
                ToastUtils.showInfo(mContext, "已成功添加购物车~");
            }
        });
    }


    @Override
    public void lingQuan() {
        Log.d(TAG, "lingQuan: 领券方法执行了吗");
        // Builds a new dialog on each call; it can be dismissed with back or with a touch outside
        // it.
        final BottomFullDialog fullDialog = new BottomFullDialog(mContext, R.style.BottomFullDialog);
        fullDialog.setCancelable(true);
        fullDialog.setCanceledOnTouchOutside(true);
        fullDialog.show();
    }
}
