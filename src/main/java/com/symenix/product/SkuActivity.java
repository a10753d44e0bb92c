/*
 * Shows a product's variant picker. It takes the first product from the launching intent, fills in
 * the image, price, stock and selection text, and loads up to two label groups into two grid
 * adapters. The adapters report taps through SukOneText and SukTwoText, which keep the chosen
 * labels in lablenames, group one at index 0 and group two at index 1. SetProduct matches that
 * list against the product's SKU entries and shows the matching SKU's price, stock and image. The
 * matched stock becomes the ceiling for the quantity buttons handled in onClick.
 */
package com.symenix.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.ProductDetailBean;
import com.rendador.SkuLableBean;
import com.symenix.product.suk_adapter.OneSukAdapter;
import com.symenix.product.suk_adapter.TwoSukAdapter;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;

public class SkuActivity extends myBaseActivity implements OneSukAdapter.OnSukClickListener,TwoSukAdapter.TwoSukClickListener ,View.OnClickListener{

    private final String TAG="SkuActivity";
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_kucun)
    TextView productKucun;
    @BindView(R.id.product_desc)
    TextView productDesc;
    @BindView(R.id.product_selnum)
    TextView productSelnum;
    @BindView(R.id.tvoneSkuName)
    TextView tvoneSkuName;
    @BindView(R.id.OneSkuRecycleview)
    MyRecyclerView OneSkuRecycleview;
    @BindView(R.id.tvTwoSkuName)
    TextView tvTwoSkuName;
    @BindView(R.id.TwoSkuRecycleview)
    MyRecyclerView TwoSkuRecycleview;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_clickjian)
    TextView tvClickjian;
    @BindView(R.id.tv_clickjia)
    TextView tvClickjia;

    private OneSukAdapter oneSukAdapter;
    private TwoSukAdapter twoSukAdapter;
    /**
     * First product from the intent; all defaults shown before any pick come from it.
     */
    private ProductDetailBean.DataBean dataBean;
    /**
     * SKU entries searched by SetProduct; when null or empty, a pick only rebuilds strlabname and
     * changes nothing on screen.
     */
    private List<ProductDetailBean.DataBean.GoodsSkusDataBean> goodsSkus;
    private int number=1;//产品购买数量（外面重要的控制数据）
    /**
     * Upper bound for number. It starts as the product's total stock and is replaced by the stock
     * of each SKU that SetProduct matches.
     */
    private int sumInventory=0;
    /**
     * Chosen label names, at most two: index 0 for group one, index 1 for group two.
     */
    private List<String> lablenames;
    /**
     * Concatenation of lablenames, rebuilt on every SetProduct call, used for logging and for
     * exact matching when only one label is chosen.
     */
    private String strlabname="";
    private String skuoneName;
    private String skutwoName;
    /**
     * Group-two pick made while no group-one pick exists yet; SukOneText moves it into the list.
     */
    private String pendingTwoName;
    private int Skutype=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku);
        ButterKnife.bind(this);
        setStatusBar_chen_toumcc();
        lablenames=new ArrayList<>();
        tvClickjian.setOnClickListener(this);
        tvClickjia.setOnClickListener(this);
        oneSukAdapter=new OneSukAdapter(this,this);
        // Each label group is laid out three chips per row.
        OneSkuRecycleview.setLayoutManager(new GridLayoutManager(this,3));
        OneSkuRecycleview.setAdapter(oneSukAdapter);

       twoSukAdapter=new TwoSukAdapter(this,this);
       TwoSkuRecycleview.setLayoutManager(new GridLayoutManager(this,3));
       TwoSkuRecycleview.setAdapter(twoSukAdapter);


        // The extra is read as a raw list. An absent or empty extra leaves only the layout
        // defaults, and number and sumInventory keep their initial values.
        ArrayList dataBeans = (ArrayList) getIntent().getSerializableExtra("productDteails");
        if(dataBeans==null)return;
        if(dataBeans.size()==0)return;
        dataBean= (ProductDetailBean.DataBean) dataBeans.get(0);

        if(dataBean!=null){

            goodsSkus = dataBean.getGoodsSkus();
            if(!StringUtils.isEmpty(dataBean.getMasterPicture())){

                try {
                    // masterPicture holds a JSON array of image URLs, and only the first is shown:
                    // center-cropped, corners rounded at radius 10 with no margin, falling back to
                    // the logo if loading fails. A value that is not valid JSON is ignored and the
                    // image stays unset.
                    JSONArray jsonArray=new JSONArray(dataBean.getMasterPicture());
                    if(jsonArray.length()>0){
                        Glide.with(SkuActivity.this).load(jsonArray.getString(0)).bitmapTransform(new CenterCrop(SkuActivity.this), new RoundedCornersTransformation(SkuActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))               .error(R.mipmap.mmlogo)
                                .into(productImg);
                    }

                }catch (Exception e){

                }
            }
           // Until a SKU matches, the plus button is limited by the product's overall stock.
           sumInventory=dataBean.getStockNum();
            productPrice.setText("￥"+dataBean.getShoppePrice());
            productKucun.setText("库存"+dataBean.getStockNum()+"件");
            productDesc.setText("已选:"+"默认规格");
            productSelnum.setText("已选"+number+"件");
        }

        List<ProductDetailBean.DataBean.GoodsSkulabesBean> goodsSkulabes = dataBean.getGoodsSkulabes();
        // With one label group only the first heading is filled; with two, both are. With any
        // other count the headings keep their layout text.
        if(goodsSkulabes.size()==1){
            Skutype=1;
            skuoneName=goodsSkulabes.get(0).getSkuName();
           tvoneSkuName.setText(""+goodsSkulabes.get(0).getSkuName());

        }else if(goodsSkulabes.size()==2){
            Skutype=2;
            skuoneName=goodsSkulabes.get(0).getSkuName();
            skutwoName=goodsSkulabes.get(1).getSkuName();
            tvoneSkuName.setText(""+goodsSkulabes.get(0).getSkuName());
            tvTwoSkuName.setText(""+goodsSkulabes.get(1).getSkuName());
        }

        // Each group's labels field is a JSON array of strings, and each entry becomes an
        // unselected chip. Group 0 feeds the first adapter and group 1 the second, so any further
        // group is parsed but not shown. A malformed array is logged and that group stays empty.
        for(int i=0;i<goodsSkulabes.size();i++){
            if(!StringUtils.isEmpty(goodsSkulabes.get(i).getLabels())){
                try {
                    JSONArray jsonArray=new JSONArray(goodsSkulabes.get(i).getLabels());
                    List<SkuLableBean> skuLableBeans=new ArrayList<>();
                    for(int j=0;j<jsonArray.length();j++){
                        skuLableBeans.add(new SkuLableBean(jsonArray.getString(j),false));
                    }
                    if(i==0){
                        oneSukAdapter.setListAll(skuLableBeans);
                    }else if(i==1){
                        twoSukAdapter.setListAll(skuLableBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * The first group-one pick starts the list and brings in any held group-two pick; later picks
     * replace index 0. Example: tap "L" in group two, then "Red" in group one, and lablenames
     * becomes ["Red","L"].
     */
    @Override
    public void SukOneText(String lablename, int position) {
        if(lablenames.size()==0){
            lablenames.add(lablename);
            if(pendingTwoName!=null){
                lablenames.add(pendingTwoName);
            }
        }else {
            lablenames.set(0,lablename);
        }
        SetProduct();
    }

    @Override
    public void SukTwoText(String lablename, int position) {
        // A group-two pick made before any group-one pick is held until the first group-one
        // pick.
        if(lablenames.size()==0){
            // A further group-two tap before any group-one tap overwrites the held name.
            // SetProduct then runs with an empty list and matches nothing.
            pendingTwoName=lablename;
        }else if(lablenames.size()==1){
            lablenames.add(lablename);
        }else if(lablenames.size()==2){
            lablenames.set(1,lablename);
        }
        SetProduct();
    }

    /**
     * Rebuilds strlabname, then scans every SKU without stopping at the first hit, so when several
     * SKUs match, the last one sets the display and sumInventory.
     */
    public void SetProduct(){
        //根据lablenames修改展示数据
        strlabname="";
        for(int i=0;i<lablenames.size();i++){
            strlabname=strlabname+lablenames.get(i);
        }
        MyLog.e(TAG,"匹配数据的lablename ："+strlabname);
        if(goodsSkus==null)return;
        if(goodsSkus.size()==0)return;

        for(int i=0;i<goodsSkus.size();i++){
            // With one label the SKU name must equal it exactly: label "Red" matches a SKU named
            // "Red" but not "Red L".
            if(lablenames.size()==1){
               if(goodsSkus.get(i).getName().equals(strlabname)){
                   productPrice.setText("￥"+goodsSkus.get(i).getPrice());
                   productKucun.setText("库存"+goodsSkus.get(i).getInventory()+"件");
                   productDesc.setText("已选:"+skuoneName+strlabname);
                   Glide.with(this).load(goodsSkus.get(i).getLogImg()).bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)) .error(R.mipmap.mmlogo).into(productImg);
                   productSelnum.setText("已选"+number+"件");
                   sumInventory=goodsSkus.get(i).getInventory();
               }
            }else if(lablenames.size()==2){
                // With two labels the SKU name only has to contain both labels as substrings, in
                // any order: ["Red","L"] matches "Red,L" and also "L-Red".
                if(goodsSkus.get(i).getName().contains((lablenames.get(0)))&&goodsSkus.get(i).getName().contains((lablenames.get(1)))){

                    productPrice.setText("￥"+goodsSkus.get(i).getPrice());
                    productKucun.setText("库存"+goodsSkus.get(i).getInventory()+"件");
                    productDesc.setText("已选:"+skuoneName+lablenames.get(0)+skutwoName+lablenames.get(1));
                    Glide.with(this).load(goodsSkus.get(i).getLogImg()).bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL)) .error(R.mipmap.mmlogo).into(productImg);
                    productSelnum.setText("已选"+number+"件");
                    sumInventory=goodsSkus.get(i).getInventory();
                }
            }
        }
    }

    /**
     * Close action from the adapters' listener interface; it ends this screen with finish().
     */
    @Override
    public void OnClickCloseMe(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_clickjia:
                // Plus stops at sumInventory. With stock 3 and number 3, a tap shows the
                // out-of-stock toast and number stays 3. If sumInventory is 0, even the first tap
                // is refused.
                if(number>=sumInventory){
                    ToastUtils.showInfo(this, "没有库存了！");
                    return;
                }
                number++;

                tvNumber.setText(""+number);
                productSelnum.setText("已选"+number+"件");
                break;
            case R.id.tv_clickjian:
                // Minus never goes below 1; a tap at 1 does nothing and shows no message.
                if(number>1){
                    number=number-1;
                    tvNumber.setText(""+number);
                    productSelnum.setText("已选"+number+"件");
                }
                break;


        }
    }
}
