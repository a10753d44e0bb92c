/*
 * Shows a list of image URLs as 100x100 thumbnails and opens AssessImageBrowse when one is tapped.
 * Each bind loads the URL through Glide, showing the launcher icon while loading and when loading
 * fails. The tap handler passes the whole URL list and the tapped index to the browse activity.
 */
package com.dorrolix.zhubao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.AssessImageBrowse;

import java.io.Serializable;
import java.util.List;

public class AssessImageAdapter extends RecyclerView.Adapter<AssessImageAdapter.MyViewHolder> {
    private Context mcontext;
    private List<String> stringList;
    private OnImageViewClick onImageViewClick;
    public AssessImageAdapter(Context mcontext, List<String> stringList) {
        this.mcontext = mcontext;
        this.stringList = stringList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.bbs_assess_image_adapter,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder,  final int position) {
        Glide.with(mcontext)
                .load(stringList.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .centerCrop().override(100,100)
                .into(myViewHolder.assessImageView);
        myViewHolder.assessImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, AssessImageBrowse.class);
                // The list goes under "stringlist" as a Serializable extra, so the list instance
                // must be serializable (ArrayList is); the position goes as a 1-based string, so
                // index 0 becomes "1".
                intent.putExtra("stringlist", (Serializable) stringList);
                intent.putExtra("position","" + (position+1));
                // The activity is started from the context given at construction, which is the
                // same one used for inflating and for Glide.
                mcontext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView assessImageView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            assessImageView = itemView.findViewById(R.id.assess_image);

        }
    }

    public void setOnImageViewClick(OnImageViewClick onImageViewClick) {
        this.onImageViewClick = onImageViewClick;
    }

    public interface OnImageViewClick{
        void onImageItemClick(View view, int position);
    }
}
