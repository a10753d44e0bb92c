/*
 * Shows a curated goods page, loading its entries from the server once and laying them out as a
 * fixed sequence of list rows. onCreate sets the layout, binds the views, configures the list with
 * a header and an adapter, and then sends the request. A successful response is parsed into
 * GoodsNiceBean and handed to SetData. SetData checks that three item lists are long enough, then
 * appends title, banner and two-item goods rows to goodsBeans. Finally it gives the whole list to
 * the adapter.
 */
package com.symenix.nice_goods;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.GoodsNiceBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

//好礼佳选
public class NiceGoodsActivity extends myBaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they must not be private and are
     * null before that call.
     */
    @BindView(R.id.real_close)
    RelativeLayout realClose;
    @BindView(R.id.myrecycleview)
    XRecyclerView myrecycleview;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivexclusiveCustomerService;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;

    private String TAG = "NiceGoodsActivity";
    private NiceGoodsAdapter niceGoodsAdapter;
    private GoodsNiceBean goodsNiceBean;

    /**
     * Rows are only appended here and never cleared. Each SetData call adds another 16 rows: 3
     * title, 6 banner and 7 goods rows.
     */
    private List<NiceGoodsBean> goodsBeans = new ArrayList<>();
    /**
     * Six goods ids, one per banner row, used in order: index 0 for the first banner through index
     * 5 for the sixth.
     */
    private String[] goodsids = {"1410","1408","1412","744","1417","1418"};

    /**
     * Row kind codes are passed as the first argument of each NiceGoodsBean. NULL fills whichever
     * image slot a row does not use.
     */
    private int TITLE_IMAGE = 1;
    private int GOODS_IMAGE = 2;
    private int GOODS = 3;
    private int NULL = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nice_goods);
        // Must follow setContentView, because binding looks the ids up in the layout just set.
        ButterKnife.bind(this);
        setStatusBar_chen_cm(1);
        ConstantUtil.IShowkefuview(NiceGoodsActivity.this,mmtommonCeng,ivexclusiveCustomerService);
        // The header is inflated without a parent and added to the list before the adapter is
        // attached.
        View view = View.inflate(NiceGoodsActivity.this,R.layout.nice_goods_header,null);
        myrecycleview.addHeaderView(view);
        // Pull-to-refresh is turned off, so the data is fetched only by the single request made at
        // the end of onCreate.
        myrecycleview.setPullRefreshEnabled(false);
        myrecycleview.setLayoutManager(new LinearLayoutManager(NiceGoodsActivity.this,LinearLayoutManager.VERTICAL,false));
        niceGoodsAdapter = new NiceGoodsAdapter(NiceGoodsActivity.this);
        myrecycleview.setAdapter(niceGoodsAdapter);
        realClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is sent only after the adapter exists, because the callback path ends in
        // niceGoodsAdapter.setListAll.
        queryCourtesyBestGoodList();
    }

    //好礼佳选
    private void queryCourtesyBestGoodList(){
        HashMap<String, Object> map = new HashMap<>();
        // The request carries an empty parameter map.
        Okhttp3net.getInstance().getNo2("api-p/product/queryCourtesyBestGoodList", map,
                new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String data) {
                       MyLog.e(TAG,"好礼佳选 ："+data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // getInt throws JSONException if "ret" is missing or not numeric. That
                            // is caught below, so nothing is shown. Any code other than 200 is
                            // ignored silently.
                            int code = jsonObject.getInt("ret");
                            if(code== 200){
                                // The same response text is parsed a second time by Gson into the
                                // typed bean. A null data section ends the update with no rows.
                                goodsNiceBean = new Gson().fromJson(data,GoodsNiceBean.class);
                                if(goodsNiceBean.getData() == null){
                                   return;
                                }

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

    //填充页面
    private void SetData(GoodsNiceBean.DataBean dataBean){
        // Upscale items fill the first section, five-list items the second and featured items the
        // third.
        List<GoodsNiceBean.DataBean.UpscaleGiftListBean> upscales = dataBean.getUpscaleGiftList();
        List<GoodsNiceBean.DataBean.FeaturedTeaListBean> feas = dataBean.getFeaturedTeaList();
        List<GoodsNiceBean.DataBean.FiveListBean> fives = dataBean.getFiveList();

        // Needs at least 6 upscale, 4 five-list and 4 featured items. Any null or shorter list
        // returns before a single row is added, so the list stays empty below the header. Items
        // past those counts are not shown.
        if(upscales == null){
            return;
        }
        if(upscales.size() < 6){
            return;
        }
        if(feas == null){
            return;
        }
        if(feas.size() < 4){
            return;
        }
        if(fives == null){
            return;
        }
        if(fives.size() < 4){
            return;
        }

        // Title rows carry their image in the second argument. Banner rows pass NULL there and
        // carry the banner image third, plus a goods id.
        goodsBeans.add(new NiceGoodsBean(TITLE_IMAGE,R.mipmap.hljx_title_gdlh,NULL));
        goodsBeans.add(new NiceGoodsBean(GOODS_IMAGE,NULL,R.mipmap.hljx_banner_good1,goodsids[0]));

        List<NiceGoodsBean.GoodsBeans> goodsBeans1 = new ArrayList<>();
        // Each goods entry copies the item's id, turned into a String by concatenation with "",
        // plus its picture, name, retail price and sale price. For example, upscale items 0 and 1
        // form the first two-item row.
        goodsBeans1.add(new NiceGoodsBean.GoodsBeans(""+upscales.get(0).getId(),upscales.get(0).getPicUrl(),
                upscales.get(0).getName(),upscales.get(0).getRetailPrice(),upscales.get(0).getSalePrice()));
        goodsBeans1.add(new NiceGoodsBean.GoodsBeans(""+upscales.get(1).getId(),upscales.get(1).getPicUrl(),
                upscales.get(1).getName(),upscales.get(1).getRetailPrice(),upscales.get(1).getSalePrice()));

        goodsBeans.add(new NiceGoodsBean(GOODS,goodsBeans1));

        goodsBeans.add(new NiceGoodsBean(GOODS_IMAGE,NULL,R.mipmap.hljx_banner_good2,goodsids[1]));

        List<NiceGoodsBean.GoodsBeans> goodsBeans2 = new ArrayList<>();
        goodsBeans2.add(new NiceGoodsBean.GoodsBeans(""+upscales.get(2).getId(),upscales.get(2).getPicUrl(),
                upscales.get(2).getName(),upscales.get(2).getRetailPrice(),upscales.get(2).getSalePrice()));
        goodsBeans2.add(new NiceGoodsBean.GoodsBeans(""+upscales.get(3).getId(),upscales.get(3).getPicUrl(),
                upscales.get(3).getName(),upscales.get(3).getRetailPrice(),upscales.get(3).getSalePrice()));

        goodsBeans.add(new NiceGoodsBean(GOODS,goodsBeans2));

        // Upscale items 4 and 5 form a second goods row directly after the one for items 2 and 3,
        // with no banner between them.
        List<NiceGoodsBean.GoodsBeans> goodsBeans3 = new ArrayList<>();
        goodsBeans3.add(new NiceGoodsBean.GoodsBeans(""+upscales.get(4).getId(),upscales.get(4).getPicUrl(),
                upscales.get(4).getName(),upscales.get(4).getRetailPrice(),upscales.get(4).getSalePrice()));
        goodsBeans3.add(new NiceGoodsBean.GoodsBeans(""+upscales.get(5).getId(),upscales.get(5).getPicUrl(),
                upscales.get(5).getName(),upscales.get(5).getRetailPrice(),upscales.get(5).getSalePrice()));

        goodsBeans.add(new NiceGoodsBean(GOODS,goodsBeans3));

        // The second section uses five-list items 0 to 3, split as two pairs under banners 3 and
        // 4.
        goodsBeans.add(new NiceGoodsBean(TITLE_IMAGE,R.mipmap.hljx_title_5zhe,NULL));
        goodsBeans.add(new NiceGoodsBean(GOODS_IMAGE,NULL,R.mipmap.hljx_banner_good3,goodsids[2]));

        List<NiceGoodsBean.GoodsBeans> goodsBeans4 = new ArrayList<>();
        goodsBeans4.add(new NiceGoodsBean.GoodsBeans(""+fives.get(0).getId(),fives.get(0).getPicUrl(),
                fives.get(0).getName(),fives.get(0).getRetailPrice(),fives.get(0).getSalePrice()));
        goodsBeans4.add(new NiceGoodsBean.GoodsBeans(""+fives.get(1).getId(),fives.get(1).getPicUrl(),
                fives.get(1).getName(),fives.get(1).getRetailPrice(),fives.get(1).getSalePrice()));

        goodsBeans.add(new NiceGoodsBean(GOODS,goodsBeans4));

        goodsBeans.add(new NiceGoodsBean(GOODS_IMAGE,NULL,R.mipmap.hljx_banner_good4,goodsids[3]));

        List<NiceGoodsBean.GoodsBeans> goodsBeans5 = new ArrayList<>();
        goodsBeans5.add(new NiceGoodsBean.GoodsBeans(""+fives.get(2).getId(),fives.get(2).getPicUrl(),
                fives.get(2).getName(),fives.get(2).getRetailPrice(),fives.get(2).getSalePrice()));
        goodsBeans5.add(new NiceGoodsBean.GoodsBeans(""+fives.get(3).getId(),fives.get(3).getPicUrl(),
                fives.get(3).getName(),fives.get(3).getRetailPrice(),fives.get(3).getSalePrice()));

        goodsBeans.add(new NiceGoodsBean(GOODS,goodsBeans5));

        // The third section uses featured items 0 to 3, split as two pairs under banners 5 and 6.
        goodsBeans.add(new NiceGoodsBean(TITLE_IMAGE,R.mipmap.hljx_title_jingxuan,NULL));

        goodsBeans.add(new NiceGoodsBean(GOODS_IMAGE,NULL,R.mipmap.hljx_banner_good5,goodsids[4]));


        List<NiceGoodsBean.GoodsBeans> goodsBeans6 = new ArrayList<>();
        goodsBeans6.add(new NiceGoodsBean.GoodsBeans(""+feas.get(0).getId(),feas.get(0).getPicUrl(),
                feas.get(0).getName(),feas.get(0).getRetailPrice(),feas.get(0).getSalePrice()));
        goodsBeans6.add(new NiceGoodsBean.GoodsBeans(""+feas.get(1).getId(),feas.get(1).getPicUrl(),
                feas.get(1).getName(),feas.get(1).getRetailPrice(),feas.get(1).getSalePrice()));

        goodsBeans.add(new NiceGoodsBean(GOODS,goodsBeans6));

        goodsBeans.add(new NiceGoodsBean(GOODS_IMAGE,NULL,R.mipmap.hljx_banner_good6,goodsids[5]));
        List<NiceGoodsBean.GoodsBeans> goodsBeans7 = new ArrayList<>();
        goodsBeans7.add(new NiceGoodsBean.GoodsBeans(""+feas.get(2).getId(),feas.get(2).getPicUrl(),
                feas.get(2).getName(),feas.get(2).getRetailPrice(),feas.get(2).getSalePrice()));
        goodsBeans7.add(new NiceGoodsBean.GoodsBeans(""+feas.get(3).getId(),feas.get(3).getPicUrl(),
                feas.get(3).getName(),feas.get(3).getRetailPrice(),feas.get(3).getSalePrice()));

        goodsBeans.add(new NiceGoodsBean(GOODS,goodsBeans7));

        // The adapter receives the whole accumulated list in one call, once all 16 rows have been
        // appended.
        niceGoodsAdapter.setListAll(goodsBeans);

    }

}
