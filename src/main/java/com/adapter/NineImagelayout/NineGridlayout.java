/*
 * Lays out CustomImageView children in a grid of up to three rows and three columns, and opens an
 * image viewer when one is tapped. setImagesData picks the row and column counts from the list
 * length, grows the child count to match, stores the list and then positions each child itself.
 * Because of this, onLayout does nothing and onMeasure keeps the default. The cell size is a third
 * of the screen width less 20 dp, computed on the first layout and kept afterwards.
 */
package com.adapter.NineImagelayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.symenix.ImageActivity;
import com.util.CompanyUtil;
import com.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片布局
 */

public class NineGridlayout extends ViewGroup {
    private String TAG = "NineGridlayout";
    /**
     * Pixel gap between neighbouring cells, used both in cell offsets and in the grid height.
     */
    private int gap = 5;// 切图间隙
    private int totalWidth;// 总宽度
    private int singleWidth;
    private int singleHeight;// 单个imageview的尺寸
    /**
     * Set by generateChildrenLayout before each layout; findPosition and the height both depend on
     * them.
     */
    private int rows, columns;// 总得行数和列数
    private List listData;

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridlayout(Context context) {
        super(context);
    }

    // 子view的位置在setImagesData中直接布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void layoutChildrenView(){
        int size = listData.size();
        // Zero means the size is not yet computed, so it is worked out once and reused by later
        // calls.
        if (singleWidth==0){
            singleWidth =ScreenUtils.getScreenWidth(getContext())/3-CompanyUtil.dip2px(getContext(), 20);
            singleHeight = singleWidth;
        }
        // This needs layout params to exist already, such as those from an XML parent. The height
        // is set here because onMeasure does not compute it. Example: two rows give 2 *
        // singleHeight + 5 with the default gap.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = singleHeight*rows+gap*(rows-1);
        setLayoutParams(params);
        for (int i = 0; i < size; i++) {
            CustomImageView childrenView = (CustomImageView) getChildAt(i);
            // A null or empty URL stops the loop, so that image and every later one are not loaded
            // or placed in this pass.
            if (((ImageBean)listData.get(i)).getUrl() == null || ((ImageBean)listData.get(i)).getUrl().equals("")){
                break;
            }
            if (childrenView == null) return;
            childrenView.setImageUrl(((ImageBean)listData.get(i)).getUrl());
            int[] position = findPosition(i);
            // Example with three columns: index 4 sits at row 1, column 1, so left = singleWidth +
            // gap and top = singleHeight + gap.
            int left = (singleWidth + gap) * position[1];
            int top = (singleHeight + gap) * position[0];
            int right = left + singleWidth;
            int bottom = top + singleHeight;
            childrenView.layout(left, top, right, bottom);
        }
    }

    //根据图片的下标 判断图片位置
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        // Scans row by row for the cell where row * columns + column equals the index. An index
        // past the grid leaves both row and column at 0.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    public int getGap() {
        return gap;
    }

    /**
     * 每个格子之间的距离
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setImagesData(List<ImageBean> lists) {
        // Null or empty input leaves the current children and list untouched.
        if (lists == null || lists.isEmpty()) {
            return;
        }
        generateChildrenLayout(lists.size());
        // A null listData marks the first call, which adds one new child per image with default
        // layout params.
        if (listData == null) {
            int size = lists.size();
            for (int i = 0; i < size; i++) {
                CustomImageView imageView = generateImageView();
                this.addView(imageView, generateDefaultLayoutParams());
            }
        } else {
            int oldViewCount = listData.size();
            int newViewCount = lists.size();
            if (oldViewCount > newViewCount) {
                removeViews(newViewCount - 1, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                // When the list grows, only the missing children are added and the existing ones
                // are reused.
                for (int i = 0; i < newViewCount - oldViewCount; i++) {
                    CustomImageView imageView = generateImageView();
                    this.addView(imageView, generateDefaultLayoutParams());
                }
            }
        }
        listData = lists;
        layoutChildrenView();

    }

    /**
     * Reused across clicks and cleared before each fill, so the intent carries only the current
     * list's URLs.
     */
    private ArrayList<String> positions = new ArrayList<>();

    private void generateChildrenLayout(int length) {
        // Examples: 2 images give one row of 2, 4 give 2 by 2, 5 give 2 by 3, and 7 or more give 3
        // by 3.
        if (length <= 3) {
            rows = 1;
            columns = length;
        } else if (length <= 6) {
            rows = 2;
            columns = 3;
            if (length == 4) {
                columns = 2;
            }
        } else {
            rows = 3;
            columns = 3;
        }
    }

    private CustomImageView generateImageView() {
        CustomImageView imageView = new CustomImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child's index in this group doubles as its index in listData, because
                // children are added in list order.
                int position = ((ViewGroup) v.getParent()).indexOfChild(v);
                Log.e(TAG, "当前选中图片位置：" + position);
                Log.e(TAG, "当前选中图片 ：" + ((ImageBean) listData.get(position)).getUrl());
                if (positions.size() > 0) {
                    positions.clear();
                }
                for (int i = 0; i < listData.size(); i++) {
                    // Double quotes are stripped from each URL. A null URL becomes an empty string.
                    String rawUrl = ((ImageBean) listData.get(i)).getUrl();
                    String imgUrl = rawUrl == null ? "" : rawUrl.replace("\"", "").replace("\"", "");
                    String tempUrl = imgUrl;
                    positions.add(tempUrl);
                }
                Intent intent = new Intent(getContext(), ImageActivity.class);
                // ImageActivity receives the URL list under imglists and the tapped index under
                // index.
                intent.putStringArrayListExtra("imglists", positions);
                intent.putExtra("index", position);
                getContext().startActivity(intent);
            }
        });
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return imageView;
    }



}
