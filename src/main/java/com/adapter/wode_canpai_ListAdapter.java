/*
 * Binds each reminder row of a list of flash-sale items, grouping rows under a time-slot header
 * and letting the user cancel a reminder. On every bind, HelperBindData rescans the whole list to
 * mark which items start a new rushType group, then fills the row's header, name, prices, image
 * and checkbox from the bound item. The checkbox state lives in each item's is_check field, and
 * the adapter-wide is_show_check_icon flag decides whether checkboxes show at all. Confirming the
 * cancel dialog calls post_okhttp3_data_del, which posts the item's id and removes that item once
 * the server answers with ret 200.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.wode_miao_sha_bean;
import com.news.product_details;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import myview.SharpTextView;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.okhttp3net.Okhttp3net;

public class wode_canpai_ListAdapter<T> extends BaseAdapter<T>{
    /**
     * Read only while a row is being bound, so a change through setIs_show_check_icon appears only
     * on rows bound after it, for example after notifyDataSetChanged.
     */
    private boolean is_show_check_icon = false;
    /**
     * Replaced on every cancel request by a new list holding just the one id, which is sent as the
     * ids array.
     */
    private List<Integer> idList;
    /**
     * Index of the previous item during the header scan; the field is shared across binds and
     * reset to 0 when each scan starts.
     */
    private int beforePosition = 0;

    public wode_canpai_ListAdapter(Context context) {
        super(context, R.layout.wode_new_canpai_listview_item);
    }

    public void setIs_show_check_icon(boolean is_show_check_icon) {
        this.is_show_check_icon = is_show_check_icon;
    }

    @Override
    protected void HelperBindData(final HelperRecyclerViewHolder viewHolder, final int position,T item) {
        // Every item is cast to the reminder bean, so the adapter works only when T is that type;
        // any other item type throws ClassCastException here or in the scan below.
        final wode_miao_sha_bean.DataBean.ListBean oneData = (wode_miao_sha_bean.DataBean.ListBean) getData(position);
        List<T> data = getList();
        // Each bind walks the whole list and sets every item's visbillity: true means the item has
        // the same rushType as the item before it, so its header is hidden. For rushTypes 1, 1, 2
        // the flags end up false, true, false, giving headers on rows 0 and 2. Item 0 is compared
        // with itself and always ends up false.
        for (int i = 0; i < data.size(); i++) {
            if (i==0)
            {
                beforePosition = 0;
            }

            // Every branch below sets beforePosition to i, so from the second item on this
            // compares each item with the one directly before it.
            if (!((wode_miao_sha_bean.DataBean.ListBean)data.get(i)).getRushType().equals(((wode_miao_sha_bean.DataBean.ListBean)data.get(beforePosition)).getRushType()))
            {
                if (i==0)
                {
                    beforePosition = i;
                    ((wode_miao_sha_bean.DataBean.ListBean)data.get(i)).setVisbillity(false);
                }else
                {
                    ((wode_miao_sha_bean.DataBean.ListBean)data.get(i)).setVisbillity(false);
                    beforePosition = i;
                }
            }else
            {

                if (i==0)
                {
                    ((wode_miao_sha_bean.DataBean.ListBean)data.get(i)).setVisbillity(false);
                    beforePosition = i;
                }else
                {
                    ((wode_miao_sha_bean.DataBean.ListBean)data.get(i)).setVisbillity(true);
                    beforePosition = i;
                }
            }
        }


        TextView title_name = viewHolder.getView(R.id.title_name);
        RelativeLayout rel_creatime = viewHolder.getView(R.id.rel_creatime);

        // A true flag marks a repeat of the group above, so the time header is removed; a false
        // flag shows it.
        if (oneData.isVisbillity())
        {
            rel_creatime.setVisibility(View.GONE);
        }else
        {
            rel_creatime.setVisibility(View.VISIBLE);
        }


        // Maps rushType 1 to 4 onto today's 10:00, 14:00, 18:00 and 22:00 slots; any other value
        // leaves the header text as it was last set.
        if (oneData.getRushType().equals("1"))
        {
            title_name.setText("今天10:00点");
        }else if (oneData.getRushType().equals("2"))
        {
            title_name.setText("今天14:00点");
        }else if (oneData.getRushType().equals("3"))
        {
            title_name.setText("今天18:00点");
        }else if (oneData.getRushType().equals("4"))
        {
            title_name.setText("今天22:00点");
        }

        viewHolder.setText(R.id.title, oneData.getName())
                .setText(R.id.txnumber, "已有" + oneData.getRemindNumber() + "人添加提醒");


        // The retail price must parse as a double or Double.valueOf throws NumberFormatException;
        // when it is empty, the price view is not written and keeps its previous text.
        if (!StringUtils.isEmpty(oneData.getRetailPrice()))
        {
            String bd = CalcUtils.baoliu_must(Double.valueOf(oneData.getRetailPrice()));
            if (!StringUtils.isEmpty(bd))
            {
                TextView price = viewHolder.getView(R.id.price);
                price.setText("￥"+bd);
            }
        }

        ((TextView) viewHolder.getView(R.id.yuanprice)).setText("");
        // The counter price goes through the same parse and formatting, then handle_money_wan, and
        // is drawn struck through; when it is empty or formats to empty, the blank text set just
        // above stays.
        if (!StringUtils.isEmpty(oneData.getCounterPrice()))
        {
            String yuanjia = CalcUtils.baoliu_must(Double.valueOf(oneData.getCounterPrice()));
            if (!StringUtils.isEmpty(yuanjia))
            {
                TextView yuanprice = viewHolder.getView(R.id.yuanprice);
                yuanprice.setText("￥"+ myfunction.handle_money_wan(yuanjia));
                yuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        ImageView img = viewHolder.getView(R.id.img);
        // Loads the picture at 300 by 300, center-cropped, then rounded with a radius of 10 on all
        // corners; the logo shows while loading and when the load fails.
        Glide.with(context)
                .load(oneData.getPicUrl())
                .override(300,300)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade().placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo).into(img);
        viewHolder.getView(R.id.linear_persion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the product details screen, passing the item id as a string extra named
                // gid.
                context.startActivity(new Intent(context, product_details.class).putExtra("gid", "" + oneData.getId()));
            }
        });


        // Visibility follows the adapter-wide flag, while the ticked state comes from the item: a
        // null or empty is_check counts as "0", and any value other than "0" counts as ticked.
        final ImageView iv_check_icon = viewHolder.getView(R.id.iv_check_icon);
        if (is_show_check_icon)
        {
            iv_check_icon.setVisibility(View.VISIBLE);
        }else
        {
            iv_check_icon.setVisibility(View.GONE);
        }
        String is_check = oneData.getIs_check();
        if (TextUtils.isEmpty(is_check))
        {
            is_check ="0";
        }

        if (is_check.equals("0"))
        {
            iv_check_icon.setImageResource(R.mipmap.check_false);
        }else
        {
            iv_check_icon.setImageResource(R.mipmap.check_true);
        }
        // Reads is_check again at tap time and flips it between "0" and "1" on the item itself,
        // swapping the icon to match, so the choice survives rebinding without a refresh.
        viewHolder.setOnClickListener(R.id.iv_check_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String is_check = oneData.getIs_check();
                if (TextUtils.isEmpty(is_check))
                {
                    is_check ="0";
                }

                if (is_check.equals("0"))
                {
                    iv_check_icon.setImageResource(R.mipmap.check_true);
                    oneData.setIs_check("1");
                }else
                {
                    iv_check_icon.setImageResource(R.mipmap.check_false);
                    oneData.setIs_check("0");

                }


            }
        });



        SharpTextView liji_goumai = viewHolder.getView(R.id.liji_goumai);
        // The confirm dialog opens on the first tap.
        viewHolder.setOnClickListener(R.id.liji_goumai, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ScreenUtils.isFastClick())
                {
                    return;
                }
                // Only the confirm button has a listener; it cancels the reminder at the position
                // this row was bound with. The cancel button has a null listener.
                PromptButton mPromptButton= new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        post_okhttp3_data_del(position);
                    }
                });
                mPromptButton.setDelyClick(true);
                mmdialog.showWarnAlert("你确定要取消提醒?", new  PromptButton("取消", null),mPromptButton);
            }
        });

    }

    private String TAG = "wode_canpai_ListAdapter";
    /**
     * Returns without a request when the list is null or empty, or when the item's id is 0.
     * Otherwise it posts the id as a one-element ids list together with the stored userid, which
     * defaults to an empty string. The item object is captured before the request, so the later
     * removal targets that object rather than whatever sits at position when the reply arrives.
     */
    public void post_okhttp3_data_del(final  int position)
    {
        List<T> data = getList();
        if (data==null) return;
        if (data.size()==0) return;

        if (((wode_miao_sha_bean.DataBean.ListBean)data.get(position)).getId()==0) return;



        final T removedItem = data.get(position);
        idList = new ArrayList<Integer>();
        idList.add(   ((wode_miao_sha_bean.DataBean.ListBean)data.get(position)).getId());
        Map<String, Object> map = new HashMap<>();
        map.put("ids",idList);
        map.put("userid", SPUtils.get(context, "userid", "").toString());
        Okhttp3net.getInstance().postJson12345("api-p/auctionProduct/deletMyAuctionByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                Log.e(TAG,"取消提醒 ："+data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws JSONException when ret is missing or not a number; that is
                    // caught and printed, and the list is left unchanged. Any ret other than 200
                    // also keeps the row.
                    int ret = jsonObject.getInt("ret");
                    if (ret==200)
                    {
                        // Removes the row's own item, wherever it now sits, and redraws every row,
                        // which also reruns the header scan.
                        getList().remove(removedItem);
                        wode_canpai_ListAdapter.this.notifyDataSetChanged();  // 更新fragment的 listview 数据


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {

                // Failures are only logged; the item stays in the list.
                Log.e(TAG,"取消提醒error ："+data);
            }
        });

    }



    public    interface GoMiaoShaListener {
        public void gotoActivity();
    }

    private GoMiaoShaListener listener;

    public GoMiaoShaListener getListener() {
        return listener;
    }

    public void setListener(GoMiaoShaListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so one listener is shared by every instance of this adapter, and each
     * SetOndeleteListener call replaces the one set before.
     */
    private static  wode_canpai_ListAdapter.OnDeleteTXListener mlistener;
    public static void SetOndeleteListener(wode_canpai_ListAdapter.OnDeleteTXListener listener) {
        mlistener = listener;
    }
    public interface OnDeleteTXListener {
        public void Delete();
    }
}
