/*
 * Binds flash-sale items from a shared list into rows. Each row shows an image, a name, a retail
 * price and the counter price struck through, plus a purchased-percentage bar and buy/remind
 * buttons. Which of these are visible depends on the item's rush status, and the remind button's
 * look depends on its remind status. Taps on the image, the body or the buy button open
 * product_details with the item id. The remind button posts a request, and on success sets remind
 * to 2 on every item with that id in the same list, so later binds show it as reminded.
 * typeTitleAdapter maps these items into product_list_bean items.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendador.MiaoShaBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.product_details;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class MiaoShaGoodsAdapter extends RecyclerView.Adapter<MiaoShaGoodsAdapter.ViewHolder> {
    private List<MiaoShaBean.DataBean.ListBean> list;
    private Context context;
    private String TAG = "MiaoShaGoodsAdapter";

    /**
     * The list is kept by reference, not copied, so the remind updates that getAddremind writes
     * into it show up the next time a row is bound.
     */
    public MiaoShaGoodsAdapter(Context context, List<MiaoShaBean.DataBean.ListBean> list, int viewType) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MiaoShaGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.miaosha_item, null);
        MiaoShaGoodsAdapter.ViewHolder holder = new MiaoShaGoodsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MiaoShaGoodsAdapter.ViewHolder viewHolder, final int position) {
        Glide.with(context)
                .load(list.get(position).getPicUrl())
                .asBitmap()
                .placeholder(R.mipmap.defaultpic)
                .error(R.mipmap.defaultpic)
                .into(viewHolder.goodsimg);
        // Bind runs again for every recycled holder, so each view property is set on every bind,
        // not once.
        viewHolder.goodsname.getPaint().setFakeBoldText(true);
        viewHolder.goodsname.setText(list.get(position).getName() + "");
        viewHolder.price.setText(list.get(position).getRetailPrice() + "");
        // The counter price appears twice, struck through both times. The status branches below
        // decide which copy is visible: yuan_price while the sale is running, yuan_top_price
        // before it starts.
        viewHolder.yuan_price.setText("￥" + list.get(position).getCounterPrice());
        //添加一条中划线样式
        viewHolder.yuan_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.yuan_top_price.setText("￥" + list.get(position).getCounterPrice());
        viewHolder.yuan_top_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Log.e(TAG, "秒杀 :" + list.get(position).getBuyNumRate());
        // 已抢购的百分比
        if (list.get(position).getBuyNumRate() == 1) {
            viewHolder.qianggou_baifenbi.setText("已抢完");
            viewHolder.myProgressBar.setProgress(100);
            viewHolder.btn_qianggou.setBackgroundResource(R.drawable.drawable_btn_shouxin);
            viewHolder.btn_qianggou.setText("已售光");
            viewHolder.btn_qianggou.setEnabled(false);
        } else {
            viewHolder.btn_qianggou.setBackgroundResource(R.drawable.drawable_btn_lijiqiang);
            viewHolder.btn_qianggou.setText("马上抢");
            viewHolder.btn_qianggou.setEnabled(true);
            // The rate is a fraction that is scaled to a percent and rounded to a whole number by
            // the "#0" pattern. For example, 0.456 gives 45.6, which formats as "46", so the bar
            // is set to 46.
            double data = list.get(position).getBuyNumRate() * 100;
            DecimalFormat df = new DecimalFormat("#0");
            int value = Integer.parseInt(df.format(data));
            viewHolder.qianggou_baifenbi.setText("已抢" + value + "%");
            viewHolder.myProgressBar.setProgress(value);
            Log.e(TAG, "秒杀百分比 :" + list.get(position).getBuyNumRate());
        }
        //秒杀状态 1未开始 2 进行中 3已结束
        String rush = list.get(position).getRush();
        // Status "2" shows the buy button, the progress row and the lower struck price. Status "1"
        // swaps these for the remind button, the remind count message and the upper struck price.
        // Status "3" hides both buttons and the progress row and clears the percentage text.
        if (rush.equals("2")) {
            viewHolder.btn_qianggou.setVisibility(View.VISIBLE);
            viewHolder.btn_tixing.setVisibility(View.GONE);
            viewHolder.linear_progressBar.setVisibility(View.VISIBLE);
            viewHolder.tx_message.setVisibility(View.GONE);
            viewHolder.yuan_top_price.setVisibility(View.GONE);
            viewHolder.yuan_price.setVisibility(View.VISIBLE);
            viewHolder.qianggou_baifenbi.setVisibility(View.VISIBLE);
        } else if (rush.equals("1")) {
            viewHolder.btn_qianggou.setVisibility(View.GONE);
            viewHolder.btn_tixing.setVisibility(View.VISIBLE);
            viewHolder.linear_progressBar.setVisibility(View.GONE);
            viewHolder.tx_message.setVisibility(View.VISIBLE);
            viewHolder.tx_message.setText(list.get(position).getRemindNumber() + "人已设置提醒");
            viewHolder.yuan_top_price.setVisibility(View.VISIBLE);
            viewHolder.yuan_price.setVisibility(View.GONE);
            viewHolder.qianggou_baifenbi.setVisibility(View.GONE);
        } else if (rush.equals("3")) {
            viewHolder.btn_qianggou.setVisibility(View.GONE);
            viewHolder.btn_tixing.setVisibility(View.GONE);
            viewHolder.linear_progressBar.setVisibility(View.GONE);
            viewHolder.qianggou_baifenbi.setText("");
        }
        //提醒状态 1未提醒 2已提醒
        if (list.get(position).getRemind() == 1) {
            viewHolder.btn_tixing.setBackgroundResource(R.drawable.drawable_btn_lijiqiang);
            viewHolder.btn_tixing.setEnabled(true);
            viewHolder.btn_tixing.setText("提醒我");
        } else if (list.get(position).getRemind() == 2) {
            viewHolder.btn_tixing.setBackgroundResource(R.drawable.drawable_btn_shouxin);
            viewHolder.btn_tixing.setEnabled(false);
            viewHolder.btn_tixing.setText("已提醒");
        }
        // Each listener captures the bound position and reads the list again at click time. The
        // buy button's listener differs from the other two only by the extra "chashimiaoshao"
        // string it adds.
        viewHolder.goodsimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler goes on only when isFastClick returns true; otherwise the tap is
                // dropped.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                //秒杀商品点击查看详情
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + list.get(position).getId());
                context.startActivity(intent);
            }
        });
        viewHolder.btn_qianggou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                //秒杀商品点击查看详情
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + list.get(position).getId());
                intent.putExtra("chashimiaoshao", "chashimiaoshao");
                context.startActivity(intent);
            }
        });
        viewHolder.liner_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                //秒杀商品点击查看详情
                Intent intent = new Intent(context, product_details.class);
                intent.putExtra("gid", "" + list.get(position).getId());
                context.startActivity(intent);
            }
        });
        //设置提醒
        viewHolder.btn_tixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // The holder is passed along so that the reply can update this row's button
                // without rebinding the whole list.
                AddCalendar(list.get(position).getId(), viewHolder, list.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The request body holds auctionId, a fixed siteId of "1" and the stored userid, which
     * defaults to "" when none is saved. The reply arrives later, so the list and the holder are
     * read again inside the callback, not before the call.
     */
    public void getAddremind(final int auctionId, final ViewHolder viewHolder, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("auctionId", auctionId);
        map.put("siteId", "1");
        map.put("userId", SPUtils.get(context, "userid", "").toString());
        Okhttp3net.getInstance().postJson2("api-p/auctionProduct/Addremind", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "添加提醒：" + data);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // Only ret 200 counts as success. Every item with a matching id is marked, so
                    // duplicate ids all end up reminded.
                    if (ret == 200) {
                        for (MiaoShaBean.DataBean.ListBean bean : list) {
                            if (bean.getId() == auctionId) {
                                bean.setRemind(2);
                            }
                        }
                        // While the request was pending, the holder may have been recycled for
                        // another row. Its button is changed only if its current adapter position
                        // still holds the same auction id; otherwise the updated list takes effect
                        // on the next bind.
                        int pos = viewHolder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION && pos < list.size() && list.get(pos).getId() == auctionId) {
                            viewHolder.btn_tixing.setBackgroundResource(R.drawable.drawable_btn_shouxin);
                            viewHolder.btn_tixing.setEnabled(false);
                            viewHolder.btn_tixing.setText("已提醒");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, errorMsg + "");
            }
        });
    }

    /**
     * Adding a reminder is entirely the remind request; the name argument is passed through but
     * not used in the request.
     */
    private void AddCalendar(int auctionId, final ViewHolder viewHolder, String name) {
        //添加提醒
        getAddremind(auctionId, viewHolder, name);
    }

    /**
     * Takes a raw list and converts only MiaoShaBean list items, skipping anything else; an empty
     * input gives an empty list. The id and retail price become strings by concatenation, for
     * example id 12 becomes "12". Gallery and keywords are handed over as returned by the getters.
     */
    public ArrayList<product_list_bean.DataBean.ListBean> typeTitleAdapter(List list) {
        ArrayList<product_list_bean.DataBean.ListBean> mList = new ArrayList<>();
        for (Object object : list) {
            if (object instanceof MiaoShaBean.DataBean.ListBean) {
                MiaoShaBean.DataBean.ListBean data = (MiaoShaBean.DataBean.ListBean) object;
                product_list_bean.DataBean.ListBean mVodListInfosBean = new product_list_bean.DataBean.ListBean();
                mVodListInfosBean.setId(data.getId() + "");
                mVodListInfosBean.setGoodsSn(data.getGoodsSn());
                mVodListInfosBean.setName(data.getName());
                mVodListInfosBean.setRetailPrice(data.getRetailPrice() + "");
                mVodListInfosBean.setGallery(data.getGallery());
                mVodListInfosBean.setKeywords(data.getKeywords());
                mList.add(mVodListInfosBean);
            }
        }
        return mList;
    }


    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView goodsimg;
        private TextView goodsname;
        private final ProgressBar myProgressBar;
        private TextView qianggou_baifenbi;
        private final TextView price;
        private final TextView yuan_price;
        private final Button btn_qianggou;
        private final Button btn_tixing;
        private final LinearLayout linear_progressBar;
        private final TextView tx_message;
        private final LinearLayout liner_body;
        private final TextView yuan_top_price;

        public ViewHolder(View view) {
            super(view);
            goodsimg = view.findViewById(R.id.goodsimg);
            goodsname = view.findViewById(R.id.goodsname);
            myProgressBar = view.findViewById(R.id.MyProgressBar);
            qianggou_baifenbi = view.findViewById(R.id.qianggou_baifenbi);
            price = view.findViewById(R.id.price);
            yuan_price = view.findViewById(R.id.yuan_price);
            btn_qianggou = view.findViewById(R.id.btn_qianggou);
            btn_tixing = view.findViewById(R.id.btn_tixing);
            linear_progressBar = view.findViewById(R.id.linear_progressBar);
            tx_message = view.findViewById(R.id.tx_message);
            liner_body = view.findViewById(R.id.liner_body);
            yuan_top_price = view.findViewById(R.id.yuan_top_price);
        }
    }
}
