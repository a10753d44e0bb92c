/*
 * Displays one screen whose layout holds a WebView and loads the fixed address in url into it as
 * the activity is created.
 */
package com;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrolix.zhubao.R;

public class MyWebView extends AppCompatActivity {
    private String url = "http://h5.shop.example/sces/#/bargainingSuccess?userId=845&code=[E手E茶砍价活动] 复制这段内容{$$$$$$$$$$AqZKJpCKHiZKCeCKCeC}并打开E手E茶完成砍价";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mywebview);
        // Works only after setContentView has inflated the layout that holds myWebview.
        WebView webView = this.findViewById(R.id.myWebview);
        webView.getSettings();
        webView.loadUrl(url);
    }
}
