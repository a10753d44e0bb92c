/*
 * Binds a mixed feed of xunbao_all_bean rows into one of three row layouts: a goods card, a
 * live-room card or an auction card. checkLayout picks the layout from each row's type string and
 * from which nested object the row carries. HelperBindData calls checkLayout again to decide which
 * nested object to read and which views to fill. Taps open detail or gallery screens through
 * Intents, and the gallery taps also post a sticky EventBus event with the item's id, name and
 * price after starting the screen. The live-room tap scans the whole adapter list so that it can
 * hand over every room at once, along with the tapped room's index.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.tablayout_bean;
import com.news.data_bean.switch_p_flash_bean;
import com.news.product_details;
import com.news.product_details_paimai;
import com.news.product_show_picc;
import com.news.show_paimai;
import com.news.zhibo_details.zhibo_page;
import com.renlavel.data_bean.xunbao_all_bean;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.switch_frash_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;

public class xunbao_all_new_data_Adapter<T> extends BaseAdapter<T> {

    /**
     * The three layouts are passed in a fixed order, and the 0, 1 and 2 that checkLayout returns
     * follow this same order, so adding or reordering a layout means changing both places
     * together.
     */
    public xunbao_all_new_data_Adapter(Context context) {
        super(context,
                R.layout.xunbao_buju0_pro,//默认的商品显示布局
                R.layout.xunbao_buju1_zhibo,//新增直播显示布局
                R.layout.xunbao_buju2_paimai//新增拍卖显示布局
        );
    }

    /**
     * Reads the row by position and ignores the item argument. getType must be non-null because
     * equals is called on it. The type checks run before the auction check, so type "1" gives 0
     * and type "2" gives 1 even when the row also carries an auction product.
     */
    @Override
    public int checkLayout(T item, int position) {
        xunbao_all_bean.DataBean.ListBean oneData = (xunbao_all_bean.DataBean.ListBean) getData(position);

        // Any type string other than "1" or "2" falls through to the goods layout, unless the row
        // carries an auction product.
        int type = 0;//默认商品显示布局

        if (oneData.getType().equals("1")) {//默认
            type = 0;//默认商品显示布局
        } else if (oneData.getType().equals("2")) {//直播
            type = 1;//新增直播显示布局
        } else if (oneData.getAuctionProduct() != null) {//拍卖
            type = 2;//新增拍卖显示布局
        }
        return type;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, T item) {
        final xunbao_all_bean.DataBean.ListBean oneData = (xunbao_all_bean.DataBean.ListBean) getData(position);

        // Recomputes the layout exactly as checkLayout did, so the branch below reads the nested
        // object that belongs to this row's layout. A type "1" row needs non-null goods and a type
        // "2" row needs a non-null live room, since the branches dereference them without checks.
        final int layoutType = checkLayout(item, position);

        if (layoutType == 0) {//默认商品显示布局

            String productName = oneData.getGoods().getName();
            // The name always gets five full-width spaces in front, whatever the label is, whereas
            // the search adapter uses four for label "3".
            holder.setText(R.id.title, "　　　　　" + productName);
            holder.setText(R.id.shoucang, "" + oneData.getGoods().getCollectionCount());//收藏数量
            holder.setText(R.id.zhuanshou, "" + oneData.getGoods().getResaleCount());//转手数量

            //價位
            String maijia_price = oneData.getGoods().getRetailPrice();
            TextView tv_retailPrice = holder.getView(R.id.price);
            tv_retailPrice.setText(myfunction.handle_money_wan(maijia_price));


            //标签
            try {
                // Labels "1" to "5" each map to a marker text. Any other value sets nothing, and
                // so does a null label, whose NullPointerException the empty catch swallows. In
                // both cases a recycled row keeps the marker text it showed before.
                if (oneData.getGoods().getLabelName().equals("1")) {
                    holder.setText(R.id.markerTv, "今日特价");
                } else if (oneData.getGoods().getLabelName().equals("2")) {
                    holder.setText(R.id.markerTv, "精品秒杀");
                } else if (oneData.getGoods().getLabelName().equals("3")) {
                    holder.setText(R.id.markerTv, "高品质");
                } else if (oneData.getGoods().getLabelName().equals("4")) {
                    holder.setText(R.id.markerTv, "精选好货");
                } else if (oneData.getGoods().getLabelName().equals("5")) {
                    holder.setText(R.id.markerTv, "大师作品");
                }
            } catch (Exception e) {
            }


            //原价显示
            TextView tvOriginalPrice = holder.getView(R.id.tv_originalPrice);
            // Strikes through the counter price, which is shown next to the formatted retail
            // price.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            try {
                // Concatenating with "" turns a null counter price into text instead of throwing.
                // Any exception raised while formatting, or from a null getGoods, falls back to
                // the fixed text ¥0.00.
                tvOriginalPrice.setText("¥" +  myfunction.handle_money_wan(oneData.getGoods().getCounterPrice()+""));
            } catch (Exception e) {
                tvOriginalPrice.setText("¥0.00");
            }

            // Glide decodes the picture at 300 by 300 pixels, center-crops it, then rounds all
            // corners with radius 10 and no margin. mmlogo shows while the picture loads and also
            // when loading fails.
            ImageView imageView = holder.getView(R.id.img);

            //图片显示，加载展示商品默认图片
            Glide.with(context)
                    .load(oneData.getGoods().getPicUrl())
                    .override(300, 300)
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                    )
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(imageView);

            final String thumb = oneData.getGoods().getPicUrl();
            // Collects the gallery for the picture viewer. getGallery is parsed as a JSON array of
            // strings, and each entry keeps its index as the first field. The first entry is
            // tagged "video" and every later entry "image". If the text is not a valid JSON array,
            // the constructor throws, the catch swallows it and the list stays empty.
            final ArrayList<tablayout_bean> mdata_bean = new ArrayList<>();

            try {
                JSONArray array = new JSONArray(oneData.getGoods().getGallery());
                for (int i = 0; i <= array.length() - 1; i++) {
                    String gallery = array.getString(i);
                    if (i == 0) {
                        mdata_bean.add(new tablayout_bean(i, gallery, "video"));
                    } else {
                        mdata_bean.add(new tablayout_bean(i, gallery, "image"));
                    }
                }
            } catch (Exception e) {
            }

            // Tapping anywhere on the card opens product_details with the goods id under "gid".
            // The picture has its own listener below, which opens the gallery instead.
            holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", oneData.getGoods().getId());
                    context.startActivity(intent);

                }
            }).setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // thumb and mdata_bean were captured when the row was bound, so a tap shows
                    // the data this row had at its last bind.
                    final Intent intent = new Intent(context, product_show_picc.class);
                    //传大图和图集
                    intent.putExtra("thumb", thumb);
                    intent.putExtra("mdata_bean", mdata_bean);
                    context.startActivity(intent);

                    //用EventBus发送产品数据
                    switch_frash_bean sticky_event = new switch_frash_bean();
                    sticky_event.setId(oneData.getGoods().getId() + "");
                    sticky_event.setName(oneData.getGoods().getName());
                    sticky_event.setRetailPrice(oneData.getGoods().getRetailPrice());
                    // The event is posted sticky, after startActivity, so that the viewer just
                    // launched can still receive the id, name and retail price when it registers.
                    // EventBus keeps only the latest sticky event of each class, so each tap
                    // replaces the previous one.
                    EventBus.getDefault().postSticky(sticky_event);
                }
            });

        } else if (layoutType == 1) {//新增直播显示布局

            String RoomIntroduction = oneData.getLiveBroadcastRoom().getRoomIntroduction();

            // Replacing null with "" means the description view is always overwritten, instead of
            // keeping the text of the row this holder displayed earlier.
            if (RoomIntroduction == null) {
                RoomIntroduction = "";
            }

            holder.setText(R.id.title,  oneData.getLiveBroadcastRoom().getActivityName());
            holder.setText(R.id.watchnaum, oneData.getLiveBroadcastRoom().getWatchNumber() + "观看");
            holder.setText(R.id.nike_name, oneData.getLiveBroadcastRoom().getRoomName());
            holder.setText(R.id.address_name, oneData.getLiveBroadcastRoom().getRoomAddress());
            holder.setText(R.id.tv_description, RoomIntroduction);


            // The cover is center-cropped with radius 20 corners and has no override or
            // placeholder, unlike the goods picture. The avatar below is decoded at 300 by 300 and
            // cropped to a circle.
            ImageView bg = holder.getView(R.id.bg);
            //直播间封面
            Glide.with(context)
                    .load(oneData.getLiveBroadcastRoom().getRoomCoverUrl())
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL)
                    )
                    .into(bg);

            ImageView head_image = holder.getView(R.id.head_image);
            //圆形头像
            Glide.with(context)
                    .load(oneData.getLiveBroadcastRoom().getHeadImgUrl())
                    .override(300, 300)
                    .bitmapTransform(
                            new CropCircleTransformation(context)
                    )
                    .into(head_image);


            try {
                ImageView iv_zhibozhong = holder.getView(R.id.iv_zhibozhong);
                // Only a live state of exactly "2" loads the animated GIF, and any other value
                // loads the static image. A null state throws inside equals, and the empty catch
                // then leaves the indicator showing whatever it had.
                if(oneData.getLiveBroadcastRoom().getLiveState().equals("2")){//直播中
                    Glide.with(context).load(R.mipmap.zhibozhong_gid).asGif()
                            .into(iv_zhibozhong);
                }else{//回放状态
                    Glide.with(context).load(R.mipmap.huifangff)
                            .into(iv_zhibozhong);
                }
            }catch(Exception e){}

            holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes on only when ScreenUtils.isFastClick returns true; otherwise it
                    // is dropped and nothing opens.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }

                    Intent intent = new Intent(context, zhibo_page.class);
                    // The three lists are filled in step, so the same index in rooms, imgbgs and
                    // livestate always refers to one room.
                    ArrayList<String> zhibo_rooms = new ArrayList<>();
                    ArrayList<String> zhibo_imgbgs = new ArrayList<>();
                    ArrayList<String> zhibo_livestate = new ArrayList<>();
                    int select_position = 0;

                    // Every row that carries a live room is included, whatever its type string,
                    // and rows without one are skipped. select_position is therefore an index into
                    // these lists, not the adapter position. For example, with rows goods, room A,
                    // goods, room B, tapping B gives rooms [A, B] and select_position 1. If two
                    // rows share the tapped room's id, the later one wins.
                    for(int i=0;i<getList().size();i++){
                        T listData = getList().get(i);
                        if (listData != null) {
                            if (listData instanceof xunbao_all_bean.DataBean.ListBean) {
                                xunbao_all_bean.DataBean.ListBean zhibo_it = (xunbao_all_bean.DataBean.ListBean) listData;
                                if (zhibo_it.getLiveBroadcastRoom() != null) {
                                    zhibo_rooms.add(zhibo_it.getLiveBroadcastRoom().getId());
                                    zhibo_imgbgs.add(zhibo_it.getLiveBroadcastRoom().getRoomCoverUrl());
                                    zhibo_livestate.add(zhibo_it.getLiveBroadcastRoom().getLiveState());
                                    if (zhibo_it.getLiveBroadcastRoom().getId().equals(
                                            oneData.getLiveBroadcastRoom().getId())) {
                                        select_position = zhibo_rooms.size() - 1;
                                    }
                                }
                            }
                        }
                    }



                    intent.putStringArrayListExtra("rooms", zhibo_rooms);
                    intent.putStringArrayListExtra("imgbgs", zhibo_imgbgs);
                    intent.putStringArrayListExtra("livestate", zhibo_livestate);

                    intent.putExtra("select_position", select_position);
                    context.startActivity(intent);
                }
            });


        } else if (layoutType == 2) {//新增拍卖显示布局

            String productName = oneData.getAuctionProduct().getAuctionName();
            holder.setText(R.id.title, productName);
            holder.setText(R.id.shoucang, " 收藏 " + oneData.getAuctionProduct().getCollectionNumber());//收藏数量
            holder.setText(R.id.zhuanshou, " 围观 " + oneData.getAuctionProduct().getWatchNumber());//围观数量


            //價位
            String maijia_price = oneData.getAuctionProduct().getCurrentPrice();
            TextView tv_retailPrice = holder.getView(R.id.price);
            // The current price is shown exactly as received, without the handle_money_wan
            // formatting used in the goods branch.
            tv_retailPrice.setText(maijia_price);


            ImageView imageView = holder.getView(R.id.img);
            //图片显示，加载展示商品默认图片
            Glide.with(context)
                    .load(oneData.getAuctionProduct().getPicUrl())
                    .override(300, 300)
                    .bitmapTransform(
                            new CenterCrop(context),
                            new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)
                    )
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error(R.mipmap.mmlogo)
                    .into(imageView);


            final ArrayList<tablayout_bean> mdata_bean = new ArrayList<>();

            try {
                // The first entry's tag depends on its text: it counts as an image when ".png" or
                // ".jpg" appears anywhere in it. For example, ["a.mp4", "b.jpg"] gives video then
                // image, while ["a.jpg", "b.jpg"] gives two images. An invalid array leaves the
                // list empty.
                JSONArray array = new JSONArray(oneData.getAuctionProduct().getGallery());
                for (int i = 0; i <= array.length() - 1; i++) {
                    String gallery = array.getString(i);
                    if (i == 0) {
                        if (gallery.contains(".png") || gallery.contains(".jpg")) {
                            mdata_bean.add(new tablayout_bean(i, gallery, "image"));//首项是图片，按图片添加
                        } else {
                            mdata_bean.add(new tablayout_bean(i, gallery, "video"));//否则加进视频文件路径
                        }
                    } else {
                        mdata_bean.add(new tablayout_bean(i, gallery, "image"));
                    }
                }
            } catch (Exception e) {
            }

            // Tapping the card opens product_details_paimai with the auction product's id under
            // "gid".
            holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, product_details_paimai.class);
                    intent.putExtra("gid", oneData.getAuctionProduct().getId());
                    context.startActivity(intent);

                }
            });

            // The picture tap hands go_activity the gallery captured at bind time together with
            // the same auction product object.
            holder.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    go_activity(mdata_bean, oneData.getAuctionProduct());
                }

            });


        }


    }


    /**
     * Opens show_paimai with the picture URL as "thumb", the gallery list and the id as "gid". It
     * then posts a sticky switch_p_flash_bean carrying the id, auction name and current price,
     * which the screen just started can pick up when it registers; a later tap replaces it.
     * zhong_item must be non-null, since every value is read from it.
     */
    public void go_activity(ArrayList<tablayout_bean> mdata_bean, xunbao_all_bean.DataBean.ListBean.AuctionProductBean zhong_item) {
        Intent intent = new Intent(context, show_paimai.class);
        //传大图和图集
        intent.putExtra("thumb", zhong_item.getPicUrl());
        intent.putExtra("mdata_bean", mdata_bean);
        intent.putExtra("gid", zhong_item.getId());
        context.startActivity(intent);

        //用EventBus发送拍品数据
        switch_p_flash_bean sticky_event = new switch_p_flash_bean();
        sticky_event.setId(zhong_item.getId());
        sticky_event.setAuctionName(zhong_item.getAuctionName());
        sticky_event.setCurrentPrice(zhong_item.getCurrentPrice());
        EventBus.getDefault().postSticky(sticky_event);
    }

}
