/*
 * Fragment base for newer pages. It holds a PromptDialog, manages EventBus registration, sizes the
 * status bar placeholder, shows the customer service avatar, and adds or removes the current
 * product as a favourite. mmdialog is created in onActivityCreated, so it is null before then,
 * which is why the network callbacks check it. Both favourite calls take the product id from
 * get_goods_id, which reads the fragment arguments, so a gid or beans argument must be supplied
 * first.
 */
package com.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.StringUtils;
import com.symenix.NewKefuActivity;
import com.util.MyLog;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;
import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 新版页面的Fragment基类：提示框、event_bus注册、客服入口、商品收藏
 */
public class ccBaseFragment extends Fragment {
    private static final String TAG = "ccBaseFragment";
    public PromptDialog mmdialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 此时已附着在Activity上
        mmdialog = new PromptDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册事件订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
     * 注册event_bus，onDestroy时取消注册*/
    public void register_event_bus() {
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (org.greenrobot.eventbus.EventBusException e) {
                // a fragment without @Subscribe methods (e.g. Product_Fragment) has nothing to receive
            }
        }
    }

    /*
     * 设置状态栏占位高度
     * */
    protected void setStatusBar_view_cm(View views) {
        // Below Lollipop the placeholder keeps its layout visibility and height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The layout needs a LinearLayout with id status_barr inside a LinearLayout parent
                // for the params cast below; otherwise the lookup or cast fails and the error is
                // only logged.
                LinearLayout viewStatus = views.findViewById(R.id.status_barr);
                viewStatus.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
                // Height comes from myfunction.getStatusBarHeight, so content starts just below
                // the bar.
                params.height = myfunction.getStatusBarHeight(getContext());
                viewStatus.setLayoutParams(params);
            } catch (Exception e) {
                MyLog.e(TAG, "setStatusBar_view_cm: " + e);
            }
        }
    }

    /*
     * 客服悬浮头像：有保存的客服头像时显示它，否则显示默认图标（圆形）
     * */
    protected void setKefu_face(View view) {
        show_kefu_face(getContext(), view);
    }

    /*
     * 同上，供其他 Fragment 基类（MyLazyFragment）共用
     * */
    public static void show_kefu_face(Context context, View view) {
        // Any failure, such as a missing iv_exclusiveCustomerService view, is logged and the
        // avatar is left as it is.
        try {
            // When the saved value fails StringUtils.isReal, the bundled icon_kefu is loaded
            // instead.
            String kefu_face = SPUtils.get(context, "kefu_face", "").toString();
            final ImageView imageview = view.findViewById(R.id.iv_exclusiveCustomerService);
            // Decoded as a 200 by 200 center-cropped bitmap so that setResource can wrap it in a
            // circular drawable.
            Glide.with(context)
                    .load(!StringUtils.isReal(kefu_face) ? R.mipmap.icon_kefu : kefu_face)
                    .asBitmap()
                    .centerCrop()
                    .override(200, 200)
                    .into(new BitmapImageViewTarget(imageview) {
                        // Overrides the target's default plain bitmap display so the image is
                        // drawn inside a circle.
                        @Override
                        protected void setResource(Bitmap resource) {
                            // 圆形头像
                            RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(imageview.getResources(), resource);
                            circular.setCircular(true);
                            imageview.setImageDrawable(circular);
                        }
                    });
        } catch (Exception e) {
            MyLog.e("ccBaseFragment", "setKefu_face: " + e);
        }
    }

    public void kefu_kefu(View view) {
        //打开客服聊天窗口
        startActivity(new Intent(getContext(), NewKefuActivity.class));
    }

    /*
     * 当前商品id：参数 "gid"，或参数 "beans" 中商品的id
     * */
    protected String get_goods_id() {
        // Returns null when there are no arguments, no gid and no beans of the expected type; the
        // favourite calls then put null under goodsId.
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        // gid takes priority when both gid and beans are present.
        String gid = args.getString("gid");
        if (gid != null) {
            return gid;
        }
        Serializable beans = args.getSerializable("beans");
        // instanceof is false for null, so a missing beans entry falls through to the final null.
        if (beans instanceof product_list_bean.DataBean.ListBean) {
            return ((product_list_bean.DataBean.ListBean) beans).getId();
        }
        return null;
    }

    /*
     * 收藏当前商品
     * */
    public void add_sc() {
        Map<String, Object> params = new HashMap<>();
        // goodsType is always sent as "1" together with the id.
        params.put("goodsId", get_goods_id());
        params.put("goodsType", "1");
        // Saving posts a JSON body, while cancelling uses the plain post method. Both callbacks
        // only show a success prompt or log the error.
        Okhttp3net.getInstance().postJson("api-v/goodsCollection/save", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // The null check covers a callback that arrives before onActivityCreated has
                // created the dialog.
                if (mmdialog != null) {
                    mmdialog.showSuccess("收藏成功");
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "add_sc: " + error);
            }
        });
    }

    /*
     * 取消收藏当前商品
     * */
    public void quxiao_sc() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", get_goods_id());
        params.put("goodsType", "1");
        Okhttp3net.getInstance().post("api-v/goodsCollection/cancelCollection", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                if (mmdialog != null) {
                    mmdialog.showSuccess("取消成功");
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "quxiao_sc: " + error);
            }
        });
    }
}
