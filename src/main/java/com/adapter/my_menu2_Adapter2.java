/*
 * Binds personal-center menu entries to a shared item layout and routes each tap to a screen
 * chosen by keywords in the entry's name. HelperBindData sets the title and icon for one row. It
 * then installs a click listener that runs an ordered if/else chain of contains checks, so the
 * first matching keyword decides the target. Help-style entries open common_webview through
 * go_common_webview with the entry name as the title. The shop entry reads the stored
 * distributions value to choose between an invitation page and TeaShopActivity.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.symenix.teashop.TeaShopActivity;
import com.news.wode_qianbao;
import com.news.wodeyouhuiquan;
import com.obtanix.common_webview;
import com.obtanix.data_bean.menu_beannn;
import com.obtanix.wode_kanjia;
import com.obtanix.yaoqing_haoyou;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class my_menu2_Adapter2<T> extends BaseAdapter<T> {

    private String TAG = my_menu2_Adapter2.class.getSimpleName();
    private int    picid;

    private int id;

    /**
     * Every row inflates activity_my_menu2_item, and picid and id are kept on the adapter as
     * given.
     */
    public my_menu2_Adapter2(Context context, int picid,int id) {
        super(context, R.layout.activity_my_menu2_item);
        this.picid = picid;
        this.id = id;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, final int position, T itemData) {

        // The cast assumes every item in the data list is a CloudPersonalMenusBean, and any other
        // type throws ClassCastException here.
        final menu_beannn.DataBean.CloudPersonalMenusBean oneData = (menu_beannn.DataBean.CloudPersonalMenusBean) getData(position);

        viewHolder.setText(R.id.title, oneData.getCloudPersonalMenuName());  //标题

        ImageView img = viewHolder.getView(R.id.img);

        // The app logo is shown while the icon loads and replaces it if the URI fails to load.
        Glide.with(context)
                .load(oneData.getIconUri())
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        viewHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cloudPersonalMenuName = oneData.getCloudPersonalMenuName();
                // Checks run in order, so a name containing several keywords goes to the earliest
                // branch; for example, a name with both 钱包 and 优惠券 opens wode_qianbao. A name that
                // matches no keyword does nothing.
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
                }else if (cloudPersonalMenuName.contains("我的茶铺")){
                    // The shop branch goes on only when ScreenUtils.isFastClick() returns true;
                    // otherwise the tap is dropped.
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }else {
                        // distributions is read from shared preferences with an empty default. A
                        // value of 1 opens the web view titled 邀请开茶铺, and 2 opens TeaShopActivity.
                        // An empty value or any other value leaves the tap without effect.
                        Object distributions = SPUtils.get(context, "distributions", "");
                        String str = distributions.toString();
                        if (!StringUtils.isEmpty(str)){
                            if (str.equals("1")){
                                Intent intent =new Intent(context, common_webview.class);
                                intent.putExtra("ctitle","邀请开茶铺");
                                context.startActivity(intent);
                            }else if (str.equals("2")){
                                context.startActivity(new Intent(context, TeaShopActivity.class));
                            }
                        }
                    }
                }else if (cloudPersonalMenuName.contains("新人专享")){
                    context.startActivity(new Intent(context, common_webview.class).putExtra("ctitle","新人优惠券"));
                } else if (cloudPersonalMenuName.contains("一元购")){
                    Intent intent = new Intent(context, common_webview.class);
                    intent.putExtra("ctitle", "一元购");
                    // This entry also passes an h5_url extra, so common_webview receives a fixed
                    // page address along with its title.
                    intent.putExtra("h5_url", "https://activity.shop.example/pur/");
                    context.startActivity(intent);
                }
            }
        });
    }

    //去webview的方法
    public void go_common_webview(String ctitle){
        // The given title is sent as the ctitle extra, the key this adapter uses for every
        // common_webview launch.
        Intent intent =new Intent(context, common_webview.class);
        intent.putExtra("ctitle",ctitle);
        context.startActivity(intent);
    }
}
