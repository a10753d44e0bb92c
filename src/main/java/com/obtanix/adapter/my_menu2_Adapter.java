/*
 * Binds one personal-menu entry as an icon and a name. A tap picks the screen to open by searching
 * the entry's name for known Chinese keywords. Wallet, coupon, invite, bargain, shop, adviser and
 * tea-circle entries each start their own activity. Complaint, help, about and charity entries
 * open common_webview, which receives the name as its title.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.symenix.NewKefuActivity;
import com.symenix.faxian.chashi.TeaPengyouQuan;
import com.symenix.teashop.TeaShopActivity;
import com.news.wode_qianbao;
import com.news.wodeyouhuiquan;
import com.obtanix.common_webview;
import com.obtanix.data_bean.menu_beannn;
import com.obtanix.wode_kanjia;
import com.obtanix.yaoqing_haoyou;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class my_menu2_Adapter<T> extends BaseAdapter<T> {


    public my_menu2_Adapter(Context context) {
        super(context, R.layout.activity_my_menu2_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {

        // Each item must be a menu_beannn.DataBean.CloudPersonalMenusBean, because the cast throws
        // otherwise.
        final menu_beannn.DataBean.CloudPersonalMenusBean oneData = (menu_beannn.DataBean.CloudPersonalMenusBean) getData(position);

        helper.setText(R.id.title, oneData.getCloudPersonalMenuName());
        ImageView img = helper.getView(R.id.img);

        // The icon uses mmlogo both while it loads and if loading fails.
        Glide.with(context)
                .load(oneData.getIconUri())
                .placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo)
                .into(img);


        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matching uses contains in the order written, and the first match wins. For
                // example, "我的钱包" opens wode_qianbao, while "关于我们" opens common_webview with
                // ctitle "关于我们". A name that matches no keyword does nothing, and a null name
                // throws NullPointerException.
                String str = oneData.getCloudPersonalMenuName();
                if (str.contains("钱包")) {
                    Intent intent = new Intent(context, wode_qianbao.class);
                    context.startActivity(intent);
                } else if (str.contains("优惠券") || str.contains("优惠卷")) {
                    context.startActivity(new Intent(context, wodeyouhuiquan.class));
                } else if (str.contains("邀请好友") || str.contains("邀请返利")) {
                    context.startActivity(new Intent(context, yaoqing_haoyou.class));
                } else if (str.contains("我的砍价")) {
                    context.startActivity(new Intent(context, wode_kanjia.class));
                } else if (str.contains("投诉建议")) {
                    go_common_webview(str);
                } else if (str.contains("购买帮助")) {
                    go_common_webview(str);
                } else if (str.contains("关于")) {
                    go_common_webview(str);
                } else if (str.contains("我的公益")) {
                    go_common_webview(str);
                }else if (str.contains("我的店铺")) {
                    context.startActivity(new Intent(context, TeaShopActivity.class));
                }else if (str.contains("专属顾问")) {
                    Intent intent = new Intent(context, NewKefuActivity.class);
                    context.startActivity(intent);
                }else if (str.contains("茶友圈")) {
                    Intent intent = new Intent(context, TeaPengyouQuan.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Passes the whole menu name, not only the keyword it matched, as the "ctitle" extra.
     */
    public void go_common_webview(String ctitle){
        Intent intent = new Intent(context, common_webview.class);
        intent.putExtra("ctitle", ctitle);
        context.startActivity(intent);
    }
}
