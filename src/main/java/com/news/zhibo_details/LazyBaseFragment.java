/*
 * Delays a fragment's data load until its view is built and it has been shown to the user, and
 * runs that load at most once per instance. onCreateView inflates the subclass layout, calls
 * initView and then tries the load. setUserVisibleHint tries again each time the page becomes
 * visible, so whichever of the two comes last triggers initData. findView caches id lookups
 * against the inflated root.
 */
package com.news.zhibo_details;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

//使用方法:继承该Fragment并实现相应的抽象方法------getLayoutId(),initView(),initData()
public abstract class LazyBaseFragment extends Fragment {

    /**
     * Maps ids to views. It is recreated on every onCreateView, so views from an earlier root are
     * never returned.
     */
    private SparseArray<View> mViews;
    private View convertView;

    private boolean isVisible = false;
    private boolean isInitView = false;
    /**
     * Cleared after the first initData and never set back, so a recreated view does not load the
     * data again.
     */
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(getLayoutId(), container, false);
        mViews = new SparseArray<>();
        initView();
        isInitView = true;
        lazyLoadData();
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void lazyLoadData() {
        // Example: if the visible hint arrives before onCreateView, isInitView is still false and
        // nothing loads; the later call from onCreateView then passes all three checks and loads.
        if (isFirstLoad && isVisible && isInitView) {
            initData();
            isFirstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();


    /**
     * 通过id查找View，避免多次findViewById，不必强制转型
     */
    @SuppressWarnings("unchecked")
    protected <E extends View> E findView(int id) {

        // Returns null before onCreateView has inflated the layout. An id that is not found is
        // stored as null, so it is searched for again on the next call.
        if (convertView != null) {

            View view = mViews.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                mViews.put(id, view);
            }
            return (E) view;
        } else {
            return null;
        }

    }

}
