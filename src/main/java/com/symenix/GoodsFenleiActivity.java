/*
 * Shows a category title with one tab per child category plus a leading all tab, each backed by a
 * fragment in a ViewPager. The title, child names, child ids and parent id come from the launching
 * intent. The first page is a GoodsPresionFragment for the parent id, and each further page is a
 * GoodsFragment for one child id. Tab titles and pages therefore line up by index.
 */
package com.symenix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.util.MyLog;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsFenleiActivity extends myBaseActivity implements View.OnClickListener {

    @BindView(R.id.tile_name)
    TextView tileName;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.mytablayout)
    TabLayout mytablayout;
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;

    private String TAG="GoodsFenleiActivity";
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Replaced by the intent lists in initView; names and ids are read by matching index, and each
     * id is parsed as an int.
     */
    ArrayList<String> datachildtab=new ArrayList<>();
    ArrayList<String> datachildtabid=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_fenlei);
        ButterKnife.bind(this);
        setStatusBar_chen_cm(2);
        initView();
    }

    private void initView() {
        backimg.setOnClickListener(this);
        Intent intent=getIntent();
        if(intent!=null){
            String cname=intent.getStringExtra("cname");
            tileName.setText(""+cname);
            datachildtab=intent.getStringArrayListExtra("datachildtab");
            datachildtabid=intent.getStringArrayListExtra("datachildtabid");
            int cid=intent.getIntExtra("cid",0);//父id
            // Without a datachildtab extra no adapter or tabs are set up.
            if(datachildtab!=null){
                if(datachildtab.size()>0){
                    MyLog.e(TAG,"查全部id :"+cid);
                    mytablayout.setVisibility(View.VISIBLE);
                    datachildtab=intent.getStringArrayListExtra("datachildtab");
                    datachildtabid=intent.getStringArrayListExtra("datachildtabid");
                    // Inserting the all entry shifts the names by one, so the loop runs size-1
                    // times reading ids from index i: names [A,B] with ids [5,7] become [all,A,B],
                    // and the pages become parent, 5, 7.
                    datachildtab.add(0,"全部");
                    if(fragments.size()>0){
                        fragments.clear();
                    }
                    fragments.add(GoodsPresionFragment.GoodsPresionFragmentgetInstance(cid));
                    for (int i = 0; i < datachildtab.size()-1; i++) {
                        mytablayout.addTab(mytablayout.newTab());
                        fragments.add(GoodsFragment.GoodsFragmentgetInstance(Integer.parseInt(datachildtabid.get(i))));
                    }
                    pagerAdapter padapter = new pagerAdapter(getSupportFragmentManager(), fragments);
                    myViewpage.setAdapter(padapter);
                    mytablayout.setupWithViewPager(myViewpage);
                    // setupWithViewPager builds tabs from the adapter, whose getPageTitle is not
                    // overridden, so they are untitled; they are removed and rebuilt from
                    // datachildtab in page order.
                    mytablayout.removeAllTabs();
                    for (String title : datachildtab) {
                        mytablayout.addTab(mytablayout.newTab().setText(title));
                    }
                    myViewpage.setCurrentItem(0);
                }else{
                    // An empty child list still gets the all tab and the single parent page.
                    MyLog.e(TAG,"查全部id :"+cid);
                    mytablayout.setVisibility(View.VISIBLE);
                    if(fragments.size()>0){
                        fragments.clear();
                    }
                    datachildtab.add(0,"全部");
                    fragments.add(GoodsPresionFragment.GoodsPresionFragmentgetInstance(cid));
                    pagerAdapter padapter = new pagerAdapter(getSupportFragmentManager(), fragments);
                    myViewpage.setAdapter(padapter);
                    mytablayout.setupWithViewPager(myViewpage);
                    mytablayout.removeAllTabs();
                    for (String title : datachildtab) {
                        mytablayout.addTab(mytablayout.newTab().setText(title));
                    }
                    myViewpage.setCurrentItem(0);
                }
            }
            MyLog.e(TAG,"标题："+datachildtab);
            MyLog.e(TAG,"标题id："+datachildtabid);
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.backimg){
            finish();
        }
    }


    /**
     * Serves pages straight from the list it is given, keeping a reference to it, so the
     * activity's fragments list is the page data.
     */
    class pagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public pagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmentList = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

}
