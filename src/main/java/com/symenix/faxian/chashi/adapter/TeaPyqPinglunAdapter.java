/*
 * Shows a list of reply entries in a RecyclerView, one row per list element. Each row gets an
 * avatar loaded by Glide with a fallback image, the nickname, a line of the form nickname + "回复:"
 * + contents, and the add time. The holder's fields are filled through ButterKnife, which uses the
 * generated binding class. The list is kept by reference, so the item count follows its current
 * size.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.DongtaiMessage;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

import java.util.List;

public class TeaPyqPinglunAdapter extends RecyclerView.Adapter<TeaPyqPinglunAdapter.ViewHolder> {
    private Context context;
    private List<DongtaiMessage.DataBean.ListBean> list;

    public TeaPyqPinglunAdapter(Context context, List<DongtaiMessage.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logimg)
        RoundedImageView logimg;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.countex)
        TextView countex;
        @BindView(R.id.creat_time)
        TextView creatTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the item root's layout_ attributes are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.tea_pinglun_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Glide.with(context).load(list.get(i).getUserHead()).asBitmap().error(R.mipmap.face).into(viewHolder.logimg);
        // Appending "" turns the value into a string, so a null nickname shows as the text null.
        viewHolder.nickname.setText(list.get(i).getUserNickName() + "");
        viewHolder.countex.setText(list.get(i).getUserNickName() + "回复:" + list.get(i).getContents());
        viewHolder.creatTime.setText(list.get(i).getAddTime() + "");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
