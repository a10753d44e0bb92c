/*
 * Shows a mixed recommendation feed in a RecyclerView, choosing a layout for each row from the
 * item's typefor value: 1 is a product card, 2 a live-room card, and anything else a header row.
 * getItemViewType maps typefor to 0, 1 or 2, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it from the same mlist entry. A product or live click
 * rebuilds a list of only its own row type with typeTitleAdapter or typeLiveAdapter. It converts
 * the row's position into an index in that list and passes both to the next screen. mlist is
 * shared with the caller by reference and read on every call.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.DayTuijianData;
import com.rendador.tablayout_bean;
import com.news.product_details;
import com.news.product_show_picc_updown;
import com.news.zhibo_details.zhibo_page;
import com.obtanix.common_webview;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import myview.SharpTextView;

import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.my_view.MyRecyclerViewForScrollview;

public class HomeTuijianAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag used when a product row is clicked.
     */
    private String TAG = "HomeTuijianAdapter";

    /**
     * Held by reference, not copied, so this adapter reads whatever the caller's list holds.
     */
    private List<DayTuijianData.DataBean> mlist;   //数据源
    /**
     * Used to inflate layouts, load images with Glide and start activities.
     */
    private Context context;

    public HomeTuijianAdapter(Context c, List<DayTuijianData.DataBean> data) {
        this.context = c;
        this.mlist = data;
    }

    /**
     * Maps typefor to the view type: 1 gives 1, 2 gives 2, and any other value, such as 0 or 3,
     * gives 0, which selects the header layout.
     */
    @Override
    public int getItemViewType(int position) {

        DayTuijianData.DataBean item = mlist.get(position);
        int viewType = 0;//同时满足两种情况是不可能的
        if (item.getTypefor() == 1) {
            viewType = 1;
        } else if (item.getTypefor() == 2) {
            viewType = 2;
        }
        return viewType;
    }

    /**
     * Each view type gets its own layout and holder class, and onBindViewHolder tells them apart
     * with instanceof. The default branch returns null, but getItemViewType never leads there
     * because it yields only 0, 1 or 2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //通过不同的viewType加载不同的布局，设置不同的viewHolder
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                // With a null parent, the layout_ attributes on the inflated root view are not
                // applied.
                view = LayoutInflater.from(context).inflate(R.layout.xunbao_buju2_paimai, null);
                holder = new ViewHolder1(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.xunbao_buju0_pro, null);
                holder = new ViewHolder2(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.xunbao_all_new_dataitem, null);
                holder = new ViewHolder3(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Fills the holder from mlist at this position, branching on the holder's class. Listeners are
     * set again on every bind, so each one captures the data of the row it was last bound to.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {


        // A null list returns before any view is touched.
        if(mlist==null) return;
        final DayTuijianData.DataBean oneData = mlist.get(position);

        // The bind-time position, captured by the click listeners below; it is not updated if rows
        // move later.
        int mPosition=position;

        if (holder instanceof ViewHolder1) {

            ViewHolder1 viewHolder1 = (ViewHolder1) holder;

            // Only header rows at positions 0 and 1 are shown, and a typefor-0 row at position 2
            // or beyond collapses to GONE. Both branches set visibility because a recycled holder
            // may still carry the other state.
            if(position>1){
                viewHolder1.clickItem.setVisibility(View.GONE);
                viewHolder1.ivTitleImg.setVisibility(View.GONE);
            }else{
                viewHolder1.clickItem.setVisibility(View.VISIBLE);
                viewHolder1.ivTitleImg.setVisibility(View.VISIBLE);
            }

            // Opens common_webview with only the ctitle extra set.
            viewHolder1.ivTitleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, common_webview.class);
                    intent.putExtra("ctitle","热销排行榜");
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof ViewHolder2) {


            //布局1
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            // Collection and resale counts are shown as plain numbers, and the retail price is
            // formatted by myfunction.handle_money_wan after a ￥ sign.
            viewHolder2.shoucang.setText(oneData.getCollectionCount()+"");
            viewHolder2.zhuanshou.setText(oneData.getResaleCount()+"");
            viewHolder2.price.setText("￥" + myfunction.handle_money_wan(oneData.getRetailPrice()));

            //判断标签是不是为高品质
            if("3".equals(oneData.getLabelName())){
                // The leading ideographic spaces (U+3000) leave room at the start of the title:
                // four when the label is "3", five for any other label, including null.
                viewHolder2.title.setText("\u3000\u3000\u3000\u3000"+ oneData.getName());
            }else {
                viewHolder2.title.setText("\u3000\u3000\u3000\u3000\u3000"+oneData.getName());
            }


            // Maps label codes 1 to 5 to their marker text. A null label throws inside the try and
            // is swallowed, and a code outside 1 to 5 matches no branch; in either case the marker
            // text is not set in this bind.
            try{
                if(oneData.getLabelName().equals("1")){   //labelName标签为今日特价,2.精品秒杀,3.高品质,4.精选好货,5.大师作品,
                    viewHolder2.markerTv.setText("今日特价");
                }else if(oneData.getLabelName().equals("2")){
                    viewHolder2.markerTv.setText("精品秒杀");
                }else if(oneData.getLabelName().equals("3")){
                    viewHolder2.markerTv.setText("高品质");
                }else if(oneData.getLabelName().equals("4")){
                    viewHolder2.markerTv.setText("精选好货");
                }else if(oneData.getLabelName().equals("5")){
                    viewHolder2.markerTv.setText("大师作品");
                }
            }catch (Exception e){

            }


            // Draws the original price with a strike-through.
            viewHolder2.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // getCounterPrice is turned into a string first, so a null value arrives as "null"; if
            // handle_money_wan throws, the text falls back to ¥0.00.
            try {
                viewHolder2.tvOriginalPrice.setText("¥" + myfunction.handle_money_wan("" + oneData.getCounterPrice()));
            } catch (Exception e) {
                viewHolder2.tvOriginalPrice.setText("¥0.00");
            }

            // Loads the picture at 300 by 300, center-cropped and then given 10-pixel rounded
            // corners on all sides; the logo shows while loading and on failure.
            Glide.with(context)
                    .load(oneData.getPicUrl())
                    .override(300, 300)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo)
                    .error((R.mipmap.mmlogo))
                    .into(viewHolder2.img);
            String url = oneData.getPicUrl();
            final ArrayList<tablayout_bean>  list = new ArrayList<>();
            try {
                // gallery is parsed as a JSON array of strings, with the first entry tagged video
                // and the rest image; for example ["a","b","c"] gives (0,a,video), (1,b,image),
                // (2,c,image). A parse or element error ends the loop and keeps the entries added
                // before it.
                JSONArray ja = new JSONArray(oneData.getGallery());

                for(int i=0;i<=ja.length()-1;i++){
                    String s = ja.getString(i);
                    if (i==0){
                        list.add(new tablayout_bean(i,s,"video")); //这里第一个是视频
                    }else {
                        list.add(new tablayout_bean(i,s,"image"));
                    }
                }
            } catch (Exception e) {

            }

            // Opens product_details with the row's id as a string extra named gid.
            viewHolder2.clickItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击item跳转商品详情页
                    Log.e(TAG, "当前商品id  :" + oneData.getId());
                    Intent intent = new Intent(context, product_details.class);
                    intent.putExtra("gid", oneData.getId()+"");
                    context.startActivity(intent);
                }
            });

            viewHolder2.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click is handled only when ScreenUtils.isFastClick returns true.
                    if (!ScreenUtils.isFastClick()) return;
                    // Products appear in mlist order, so the index computed below points at this
                    // row within this list.
                    ArrayList<product_list_bean.DataBean.ListBean> list = typeTitleAdapter(mlist);

                    // a counts the rows above this row that are not products (typefor other than
                    // 1). Example: header at 0, product at 1, live at 2, product at 3. For
                    // position 3, a is 2 and the index is 3-2=1, which is the second product.
                    int a = 0;
                    for(int i=0;i<mPosition;i++){
                        if (mlist.get(i).getTypefor()!=1){
                            a++;
                        }
                    }

                    // The full product list and this row's index in it go to the picture screen as
                    // mm_all_data_bean and position.
                    Intent intent = new Intent(context, product_show_picc_updown.class);
                    intent.putExtra("mm_all_data_bean",list);
                    intent.putExtra("position",mPosition-a);  //-a 是因为有头部和直播
                    context.startActivity(intent);

                }
            });




        } else if (holder instanceof ViewHolder3) {


            //布局2
            ViewHolder3 viewHolder3 = (ViewHolder3) holder;

            // The watch count is shown with the 观看 suffix appended.
            viewHolder3.watchnaum.setText(oneData.getWatchNumber()+"观看");

            viewHolder3.nikeName.setText(oneData.getActivityName());
            viewHolder3.addressName.setText(oneData.getRoomAddress());
            // Loads the room cover center-cropped with 20-pixel rounded corners; unlike the
            // product picture, it has no size override or placeholder.
            Glide.with(context)
                    .load(oneData.getRoomCoverUrl())
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(viewHolder3.bg);


            //圆形头像
            Glide.with(context)
                    .load(oneData.getHeadImgUrl())
                    .override(300, 300)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(viewHolder3.headImage);

            //是不是直播中
            try {
                // Live state "2" shows the Lottie animation and hides imageV, and any other value
                // does the reverse. A null state throws, is swallowed, and leaves both views as
                // they were.
                if (oneData.getLiveState().equals("2")){
                    viewHolder3.zhibostauteimg.setVisibility(View.VISIBLE);
                    viewHolder3.imageV.setVisibility(View.GONE);
                }else{
                    viewHolder3.imageV.setVisibility(View.VISIBLE);
                    viewHolder3.zhibostauteimg.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }


            viewHolder3.clickItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!ScreenUtils.isFastClick()) return;
                    // a counts the earlier rows that are not live rooms. Example: header at 0,
                    // product at 1, live at 2, live at 3; for position 3, a is 2 and the index is
                    // 1, which is the second live room in the list from typeLiveAdapter.
                    int a = 0;
                    for(int i=0;i<mPosition;i++){
                        if (mlist.get(i).getTypefor()!=2){
                            a++;
                        }
                    }

                    ArrayList<zhibo_list_bean.DataBean.ListBean> list = typeLiveAdapter(mlist);
                    // The live list and this row's index in it are passed as data_bean and
                    // position.
                    Intent intent = new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean",list);
                    intent.putExtra("position",mPosition-a);
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * mlist must be non-null here, and every entry in it becomes a row.
     */
    @Override
    public int getItemCount() {
        return mlist.size();
    }


    /**
     * Holder for header rows; ButterKnife.bind fills its fields through
     * HomeTuijianAdapter$ViewHolder1_ViewBinding.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_title_img)
        ImageView ivTitleImg;
        @BindView(R.id.click_item)
        LinearLayout clickItem;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for product rows; each annotated id must exist in xunbao_buju0_pro, or binding fails
     * when the holder is created.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.markerTv)
        SharpTextView markerTv;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_originalPrice)
        TextView tvOriginalPrice;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.shoucang)
        TextView shoucang;
        @BindView(R.id.zhuanshou)
        TextView zhuanshou;
        @BindView(R.id.click_item)
        LinearLayout clickItem;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Holder for live-room rows, bound from xunbao_all_new_dataitem when the holder is created.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {


        @BindView(R.id.bg)
        ImageView bg;
        @BindView(R.id.bgview)
        TextView bgview;
        @BindView(R.id.head_image)
        ImageView headImage;
        @BindView(R.id.nike_name)
        TextView nikeName;
        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.iv_zhibozhong)
        ImageView ivZhibozhong;
        @BindView(R.id.watchnaum)
        TextView watchnaum;
        @BindView(R.id.play_info)
        LinearLayout playInfo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.dianzan)
        ImageView dianzan;
        @BindView(R.id.img_dianan)
        ImageView imgDianan;
        @BindView(R.id.mm_recyclerview_mmcc)
        MyRecyclerViewForScrollview mmRecyclerviewMmcc;
        @BindView(R.id.click_item)
        LinearLayout clickItem;
        @BindView(R.id.imageV)
        ImageView imageV;
        @BindView(R.id.zhibostauteimg)
        LottieAnimationView zhibostauteimg;
        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //再 mlist 中处理 typefor=1 的商品
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List list){
        ArrayList<product_list_bean.DataBean.ListBean> getlist = new ArrayList<>();
        for (Object i : list) {
            if (i instanceof  DayTuijianData.DataBean){
                DayTuijianData.DataBean list2 = (DayTuijianData.DataBean) i;
                if (list2.getTypefor()==1){
                product_list_bean.DataBean.ListBean bean_product = new product_list_bean.DataBean.ListBean();
                bean_product.setId(""+list2.getId());
                bean_product.setGoodsSn(list2.getGoodsSn());
                bean_product.setName(list2.getName());
                bean_product.setRetailPrice(""+list2.getRetailPrice());
                bean_product.setGallery(list2.getGallery());
                bean_product.setKeywords(list2.getKeywords());
                getlist.add(bean_product);
                }
            }
        }

        return getlist;
    }



    //再 mlist 中处理 typefor=2 的直播
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(List list){
        ArrayList<zhibo_list_bean.DataBean.ListBean> getlist = new ArrayList<>();
        for (Object i : list) {
            if (i instanceof  DayTuijianData.DataBean){
                DayTuijianData.DataBean list2 = (DayTuijianData.DataBean) i;
                if (list2.getTypefor()==2){
                    zhibo_list_bean.DataBean.ListBean bean_live = new zhibo_list_bean.DataBean.ListBean();
                    bean_live.setId(list2.getId()+"");
                    bean_live.setRoomCoverUrl(list2.getRoomCoverUrl());
                    getlist.add(bean_live);
                }
            }
        }
        return getlist;
    }
}
