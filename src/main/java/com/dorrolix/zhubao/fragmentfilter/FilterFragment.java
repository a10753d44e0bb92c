/*
 * Builds a filter panel inside a side drawer with four grids of toggle buttons (price, color,
 * product type, height) plus a typed price range, and on confirm hands the picks to a DataCallBack
 * and closes the drawer. Price and height buttons are built locally, while color and type buttons
 * are filled from ClassifyNet results when its success callback reports codes 5 and 6. Each grid
 * keeps a list of all buttons and a separate list of the chosen ones. initListener must run after
 * initDate, because it attaches click callbacks to the adapters created there.
 */
package com.dorrolix.zhubao.fragmentfilter;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.FilterAdapter;
import com.dorrolix.zhubao.bean.ButtonBean;
import com.dorrolix.zhubao.bean.FilterColorBean;
import com.dorrolix.zhubao.bean.FilterTypeBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.fragment.BaseFragment;
import com.dorrolix.zhubao.net.classifynet.ClassifyNet;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment implements View.OnClickListener {

    //从外面传进来的标记是否显示高度的字段
    private String isShowTall = "";

    public FilterFragment() {
    }

    /**
     * Only the exact string "0" hides the height row in initView; the no-argument constructor
     * leaves the empty default, so the row stays visible.
     */
    public FilterFragment(String isShowTall) {
        this.isShowTall = isShowTall;

    }

    //价格，颜色，类型，高度
    private RecyclerView priceRecyclerView, colorRecyclerView, typeRecyclerView, tallRecyclerView;

    private EditText lowerPrice, highestPrice;
    private Button resetting, makeSure;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mDrawerContent;
    private ImageView backBt;
    private TextView tallText;

    //List集合用于存对应的商品数据
    // 价格，颜色，类型，高度集合初始化
    private List<ButtonBean> priceList = new ArrayList<>();
    /**
     * Color, type and height buttons, bound to their adapters in initDate; color and type start
     * empty and are filled by the network callback.
     */
    private List<ButtonBean> colorList = new ArrayList<>();
    private List<ButtonBean> typeList = new ArrayList<>();
    private List<ButtonBean> tallList = new ArrayList<>();
    /**
     * Returned by ClassifyNet in initList and read again when success code 5 arrives, so it must
     * not be replaced in between.
     */
    private List<FilterColorBean> filterColorBeanList; //颜色筛选
    private List<FilterTypeBean> filterTypeBeanList;//商品类型筛选

    /**
     * Each adapter wraps one of the button lists above, and its click callback updates the
     * matching selected list.
     */
    private FilterAdapter priceAdapter;
    private FilterAdapter colorAdapter;
    private FilterAdapter typeAdapter;
    private FilterAdapter tallAdapter;

    /**
     * 用集合对应数据
     * priceSelected----所选的价格数据集合
     * colorSelected-----所选颜色数据集合
     * typeSelected---所选的类型数据集合
     * tallSelected---所选的高度数据集合
     */
    private List<ButtonBean> priceSelected = new ArrayList<>();
    private List<ButtonBean> colorSelected = new ArrayList<>();
    private List<ButtonBean> typeSelected = new ArrayList<>();
    private List<ButtonBean> tallSelected = new ArrayList<>();

    //接口回调类对象
    private DataCallBack dataCallBack;

    private ClassifyNet classifyNet = new ClassifyNet();

    //上下限
    private List<String> customPrice = new ArrayList<>();

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    protected void initView() {
        tallRecyclerView = view.findViewById(R.id.tall_recyclerview);//高度筛选
        priceRecyclerView = view.findViewById(R.id.price_recyclerview);
        colorRecyclerView = view.findViewById(R.id.color_recyclerview);
        typeRecyclerView = view.findViewById(R.id.type_recyclerview);

        // All four grids use three columns.
        tallRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 3));
        priceRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 3));
        colorRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 3));
        typeRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 3));

        tallRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        priceRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        colorRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        typeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));

        lowerPrice = view.findViewById(R.id.lower_price);
        highestPrice = view.findViewById(R.id.highest_price);
        makeSure = view.findViewById(R.id.make_sure);
        resetting = view.findViewById(R.id.resetting);
        backBt = view.findViewById(R.id.back_bt);
        tallText = view.findViewById(R.id.tall_text);

        // The drawer views come from the hosting activity, so its layout must contain these ids;
        // otherwise findViewById returns null and the close calls in onClick throw.
        mDrawerLayout = getActivity().findViewById(R.id.drawer_layout);
        mDrawerContent = getActivity().findViewById(R.id.drawer_content);

        // Hides both the height grid and its label, so no height options show while tallSelected
        // stays empty.
        if ("0".equals(isShowTall)) {
            tallRecyclerView.setVisibility(View.GONE);
            tallText.setVisibility(View.GONE);
        }

        initList();
    }

    //初始化List集合，生成按钮
    private void initList() {
        // The lists are cleared first so that a second call does not add the fixed price and
        // height buttons twice.
        priceList.clear();
        colorList.clear();
        typeList.clear();
        tallList.clear();
        // map_regist is shared, so it is cleared before each request to keep the color request's
        // parameters out of the type request.
        map_regist.clear();
        map_regist.put("page", "1");//页码
        map_regist.put("rows", "0");//条数控制
        filterColorBeanList = classifyNet.getFilterColorBeanList(httpUtils, map_regist, mcontext);
        map_regist.clear();
        map_regist.put("page", "1");//页码
        map_regist.put("rows", "0");//条数控制
        filterTypeBeanList = classifyNet.getFilterTypeBeanList(httpUtils, map_regist, mcontext);
        // The third argument is the category code; "0" matches the code passed with priceSelected
        // in onClick, and the last argument is the option id 1 to 5.
        priceList.add(new ButtonBean(false, "5000以下", "0", "1"));
        priceList.add(new ButtonBean(false, "5000-1万", "0", "2"));
        priceList.add(new ButtonBean(false, "1万-5万", "0", "3"));
        priceList.add(new ButtonBean(false, "5万-10万", "0", "4"));
        priceList.add(new ButtonBean(false, "10万以上", "0", "5"));
        // Twelve height buttons with category code "3": i = 0 gives label "49" and id "1", and i =
        // 11 gives label "60" and id "12".
        for (int i = 0; i < 12; i++) {
            tallList.add(new ButtonBean(false, (49 + i) + "", "3", (i+1) + ""));
        }
    }

    @Override
    protected void initDate() {
        // The adapters hold the same list objects, so buttons later appended to colorList and
        // typeList show up after notifyDataSetChanged.
        priceAdapter = new FilterAdapter(mcontext, priceList);
        colorAdapter = new FilterAdapter(mcontext, colorList);
        typeAdapter = new FilterAdapter(mcontext, typeList);
        tallAdapter = new FilterAdapter(mcontext, tallList);

        priceRecyclerView.setAdapter(priceAdapter);
        colorRecyclerView.setAdapter(colorAdapter);
        typeRecyclerView.setAdapter(typeAdapter);
        tallRecyclerView.setAdapter(tallAdapter);
    }

    @Override
    protected void initListener() {
        //焦点变化时将点击状态的价格按钮重置
        //价格最高点焦点变化时将点击状态的价格按钮重置
        highestPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                reSetPriceList();
            }
        });

        //价格最低点焦点变化时将点击状态的价格按钮重置
        lowerPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                reSetPriceList();
            }
        });
        resetting.setOnClickListener(this);
        makeSure.setOnClickListener(this);
        backBt.setOnClickListener(this);

        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int num) {

            }

            @Override
            public void netSuccess(int num, Object data) {
                // Code 6 fills the type grid and code 5 the color grid; any other code is ignored.
                switch (num) {
                    case 6:
                        //List集合用于存商品类型数据
                        for (int i = 0; i < filterTypeBeanList.size(); i++) {
                            // Type buttons get category code "2" and keep the server id, which is
                            // what reaches the receiver through getData.
                            typeList.add(new ButtonBean(false, filterTypeBeanList.get(i).getTypeName(), "2", filterTypeBeanList.get(i).getId()));
                        }
                        typeAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        for (int i = 0; i < filterColorBeanList.size(); i++) {
                            //List集合用于存颜色数据
                            colorList.add(new ButtonBean(false, filterColorBeanList.get(i).getColorName(), "1", filterColorBeanList.get(i).getId()));
                        }
                        colorAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        //价格的点击事件
        priceAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {

            @Override
            public void onItemClick(View view, int position) {
                // Single choice: it clears the typed range and every check flag, then checks only
                // the tapped item. Tapping index 2 leaves priceSelected holding just the "1万-5万"
                // button.
                priceSelected.clear();
                lowerPrice.setText("");
                highestPrice.setText("");
                for (int i = 0; i < priceList.size(); i++) {
                    priceList.get(i).setCheck(false);
                    priceAdapter.notifyItemChanged(i);
                }
                priceList.get(position).setCheck(true);
                priceSelected.add(priceList.get(position));
                priceAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick() {

            }
        });

        //颜色的点击事件
        colorAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                //点击选择，已选中的颜色再次点击即取消选择
                if (colorSelected.size() == 0) {
                    colorSelected.add(colorList.get(position));
                } else if (colorSelected.size() > 0) {
                    if (colorSelected.contains(colorList.get(position))) {
                        colorSelected.remove(colorList.get(position));
                    } else {
                        colorSelected.add(colorList.get(position));
                    }
                }
            }

            @Override
            public void onItemClick() {

            }
        });

        //分类的点击事件
        typeAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                //点击选择，已选中的类型再次点击即取消选择
                if (typeSelected.size() == 0) {
                    typeSelected.add(typeList.get(position));
                } else if (typeSelected.size() > 0) {
                    if (typeSelected.contains(typeList.get(position))) {
                        typeSelected.remove(typeList.get(position));
                    } else {
                        typeSelected.add(typeList.get(position));
                    }
                }
            }

            @Override
            public void onItemClick() {

            }
        });

        //高度的点击事件
        tallAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                //点击选择，已选中的高度再次点击即取消选择
                if (tallSelected.size() == 0) {
                    tallSelected.add(tallList.get(position));
                } else if (tallSelected.size() > 0) {
                    if (tallSelected.contains(tallList.get(position))) {
                        tallSelected.remove(tallList.get(position));
                    } else {
                        tallSelected.add(tallList.get(position));
                    }
                }
            }

            @Override
            public void onItemClick() {

            }
        });
    }

    /**
     * Clears the price choice and unchecks each price button, refreshing the items one by one;
     * used both by the focus listeners and by reset.
     */
    private void reSetPriceList() {
        priceSelected.clear();
        for (int i = 0; i < priceList.size(); i++) {
            priceList.get(i).setCheck(false);
            priceAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resetting:
                // Reset empties all four selected lists and clears check flags; prices go through
                // reSetPriceList, and the other three grids are then redrawn in full.
                priceSelected.clear();
                colorSelected.clear();
                typeSelected.clear();
                tallSelected.clear();
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setCheck(false);
                }
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setCheck(false);
                }
                for (int i = 0; i < tallList.size(); i++) {
                    tallList.get(i).setCheck(false);
                }
                reSetPriceList();
                colorAdapter.notifyDataSetChanged();
                typeAdapter.notifyDataSetChanged();
                tallAdapter.notifyDataSetChanged();
                break;
            case R.id.make_sure:
                // customPrice is rebuilt on each confirm as [lower, upper] raw text, so either
                // entry can be an empty string and nothing is parsed as a number.
                customPrice.clear();

                customPrice.add(lowerPrice.getText().toString());
                customPrice.add(highestPrice.getText().toString());

                //通过接口将值传回去
                dataCallBack.getData(priceSelected, "0");
                dataCallBack.getData(colorSelected, "1");
                dataCallBack.getData(typeSelected, "2");
                dataCallBack.getData(tallSelected, "3");
                dataCallBack.getString(customPrice);
                mDrawerLayout.closeDrawer(mDrawerContent);
                break;
            // Back closes the drawer without sending anything, so the current choices stay for the
            // next open.
            case R.id.back_bt:
                //返回按钮的点击事件用于关闭侧滑栏
                mDrawerLayout.closeDrawer(mDrawerContent);
                break;
        }
    }


    @Override
    public void getmContext() {

    }

    @Override
    protected void delHandler(Message msg) {

    }

    //接口方便数据回传
    public interface DataCallBack {
        /**
         * list is one of the fragment's selected lists, and type is its category code "0" to "3",
         * matching the codes given to the buttons.
         */
        void getData(List<ButtonBean> list, String type);
        /**
         * Receives two entries, the lower price text first and the upper second.
         */
        void getString(List<String> stringList);
    }

    /**
     * Must be set before the confirm button is tapped, since onClick calls it without a check.
     */
    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }
}
