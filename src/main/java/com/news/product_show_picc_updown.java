/*
 * Hosts a vertically paged ViewPager2 that shows a product list passed through the intent and
 * opens at the passed position. Short lists are padded by repeating their own items until they
 * reach at least five. The adapter reports Integer.MAX_VALUE pages and folds each page position
 * back onto the list with a modulo, so paging continues through the items in a loop. Each page is
 * a fresh Product_Fragment given one item of the list.
 */
package com.news;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.base.myProductBaseActivity;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class product_show_picc_updown extends myProductBaseActivity {

    private String TAG = "product_show_picc_updown";
    private ViewPager2 viewpage_vp;//伸缩自如的ViewPager，升级版的
    private List<Fragment> fragments;
    private ArrayList<product_list_bean.DataBean.ListBean> mm_all_data_bean;
    private int index_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_pic_details_updown);
        setStatusBar_setcolor(Color.BLACK);

        mm_all_data_bean = (ArrayList<product_list_bean.DataBean.ListBean>) getIntent().getSerializableExtra("mm_all_data_bean");
        index_num = getIntent().getIntExtra("position", 0);

        // Without the extra, onCreate returns after setContentView, and the pager never gets an
        // adapter.
        if (mm_all_data_bean==null){
            return;
        }
        // The checks run in sequence, so the sizes cascade: 1 becomes 5, 2 becomes 5 (a b a b a),
        // 3 becomes 6 (a b c a b c), and 4 becomes 5. A list of 5 or more is left as is.
        if (mm_all_data_bean.size()==1){
            for (int i=0;i<4;i++){
                mm_all_data_bean.add(mm_all_data_bean.get(0));
            }
        }
        if (mm_all_data_bean.size()==2){
            mm_all_data_bean.add(mm_all_data_bean.get(0));
            mm_all_data_bean.add(mm_all_data_bean.get(1));
            mm_all_data_bean.add(mm_all_data_bean.get(0));
        }
        if (mm_all_data_bean.size() == 3) {
            mm_all_data_bean.add(mm_all_data_bean.get(0));
            mm_all_data_bean.add(mm_all_data_bean.get(1));
            mm_all_data_bean.add(mm_all_data_bean.get(2));

        }else if (mm_all_data_bean.size()==4){
            mm_all_data_bean.add(mm_all_data_bean.get(0));
        }

        viewpage_vp = findViewById(R.id.viewpage_vp);
        viewpage_vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);// 设置布局方向，两种：上下、左右ORIENTATION_VERTICAL，ORIENTATION_HORIZONTAL


        fragments = new ArrayList<>();

        // The adapter reads only the count of this list, and that count equals the padded data
        // size.
        for (int i = 0; i < mm_all_data_bean.size(); i++) {
            fragments.add(Product_Fragment.getFragmentInstance());
        }

        // viewpager adapter
        MymmccAdapter mAdapter = new MymmccAdapter(this, fragments);
        viewpage_vp.setAdapter(mAdapter);
        // With a page count of MAX_VALUE, any non-negative index_num is a valid page and shows
        // item index_num % size; false skips the scroll animation.
        viewpage_vp.setCurrentItem(index_num, false);
        Log.e(TAG, "fragment_size :" + fragments.size());
        Log.e(TAG, "size :" + mm_all_data_bean.size());
    }

    public class MymmccAdapter extends FragmentStateAdapter {

        List<Fragment> list;

        public MymmccAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> list) {
            super(fragmentActivity);
            this.list = list;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Example: with 5 items, page 7 gives index 2. list and mm_all_data_bean have the same
            // length, so the index is valid for both.
            int size = position % list.size();

            Fragment fragment = Product_Fragment.getFragmentInstance();
            Bundle bundle = new Bundle();
            // Every page gets a new fragment that carries one list item under the key "beans".
            bundle.putSerializable("beans", (Serializable) mm_all_data_bean.get(size));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // The pager is effectively endless, because createFragment folds every position into
            // the list.
            return Integer.MAX_VALUE;
        }
    }

}
