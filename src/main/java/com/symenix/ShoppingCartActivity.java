/*
 * Hosts ShoppingCartFragment in the fragment_container of activity_shopping_cart. It extends
 * AppCompatActivity directly rather than myBaseActivity.
 */
package com.symenix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.symenix.home_page.ShoppingCartFragment;
import com.dorrolix.zhubao.R;

// 购物车
public class ShoppingCartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);

        // 加载 ShoppingCartFragment 到 Activity
        if (savedInstanceState == null) {
            // Runs only on first creation, so a restored fragment is not joined by a second copy.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ShoppingCartFragment())
                    .commit();
        }
    }
}
