/*
 * Shows a grid of popular search items, 4 columns wide, built by HomeXunBaoSearchPopularRvAdapter.
 * Tapping any item opens HomeXunBaoList with an empty keyword.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.adapter.HomeXunBaoSearchPopularRvAdapter;
import com.base.myBaseActivity;
import com.view.NoScrollGridLayoutManager;
import com.dorrolix.zhubao.R;

/**
 * 寻宝搜索
 */
public class HomeXunBaoSearchActivity extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_xunbao_search);
        context = this;
        initView();
    }

    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        // Four spans per row; scrolling is turned on explicitly on this layout manager.
        NoScrollGridLayoutManager layoutmanager = new NoScrollGridLayoutManager(context, 4);
        layoutmanager.setScrollEnabled(true);
        rv.setLayoutManager(layoutmanager);
        // Built with a null list argument; what it shows then depends on the adapter.
        HomeXunBaoSearchPopularRvAdapter adapter = new HomeXunBaoSearchPopularRvAdapter(context,null);
        rv.setAdapter(adapter);
        adapter.setItemClickListener(new HomeXunBaoSearchPopularRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every position opens the same screen with keyword "" and no categoryId, so
                // HomeXunBaoList sends neither filter in its request.
                Intent intent = new Intent(context, HomeXunBaoList.class);
                intent.putExtra("keyword", "");
                startActivity(intent);
            }
        });
    }

    public void onViewClick(View v) {
    }
}
