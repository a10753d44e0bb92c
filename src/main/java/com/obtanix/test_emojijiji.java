/*
 * Demo activity that turns bracketed emoji tags such as [emoji_044] into inline images. On
 * creation it shows one emoji bitmap from the assets. It fills a 12-column grid with 141 emoji
 * entries whose tags and asset paths follow one zero-padded naming scheme. It then runs a sample
 * string through ChangeFacePic2TextView into a TextView and an EditText. ChangeFacePic2TextView
 * maps each tag to the asset emoji/<name>@2x.png and draws a 40x40 ImageSpan over the tag's
 * characters, leaving the characters in the text. An EventBus handler appends text that arrives
 * with code 1081 to the EditText and renders the whole content again.
 */
package com.obtanix;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.BaseAdapter;
import com.base.mmApplication;
import com.base.myBaseActivity;
import com.rendador.bus_bean;
import com.obtanix.adapter.mmemojiji_Adapter;
import com.obtanix.data_bean.emoji_my_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_emojijiji extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_emojiji);
        context = this;

        // EventBus delivers to the @Subscribe handler below only while this activity is
        // registered. That handler uses textView222, which is assigned further down in this
        // method.
        register_event_bus();


        // Loads the first emoji from the APK assets, using the same path form as the grid entries
        // and the tag parser.
        Bitmap mm = myfunction.getImageFromAssetsFile(context,"emoji/emoji_001@2x.png");


        ImageView emojiImageView = findViewById(R.id.immmg);
        emojiImageView.setImageBitmap(mm);


        ArrayList<emoji_my_bean> dd = new ArrayList<>();
        for (int i = 1; i<=141; i++) {
            if( i <= 9) {
                dd.add(new emoji_my_bean(i+"","[emoji_00"+i+"]","emoji/emoji_00"+i+"@2x.png"));
            }else if( i <= 99 && i >= 10) {
                dd.add(new emoji_my_bean(i+"","[emoji_0"+i+"]","emoji/emoji_0"+i+"@2x.png"));
            }else {
                dd.add(new emoji_my_bean(i+"","[emoji_"+i+"]","emoji/emoji_"+i+"@2x.png"));
            }
        }



        XRecyclerView mMm_tuijian = findViewById(R.id.mm_recyclerview_mmcc125);
        // Pull-to-refresh and load-more are both switched off below, so the grid shows only the
        // fixed list.
        mMm_tuijian.setNestedScrollingEnabled(false);
        mMm_tuijian.setFocusable(false);
        // With 12 columns, the 141 entries fill 11 full rows and 9 cells of a twelfth row.
        mMm_tuijian.setLayoutManager(new GridLayoutManager(context, 12));
        mMm_tuijian.setPullRefreshEnabled(false);
        mMm_tuijian.setLoadingMoreEnabled(false);
        BaseAdapter emojiAdapter = new mmemojiji_Adapter<emoji_my_bean>(context);
        mMm_tuijian.setAdapter(emojiAdapter);

        // The list is complete before it is handed to the adapter, which is already attached.
        emojiAdapter.setListAll(dd);


        // Sample text that mixes plain characters with six tags, one of them repeated.
        String yingwen = "这就是一串文字[emoji_044]可以显示表情，[emoji_002]和文字。。。。[emoji_001][emoji_008][emoji_009][emoji_002]ceshibiaoqing";

        TextView textView = findViewById(R.id.textView);

        ChangeFacePic2TextView(yingwen,textView);

        // textView222 is declared as an EditText, so overload resolution picks the EditText
        // version of ChangeFacePic2TextView. The plain TextView above goes to the TextView
        // version.
        textView222 = findViewById(R.id.textView222);
        ChangeFacePic2TextView(yingwen,textView222);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataxxxX(bus_bean dd) {
        //接收普通
        print.string("接收普通：" + dd.getCode() + "__" + dd.getMessage());
        // Only code 1081 is handled. getText().toString() still returns the raw tag characters,
        // because ImageSpans only change how they are drawn. Appending the message and parsing
        // again therefore restores images for old and new tags alike.
        if (dd.getCode() == 1081) {
            String used_money = textView222.getText().toString();
            Log.e("--------1",used_money);
            ChangeFacePic2TextView(used_money+dd.getMessage(),textView222);

            // Places the cursor after the appended content so typing continues at the end.
            textView222.setSelection(textView222.getText().length());
        }
    }

    /**
     * Assigned in onCreate. Both the bus handler and xxxkxkxkxl dereference it, so neither may run
     * before onCreate has set it.
     */
    EditText textView222;
    public void xxxkxkxkxl(View view) {

        // Yields the text with tags such as [emoji_002] still in it, not the images.
        String inputText = textView222.getText().toString();

        Log.e("--------66",inputText);


    }


    /**
     * 把字符串转换成图片
     *
     * @param inputString   输入的字符串
     * @param etContent     需要处理的对象
     */
    public static void ChangeFacePic2TextView(String inputString, EditText etContent) {
        // Null or empty input only clears the view. Otherwise mm_zuo and mm_you step past each
        // closing bracket found, and x tracks progress. The loop ends after no "[" or "]" remains
        // and the else branch has walked x past the end.
        if (inputString == null || inputString.isEmpty()) {
            etContent.setText("");
            return;
        }
        try {
            SpannableString spannableText = new SpannableString(inputString );
            int x = 0;
            // mm_zuo: position of the last "]" found, mm_you: the position right after it
            int mm_zuo = 0;
            int mm_you = 0;
            Bitmap bitmap = null;
            while (x < inputString.length()) {

                // Trace for "ab[emoji_001]": the first pass finds start 2 and "]" at 12, so mm_you
                // is 13 and the tag is [emoji_001]. The next pass finds no "[" from 12, so the
                // else branch makes mm_you 14 and x 14, and the loop stops.
                if (!(inputString.indexOf("[", mm_zuo) == -1) && !(inputString.indexOf("]", mm_you) == -1)) {

                    int start = inputString.indexOf("[", mm_zuo);
                    mm_zuo = inputString.indexOf("]", mm_you);
                    mm_you = mm_zuo + 1;

                    String bracketTag = inputString.substring(start, mm_you);

                    // The name runs from "emoji" to just before "]". A bracket pair without
                    // "emoji" is skipped and stays text; a "]" before its "[" makes substring
                    // throw, and the outer catch then leaves etContent unchanged.
                    if (bracketTag.indexOf("emoji") == -1) {
                        x = mm_zuo;
                        continue;
                    }
                    String emojiAsset = bracketTag.substring(bracketTag.indexOf("emoji"),bracketTag.length()-1);

                    emojiAsset = "emoji/"+emojiAsset+"@2x.png";

                    Log.e("--------2",emojiAsset);

                    AssetManager am = null;
                    InputStream is = null;
                    try {
                        // Uses the application's AssetManager, so this static method needs no
                        // Activity context.
                        am = mmApplication.getInstance().getAssets();
                        is = am.open(emojiAsset);
                        bitmap = BitmapFactory.decodeStream(is);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    try {
                        // The image is drawn at fixed 40x40 pixel bounds, whatever the bitmap's
                        // own size. ALIGN_BASELINE puts the image's bottom on the text baseline.
                        drawable.setBounds(0, 0, 40, 40);
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The span runs from start to mm_you, covering the whole tag including
                        // both brackets. Those characters are drawn as one image but stay in the
                        // string.
                        spannableText.setSpan(span, start, mm_you, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }catch (SecurityException ex2){
                        ex2.printStackTrace();
                    }
                    x = mm_zuo;
                } else {
                    mm_zuo++;
                    mm_you++;
                    x = mm_you;
                }
            }
            // Reached only if nothing above threw. Otherwise the catch below leaves the view's
            // earlier content in place.
            etContent.setText(spannableText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 把字符串转换成图片
     *
     * @param inputString   输入的字符串
     * @param etContent     需要处理的对象
     */
    public static void ChangeFacePic2TextView(String inputString, TextView etContent) {
        // Same parsing as the EditText overload; only the log tag differs. An argument declared as
        // EditText goes to that overload instead, since it is the more specific one.
        if (inputString == null || inputString.isEmpty()) {
            etContent.setText("");
            return;
        }
        try {
            SpannableString spannableText = new SpannableString(inputString );
            int x = 0;
            // mm_zuo: position of the last "]" found, mm_you: the position right after it
            int mm_zuo = 0;
            int mm_you = 0;
            Bitmap bitmap = null;
            while (x < inputString.length()) {

                if (!(inputString.indexOf("[", mm_zuo) == -1) && !(inputString.indexOf("]", mm_you) == -1)) {

                    int start = inputString.indexOf("[", mm_zuo);
                    mm_zuo = inputString.indexOf("]", mm_you);
                    mm_you = mm_zuo + 1;

                    String bracketTag = inputString.substring(start, mm_you);

                    if (bracketTag.indexOf("emoji") == -1) {
                        x = mm_zuo;
                        continue;
                    }
                    String emojiAsset = bracketTag.substring(bracketTag.indexOf("emoji"),bracketTag.length()-1);

                    emojiAsset = "emoji/"+emojiAsset+"@2x.png";

                    Log.e("--------3",emojiAsset);

                    AssetManager am = null;
                    InputStream is = null;
                    try {
                        am = mmApplication.getInstance().getAssets();
                        is = am.open(emojiAsset);
                        bitmap = BitmapFactory.decodeStream(is);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    try {
                        drawable.setBounds(0, 0, 40, 40);
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        spannableText.setSpan(span, start, mm_you, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }catch (SecurityException ex2){
                        ex2.printStackTrace();
                    }
                    x = mm_zuo;
                } else {
                    mm_zuo++;
                    mm_you++;
                    x = mm_you;
                }
            }
            // As in the other overload, this is skipped when anything inside the try throws.
            etContent.setText(spannableText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
