/*
 * Demonstrates an emoji panel beside an EditText, together with helpers for the soft keyboard.
 * onCreate parses the embedded JSON into a list of emoji and inserts "000" delete markers at page
 * ends. It then builds one 7-column RecyclerView per page inside a ViewPager with a page
 * indicator. Tapping a cell appends its emoji to mEditText or, for a marker, sends a delete key.
 * show_emojiji toggles the panel against the keyboard, and the keyboard height comes from the
 * window's visible frame minus the navigation bar.
 */
package com.obtanix;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.myBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obtanix.emoji_adapter.EmojiAdapter;
import com.obtanix.emoji_adapter.EmojiVpAdapter;
import com.obtanix.emoji_adapter.IndicatorView;
import com.obtanix.emoji_adapter.emoji_bean;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

import rennevia.myTools.print;

public class test_emoji_emoji extends myBaseActivity {

    private Context context;

    EditText mEditText;

    /**
     * JSON object whose data array holds the emoji strings; onCreate parses it with Gson.
     */
    String mm_emoji_json_string="{\"data\":[\"\uD83D\uDE00\", \"\uD83D\uDE01\", \"\uD83D\uDE02\", \"\uD83D\uDE03\", \"\uD83D\uDE04\", \"\uD83D\uDE05\", \"\uD83D\uDE06\", \"\uD83D\uDE09\", \"\uD83D\uDE0A\", \"\uD83D\uDE0B\", \"\uD83D\uDE0C\", \"\uD83D\uDE0D\", \"\uD83D\uDE0F\", \"\uD83D\uDE12\", \"\uD83D\uDE13\", \"\uD83D\uDE14\", \"\uD83D\uDE16\", \"\uD83D\uDE18\", \"\uD83D\uDE1A\", \"\uD83D\uDE1C\", \"\uD83D\uDE1D\", \"\uD83D\uDE1E\", \"\uD83D\uDE20\", \"\uD83D\uDE21\", \"\uD83D\uDE22\", \"\uD83D\uDE23\", \"\uD83D\uDE24\", \"\uD83D\uDE25\", \"\uD83D\uDE28\", \"\uD83D\uDE29\", \"\uD83D\uDE2A\", \"\uD83D\uDE2B\", \"\uD83D\uDE2D\", \"\uD83D\uDE30\", \"\uD83D\uDE31\", \"\uD83D\uDE32\", \"\uD83D\uDE33\", \"\uD83D\uDE35\", \"\uD83D\uDE37\", \"\uD83D\uDE38\", \"\uD83D\uDE39\", \"\uD83D\uDE3A\", \"\uD83D\uDE3B\", \"\uD83D\uDE3C\", \"\uD83D\uDE3D\", \"\uD83D\uDE3E\", \"\uD83D\uDE3F\", \"\uD83D\uDE40\", \"\uD83D\uDE45\", \"\uD83D\uDE46\", \"\uD83D\uDE47\", \"\uD83D\uDE48\", \"\uD83D\uDE49\", \"\uD83D\uDE4A\", \"\uD83D\uDE4B\", \"\uD83D\uDE4C\", \"\uD83D\uDE4D\", \"\uD83D\uDE4E\", \"\uD83D\uDE4F\"]}";




    /**
     * One page is three rows of the 7-column grid, and its last cell holds the delete marker, so a
     * full page shows 20 emoji.
     */
    public static final int EVERY_PAGE_SIZE = 21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_emojimoji);
        // Set here before the inflater and grid layout managers below use it.
        context = this;
        ((TextView)findViewById(R.id.show_title)).setText("emoji表情包");
        // Cached for the show and hide keyboard helpers.
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        emoji_bean emoji_bean = new Gson().fromJson(mm_emoji_json_string, emoji_bean.class);

        print.all(emoji_bean.getData().size());

        ((TextView)findViewById(R.id.mmcc_set)).setText(mm_emoji_json_string);


        mEditText=findViewById(R.id.mmedittext);

        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    print.all("ACTION_UP");


                    // Touching the input hides the emoji panel and clears the flag, so the next
                    // show_emojiji call opens the panel again. Returning false lets the EditText
                    // still handle the touch itself.
                    emoji_show=false;

                    findViewById(R.id.home_emoji).setVisibility(View.GONE);
                }
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    print.all("ACTION_DOWN");


                }
                return false;
            }
        });

        //一、滑动视图
        ViewPager vpEmoji = findViewById(R.id.vp_emoji);
        IndicatorView indEmoji = findViewById(R.id.ind_emoji);
        LayoutInflater mInflater=LayoutInflater.from(context);
        // Worked example with 50 emoji: pageCount is ceil(50/21) = 3. The loop inserts "000" at
        // index 20 (size 51), then at 41 (size 52), then appends it (size 53), so pages 0, 1 and 2
        // each end with the marker.
        int pageCount = (int) Math.ceil(emoji_bean.getData().size() * 1.0 / EVERY_PAGE_SIZE);
        for(int j=1;j<pageCount+1;j++)
        {
            if(j==pageCount)
            {
                //这里不用EVERY_PAGE_SIZE*j-1会出现越界
                emoji_bean.getData().add(emoji_bean.getData().size(),"000");
            }
            else
            {
                // Index 21*j-1 is the last cell of page j; inserting there pushes every later
                // entry one place on.
                emoji_bean.getData().add(EVERY_PAGE_SIZE*j-1,"000");
            }
            print.string("添加次数"+j);
        }

        // Counted again from the list with the markers added.
        pageCount = (int) Math.ceil(emoji_bean.getData().size() * 1.0 / EVERY_PAGE_SIZE);
        print.string("总共的页数:"+pageCount);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            final RecyclerView emojiView = (RecyclerView) mInflater.inflate(R.layout.item_emoji_vprecy, vpEmoji, false);//创建包含内容的Recyclerview
            emojiView.setLayoutManager(new GridLayoutManager(context, 7));//每页的布局
            EmojiAdapter emojiAdapter;
            if (i == pageCount - 1) {
                // subList returns views backed by the emoji list rather than copies. Page i covers
                // indices 21*i up to 21*i+21, and the last page runs from 21*i to the end.
                List<String> emojiInpage = emoji_bean.getData().subList(i * EVERY_PAGE_SIZE, emoji_bean.getData().size());//最后一页的表情
                emojiAdapter = new EmojiAdapter(emojiInpage, i, EVERY_PAGE_SIZE);
            } else {

                List<String> emojiInpage = emoji_bean.getData().subList(i * EVERY_PAGE_SIZE, (i + 1) * EVERY_PAGE_SIZE);
                emojiAdapter = new EmojiAdapter(emojiInpage, i, EVERY_PAGE_SIZE);
            }
            emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //获取到表情文本，添加到输入框
                    if(((String)adapter.getData().get(position)).equals("000"))
                    {
                        //退格
                        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        mEditText.dispatchKeyEvent(keyEvent);

                    }
                    else
                    {
                        mEditText.append((String)adapter.getData().get(position));
                    }
                }
            });
            emojiView.setAdapter(emojiAdapter);
            views.add(emojiView);//把生成的页面view添加到集合中
        }
        vpEmoji.setAdapter(new EmojiVpAdapter(views));//设置适配器
        // The indicator count equals the page count, and the listener below moves the current
        // indicator on each page change.
        indEmoji.setIndicatorCount(vpEmoji.getAdapter().getCount());//设置指示器的数量
        indEmoji.setCurrentIndicator(vpEmoji.getCurrentItem());//设置当前选择的指示器
        vpEmoji.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {//添加页面改变监听实现指示器的切换
            @Override
            public void onPageSelected(int position) {
                indEmoji.setCurrentIndicator(position);
            }
        });

    }

    /*1.显示表情*/
    private Boolean emoji_show=false;
    public void show_emojiji(View v) {
        // Each call flips the flag. Showing hides the keyboard at once and makes the panel visible
        // 100 ms later; hiding only removes the panel and leaves the keyboard as it is.
        emoji_show=!emoji_show;
        if(emoji_show) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.home_emoji).setVisibility(View.VISIBLE);;
                }
            }, 100);



            hideSoftInput();

        }
        else {
            findViewById(R.id.home_emoji).setVisibility(View.GONE);;
        }
    }

    private InputMethodManager mInputManager;

    public void show_soft(View v)
    {
        showSoftInput();
    }
    public void hide_soft(View v)
    {
        hideSoftInput();
    }
    /**
     * Logs the measured keyboard height and whether it counts as shown.
     */
    public void is_soft_show(View v)
    {
        print.all("软键盘高度："+getSupportSoftInputHeight());
        if (isSoftInputShown()) {
            print.all("软键盘已开启了.......");
        } else {
            print.all("软键盘隐藏!");
        }

    }
    public boolean isSoftInputShown() {
        // Any nonzero height counts as shown.
        return getSupportSoftInputHeight() != 0;
    }
    public void hideSoftInput() {
        // Flags 0 hide the keyboard however it was opened; the edit text's window token identifies
        // the window.
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    public void showSoftInput() {
        // Focus is requested first, and showSoftInput is posted to the view's queue so it runs
        // after the focus change.
        mEditText.requestFocus();
        mEditText.post(new Runnable() {

            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }
    /**
     * 获取软件盘的高度
     *
     * @return 屏幕高度减去可见区域底部，API 20 起再减去底部虚拟按键栏的高度
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = this.getWindow().getDecorView().getRootView().getHeight();
        // Example: a root height of 2340 and a visible bottom of 1500 give 840; removing a
        // 126-pixel navigation bar leaves 714.
        int softInputHeight = screenHeight - r.bottom;

        if (Build.VERSION.SDK_INT >= 20) {

            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }

        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // getMetrics gives the height apps can use and getRealMetrics the full display. Their
        // difference is the bar, e.g. 2340 - 2214 = 126, or 0 when no bar takes space.
        // getRealMetrics exists from API 17, and the caller runs this only from API 20.
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
