/*
 * Shows a title passed in the launching intent above a list whose first row is an inflated header
 * layout, with the views bound through ButterKnife.
 */
package com.symenix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class IntputActivity extends myBaseActivity {
    @BindView(R.id.show_title)
    TextView showTitle;

    @BindView(R.id.msRecycleview)
    XRecyclerView msRecycleview;

    @BindView(R.id.tablayout_tl)
    TabLayout tablayoutTl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout; before this call they are all null.
        ButterKnife.bind(this);

        View mHeaderView = View.inflate(this, R.layout.home_1_1topheader, null);
        msRecycleview.addHeaderView(mHeaderView);

        Intent intent=getIntent();
        if(intent !=null){
            // The title is set only when both the titlename and gid extras are non-empty;
            // otherwise the layout's own text stays.
            if(!TextUtils.isEmpty(intent.getStringExtra("titlename")) && !TextUtils.isEmpty(intent.getStringExtra("gid"))){
                showTitle.setText(""+intent.getStringExtra("titlename"));
            }
        }

    }
}
