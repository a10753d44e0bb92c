package com.news.zhibo_details.liwu_detial;

/**
 * 银豆兑换页（LivePayActivity 第二个标签页，extra "id"=2）
 * 与金豆充值页 JindouPayActivity 是同一页面：档位列表 + 支付宝/微信选择，沿用其布局和 JindouPayActivity_ViewBinding
 * （代码里没有单独的银豆档位和接口）
 */
public class YindouPayActivity extends JindouPayActivity {
}
