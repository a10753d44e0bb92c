/*
 * Category screen with a vertical list of big categories and a three-column grid of small category
 * icons. initDate shows the loading state and asks ClassifyNet for the big list and for the small
 * list of one fixed big id, keeping the returned list objects in fields. The callback registered
 * in initListener reads those fields when code 0 (big list) or code 1 (small list) arrives: code 0
 * draws the selectable big list and code 1 shows the content. Any failure shows the retry view.
 * Choosing a big entry swaps the grid's list, tapping an icon opens ClassifyActivity with the
 * chosen id, and the search bar opens SearchView.
 */
package com.dorrolix.zhubao.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.ClassifyActivity;
import com.dorrolix.zhubao.activity.SearchView;
import com.dorrolix.zhubao.adapter.ClassifyIconAdapter;
import com.dorrolix.zhubao.adapter.SimpleTextAdapter;
import com.dorrolix.zhubao.bean.CheckButtonBean;
import com.dorrolix.zhubao.bean.ClassifyIconBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.net.classifynet.ClassifyNet;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout searchll;
    private LinearLayout ll_content;
    private MyStatusView statusView;
    private StatusLayout statusLayout;
    private ClassifyNet classifyNet;

    private TextView classifyName;
    private ImageView classifyImg;
    private RecyclerView smallClassfiyRecyclerview;
    private ClassifyIconAdapter classifyIconAdapter;
    private List<ClassifyIconBean> smallClassifyIconBeanList;
    private RecyclerView bigClassifyRecyclerview;
    private SimpleTextAdapter simpleTextAdapter;
    private List<ClassifyIconBean> bigClassifyIconBeanList;
    /**
     * Index of the selected big entry; starts at 1 to match the entry pre-checked when the big
     * list is drawn. Index 0 means the grid shows tempClassifyIconBeanList instead of a small
     * class list.
     */
    private int bigTempPosition = 1;
    /**
     * Holds every big entry except index 0; the grid shows it when the first big entry is chosen,
     * so its icons then stand for big categories.
     */
    private List<ClassifyIconBean> tempClassifyIconBeanList = new ArrayList<>();

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Also stores the root in view, which initView searches with findViewById; the base class
        // assigns the same value from the return.
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_classify, container, false);
        return view;
    }

    @Override
    protected void initView() {
        classifyNet = new ClassifyNet();
        searchll = view.findViewById(R.id.search_ll);
        ll_content = view.findViewById(R.id.ll_content);
        // Retry reruns initDate, which builds a new grid adapter, and then initListener, so
        // ClassifyNet and that adapter get listeners again.
        statusView = MyStatusView.getInstance(getActivity(), "数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initListener();
            }
        });
        // The status layout switches ll_content between the loading, content and retry views; the
        // network callback drives those switches.
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();
        classifyName = view.findViewById(R.id.classify_text_name);
        classifyImg = view.findViewById(R.id.classify_img);
        // Loads a fixed remote image into the header icon; selecting a big entry changes only the
        // name, not this image.
        Glide.with(mcontext).load("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1962730602,712202783&fm=27&gp=0.jpg").into(classifyImg);
        smallClassfiyRecyclerview = view.findViewById(R.id.small_classify_recyclerview);
        smallClassfiyRecyclerview.setLayoutManager(new GridLayoutManager(mcontext, 3));
        smallClassfiyRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 50, true));
        bigClassifyRecyclerview = view.findViewById(R.id.big_classify_recyclerview);
        bigClassifyRecyclerview.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    @Override
    protected void initDate() {
        // Loading stays until code 1 or a failure arrives; code 0 alone does not show the content.
        statusLayout.showLoading();
        //查询所有大分类
        map_regist.clear();
        map_regist.put("page", "1");
        map_regist.put("rows", "0");
        bigClassifyIconBeanList = classifyNet.getBigClassifyList(httpUtils,map_regist,mcontext);
        classifyIconAdapter = new ClassifyIconAdapter(smallClassifyIconBeanList, mcontext,"1");
        //查询小分类
        map_regist.clear();
        // The first small query uses the fixed bigid 2, while the drawn big list pre-checks index
        // 1 and bigTempPosition starts at 1.
        map_regist.put("bigid", "2");
        map_regist.put("page", "1");
        map_regist.put("rows", "0");
        // The code-1 callback and the grid click listener later read this field, so it must keep
        // pointing at the list the last query returned.
        smallClassifyIconBeanList = classifyNet.getSmallClassifyList(httpUtils,map_regist,mcontext);
        // Rebuilt so the grid adapter holds the returned list; initListener attaches a click
        // callback to this adapter, so initDate must run first.
        classifyIconAdapter = new ClassifyIconAdapter(smallClassifyIconBeanList, mcontext,"1");
        smallClassfiyRecyclerview.setAdapter(classifyIconAdapter);
    }

    @Override
    protected void initListener() {
        searchll.setOnClickListener(this);
        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int code, Object object) {
                switch (code) {
                    case 0://查询所有大分类成功
                        //绘制所有大分类界面
                        List<CheckButtonBean> checkButtonBeanList = new ArrayList<>();
                        // Example: for big entries A, B, C the loop checks only B (index 1) and
                        // fills tempClassifyIconBeanList with B and C. The temp list is cleared
                        // first so that a repeated code 0 does not add duplicates.
                        int bigClassifySize = bigClassifyIconBeanList.size();
                        tempClassifyIconBeanList.clear();
                        for (int i = 0; i < bigClassifySize; i++) {
                            CheckButtonBean checkButtonBean = new CheckButtonBean();
                            checkButtonBean.setName(bigClassifyIconBeanList.get(i).getClassifyName());
                            if (i == 1) {
                                checkButtonBean.setCheck(true);
                            } else {
                                checkButtonBean.setCheck(false);
                            }
                            checkButtonBeanList.add(checkButtonBean);
                            if (i > 0) {
                                tempClassifyIconBeanList.add(bigClassifyIconBeanList.get(i));
                            }
                        }

                        // Each code 0 creates a new adapter and item callback, replacing those
                        // from an earlier response.
                        simpleTextAdapter = new SimpleTextAdapter(mcontext, checkButtonBeanList);
                        bigClassifyRecyclerview.setAdapter(simpleTextAdapter);
                        simpleTextAdapter.notifyDataSetChanged();
                        simpleTextAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
                            @Override
                            public void onItemClick() {

                            }

                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes bigClassifyIconBeanList, which has the same
                                // order as the drawn check list, so the header shows the chosen
                                // entry's name.
                                classifyName.setText(bigClassifyIconBeanList.get(position).getClassifyName());
                                bigTempPosition = position;
                                // Position 0 sends no request: the grid shows the other big
                                // entries from tempClassifyIconBeanList.
                                if (position == 0) {
                                    classifyIconAdapter.setClassifyIconBeanList(tempClassifyIconBeanList);
                                    classifyIconAdapter.notifyDataSetChanged();
                                } else {
                                    // Empties the list the adapter currently shows before the new
                                    // query replaces the field.
                                    smallClassifyIconBeanList.clear();
                                    map_regist.clear();
                                    map_regist.put("bigid", bigClassifyIconBeanList.get(position).getClassifyId());
                                    map_regist.put("page", "1");
                                    map_regist.put("rows", "0");
                                    smallClassifyIconBeanList = classifyNet.getSmallClassifyList(httpUtils,map_regist, mcontext);
                                    // The adapter is pointed at the newly returned list and
                                    // redrawn now, and again when code 1 arrives.
                                    classifyIconAdapter.setClassifyIconBeanList(smallClassifyIconBeanList);
                                    classifyIconAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                        break;
                    case 1://查询小分类成功
                        // Redraws whatever list the grid adapter holds now; the selection handler
                        // has already pointed it at the latest small list.
                        classifyIconAdapter.notifyDataSetChanged();
                        // An empty small class list also shows a toast; the content view is shown
                        // either way.
                        if (smallClassifyIconBeanList.size() == 0) {
                            ToastUtils.showInfo(mcontext, "该分类没有小分类");
                        }
                        statusLayout.showContent();
                        break;
                }
            }

            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int code) {
                // Every failure code shows the retry view, whose button reruns initDate and
                // initListener.
                statusLayout.showRetry();
            }
        });
        classifyIconAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                // bigTempPosition decides which list position indexes. At 0 the grid holds
                // tempClassifyIconBeanList and the intent carries a big category id under
                // bigclassify; otherwise it uses the small list and the smallclassify extra.
                if (bigTempPosition == 0) {
                    Intent classifyIntent = new Intent(mcontext, ClassifyActivity.class);
                    classifyIntent.putExtra("bigclassify", tempClassifyIconBeanList.get(position).getClassifyId());
                    startActivity(classifyIntent);
                } else {
                    Intent classifyIntent = new Intent(mcontext, ClassifyActivity.class);
                    classifyIntent.putExtra("smallclassify", smallClassifyIconBeanList.get(position).getClassifyId());
                    startActivity(classifyIntent);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search bar is handled; other view ids match no case and do nothing.
        int id = v.getId();
        switch (id) {
            case R.id.search_ll:
                Intent intent = new Intent(getActivity(), SearchView.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void delHandler(@NonNull Message msg) {

    }

}
