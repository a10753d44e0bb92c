/*
 * Binds a mixed home feed of HomeDayTuijianData.DataBean entries in which getTypefor picks the
 * layout: 1 for a product row, 2 for a room row, and any other value for a header row holding one
 * image. Product rows show counts, a split price, a label marker, a struck-through counter price
 * and a rounded picture, and they open product_details with the entry's id. Room rows show text
 * and images. After a one-time permission prompt and an overlay check, both recorded in
 * AppPreferences, a room click opens zhibo_page with only the type-2 entries, converted by
 * typeLiveAdapter. typeTitleAdapter converts type-1 entries into product_list_bean items in the
 * same way.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.HomeDayTuijianData;
import com.rendador.tablayout_bean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.shopslist.ShopListActivity;
import com.news.product_details;
import com.news.zhibo_details.zhibo_page;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class Home_Tuijian_Adapter<T> extends BaseAdapter<T> {
    private List<Integer> mHeights;
    private String TAG = "home_xunbao_all_new_data_Adapter";

    public Home_Tuijian_Adapter(Context context) {
        super(context, R.layout.xunbao_buju2_paimai,

                R.layout.xunbao_buju0_pro,

                R.layout.new_zhibo_listview_item);
        mHeights = new ArrayList<>();

    }

    @Override
    public int checkLayout(T data, final int position) {
        // Reads the entry at position from the adapter's data rather than using the data argument;
        // any typefor other than 1 or 2, including 0 and negatives, maps to 0.
        HomeDayTuijianData.DataBean olo = (HomeDayTuijianData.DataBean) getData(position);
        final int type;
        if (olo.getTypefor() == 1) {
            type = 1;
        } else if (olo.getTypefor() == 2) {
            type = 2;
        } else {
            type = 0;
        }

        return type;

    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder helper, final int position, final T item) {

        final HomeDayTuijianData.DataBean oneData = (HomeDayTuijianData.DataBean) getData(position);

        // Type 0 rows only get a click on the title image, which opens ShopListActivity with a
        // fixed title extra.
        final int type = checkLayout(item, position);
        if (type == 0) {
            ImageView img = helper.getView(R.id.iv_title_img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShopListActivity.class);
                    intent.putExtra("ctitle", "店铺列表");
                    context.startActivity(intent);
                }
            });

        } else if (type == 1) {


            helper
                    .setText(R.id.shoucang, oneData.getCollectionCount() + "")
                    .setText(R.id.zhuanshou, oneData.getResaleCount() + "");
            //判断价格小数点
            String retailPrice = oneData.getRetailPrice();
            if (!StringUtils.isEmpty(retailPrice)) {

                // Splits on a literal dot: "128.50" puts "128" in price and ".50" in last_price,
                // while "128" or "1.2.3" shows the whole string and hides last_price. An empty or
                // null price leaves both views unchanged.
                String[] bbs = retailPrice.split("\\.");
                if (bbs.length == 2) {
                    TextView la = helper.getView(R.id.price);
                    la.setText(retailPrice.split("\\.")[0]);
                    TextView lat = helper.getView(R.id.last_price);
                    lat.setText("." + retailPrice.split("\\.")[1]);
                    helper.getView(R.id.last_price).setVisibility(View.VISIBLE);
                } else {

                    TextView la = helper.getView(R.id.price);
                    la.setText(retailPrice);

                    helper.getView(R.id.last_price).setVisibility(View.GONE);

                }

            }


            TextView top = helper.getView(R.id.title);
            // Label "3" gets four leading ideographic spaces and every other label gets five.
            if ("3".equals(oneData.getLabelName())) {
                top.setText("　　　　" + oneData.getName());
            } else {
                top.setText("　　　　　" + oneData.getName());
            }


            // A null label throws and is caught, and labels outside "1" to "5" set nothing, so in
            // both cases markerTv keeps whatever text it had.
            try {
                if (oneData.getLabelName().equals("1")) {
                    helper.setText(R.id.markerTv, "今日特价");
                } else if (oneData.getLabelName().equals("2")) {

                    helper.setText(R.id.markerTv, "精品秒杀");
                } else if (oneData.getLabelName().equals("3")) {
                    helper.setText(R.id.markerTv, "高品质");
                } else if (oneData.getLabelName().equals("4")) {
                    helper.setText(R.id.markerTv, "精选好货");
                } else if (oneData.getLabelName().equals("5")) {
                    helper.setText(R.id.markerTv, "大师作品");
                }
            } catch (Exception e) {

            }
            TextView tv_originalPrice = helper.getView(R.id.tv_originalPrice);
            // setFlags replaces all paint flags with the strike-through flag alone.
            tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // If handle_money_wan throws on the counter price, the view falls back to "¥0.00".
            try {
                tv_originalPrice.setText("¥" + myfunction.handle_money_wan(oneData.getCounterPrice() + ""));
            } catch (Exception e) {
                tv_originalPrice.setText("¥0.00");
            }


            ImageView img1 = helper.getView(R.id.img);
            Glide.with(context).load(oneData.getPicUrl())
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade().placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(img1);

            String iconurl = oneData.getPicUrl();

            List<tablayout_bean> mDatas = new ArrayList<>();
            try {

                String gallery = oneData.getGallery();
                JSONArray jsonArray = new JSONArray(gallery);
                for (int i = 0; i <= jsonArray.length() - 1; i++) {

                    String url = jsonArray.getString(i);
                    if (i == 0) {
                        mDatas.add(new tablayout_bean(i, url, "video"));
                    } else {

                        mDatas.add(new tablayout_bean(i, url, "image"));
                    }
                }


            } catch (Exception e) {

            }
            // Both the whole item and the picture open product_details with the id as a string
            // under "gid".
            helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "当前商品id  " + ":" + oneData.getId());
                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", oneData.getId() + "");

                    context.startActivity(intent);
                }
            }).setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", oneData.getId() + "");

                    context.startActivity(intent);
                }
            });

        } else if (type == 2) {
            helper.setText(R.id.looknumber, oneData.getWatchNumber() + "观看")
                    .setText(R.id.room_name, oneData.getRoomName())
                    .setText(R.id.addres_name, oneData.getRoomAddress())
                    .setText(R.id.contentinfo, oneData.getAnchorIntroduce() + "");


            RoundedImageView bgimg = helper.getView(R.id.bg);
            RoundedImageView headimg = helper.getView(R.id.head_image);
            // The cover and head images fall back to R.mipmap.mmlogo and R.mipmap.head_img when
            // loading fails; the head is decoded at 300x300.
            Glide.with(context).load(oneData.getRoomCoverUrl()).asBitmap().error(R.mipmap.mmlogo).into(bgimg);
            Glide.with(context).load(oneData.getHeadImgUrl()).asBitmap().override(300, 300).error(R.mipmap.head_img).into(headimg);

            //判断直播状态，来决定显示哪个图标
            try {
                // "2" shows zhibostauteimg and hides imageV, and any other value does the reverse;
                // a null state is caught and leaves both as they were.
                if (oneData.getLiveState().equals("2")) {
                    helper.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
                    helper.getView(R.id.imageV).setVisibility(View.GONE);
                } else {


                    helper.getView(R.id.imageV).setVisibility(View.VISIBLE);
                    helper.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks for which ScreenUtils.isFastClick() returns false are ignored.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }

                    String isWitch = AppPreferences.getParam(context, "isShow", "").toString();
                    String loadswitch = AppPreferences.getParam(context, "isWitch", "").toString();
                    // With no stored "isShow" value, a click only calls ScreenUtils.showPressmion
                    // and stores "1", so rooms open from later clicks on.
                    if (isWitch.equals("") || isWitch == null) {
                        ScreenUtils.showPressmion(context);
                        AppPreferences.setParam(context, "isShow", "1");
                    } else {

                        // Runs once, until "isWitch" is stored. On API 23 and up, "live_switch"
                        // records whether Settings.canDrawOverlays allows drawing overlays; below
                        // 23 there is no such runtime check, so "on" is stored.
                        if (loadswitch.equals("") || loadswitch == null) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (Settings.canDrawOverlays(context)) {
                                    //开启
                                    AppPreferences.setParam(context, "live_switch", "on");
                                } else {
                                    AppPreferences.setParam(context, "live_switch", "off");
                                }
                            } else {
                                AppPreferences.setParam(context, "live_switch", "on");
                            }
                            AppPreferences.setParam(context, "isWitch", "1");
                        }
                        List<T> allDatas = getList();
                        int j = 0;
                        // Counts the entries before the clicked one that are not rooms, turning
                        // the adapter position into an index in liveList. Example: types [1, 2, 0,
                        // 2] and a click at position 3 give j = 2, so the index is 1, the second
                        // room in liveList.
                        for (int i = 0; i < position; i++) {
                            HomeDayTuijianData.DataBean zhibo = (HomeDayTuijianData.DataBean) allDatas.get(i);
                            if (zhibo.getTypefor() != 2) {
                                j += 1;
                            }

                        }
                        ArrayList<zhibo_list_bean.DataBean.ListBean> liveList = typeLiveAdapter(getList());
                        Intent intent = new Intent(context, zhibo_page.class);
                        // Each room passed here carries only its id and cover URL.
                        intent.putExtra("data_bean", liveList);
                        intent.putExtra("position", (position - j));
                        context.startActivity(intent);

                    }

                }
            });

        }


    }

    /**
     * Keeps only DataBean entries with typefor 1, in list order, and copies the id (as a string),
     * goodsSn, name, retail price, gallery and keywords into new product_list_bean items. Other
     * objects are skipped, and an empty input gives an empty list.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List allData) {
        ArrayList<product_list_bean.DataBean.ListBean> oneTitle = new ArrayList<>();
        for (Object a : allData) {

            if (a instanceof HomeDayTuijianData.DataBean) {
                HomeDayTuijianData.DataBean bubu = (HomeDayTuijianData.DataBean) a;
                if (bubu.getTypefor() == 1) {
                    product_list_bean.DataBean.ListBean newData = new product_list_bean.DataBean.ListBean();
                    newData.setId(bubu.getId() + "");
                    newData.setGoodsSn(bubu.getGoodsSn());
                    newData.setName(bubu.getName());
                    newData.setRetailPrice(bubu.getRetailPrice() + "");
                    newData.setGallery(bubu.getGallery());
                    newData.setKeywords(bubu.getKeywords());

                    oneTitle.add(newData);
                }
            }
        }
        return oneTitle;
    }

    /**
     * Keeps only DataBean entries with typefor 2, in list order, so index k in the result is the
     * k-th room of the feed. Each copy holds just the id as a string and the room cover URL.
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List allData) {
        ArrayList<zhibo_list_bean.DataBean.ListBean> oneTitle = new ArrayList<>();
        for (Object a : allData) {

            if (a instanceof HomeDayTuijianData.DataBean) {
                HomeDayTuijianData.DataBean bubu = (HomeDayTuijianData.DataBean) a;
                if (bubu.getTypefor() == 2) {
                    zhibo_list_bean.DataBean.ListBean newData = new zhibo_list_bean.DataBean.ListBean();
                    newData.setId(bubu.getId() + "");
                    newData.setRoomCoverUrl(bubu.getRoomCoverUrl());

                    oneTitle.add(newData);
                }

            }
        }
        return oneTitle;
    }
}
