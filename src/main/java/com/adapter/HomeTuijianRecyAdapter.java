/*
 * Shows a row of recommended category tiles, each with a title and an icon, and treats the last
 * entry of the list as a special tile. Tapping a regular tile turns its child categories into two
 * matching lists of names and ids. It then opens GoodsFenleiActivity with those lists and the
 * parent id and name. Tapping the last tile posts a string event on the default EventBus instead.
 * The list passed to the constructor is read directly, so its size is the item count.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendador.RecommendCategoryBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.GoodsFenleiActivity;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTuijianRecyAdapter extends RecyclerView.Adapter<HomeTuijianRecyAdapter.ViewHolder> {
    private Context context;
    private List<RecommendCategoryBean.DataBean> datalist;
    private ArrayList<String> tabtext=new ArrayList<>();
    /**
     * Both lists are rebuilt on every click and kept as fields so the log calls after the branch
     * can read whichever pair was just sent.
     */
    ArrayList<String> datachildtab;
    ArrayList<String> datachildtabid;
    private String TAG="HomeTuijianRecyAdapter";
    public HomeTuijianRecyAdapter(Context context, List<RecommendCategoryBean.DataBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public HomeTuijianRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tj_recy_item, null
        );
        final HomeTuijianRecyAdapter.ViewHolder holder = new HomeTuijianRecyAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HomeTuijianRecyAdapter.ViewHolder viewHolder, final int i) {
        // Every position falls into one of two cases: all but the last get a remote icon and
        // category navigation, and the last gets a bundled image and an event. With a one-item
        // list, index 0 is the last, so only the event tile appears.
        if (i != (datalist.size() - 1)) {
            viewHolder.title.setText("" + datalist.get(i).getCname());
            Glide.with(context)
                    .load(datalist.get(i).getIconUrl())
                    .error(R.mipmap.mmlogo)
                    .into(viewHolder.img);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The click is dropped whenever isFastClick returns false, so nothing is built
                    // or opened for that tap.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    // Both branches send the same four extras; a null child list yields two empty
                    // lists rather than absent extras.
                    if (datalist.get(i).getCategoryList()==null) {
                        datachildtab = new ArrayList<>();
                        datachildtabid = new ArrayList<>();
                        Intent intent = new Intent(context, GoodsFenleiActivity.class);
                        intent.putExtra("cid", datalist.get(i).getId());
                        intent.putExtra("cname", datalist.get(i).getCname());
                        intent.putStringArrayListExtra("datachildtab", datachildtab);
                        intent.putStringArrayListExtra("datachildtabid", datachildtabid);
                        context.startActivity(intent);
                    }else {
                        datachildtab = new ArrayList<>();
                        datachildtabid = new ArrayList<>();
                        // Names and ids are added at the same index, so entry k of datachildtab
                        // and entry k of datachildtabid describe the same child; an id of 42
                        // becomes the string "42".
                        for (int j=0;j<datalist.get(i).getCategoryList().size();j++){
                            datachildtab.add(datalist.get(i).getCategoryList().get(j).getCname());
                            datachildtabid.add(datalist.get(i).getCategoryList().get(j).getId()+"");
                        }
                        Intent intent = new Intent(context, GoodsFenleiActivity.class);
                        intent.putExtra("cid", datalist.get(i).getId());
                        intent.putExtra("cname", datalist.get(i).getCname());
                        intent.putStringArrayListExtra("datachildtab", datachildtab);
                        intent.putStringArrayListExtra("datachildtabid", datachildtabid);
                        context.startActivity(intent);

                    }
                    Log.e(TAG,"标题："+datachildtab.toString());
                    Log.e(TAG,"标题id："+datachildtabid.toString());

                }
            });
        } else if (i == (datalist.size() - 1)) {
            viewHolder.title.setText("" + datalist.get(i).getCname());
            Glide.with(context)
                    .load(R.mipmap.shouye_recommend_img_zuixinshangxin)
                    .into(viewHolder.img);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tile sends only this fixed string, so any subscriber for String events
                    // on the default bus receives it with no position or id.
                    EventBus.getDefault().post("最近上新");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView img;
        private final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The image is looked up by an id named for another screen but is used here as the
            // tile icon.
            img=itemView.findViewById(R.id.iv_exclusiveCustomerService);
            title=itemView.findViewById(R.id.title);
        }
    }
}
