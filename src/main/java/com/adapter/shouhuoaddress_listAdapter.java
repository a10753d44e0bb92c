/*
 * Binds shipping-address rows from shouhuo_list_bean.DataBean: a default badge, masked phone, tag,
 * name and address. from_order picks what a tap on the row or the edit icon does. In "from_order"
 * mode the address is posted on EventBus and the Activity finishes; in any other mode the edit
 * screen opens. real_right always opens the edit screen.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.news.NewAddShouhuoAdressActivity;
import com.news.data_bean.shouhuo_list_bean;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class shouhuoaddress_listAdapter<T> extends BaseAdapter<T> {
    /**
     * Exactly "from_order" selects pick-and-return mode; any other value, including the empty
     * default, selects edit mode. A null value would throw on the equals calls in the click
     * handlers.
     */
    String from_order = "";

    public shouhuoaddress_listAdapter(Context context, String from_order) {
        super(context, R.layout.user_shouhuo_tem);
        this.from_order = from_order;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, final int position, final T item) {


        final shouhuo_list_bean.DataBean oneData = (shouhuo_list_bean.DataBean) getData(position);


        // Only a defaultFlag of 1 shows both default markers; any other value hides them.
        if (oneData.getDefaultFlag() == 1) {
            helper.getView(R.id.real_defule).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvis_default).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.real_defule).setVisibility(View.GONE);
            helper.getView(R.id.tvis_default).setVisibility(View.GONE);
        }

        // Keeps the first three and last four characters, so "12345678901" becomes "123****8901".
        // A null number or one shorter than four characters throws inside the try and leaves "--".
        String c_p = oneData.getConsigneeTelephone();
        String cnum = "--";
        try {
            cnum = c_p.substring(0, 3) + "****" + c_p.substring(c_p.length() - 4, c_p.length());
        } catch (Exception e) {

        }

        // When the tag is empty, marketv is left untouched, so it keeps whatever text the view
        // already had.
        if (!StringUtils.isEmpty(oneData.getTagName())) {
            TextView marketv = helper.getView(R.id.marketv);
            marketv.setText(oneData.getTagName() + "");
        }
        helper.
                setText(R.id.name, oneData.getConsignee())
                .setText(R.id.phoneNumber, cnum);


        TextView adress_detials = helper.getView(R.id.adress_detials);
        // Prefixed with four ideographic spaces to indent the address text.
        adress_detials.setText("　　　　"+oneData.getProvinceAndCity());


        helper.
                setOnClickListener(R.id.click_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Pick mode hands the address back to the caller through EventBus and
                        // closes the list. Edit mode opens NewAddShouhuoAdressActivity with the
                        // bean and jumpstr "updata".
                        if (from_order.equals("from_order")) {
                            EventBus.getDefault().post(oneData);
                            ((Activity) context).finish();

                        } else {
                            Intent intent = new Intent(context, NewAddShouhuoAdressActivity.class);
                            intent.putExtra("data_bean", oneData);
                            intent.putExtra("jumpstr", "updata");
                            context.startActivity(intent);
                        }


                    }
                })
                .setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (from_order.equals("from_order")) {
                            EventBus.getDefault().post(oneData);
                            ((Activity) context).finish();

                        } else {
                            Intent intent = new Intent(context, NewAddShouhuoAdressActivity.class);
                            intent.putExtra("data_bean", oneData);
                            intent.putExtra("jumpstr", "updata");
                            context.startActivity(intent);
                        }


                    }
                });

        // Ignores from_order and always opens the editor.
        helper.getView(R.id.real_right).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, NewAddShouhuoAdressActivity.class);
                        intent.putExtra("data_bean", oneData);
                        intent.putExtra("jumpstr", "updata");
                        context.startActivity(intent);


                    }
                });
    }
}
