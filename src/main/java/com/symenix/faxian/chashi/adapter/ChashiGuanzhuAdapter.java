/*
 * Shows the head images of up to four FaxianGzData entries and opens a different screen when one
 * is tapped. The list is held by the reference passed to the constructor, and getItemCount caps
 * the rows at four. Each row's click handler dispatches on the entry's type to open a person page,
 * a topic detail or a live room.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.FaxianGzData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.HuaTiDetialActivity;
import com.symenix.faxian.chashi.MineMeActivity;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.ArrayList;
import java.util.List;

public class ChashiGuanzhuAdapter extends RecyclerView.Adapter<ChashiGuanzhuAdapter.ViewHolder> {

    private String TAG = "HomeMyGuanzhuAdapter";
    private Context context;
    private List<FaxianGzData.DataBean> list;
    public ChashiGuanzhuAdapter(Context context, List<FaxianGzData.DataBean> list) {
        this.context=context;
        this.list=list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.home_woguanzhudaren,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        // The head image is loaded as a 300x300 bitmap and falls back to the head_img placeholder
        // when loading fails.
        Glide.with(context).load(list.get(position).getHeadUrl()).asBitmap().override(300,300).error(R.mipmap.head_img).into(holder.img2);
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped whenever ScreenUtils.isFastClick returns false.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Types 1, 2 and 3 open the person page (passing the id as "NomuserId"), the topic
                // detail (passing it as "tzid") and a live room; any other type does nothing.
                if (list.get(position).getType()==1){//跳转人物
                    context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId",list.get(position).getId()));
                }else if (list.get(position).getType()==2){//跳转话题详情
                    context.startActivity(new Intent(context, HuaTiDetialActivity.class).putExtra("tzid",list.get(position).getId()));
                }else if (list.get(position).getType()==3){//跳转直播间
                    // A live room is opened by passing a one-element list whose bean has only its
                    // id set, together with position 0, which points at that single element.
                    ArrayList<zhibo_list_bean.DataBean.ListBean> listBeans = new ArrayList<>();
                    zhibo_list_bean.DataBean.ListBean bean = new zhibo_list_bean.DataBean.ListBean();
                    bean.setId(""+list.get(position).getId());
                    listBeans.add(bean);
                    Intent intent = new Intent(context, zhibo_page.class);
                    intent.putExtra("data_bean", listBeans);
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is capped at four: a list of 6 shows 4 rows, while a list of 3 shows all
        // 3.
        if (list.size()>4){
            return 4;
        }else {
            return list.size();
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img2)
        RoundedImageView img2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
