package com.base;

/**
 * 商品图片页的Activity基类，与 myBaseActivity 相同（状态栏设置、提示框等）
 */
public class myProductBaseActivity extends myBaseActivity {
}
