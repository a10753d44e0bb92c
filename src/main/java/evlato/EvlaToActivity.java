/*
 * Shows a gift-selection page made of two vertical XRecyclerViews and fills both from one server
 * request. onCreate binds the views and builds the top list with two headers, a footer and a
 * NiceGoodsAdapter1. It then calls initSecondRecyclerView to build the lower list with a
 * RclEvlatoAdapter, and only after that starts queryCourtesyBestGoodList. On success the response
 * is rewritten by unwrapArrays, bound with fastjson and passed to SetData. SetData interleaves
 * single picks with gift pairs into the shared objects list for the top adapter and hands the tea
 * list to the lower adapter.
 */
package evlato;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.myBaseActivity;
import com.rendador.GoodsNiceBean1;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.buy_coupon.BuyCouponActivity;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class EvlaToActivity extends myBaseActivity {
    public EvlaToActivity() {
    }

    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.real_close)
    RelativeLayout realClose;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivexclusiveCustomerService;

    private NiceGoodsAdapter1 niceGoodsAdapter;
    @BindView(R.id.rl_haocha)
    RelativeLayout rl_haocha;

    private String TAG = "NiceGoodsActivity";
    private GoodsNiceBean1 goodsNiceBean;
    /**
     * Row list for the top adapter, with single picks at even indices and two-element gift arrays
     * at odd ones; SetData appends to it without clearing it.
     */
    private List<Object> objects = new ArrayList<>();

    private RclEvlatoAdapter niceGoodsAdapter1;

    private String[] goodsids = {"1410", "1408", "1412", "744", "1417", "1418"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evlato);
        // Binding must follow setContentView, since each bound id is looked up in the inflated
        // layout and a missing one throws.
        ButterKnife.bind(this);
        setStatusBar_chen_cm(1);
        ConstantUtil.IShowkefuview(this, mmtommonCeng, ivexclusiveCustomerService);
        //最上面的View
        View myHeader = View.inflate(this, R.layout.nice_goods_header1, null);
        RelativeLayout linyibaiquan = myHeader.findViewById(R.id.linyibaiquan);
        // Tapping the coupon area in the first header opens BuyCouponActivity.
        linyibaiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EvlaToActivity.this, BuyCouponActivity.class));
            }
        });
        myrecycleview.addHeaderView(myHeader);


        View myHeader1 = View.inflate(this, R.layout.nice_goods_header2, null);
        // The second header gets full width, its natural height and centered gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        myHeader1.setLayoutParams(layoutParams);
        myrecycleview.addHeaderView(myHeader1);


        //禁止下拉刷新
        myrecycleview.setPullRefreshEnabled(false);
        //设置管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myrecycleview.setLayoutManager(layoutManager);
        niceGoodsAdapter = new NiceGoodsAdapter1(this);
        myrecycleview.setAdapter(niceGoodsAdapter);
        //最下面的View
        View myFooterView = View.inflate(this, R.layout.nice_goods_footer, null);
        myrecycleview.addFooterView(myFooterView);
        //关闭嵌套滚动
        myrecycleview.setNestedScrollingEnabled(false);

        //下面的recyclerview
        initSecondRecyclerView();

        realClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Started last, so both adapters already exist when SetData uses them.
        queryCourtesyBestGoodList();
    }

    /**
     * Sets up the lower list for the featured tea items. It is looked up by id rather than bound,
     * and it gets its own freshly inflated header because one view instance cannot be added to two
     * parents.
     */
    private void initSecondRecyclerView() {
        XRecyclerView xRecyclerView = findViewById(R.id.xszc_recycleview);
        View myHeader1 = View.inflate(this, R.layout.nice_goods_header2, null);
        xRecyclerView.addHeaderView(myHeader1);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        niceGoodsAdapter1 = new RclEvlatoAdapter(this);
        xRecyclerView.setAdapter(niceGoodsAdapter1);
        //底部的View
        View myFooterView = View.inflate(this, R.layout.nice_goods_footer, null);
        xRecyclerView.addFooterView(myFooterView);
        //关闭嵌套滚动
        xRecyclerView.setNestedScrollingEnabled(false);


    }

    //好礼佳选
    private void queryCourtesyBestGoodList() {
        HashMap<String, Object> map = new HashMap<>();
        // The request sends an empty parameter map, and the result arrives in onSusscess or
        // onError.
        Okhttp3net.getInstance().getNo2("api-p/product/queryCourtesyBestGoodList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "好礼佳选 ：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    // Some arrays arrive as quoted strings with escaped quotes. Parsing those
                    // strings as arrays lets fastjson bind them as lists, e.g.
                    // "[{\"id\":1}]" inside quotes becomes [{"id":1}]. The ret code is still read
                    // from the untouched text.
                    String s = unwrapArrays(new JSONObject(data)).toString();
                    // A missing or non-integer ret throws JSONException, which is caught below, so
                    // the page stays empty.
                    int ret = object.getInt("ret");
                    // Any code other than 200 is ignored without feedback.
                    if (ret == 200) {
                        goodsNiceBean = JSON.parseObject(s, GoodsNiceBean1.class);
                        // With no data object, no rows are added.
                        if (goodsNiceBean.getData() == null) return;
                        SetData(goodsNiceBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "好礼佳选：" + error);
            }
        });
    }

    /**
     * Walks a parsed JSON tree and replaces each string value that starts with '[' and parses as a
     * JSON array with that array. It recurses into objects, into arrays and into the newly parsed
     * arrays, and it changes objects and arrays in place before returning them. Example:
     * {"a":"[1,2]","b":"[x"} becomes {"a":[1,2],"b":"[x"}, because "[x" does not parse and is
     * kept.
     */
    private static Object unwrapArrays(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                // Each value is put back under the same key in its unwrapped form.
                o.put(k, unwrapArrays(o.get(k)));
            }
        } else if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            for (int i = 0; i < arr.length(); i++) arr.put(i, unwrapArrays(arr.get(i)));
        } else if (value instanceof String && ((String) value).startsWith("[")) {
            try {
                // The parsed array is walked again, so quoted arrays nested inside it are
                // unwrapped too.
                return unwrapArrays(new JSONArray((String) value));
            } catch (JSONException e) {
                // Text that only looks like an array is returned unchanged.
                return value;
            }
        }
        return value;
    }

    /**
     * Builds rows only when all three lists are present and non-empty; if any one is missing or
     * empty, neither list receives data.
     */
    private void SetData(GoodsNiceBean1.DataBean data) {
        List<GoodsNiceBean1.DataBean.UpscaleGiftListBean> upscaleGiftList = data.getUpscaleGiftList();//升级礼盒
        List<GoodsNiceBean1.DataBean.FeaturedTeaListBean> featuredTeaList = data.getFeaturedTeaList();//精品好茶
        List<GoodsNiceBean1.DataBean.FiveListBean> fiveList = data.getFiveList();//超值必选
        if (upscaleGiftList != null && upscaleGiftList.size() != 0 && featuredTeaList != null
                && featuredTeaList.size() != 0 && fiveList != null && fiveList.size() != 0) {
            int a = 0;//礼盒按两个一组递增
            // Rows must alternate single pick, gift pair, single pick, because the adapter chooses
            // the layout by position parity. Example: 4 gifts and 3 picks give pick0, (g0,g1),
            // pick1, (g2,g3), pick2. The pass that finds no pair left ends the list.
            for (int i = 0; i < upscaleGiftList.size(); i++) {
                if (i < fiveList.size()) {
                    if (fiveList.get(i) != null) objects.add(fiveList.get(i));
                }

                // A pair needs two gifts left. With 5 gifts, pairs (g0,g1) and (g2,g3) are added,
                // the next pass breaks because 4 < 4 is false, and g4 is never shown.
                if (a < upscaleGiftList.size() - 1) {
                    if (upscaleGiftList.get(a) != null)
                        objects.add(new Object[]{upscaleGiftList.get(a++), upscaleGiftList.get(a++)});
                } else {
                    break;
                }
            }
            niceGoodsAdapter.setListAll(objects);
            // The tea list goes to the lower list as it is.
            niceGoodsAdapter1.setListAll(featuredTeaList);
        }
    }

}
