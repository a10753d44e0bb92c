/*
 * Shows one page of at most eight gift entries in a grid, taken from a full list that all pages
 * share. Each position is offset by curIndex * pageSize in getCount, getItem and getItemId.
 * getView reuses cells through a tag-held ViewHolder and fills the gift name. It adds a
 * bean-amount line whose suffix depends on the item's type, loads the shrunk image with Glide with
 * a logo fallback, and sets or clears the selected background from the item's flag.
 */
package com.news.zhibo_details.gift_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rendador.GiftBean;
import com.dorrolix.zhubao.R;

import java.util.List;

//礼物适配器
public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Items per page. With curIndex it fixes the slice of mDatas that this grid shows.
     */
    private int pageSize = 8;
    private int curIndex;
    private List<GiftBean.DataBean.ListBean> mDatas;

    public GridViewAdapter(Context context, List<GiftBean.DataBean.ListBean> mDatas, int curIndex) {
        inflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.mContext = context;
    }

    /**
     * Example with 10 items: page 0 shows 8, and page 1 shows 10 - 8 = 2 because 10 > 16 is false.
     */
    @Override
    public int getCount() {
        //当前页的size最后一页可能不足pageSize
        return mDatas.size() > (curIndex + 1) * pageSize ? pageSize : (mDatas.size() - curIndex * pageSize);
    }

    @Override
    public GiftBean.DataBean.ListBean getItem(int position) {
        // Position 1 on page 1 reads mDatas index 9.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A cell is inflated and its child views looked up only when there is no recycled view to
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.textView);
            holder.jdnmuber = convertView.findViewById(R.id.jdnumber);
            holder.iv = convertView.findViewById(R.id.imageView);
            holder.item_layout = convertView.findViewById(R.id.item_layout);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(""+getItem(position).getGiftName());
        // Type 2 appends 金豆 and type 1 appends 银豆. Any other type sets no text here.
        if (getItem(position).getTypes()==2){
            holder.jdnmuber.setText(getItem(position).getBeanMoney()+"金豆");
        }else if (getItem(position).getTypes()==1){
            holder.jdnmuber.setText(getItem(position).getBeanMoney()+"银豆");
        }
        Glide.with( mContext ).load(getItem(position).getShrinkUrl()).error(R.mipmap.mmlogo).into(holder.iv);
        // Both branches set the background, so a reused cell does not carry over another gift's
        // highlight.
        if (getItem(position).isSelected()) {
            //设置选中背景
            holder.item_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_selector));
        } else {
            holder.item_layout.setBackgroundDrawable(null);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv;
        public TextView jdnmuber;
        public ImageView iv;
        public LinearLayout item_layout;

    }
}
