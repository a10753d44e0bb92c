/*
 * Shows a spec picker for one product and hands the chosen spec, quantity and price on to buy_buy.
 * onCreate reads the product id, price, image and the gift and activity flags from the Intent.
 * get_data_product_details then loads the product detail into all_gddata_bean, and only after that
 * calls get_okhttp3_data_get_guigeinfo, which fills the top-level spec list and preselects its
 * first entry. Clicks on top-level and child specs come back through the two adapter listener
 * methods, which keep the selection flags, ids, stock, price and spec label in shared fields. The
 * plus and minus buttons change number within stock and per-type caps, and ok_skuu checks those
 * fields before starting the purchase screen and finishing.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.PresionGuigeAdapter;
import com.adapter.SukAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.ChildGuigeBean;
import com.rendador.bus_bean;
import com.rendador.good_details_bean;
import com.google.gson.Gson;
import com.news.data_bean.product_guige_info_bean;
import com.news.data_bean.sku_cc_bean;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.flowTaglayout.FlowTagLayout;
import rennevia.flowTaglayout.OnTagSelectListener;
import rennevia.flowTaglayout.TagForMyDataAdapter;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Receives top-level spec clicks from PresionGuigeAdapter and child spec clicks from SukAdapter.
 * Both callbacks and ok_skuu read and write the same selection fields, so a change to one of them
 * must keep the others consistent.
 */
public class product_details_duo_guige extends myBaseActivity implements PresionGuigeAdapter.OnClickPresionItemListener, SukAdapter.OnChildClickPresionItemListener {
    private String TAG = "product_details_duo_guige";
    /**
     * Set to this activity in the constructor and used as the Glide and Intent context.
     */
    private Context context;
    private RecyclerView presonrecycleview, childrecycleview;
    private PresionGuigeAdapter guigeAdapter;
    private SukAdapter sukAdapter;
    /**
     * Reused row list for SukAdapter; it is cleared and refilled each time a top-level spec that
     * has children is clicked.
     */
    private List<ChildGuigeBean> Suklist;
    private String gid;
    private TextView tvfirstTitle, tvtwoTitle, tvguigetop, guige_tv, teaprice, tvtype;
    private TextView tv_number;
    private ImageView mm_img_view;
    private good_details_bean all_gddata_bean;
    /**
     * Label of the current choice, built as pre_str + ":" + top-level name, optionally followed by
     * "," + chile_str + ":" + child name; empty means nothing is chosen.
     */
    private String str_guige;
    /**
     * Ids of the chosen top-level and child spec; 0 means none is chosen, and 0 is also what the
     * gift branches send.
     */
    private int presion_guige_id, child_guige_id;
    /**
     * Id forwarded as productId: the top-level spec id when that spec has no children, the child's
     * product id after a child click, and 0 while a child is still required.
     */
    private int productId;
    /**
     * Group titles from the spec response; pre_str and chile_str are the prefixes used when
     * building and cutting str_guige.
     */
    private String firstTitle, twoTitle, pre_str, chile_str;
    /**
     * 0 until the spec list loads, then 1 when the first top-level spec has a null child list and
     * 2 when it has children; ok_skuu picks its selection checks from this. A non-null but empty
     * child list leaves it at 0, so no selection check runs.
     */
    private int oneAndMore;
    private int Sum_kcnum;
    /**
     * Whether a top-level and a child spec are currently selected; the click callbacks clear them
     * when a selection is toggled off.
     */
    private boolean presion_select, child_select;
    private int giftype;
    private int giftTeaBeans;
    private float giftPrice;
    private String liveid;

    /**
     * All state is set here rather than in field initialisers; context is this activity instance.
     */
    public product_details_duo_guige() {
        context = this;
        TAG = "product_details_duo_guige";
        Suklist = new ArrayList();
        gid = "";
        str_guige = "";
        presion_guige_id = 0;
        child_guige_id = 0;
        productId = 0;
        pre_str = "";
        chile_str = "";
        oneAndMore = 0;
        presion_select = false;
        child_select = false;
        product_details_attr_num = 0;
    }

    private int product_details_attr_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_duo_guige);
        setStatusBar_chen_toumcc();
        // Registered through calls on the adapter classes rather than on the instances created
        // below, so the same listener serves every adapter of those types.
        PresionGuigeAdapter.SetOnClickPresionItemListener(this);
        SukAdapter.SetOnChildClickPresionItemListener(this);

        tv_number = findViewById(R.id.tv_number);

        // gid is the id for both the detail and the spec request; a missing extra makes it null,
        // which string concatenation turns into "null" in the detail URL.
        gid = getIntent().getStringExtra("gid");
        Log.e(TAG, "gid=" + gid);

        // The passed price is shown at once and replaced once the spec list loads.
        String price = getIntent().getStringExtra("price");
        final String img = getIntent().getStringExtra("img");
        giftype = getIntent().getIntExtra("giftype", 0);//赠送礼包类型：1-仅赠送，2-满足条件再赠送
        giftTeaBeans = getIntent().getIntExtra("giftTeaBeans", 0);//赠送给礼包商品的茶豆
        giftPrice = getIntent().getFloatExtra("giftPrice", 0.0f);//赠送给礼包商品的金额
        isBuyNum = getIntent().getIntExtra("isBuyNum",0);//判断该商品是否是活动商品
        ((TextView) findViewById(R.id.price)).setText("¥" + price);
        presonrecycleview = findViewById(R.id.preson_recycleview);
        childrecycleview = findViewById(R.id.child_recycleview);
        tvfirstTitle = findViewById(R.id.TvfirstTitle);
        tvtwoTitle = findViewById(R.id.TvtwoTitle);
        teaprice = findViewById(R.id.teaprice);
        tvguigetop = findViewById(R.id.tvguigetop);
        tvtype = findViewById(R.id.tvtype);
        Log.e(TAG, "商品类型 ："+isBuyNum);
        // Only types 3 and 9 get the activity badge; every other value hides it.
        if( isBuyNum ==3 ){//限时秒杀
            tvtype.setText("茶市秒杀");
            tvtype.setVisibility(View.VISIBLE);
        }else if(isBuyNum == 9){//5折
            tvtype.setText("5折秒杀");
            tvtype.setVisibility(View.VISIBLE);
        }else {
            tvtype.setVisibility(View.GONE);
        }

        // For gift types 1 and 2 the cash price view is hidden and teaprice shows beans alone or
        // the gift price plus beans; any other value leaves the normal price visible. Example:
        // giftPrice 9.9 and giftTeaBeans 100 give "9.9元+100茶豆".
        if (giftype == 1){
            findViewById(R.id.price).setVisibility(View.GONE);
            teaprice.setVisibility(View.VISIBLE);
            teaprice.setText(giftTeaBeans+"茶豆");
        }else if (giftype == 2){
            findViewById(R.id.price).setVisibility(View.GONE);
            teaprice.setVisibility(View.VISIBLE);
            teaprice.setText(giftPrice+"元+"+giftTeaBeans+"茶豆");
        }
        // Both spec rows scroll horizontally; the top-level adapter is filled by the spec
        // response, the child adapter only after a top-level spec with children is clicked.
        guigeAdapter = new PresionGuigeAdapter(this);
        presonrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        presonrecycleview.setAdapter(guigeAdapter);

        sukAdapter = new SukAdapter(this);
        childrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        childrecycleview.setAdapter(sukAdapter);

        Log.e(TAG, "商品详情带入图片 ："+img);
        mm_img_view = findViewById(R.id.img);
        // Shows the passed image until the spec list replaces it with the first spec's picture;
        // every image on this screen uses the same 200 by 200 crop, rounded corners and fallback
        // logo.
        Glide.with(context).load(img).override(200, 200)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(R.mipmap.mmlogo)
                .into(mm_img_view);

        // Starts the two-step load; the spec request is made only from the success path of this
        // detail request.
        get_data_product_details();
    }

    /**
     * Requests the spec list for gid and, on success, fills the titles, preselects the first
     * top-level spec and loads the adapter. It runs only after all_gddata_bean is set, because the
     * activity price branch reads the sale price from it.
     */
    public void get_okhttp3_data_get_guigeinfo(){
        Log.e(TAG, "多规格商品id ："+gid);
        HashMap mparams = new HashMap<>();
        mparams.put("page",1);
        mparams.put("id",gid);

        Okhttp3net.getInstance().get1("api-p/product/getMultiSpecificationInfo", mparams, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String json) {
                Log.e(TAG,"商品多规格 :"+json);
                // Each title is read in its own try block, so a missing firstTitle or twoTitle key
                // skips only that title and never the list parsing below.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    firstTitle = jsonObject.getString("firstTitle");
                    if (firstTitle != null) {
                        tvfirstTitle.setVisibility(View.VISIBLE);
                        pre_str = firstTitle;
                        tvfirstTitle.setText(firstTitle+"");
                    }
                } catch (Exception e) {
                }

                // tvtwoTitle gets its text here but is made visible only when a top-level spec is
                // clicked.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    twoTitle = jsonObject.getString("twoTitle");
                    if (twoTitle != null) {
                        chile_str = twoTitle;
                        tvtwoTitle.setText(twoTitle+"");}
                } catch (Exception e) {

                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int retcode = jsonObject.getInt("ret");
                    // Only ret 200 is parsed; any other code, an empty data list or a JSON error
                    // leaves the list empty and the onCreate values in place.
                    if (retcode == 200) {
                        final product_guige_info_bean bean = new Gson().fromJson(json, product_guige_info_bean.class);

                        if (bean.getData() != null && bean.getData().size() > 0) {
                            Log.e(TAG, "取数据...");
                            // The first entry decides oneAndMore for the whole product: a null
                            // child list means one level, a non-empty one means two levels.
                            if (bean.getData().get(0).getChildGoodsSpecificationList() == null) {
                                kucun_num = bean.getData().get(0).getNumber();
                                oneAndMore = 1;//单规格
                                Log.e(TAG, "单规格库存 :"+kucun_num);
                                TextView kucunn_tv = findViewById(R.id.kucunn);
                                kucunn_tv.setText("库存" + kucun_num + "件");
                            } else if (bean.getData().get(0).getChildGoodsSpecificationList() != null && bean.getData().get(0).getChildGoodsSpecificationList().size() > 0) {
                                kucun_num = bean.getData().get(0).getChildGoodsSpecificationList().get(0).getNumber();
                                Log.e(TAG, "多规格库存 :"+kucun_num);
                                oneAndMore = 2;
                                TextView kucunn_tv = findViewById(R.id.kucunn);
                                kucunn_tv.setText("库存" + kucun_num + "件");
                            }
                            // The first top-level spec is preselected both in the flag and in the
                            // bean the adapter will draw, so a one-level product can be bought
                            // without a click; with two levels a child must still be picked.
                            final product_guige_info_bean.DataBean list = bean.getData().get(0);
                            presion_select = true;
                            list.setSelected(true);

                            String rpic_url = list.getPicUrl();
                            String str_presion_guige = list.getSpecificationName();
                            presion_guige_id = list.getId();
                            productId = list.getId();
                            // This overwrites the stock set just above, so the shown stock is the
                            // first top-level spec's own number.
                            kucun_num = list.getNumber();
                            TextView kucunn_tv = findViewById(R.id.kucunn);
                            kucunn_tv.setText("库存" + kucun_num + "件");
                            Glide.with(context).load(rpic_url).override(200, 200)
                                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                                    .error(R.mipmap.mmlogo)
                                    .into(mm_img_view);
                            // Activity types 8, 9, 3 and 10 always take the sale price from the
                            // product detail; types 21 and 23 take the spec's activity price
                            // unless it is the string "0", and all others take the spec price.
                            // Example: activity price "0" and price "58" show ¥58.
                            if (isBuyNum==8||isBuyNum==9||isBuyNum==3||isBuyNum==10){
                                toalPrice = all_gddata_bean.getData().getSalePrice();
                            }else {
                                if (isBuyNum==21||isBuyNum==23){//夺宝普通商品
                                    toalPrice = list.getActivityPrice();
                                    if("0".equals(toalPrice)){
                                        toalPrice = list.getPrice();
                                    }
                                }else{//普通多规格商品
                                    toalPrice = list.getPrice();
                                }
                            }

                            ((TextView) findViewById(R.id.price)).setText("¥" + toalPrice);
                            // Before any click str_guige holds only the top-level part, e.g.
                            // "Color:White" for title "Color" and spec "White".
                            str_guige = pre_str+":"+str_presion_guige;
                            tvguigetop.setText(str_guige);

                            // Given the same list whose first entry was marked selected above.
                            guigeAdapter.setListAll(bean.getData());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only logs and prints; titles, stock and price stay as set in onCreate.
            @Override
            public void onError(String msg) {
                Log.e(TAG,"商品多规格 :"+msg);
                print.all(msg);

            }
        });
    }


    /**
     * Price of the current spec as text; ok_skuu copies it into the detail bean as the retail
     * price for non-activity items.
     */
    private String toalPrice ;
    /**
     * Applies a top-level spec click: the clicked row's flag is toggled and all others cleared,
     * then image, price, stock and label follow the clicked row whether it ended up selected or
     * not. needChild decides whether the click counts: true resets the top-level state so the
     * label falls back to the prompt.
     */
    @Override
    public void onItemClickListener( List<product_guige_info_bean.DataBean> Allmodel, int Position, boolean needChild) {
        Log.e(TAG,"多规格点击 :"+Position);
        for (int i = 0; i < Allmodel.size(); i++) {
            if (i == Position) {
                Allmodel.get(i).setSelected(!Allmodel.get(i).isSelected());
            } else {
                Allmodel.get(i).setSelected(false);
            }
        }
        Glide.with(context).load(Allmodel.get(Position).getPicUrl())
                .override(200, 200)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(R.mipmap.mmlogo)
                .into(mm_img_view);
        // Same price rule as in the first load, applied to the clicked row.
        if (isBuyNum==8||isBuyNum==9||isBuyNum==3||isBuyNum==10){
            toalPrice = all_gddata_bean.getData().getSalePrice();
        }else {
            if (isBuyNum==21||isBuyNum==23){//夺宝普通商品
                toalPrice = Allmodel.get(Position).getActivityPrice();
                if("0".equals(toalPrice)){
                    toalPrice = Allmodel.get(Position).getPrice();
                }
            }else{//普通多规格商品
                toalPrice = Allmodel.get(Position).getPrice();
            }
        }
        ((TextView) findViewById(R.id.price)).setText("¥" + toalPrice);
        guigeAdapter.notifyDataSetChanged();
        // Any earlier child part of the label is dropped because str_guige is rebuilt from the
        // top-level name alone, and child_guige_id is reset below.
        str_guige = pre_str+":"+Allmodel.get(Position).getSpecificationName();
        Log.e(TAG, "规格状态:" + oneAndMore);
        presion_guige_id = Allmodel.get(Position).getId();
        kucun_num = Allmodel.get(Position).getNumber();
        ((TextView) findViewById(R.id.kucunn)).setText("库存" + kucun_num + "件");
        child_guige_id = 0;

        // The second title appears only once a top-level spec has been clicked and the response
        // held a non-empty twoTitle.
        if (!TextUtils.isEmpty(twoTitle)) {
            tvtwoTitle.setVisibility(View.VISIBLE);
        }
        // With no children the top-level id is itself the productId; with children productId
        // becomes 0 and child_select false until a child is clicked, so ok_skuu blocks a two-level
        // purchase.
        if (Allmodel.get(Position).getChildGoodsSpecificationList() == null || Allmodel.get(Position).getChildGoodsSpecificationList().size() == 0) {
            productId = Allmodel.get(Position).getId();
        } else {
            if (Allmodel.get(Position).getChildGoodsSpecificationList() != null && Allmodel.get(Position).getChildGoodsSpecificationList().size() > 0) {
                List<product_guige_info_bean.DataBean.ChildGoodsSpecificationListBean> child_list = Allmodel.get(Position).getChildGoodsSpecificationList();
                productId = 0;
                child_select = false;

                // Clearing before refilling keeps the child row from mixing children of different
                // top-level specs.
                Suklist.clear();

                for (int i = 0; i < child_list.size(); i++) {
                    ChildGuigeBean model = new ChildGuigeBean(
                            child_list.get(i).getId(),
                            child_list.get(i).getGoodId(),
                            child_list.get(i).getChildSpecificationName(),
                            child_list.get(i).getPicUrl(),
                            child_list.get(i).getNumber(),
                            child_list.get(i).getChildSpecificationId());

                    Suklist.add(model);
                }
                sukAdapter.setListAll(Suklist);
            }
        }
        // Runs after the label was built, so a true needChild discards it and ok_skuu then rejects
        // the purchase with the select-spec error.
        if (needChild) {
            presion_select = false;
            str_guige = "";
            presion_guige_id = 0;
        } else  {
            presion_select = true;
        }
        if (!StringUtils.isEmpty(str_guige)) {
            tvguigetop.setText(str_guige);
        } else {
            tvguigetop.setText("请选择规格");
        }
    }

    /**
     * Applies a child spec click the same way: toggle the clicked row, clear the rest, then update
     * productId, child id, picture and stock. With needChild true the child part of the label is
     * removed again and child_select and child_guige_id are cleared, but productId and stock keep
     * the clicked row's values.
     */
    @Override
    public void onChildItemClickListener(List<ChildGuigeBean> Allmodel, int Position, boolean needChild) {
        for (int i = 0; i < Allmodel.size(); i++) {
            if (i == Position) {
                Allmodel.get(i).setSelected(!Allmodel.get(i).isSelected());
            } else {
                Allmodel.get(i).setSelected(false);
            }
        }
        sukAdapter.notifyDataSetChanged();
        productId = Allmodel.get(Position).getProductId();
        // The top-level part comes from baseGuige, so repeated child clicks replace the child part
        // rather than append. Example: "Color:White", chile_str "Size" and child "M" give
        // "Color:White,Size:M".
        str_guige = baseGuige() + ","+chile_str+":" + Allmodel.get(Position).getSpecification();
        child_guige_id = Allmodel.get(Position).getId();

        Log.e(TAG,"当前规格图片 ："+Allmodel.get(Position).getPicUrl());
        Glide.with(context).load(Allmodel.get(Position).getPicUrl())
                .override(200, 200)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(R.mipmap.mmlogo)
                .into(mm_img_view);
        TextView kucunn_tv = findViewById(R.id.kucunn);
        kucunn_tv.setText("库存" + Allmodel.get(Position).getNumber() + "件");
        kucun_num = Allmodel.get(Position).getNumber();
        if (needChild) {
            child_select = false;
            str_guige = baseGuige();
            child_guige_id =0;
        } else {
            child_select = true;
        }

        if (!StringUtils.isEmpty(str_guige)) {
            tvguigetop.setText(str_guige);
        } else {
            tvguigetop.setText("请选择规格");
        }
    }

    /**
     * Returns str_guige without its child part by cutting at the first ",<chile_str>:"; if that
     * marker is absent the whole string is returned. Example: "Color:White,Size:M" with chile_str
     * "Size" finds the marker at index 11 and returns "Color:White".
     */
    private String baseGuige() {
        int idx = str_guige.indexOf(","+chile_str+":");
        return idx >= 0 ? str_guige.substring(0, idx) : str_guige;
    }

    /**
     * Confirm button handler. Gift types 1 and 2 send the product with zero spec ids, empty label
     * and isBuyNum 0, checking only the one-level selection; every other type checks stock and the
     * selections oneAndMore requires, then forwards the chosen spec. Every path that starts
     * buy_buy first posts a sticky bus_bean with the quantity as text and then finishes this
     * screen.
     */
    public void ok_skuu(View view) {
        if (giftype == 1) {//礼包只赠送商品
            if(all_gddata_bean == null){
                return;
            }
            if (oneAndMore == 1) {
              if (!presion_select) {
                  mmdialog.showError("至少选择一种商品规格");
                  return;
              }
            }
            // Posted sticky so EventBus keeps the quantity for a subscriber that registers after
            // buy_buy starts.
            EventBus.getDefault().postSticky(new bus_bean(
                    21001,
                    number + ""
            ));
            //绕过购物车列表页面,直接在上下文购买其中的一种商品
            Intent intent = new Intent(context, buy_buy.class);
            intent.putExtra("data_bean", all_gddata_bean);//商品详情数据

                intent.putExtra("presion_guige_id", 0);//规格的id
                intent.putExtra("child_guige_id", 0);
                intent.putExtra("str_guige", "");//主要用于显示，比如:白色:均码
                intent.putExtra("productId", 0);//规格ID
                intent.putExtra("kucnum", kucun_num);//库存
            intent.putExtra("isBuyNum", 0);
            intent.putExtra("gifttype",giftype);
            intent.putExtra("giftTeaBeans",giftTeaBeans);
            intent.putExtra("giftPrice",giftPrice);
            startActivity(intent);
            finish();
        } else if (giftype == 2){//礼包有赠送部分和条件
            // Same steps as the type 1 branch; only the forwarded giftype value differs.
            if(all_gddata_bean == null){
                return;
            }
            if (oneAndMore == 1) {
               if (!presion_select) {
                    mmdialog.showError("至少选择一种商品规格");
                    return;
                }
            }
            EventBus.getDefault().postSticky(new bus_bean(
                    21001,
                    number + ""
            ));
            //绕过购物车列表页面,直接在上下文购买其中的一种商品
            Intent intent = new Intent(context, buy_buy.class);
            intent.putExtra("data_bean", all_gddata_bean);//商品详情数据

            intent.putExtra("presion_guige_id", 0);//规格的id
            intent.putExtra("child_guige_id", 0);
            intent.putExtra("str_guige", "");//主要用于显示，比如:白色:均码
            intent.putExtra("productId", 0);//规格ID
            intent.putExtra("kucnum", kucun_num);//库存
            intent.putExtra("isBuyNum", 0);
            intent.putExtra("gifttype",giftype);
            intent.putExtra("giftTeaBeans",giftTeaBeans);
            intent.putExtra("giftPrice",giftPrice);
            startActivity(intent);
            finish();
        }else {
            try {
                // Checked before the selections, so a sold-out spec reports stock even when the
                // selection is also incomplete.
                if (kucun_num <= 0) {
                    mmdialog.showError("库存不足");
                    return;
                }
            } catch (Exception e) {

            }
            // 如果有商品没有选择（1个或者2个）
            if (oneAndMore == 1) {
                if (!presion_select) {
                    mmdialog.showError("至少选择一种商品规格");
                    return;
                }
            } else if (oneAndMore == 2) {
                // Two-level products need both levels chosen; the top-level message is shown
                // first.
                if (!presion_select) {
                    mmdialog.showError("至少选择一种商品规格");
                    return;
                }
                if (!child_select) {
                    mmdialog.showError("请选择商品规格");
                    return;
                }
            }

            // The bean check comes after the selection checks, so if the detail request failed the
            // button does nothing once the selections pass.
            if(all_gddata_bean == null){
                return;
            }
            EventBus.getDefault().postSticky(new bus_bean(
                    21001,
                    number + ""
            ));

            //把原价改为规格的当前价格
            if(!TextUtils.isEmpty(toalPrice)){
                // Activity items keep the detail price; other items have the retail price in
                // all_gddata_bean replaced by the spec price, so buy_buy receives the price shown
                // here.
                if (isBuyNum == 8 || isBuyNum == 9 || isBuyNum == 3|| isBuyNum==10) {
                    Log.e(TAG, "活动商品不规格不替换原价");
                } else {
                    all_gddata_bean.getData().setRetailPrice(toalPrice);
                    Log.e(TAG, "普通商品 ："+"规格当前选中价格 ："+toalPrice);
                }
            }

            //绕过购物车列表页面,直接在上下文购买其中的一种商品
            Intent intent = new Intent(context, buy_buy.class);
            intent.putExtra("data_bean", all_gddata_bean);//商品详情数据
            intent.putExtra("presion_guige_id", presion_guige_id);//规格的id
            intent.putExtra("child_guige_id", child_guige_id);
            intent.putExtra("str_guige", str_guige);//主要用于显示，比如:白色:均码
            intent.putExtra("productId", productId);//规格ID
            intent.putExtra("kucnum", kucun_num);//库存

            // The forwarded isBuyNum comes from the detail bean, not from the value this screen
            // was opened with: rush "1" or "3" gives 101, goodsType 3 gives 3, otherwise the
            // importances value is sent.
            if (all_gddata_bean.getData().getRush().equals("1")|| all_gddata_bean.getData().getRush().equals("3")){
                intent.putExtra("isBuyNum", 101);
            }else if(all_gddata_bean.getData().getGoodsType()==3){
                intent.putExtra("isBuyNum", 3);
            }else{
                Log.d(TAG, "--------ok_skuu: Importances====="+all_gddata_bean.getData().getImportances());
                intent.putExtra("isBuyNum", all_gddata_bean.getData().getImportances());
            }


            startActivity(intent);
            finish();

        }

    }


    /**
     * Quantity to buy; starts at 1 and is kept between 1 and kucun_num by jianJiaClickResponse.
     */
    private int number = 1;
    /**
     * Product type passed in by the opener; it picks the badge, the price source and the quantity
     * caps.
     */
    private int isBuyNum;
    /**
     * Stock of the current spec, updated on every spec click and used for the plus limit and the
     * sold-out check.
     */
    private int kucun_num;

    public void tv_number_jian(View view) {
        jianJiaClickResponse(0);
    }

    /**
     * Types 2, 4 and 5 never allow more than one item; type 9 stops at 5 and type 3 at 10 before
     * the stock check runs. The caps compare with equality, so they hold because number only moves
     * one step at a time.
     */
    public void tv_number_jia(View view) {
        if(isBuyNum==2){
            ToastUtils.showInfo(this,"该商品限购一件");
            return;
        }
        if(isBuyNum==4){
            ToastUtils.showInfo(this,"该商品限购一件");
            return;
        }

        if(isBuyNum==5){
            ToastUtils.showInfo(this,"该商品限购一件");
            return;
        }
        if (isBuyNum == 9){//5折
            if (number ==5){
                ToastUtils.showInfo(this,"五折秒杀 最多只能购买5件~");
                return ;
            }
        }else if (isBuyNum ==3){
            if (number ==10){
                ToastUtils.showInfo(this,"限时秒杀 最多只能购买10件~");
                return ;
            }
        }
        jianJiaClickResponse(1);
    }



    /**
     * isAdd 0 decrements, any other value increments. Decrementing from 1 gives 0, which is reset
     * to 1 with a message. Incrementing is refused when number already equals or exceeds stock,
     * e.g. stock 3 and number 3 stays 3.
     */
    private void jianJiaClickResponse(int isAdd) {
        if (isAdd == 0) {
            number--;
            if (number <= 0) {
                mmdialog.showSuccess("商品数量最少为1");
                number = 1;
            }
            tv_number.setText(number + "");
        } else {
            if (number >= kucun_num) {
                mmdialog.showError("库存不足");
                return;
            }
            number++;
            try {
                Integer.valueOf(number);
            } catch (Exception e) {
                mmdialog.showSuccess("商品数量异常");
                number = 1;
            }
            tv_number.setText(number + "");
        }
    }



    /**
     * Read from preferences on each detail request; 0 when no user id is stored.
     */
    private int myuserid;

    /**
     * Loads the product detail for gid and the stored user id. On ret 200 with non-null data it
     * stores the bean and chains the spec request; a null bean or data shows a toast, while
     * errors, other codes or bad JSON only log, so the spec list then never loads.
     */
    private void get_data_product_details() {
        String myuserid_str = SPUtils.get(this, "userid", "").toString();

        if (!TextUtils.isEmpty(myuserid_str)) {
            myuserid = Integer.parseInt(myuserid_str);
        } else {
            myuserid = 0;
        }

        OkHttpUtils
                .get()
                .url("http://203.0.113.10:8080/external/getProductDetailByIdPost"
                        + "?userId=" + myuserid + "&id=" + gid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e(TAG, "商品详情 积分商品：" + e);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e(TAG, "商品详情 积分商品:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int retcode = jsonObject.getInt("ret");
                            if (retcode == 200) {
                                all_gddata_bean = new Gson().fromJson(response, good_details_bean.class);

                                if (all_gddata_bean == null) {
                                    ToastUtils.showInfo(product_details_duo_guige.this, "该商品不存在！");
                                    return;
                                }
                                if (all_gddata_bean.getData() == null) {
                                    ToastUtils.showInfo(product_details_duo_guige.this, "该商品不存在！");
                                    return;
                                }

                                get_okhttp3_data_get_guigeinfo();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On API 21 and above the layout extends under a transparent status bar; older versions keep
     * the default bar.
     */
    @Override
    protected void setStatusBar_chen_toumcc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // draw behind a transparent status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }



    /**
     * List adapter where each row shows a group name and a tag layout of that group's sku values;
     * tag selections are gathered into the outer clickAttrs list.
     */
    public class mymmLListview02_bak_Adapter extends BaseAdapter {
        private Context context;
        private LayoutInflater layoutInflater;
        private List<sku_cc_bean> newsListData;

        public mymmLListview02_bak_Adapter(List<sku_cc_bean> data, Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(this.context);
            this.newsListData = data;
        }

        @Override
        public int getCount() {
            return newsListData.size();
        }

        @Override
        public Object getItem(int position) {
            return newsListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // View holder reuse: a recycled row keeps its holder and only gets new text and a new
            // tag adapter.
            if(view == null){
                view = layoutInflater.inflate(R.layout.mmlistview02_item2,null);
                holder = new ViewHolder();

                holder.m_title = (TextView) view.findViewById(R.id.m_title);
                holder.msize_flow_layout_bak = view.findViewById(R.id.msize_flow_layout_bak);
                view.setTag(holder);
            }else{
                holder = (ViewHolder)view.getTag();
            }

            holder.m_title.setText(newsListData.get(i).getName());
            List<sku_cc_bean.SkuListBean> sku_list_data = newsListData.get(i).getSku_list();
            String start_m_title = newsListData.get(i).getName();

            setDataflow_layout(sku_list_data,holder.msize_flow_layout_bak,
                    start_m_title);


            return view;
        }

        /**
         * Each tag's text joins the group title, sid and svalue with a separator so the listener
         * can recover them from the selected text alone.
         */
        private void setDataflow_layout(List<sku_cc_bean.SkuListBean> sku_list_data, FlowTagLayout msize_flow_layout_bak, String start_m_title) {
            List<String> kv_list_data = new ArrayList<>();

            for(int i = 0;i<=sku_list_data.size()-1;i++){
                kv_list_data.add(start_m_title+"_"+"@"+"_"+"@"+"_"+
                        sku_list_data.get(i).getSid()+"_"+"@"+"_"+"@"+"_"+
                        sku_list_data.get(i).getSvalue());
            }

            init_set_flow_layout(kv_list_data,msize_flow_layout_bak);
        }

        private class ViewHolder{
            TextView m_title;
            FlowTagLayout msize_flow_layout_bak;
        }


        /**
         * A new tag adapter and listener are attached on each call, so a recycled row never keeps
         * the previous group's listener.
         */
        public void init_set_flow_layout(List<String> listdata_flow, FlowTagLayout msize_flow_layout_bak) {
            TagForMyDataAdapter listAdapter = new TagForMyDataAdapter<String>(context);

            msize_flow_layout_bak.setTagCheckedMode(1);
            msize_flow_layout_bak.setAdapter(listAdapter);
            //这个是tag的点击事件
            msize_flow_layout_bak.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(final FlowTagLayout parent, List<Integer> selectedList) {
                    // The texts of all selected tags are concatenated before splitting, and only
                    // the first three parts are read.
                    if (selectedList != null && selectedList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int id : selectedList) {
                            sb.append(parent.getAdapter().getItem(id));//id是当前点击的条目的索引
                        }

                        //遍历规格属性
                        String returen_str = sb.toString();//title_@__@_id_@__@_value
                        print.string(returen_str);

                        String [] returen_a = returen_str.split("_@__@_");
                        String m_title = returen_a[0];    //原标题
                        String id = returen_a[1]; //规格ID
                        String value = returen_a[2];  //规格内容
                        String m_actionbar_title=""; //原标题ID
                        String m_name = "";

                        // Finds the group whose name equals the title part to get its id; if none
                        // matches, m_name and the type stay empty.
                        for(int a = 0;a<=newsListData.size()-1;a++){
                            if(newsListData.get(a).getName().equals(m_title)){
                                m_actionbar_title = newsListData.get(a).getId();
                                m_name = newsListData.get(a).getName();
                                break;
                            }
                        }

                        print.string(m_name+"@"+m_title+"@"+id+"@"+value+"@"+m_actionbar_title);

                        // Drops any earlier entry for the same group, so clickAttrs holds one
                        // choice per group name.
                        for(int i = 0;i<=clickAttrs.size()-1;i++){
                            if(m_name.equals(clickAttrs.get(i).get("id").toString())){
                                clickAttrs.remove(i);
                            }
                        }

                        // Entry keys: id holds the group name, name the title part, key the spec
                        // id, value the spec text and type the group id.
                        HashMap<String, Object> clickAttr = new HashMap<>();
                        clickAttr.put("id",m_name);
                        clickAttr.put("name",m_title);
                        clickAttr.put("key",id);
                        clickAttr.put("value",value);
                        clickAttr.put("type",m_actionbar_title);

                        clickAttrs.add(clickAttr);

                        print.object(clickAttrs);
                    }
                }

            });

            //这个是tag 的data
            listAdapter.onlyAddAll(listdata_flow);

        }

    }



    /**
     * Selections collected by the tag listeners, one map per group name.
     */
    ArrayList<HashMap<String, Object>> clickAttrs = new ArrayList<>();


}
