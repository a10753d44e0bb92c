/*
 * Shows the same gift-selection data as a single vertical XRecyclerView, with no headers, footers
 * or second list. onCreate binds the views, attaches a NiceGoodsAdapter1 and then starts
 * queryCourtesyBestGoodList. On a 200 response the body is rewritten by plain text replacement,
 * bound with fastjson and passed to SetData. SetData appends alternating single picks and gift
 * pairs to the objects list and hands it to the adapter. The featured tea list is read but used
 * only in the emptiness check.
 */
package evlato;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.myBaseActivity;
import com.rendador.GoodsNiceBean1;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.nice_goods.NiceGoodsBean;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class EvlaToActivity1 extends myBaseActivity {
    public EvlaToActivity1() {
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
     * Rows for the adapter, with single picks at even indices and gift pairs at odd ones; the list
     * is appended to and never cleared.
     */
    private List<Object> objects = new ArrayList<>();
    private List<NiceGoodsBean> goodsBeans = new ArrayList<>();

    private String[] goodsids = {"1410", "1408", "1412", "744", "1417", "1418"};
    private RecyclerView rclEvlato;
    private RclEvlatoAdapter rclEvlatoAdapter;//精品好茶


    private int TITLE_IMAGE = 1;
    private int GOODS_IMAGE = 2;
    private int GOODS = 3;
    private int NULL = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evlato);
        ButterKnife.bind(this);
        setStatusBar_chen_cm(1);


        //禁止下拉刷新
        myrecycleview.setPullRefreshEnabled(false);
        //设置管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myrecycleview.setLayoutManager(layoutManager);
        niceGoodsAdapter = new NiceGoodsAdapter1(this);
        // The adapter is set before the request starts, so SetData can reach it.
        myrecycleview.setAdapter(niceGoodsAdapter);


        realClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        queryCourtesyBestGoodList();
    }

    //好礼佳选
    private void queryCourtesyBestGoodList() {
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().getNo2("api-p/product/queryCourtesyBestGoodList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "好礼佳选 ：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    // Turns arrays sent as quoted strings into real arrays by text replacement
                    // over the whole body; e.g. the quoted text "[{\"id\":1}]" becomes [{"id":1}].
                    // It also unescapes every other escaped quote and drops the quote next to any
                    // '[' or ']' found anywhere in the body, not only at array values.
                    String s = data.replace("\"[", "[").replace("]\"", "]").replace("\\\"", "\"");
                    int ret = object.getInt("ret");
                    if (ret == 200) {
                        goodsNiceBean = JSON.parseObject(s, GoodsNiceBean1.class);
                        if (goodsNiceBean.getData() == null) return;
                        SetData(goodsNiceBean.getData());
                    }
                } catch (JSONException | com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "好礼佳选：" + error);
            }
        });
    }

    private void SetData(GoodsNiceBean1.DataBean data) {
        List<GoodsNiceBean1.DataBean.UpscaleGiftListBean> upscaleGiftList = data.getUpscaleGiftList();//升级礼盒
        List<GoodsNiceBean1.DataBean.FeaturedTeaListBean> featuredTeaList = data.getFeaturedTeaList();//精品好茶
        List<GoodsNiceBean1.DataBean.FiveListBean> fiveList = data.getFiveList();//超值必选
        // Nothing is shown unless all three lists are present and non-empty, even though the tea
        // list is not displayed here.
        if (upscaleGiftList == null || upscaleGiftList.size() == 0
                || featuredTeaList == null || featuredTeaList.size() == 0
                || fiveList == null || fiveList.size() == 0) {
            return;
        } else {
            int a = 0;//礼盒按两个一组递增
            for (int i = 0; i < upscaleGiftList.size(); i++) {
                if (i < fiveList.size()) {
                    if (fiveList.get(i) != null) objects.add(fiveList.get(i));
                }
                // A pair needs two gifts left, so an odd last gift is dropped. With 3 gifts, pair
                // (g0,g1) is added, then 2 < 2 fails and the loop stops.
                if (a < upscaleGiftList.size() - 1) {
                    if (upscaleGiftList.get(a) != null)
                        objects.add(new Object[]{upscaleGiftList.get(a++), upscaleGiftList.get(a++)});
                } else {
                    break;
                }
            }
            niceGoodsAdapter.setListAll(objects);
        }
    }
}
