/*
 * Shows at most four experts in a RecyclerView, each as a round head image and a name, with items
 * taken from a list passed in by the caller. Tapping an image compares the expert's id with the
 * user id saved in SPUtils. A different id opens that person's MineMeActivity page, and a matching
 * id opens the user's own TeaPengyouQuan screen.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.LiveTitleBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.MineMeActivity;
import com.symenix.faxian.chashi.TeaPengyouQuan;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.List;

public class myGuanzhuDrAdapter extends RecyclerView.Adapter<myGuanzhuDrAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    private Context context;
    private List<LiveTitleBean.DataBean.ExPerUserBean> list;

    private String TAG = "HomeMyGuanzhuAdapter";

    public myGuanzhuDrAdapter(Context context, List<LiveTitleBean.DataBean.ExPerUserBean> list2) {
        this.context = context;
        this.list = list2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so the layout_* attributes on the XML root
        // are not applied to the row.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_woguanzhudaren, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        // Loads the head image at 200x200 and shows defaultpic both while it loads and if loading
        // fails.
        Glide.with(context).load(list.get(i).getHeadUrl())
                .asBitmap()
                .override(200, 200)
                .placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic)
                .into(holder.img2);

        holder.tv2.setText(list.get(i).getName() + "");

        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty expert id makes the tap do nothing.
                if (list.get(i).getExpertId() == null || list.get(i).getExpertId().equals("")) {
                    return;
                }

                // parseInt throws NumberFormatException if the id is not numeric, for example
                // "abc".
                int userid2 = Integer.parseInt(list.get(i).getExpertId());

                // An id of 0 is treated as having no user to open.
                if (userid2 == 0) {
                    return;
                }

                // The stored user id is parsed as an integer too; an empty one never matches.
                Object userid = SPUtils.get(context, "userid", "");

                // For example, expert id "12" with stored id "12" opens TeaPengyouQuan, while
                // stored id "7" or an empty stored id opens MineMeActivity with NomuserId 12.
                if (userid.toString().isEmpty() || Integer.parseInt(userid.toString()) != userid2) {
                    Log.e(TAG, "他人...." + userid2);
                    context.startActivity(new Intent(context, MineMeActivity.class).putExtra("NomuserId", userid2));
                } else {
                    Log.e(TAG, "我...." + userid);
                    context.startActivity(new Intent(context, TeaPengyouQuan.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // The count is capped at four, so with six experts only the first four are bound.
        if (list.size() > 4) {
            return 4;
        }
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated ViewBinding class when the
     * holder is constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img2)
        RoundedImageView img2;
        @BindView(R.id.tv2)
        TextView tv2;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
