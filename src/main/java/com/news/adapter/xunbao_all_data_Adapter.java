/*
 * Binds a mixed list of xunbao_all_bean rows, each a product or a live room, into two row layouts
 * chosen by checkLayout from the row's type. Product rows show counts, a split price, a label
 * marker, a struck-through counter price and a rounded image, and a tap opens product_details.
 * Live-room rows show room text, cover and head images and a live-state badge. A tap there
 * rebuilds the list's live rooms through typeLiveAdapter and opens zhibo_page at the tapped room.
 * typeTitleAdapter converts product rows, and go_activity launches the auction screen and posts
 * its summary as a sticky event.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.tablayout_bean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.data_bean.switch_p_flash_bean;
import com.news.product_details;
import com.news.show_paimai;
import com.news.zhibo_details.zhibo_page;
import com.renlavel.data_bean.xunbao_all_bean;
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

import myview.SharpTextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;

/**
 * 寻宝2 全部数据列表
 * 
 * @param <T> 泛型
 */
public class xunbao_all_data_Adapter<T>  extends BaseAdapter<T> {
    private String TAG = "xunbao_all_data_Adapter";
    private List<String> live_list;

    public xunbao_all_data_Adapter(Context context) {
        super(context,
                R.layout.xunbao_buju0_pro,                //(type==0)商品
                R.layout.new_zhibo_listview_item);       //          （type==1）直播
    }

    /**
     * type 自定义
     */
    @Override
    public int checkLayout(T item, int position) {
        // The condition reduces to a type equal to "2". Only that type gets layout 1 (live room);
        // "1" and any other value fall to layout 0 and are bound as products.
        xunbao_all_bean.DataBean.ListBean dData = (xunbao_all_bean.DataBean.ListBean) getData(position);
        if (!dData.getType().equals("1") && dData.getType().equals("2")) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, final T item) {

        // The row is cast from getData(position), so each item must be a
        // xunbao_all_bean.DataBean.ListBean.
        final xunbao_all_bean.DataBean.ListBean oneData = (xunbao_all_bean.DataBean.ListBean) getData(position);
        getList();

        // The branch reuses checkLayout, so the fields read in each case match the layout inflated
        // for this row.
        switch (checkLayout(item, position)) {
            case 0:
                //商品
                final TextView title =helper.getView(R.id.title);
                // The counts are turned into strings by concatenation.
                helper.setText(R.id.shoucang,oneData.getGoods().getCollectionCount()+"")//收藏
                        .setText(R.id.zhuanshou,oneData.getGoods().getResaleCount()+"");//转手


                String retailPrice = oneData.getGoods().getRetailPrice();
                if (!StringUtils.isEmpty(retailPrice)){//先判断是否有值
                    // Splits on a literal dot: "128.50" shows "128" in price and ".50" in
                    // last_price. With no dot or several dots, the whole string goes into price
                    // and last_price is cleared.
                    if (retailPrice.split("\\.").length==2){//是整数还是小数
                        ((TextView) helper.getView(R.id.price)).setText(retailPrice.split("\\.")[0]);//价格整数部分
                        ((TextView) helper.getView(R.id.last_price)).setText("."+retailPrice.split("\\.")[1]);//价格小数部分
                    }else {
                        ((TextView) helper.getView(R.id.price)).setText(retailPrice);//价格整数部分
                        ((TextView) helper.getView(R.id.last_price)).setText("");//价格小数部分
                    }
                }

                // Label "3" gets four leading full-width spaces before the name and every other
                // label gets five.
                if ("3".equals(oneData.getGoods().getLabelName())){//高品质
                    title.setText("\u3000\u3000\u3000\u3000"+oneData.getGoods().getName());
                }else {
                    title.setText("\u3000\u3000\u3000\u3000\u3000"+oneData.getGoods().getName());
                }

                //\u3000 ：全角格式的空格
                //标签类型：1-今日特价 2-精品秒杀 3-高品质 4-精选好货 5-大师作品
                SharpTextView markerTv = helper.getView(R.id.markerTv);
                // Only labels "1" to "5" set the marker text. Any other label, or an exception
                // from getLabelName(), leaves the marker text as it was.
                try {
                    if (oneData.getGoods().getLabelName().equals("1")) {
                        helper.setText(R.id.markerTv,"今日特价");
                    } else if (oneData.getGoods().getLabelName().equals("2")) {
                        helper.setText(R.id.markerTv,"精品秒杀");
                    } else if (oneData.getGoods().getLabelName().equals("3")) {
                        helper.setText(R.id.markerTv, "高品质");
                    } else if (oneData.getGoods().getLabelName().equals("4")) {
                        helper.setText(R.id.markerTv, "精选好货");
                    } else if (oneData.getGoods().getLabelName().equals("5")) {
                        helper.setText(R.id.markerTv, "大师作品");
                    }
                } catch (Exception e) {

                }


                // 中划线
                TextView tv_originalPrice = helper.getView(R.id.tv_originalPrice);
                // setFlags replaces the paint's whole flag set with the strike-through flag alone.
                tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                try {
                    // The counter price is passed to handle_money_wan as a string and prefixed
                    // with the yen/yuan sign. If that throws, the view shows "¥0.00" instead.
                    tv_originalPrice.setText("\u00A5"+myfunction.handle_money_wan(oneData.getGoods().getCounterPrice()+""));
                } catch (Exception e) {
                    tv_originalPrice.setText("\u00A50.00");
                }




                //图片
                ImageView img = helper.getView(R.id.img);
                // The image is center-cropped first, then given rounded corners of radius 10 with
                // zero margin on all four corners. mmlogo is shown both while loading and on
                // failure.
                Glide.with(context)
                        .load(oneData.getGoods().getPicUrl())
                        .bitmapTransform(
                                new CenterCrop(context),
                                new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                        )
                        .crossFade()
                        .placeholder(R.mipmap.mmlogo)
                        .error(R.mipmap.mmlogo)
                        .into(img);


                oneData.getGoods().getPicUrl();

                //------------------------------轮播图调整-----------------------------
                final ArrayList<tablayout_bean> arrayList = new ArrayList<>();
                // The gallery string is parsed as a JSON array of strings. Entry 0 is tagged
                // "video" and later entries "image", each with its index, so ["a","b"] yields
                // (0,a,video),(1,b,image). A parse error leaves the list with whatever was added
                // before it.
                try {
                    final JSONArray jsonArray = new JSONArray(oneData.getGoods().getGallery());//查看是否有图片
                    for (int i = 0; i <= jsonArray.length() - 1; i++) {
                        String getdata = jsonArray.getString(i).toString();
                        if (i == 0) {//第一项按视频处理
                            arrayList.add(new tablayout_bean(i, getdata, "video"));
                        } else {
                            arrayList.add(new tablayout_bean(i, getdata, "image"));
                        }

                    }
                } catch (Exception e) {

                }



                //点击跳转
                helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    // Both the whole item and the image open product_details with the goods id,
                    // passed as a string under "gid".
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(context, product_details.class);
                        intent1.putExtra("gid", oneData.getGoods().getId()+"");
                        context.startActivity(intent1);
                    }
                }).setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(context, product_details.class);
                        intent1.putExtra("gid", oneData.getGoods().getId()+"");
                        context.startActivity(intent1);

                    }
                });


                break;
            case 1:
                //直播

                oneData.getLiveBroadcastRoom().getRoomIntroduction();
                // The watch count is shown with "观看" appended, and the anchor introduction is
                // concatenated with "" before display.
                helper.setText(R.id.looknumber, oneData.getLiveBroadcastRoom().getWatchNumber() + "观看")//观看数量
                        .setText(R.id.room_name, oneData.getLiveBroadcastRoom().getRoomName())//房间名
                        .setText(R.id.addres_name, oneData.getLiveBroadcastRoom().getRoomAddress())//地址
                        .setText(R.id.contentinfo, oneData.getLiveBroadcastRoom().getAnchorIntroduce() + "");//主播简介


                //------------- 背景图 和 logo
                RoundedImageView bg = helper.getView(R.id.bg);
                RoundedImageView head_image = helper.getView(R.id.head_image);
                // The cover is loaded as a bitmap with mmlogo on error. The head image is resized
                // to 300x300 with head_img on error.
                Glide.with(context).load(oneData.getLiveBroadcastRoom().getRoomCoverUrl()).asBitmap().error(R.mipmap.mmlogo).into(bg);
                Glide.with(context).load(oneData.getLiveBroadcastRoom().getHeadImgUrl()).asBitmap().override(300, 300).error(R.mipmap.head_img).into(head_image);


                try {
                    // Live state "2" shows zhibostauteimg and hides imageV, and any other state
                    // does the reverse. An exception here leaves both visibilities unchanged.
                    if (oneData.getLiveBroadcastRoom().getLiveState().equals("2")) {
                        helper.getView(R.id.zhibostauteimg).setVisibility(View.VISIBLE);
                        helper.getView(R.id.imageV).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.imageV).setVisibility(View.VISIBLE);
                        helper.getView(R.id.zhibostauteimg).setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                //跳转详情
                helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直播详情
                        if (!ScreenUtils.isFastClick()) {
                            // The tap is ignored whenever ScreenUtils.isFastClick() returns false.
                            return;
                        }
                        String isWitch = AppPreferences.getParam(context, "isWitch", "").toString();//用于当第一次使用软件的时候判断使用过没
                        String isShow = AppPreferences.getParam(context, "isShow", "").toString();//用于标记是否已经弹出过悬浮框了
                        // On the first tap, while isShow is still empty, only the prompt from
                        // showPressmion is shown and isShow is saved as "1". The room opens on a
                        // later tap.
                        if (isShow.equals("") || isShow == null) {
                            //判断当前显示界面
                            ScreenUtils.showPressmion(context);
                            //记录已经弹出过窗口
                            AppPreferences.setParam(context, "isShow", 1 + "");
                        } else {//已弹出过提示，首次使用时判断悬浮窗权限
                            // Runs once, while isWitch is empty. On API 23 and above, live_switch
                            // becomes "on" only if overlay drawing is already allowed, and "off"
                            // otherwise. Below 23 it is always "on". isWitch is then saved so this
                            // is skipped afterwards.
                            if (isWitch.equals("") || isWitch == null) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (Settings.canDrawOverlays(context)) {
                                        AppPreferences.setParam(context, "live_switch", "on");
                                    } else {
                                        AppPreferences.setParam(context, "live_switch", "off");
                                    }
                                } else {
                                    AppPreferences.setParam(context, "live_switch", "on");
                                }
                                AppPreferences.setParam(context, "isWitch", 1 + "");//第一次使用
                            }

                            // The extra position counts the live rows before the tapped one, which
                            // is its index in zhibo_getList. For rows [goods, live, goods, live]
                            // and a tap at position 3, subList(0,3) holds one live row, so the
                            // page opens at index 1.
                            ArrayList<zhibo_list_bean.DataBean.ListBean> zhibo_getList = typeLiveAdapter(getList());
                            Intent intent = new Intent(context, zhibo_page.class);
                            intent.putExtra("data_bean", zhibo_getList);
                            intent.putExtra("position", typeLiveAdapter(getList().subList(0, position)).size());
                            context.startActivity(intent);


                        }

                    }
                });
                break;
        }


    }




    //过滤掉type2，取出商品
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List getList) {
        // Each xunbao_all_bean ListBean whose type is not "2" is copied into a new
        // product_list_bean ListBean. Id and retail price become strings, and name, goods number,
        // gallery and keywords are copied directly. Objects of other classes are skipped, and the
        // result keeps list order.
        ArrayList<product_list_bean.DataBean.ListBean> product_title = new ArrayList<>();
        for (Object item : getList) {
            if (item instanceof xunbao_all_bean.DataBean.ListBean) {
                if (((xunbao_all_bean.DataBean.ListBean) item).getType().equals("2"))continue;//过滤掉type等于2的

                product_list_bean.DataBean.ListBean product_bean = new product_list_bean.DataBean.ListBean();
                product_bean.setId("" + ((xunbao_all_bean.DataBean.ListBean) item).getGoods().getId());
                product_bean.setGoodsSn(((xunbao_all_bean.DataBean.ListBean) item).getGoods().getGoodsSn());
                product_bean.setName(((xunbao_all_bean.DataBean.ListBean) item).getGoods().getName());
                product_bean.setRetailPrice("" + ((xunbao_all_bean.DataBean.ListBean) item).getGoods().getRetailPrice());
                product_bean.setGallery(((xunbao_all_bean.DataBean.ListBean) item).getGoods().getGallery());
                product_bean.setKeywords(((xunbao_all_bean.DataBean.ListBean) item).getGoods().getKeywords());

                product_title.add(product_bean);
            }
        }
        return product_title;
    }

    //跳转到拍卖页面
    public void go_activity(ArrayList<tablayout_bean> mdata_bean, xunbao_all_bean.DataBean.ListBean.AuctionProductBean auctionProductBean) {
        // The auction screen receives the thumbnail, the gallery list and the product id.
        Intent intent1 = new Intent(context, show_paimai.class);
        intent1.putExtra("thumb", auctionProductBean.getPicUrl());
        intent1.putExtra("mdata_bean", mdata_bean);
        intent1.putExtra("gid", auctionProductBean.getId());
        context.startActivity(intent1);
        //传递需要的数据
        switch_p_flash_bean switch_p_flash_bean = new switch_p_flash_bean();
        switch_p_flash_bean.setId(auctionProductBean.getId());
        switch_p_flash_bean.setAuctionName(auctionProductBean.getAuctionName());
        switch_p_flash_bean.setCurrentPrice(auctionProductBean.getCurrentPrice());
        // The event is posted after startActivity. Because it is sticky, EventBus keeps it, so a
        // subscriber that registers afterwards still receives the id, auction name and current
        // price.
        EventBus.getDefault().postSticky(switch_p_flash_bean);//发送粘性事件
    }


    //过滤掉type1，取出直播
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List getList) {
        // Every xunbao_all_bean ListBean whose type is not "1" is kept, so types other than "1"
        // and "2" are included too. Only the room id, as a string, and the cover URL are copied,
        // in list order.
        ArrayList<zhibo_list_bean.DataBean.ListBean> type_live_title = new ArrayList<>();

        for (Object item : getList) {
            if (item instanceof xunbao_all_bean.DataBean.ListBean) {
                if (((xunbao_all_bean.DataBean.ListBean) item).getType().equals("1"))continue;//过滤掉type等于1的
                zhibo_list_bean.DataBean.ListBean live_bean = new zhibo_list_bean.DataBean.ListBean();
                live_bean.setId(""+((xunbao_all_bean.DataBean.ListBean) item).getLiveBroadcastRoom().getId());
                live_bean.setRoomCoverUrl(((xunbao_all_bean.DataBean.ListBean) item).getLiveBroadcastRoom().getRoomCoverUrl());

                type_live_title.add(live_bean);
            }


        }

        return type_live_title;
    }

}
