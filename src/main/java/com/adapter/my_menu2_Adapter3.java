/*
 * Binds the personal-center menu item layout and routes each tap by keywords in the entry's name,
 * with no click throttling and no stored-preference check. HelperBindData fills the title and
 * icon. A click listener then walks an ordered contains chain in which the first matching keyword
 * decides the target. Help entries open common_webview through go_common_webview with the entry
 * name as the title.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.symenix.NewKefuActivity;
import com.symenix.teashop.TeaShopActivity;
import com.news.wode_qianbao;
import com.news.wodeyouhuiquan;
import com.obtanix.common_webview;
import com.obtanix.data_bean.menu_beannn;
import com.obtanix.wode_kanjia;
import com.obtanix.yaoqing_haoyou;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class my_menu2_Adapter3<T> extends BaseAdapter<T> {

    public my_menu2_Adapter3(Context context) {
        super(context, R.layout.activity_my_menu2_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        // Every list item must be a CloudPersonalMenusBean, or this cast throws
        // ClassCastException.
        final menu_beannn.DataBean.CloudPersonalMenusBean oneData = (menu_beannn.DataBean.CloudPersonalMenusBean) getData(position);

        viewHolder.setText(R.id.title, oneData.getCloudPersonalMenuName());  //标题

        ImageView img = viewHolder.getView(R.id.img);

        // The app logo serves as both the loading placeholder and the fallback when the icon URI
        // fails to load.
        Glide.with(context)
                .load(oneData.getIconUri())
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cloudPersonalMenuName = oneData.getCloudPersonalMenuName();
                // Order decides overlaps: a name containing both 钱包 and 我的店铺 opens wode_qianbao.
                // Names that match no keyword do nothing.
                if (cloudPersonalMenuName.contains("钱包")){
                    Intent intent=new Intent(context, wode_qianbao.class);
                    context.startActivity(intent);
                }else if (cloudPersonalMenuName.contains("优惠券") || cloudPersonalMenuName.contains("优惠卷")){
                    context.startActivity(new Intent(context, wodeyouhuiquan.class));
                }else if (cloudPersonalMenuName.contains("邀请好友") || cloudPersonalMenuName.contains("邀请返利")){
                    context.startActivity(new Intent(context, yaoqing_haoyou.class));
                }else if (cloudPersonalMenuName.contains("我的砍价")){
                    context.startActivity(new Intent(context, wode_kanjia.class));
                }else if (cloudPersonalMenuName.contains("投诉建议")){
                    go_common_webview(cloudPersonalMenuName);
                }else if (cloudPersonalMenuName.contains("购买帮助")){
                    go_common_webview(cloudPersonalMenuName);
                }else if (cloudPersonalMenuName.contains("关于")){
                    go_common_webview(cloudPersonalMenuName);
                }else if (cloudPersonalMenuName.contains("我的公益")){
                    go_common_webview(cloudPersonalMenuName);
                }else if (cloudPersonalMenuName.contains("我的店铺")){
                    context.startActivity(new Intent(context, TeaShopActivity.class));
                }else if (cloudPersonalMenuName.contains("专属顾问")){
                    Intent intent = new Intent(context, NewKefuActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    //去webview的方法
    public void go_common_webview(String ctitle){
        // The entry name becomes the ctitle extra that common_webview is started with.
        Intent intent =new Intent(context, common_webview.class);
        intent.putExtra("ctitle",ctitle);
        context.startActivity(intent);
    }
}
