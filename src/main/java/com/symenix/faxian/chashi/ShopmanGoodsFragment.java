/*
 * Shows the goods tab as a fixed empty state: it inflates the layout, binds it with ButterKnife
 * and makes the no-data block visible, loading no data.
 */
package com.symenix.faxian.chashi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrolix.zhubao.R;

/**
 * 茶友主页（ShopmanActivity）的"商品"页：只有空数据提示（代码中没有茶友商品的接口）
 */
public class ShopmanGoodsFragment extends Fragment {
    private Context mContext;
    private View view;
    private Unbinder bind;

    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.screen_shopman_goods_fragment, container, false);
        bind = ButterKnife.bind(this, view);
        noDatacc.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references from onCreateView; they are bound again if the
        // view is recreated.
        bind.unbind();
    }
}
