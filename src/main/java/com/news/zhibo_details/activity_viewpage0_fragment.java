/*
 * Room information page in the live-room pager. Once the activity is created, it reads the room id
 * and tab data from its arguments, registers itself with zhibo_play_video as the background
 * listener, and requests the anchor and room details over HTTP to fill the name, introduction and
 * avatar views. BGView is the listener callback and shows a cover image behind the page for
 * position 1. The purchase guide button opens the common web view with a title extra.
 */
package com.news.zhibo_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.mmTablayout_bean;
import com.rendador.zhiboinfo_bean;
import com.google.gson.Gson;
import com.symenix.OnVideoViewBGUIListener;
import com.obtanix.common_webview;
import com.util.MyLazyFragment;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;

public class activity_viewpage0_fragment extends MyLazyFragment implements OnVideoViewBGUIListener {

    /**
     * Root inflated in onCreateView, which runs before onActivityCreated, so every lookup made
     * later in the fragment can go through it.
     */
    private View mmView;
    private Context context;
    private mmTablayout_bean data_bean;
    private String roomID;


    private ImageView fengmiantu;
    private View membanview;
    private String TAG = "activity_viewpage0_fragment";
    private boolean isPrepared;
    private LinearLayout liner_huodong;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes of the root are ignored; the framework
        // attaches the returned view to the container.
        mmView = View.inflate(getActivity(), R.layout.activity_viewpage0_fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        // The arguments must hold a Serializable mmTablayout_bean under data_bean, because its
        // title is logged just below without a check.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        // BGView can be called from this point on. fengmiantu and membanview are looked up only
        // after this line, which is why BGView checks them for null.
        zhibo_play_video.SetOnVideoViewBGUIListener(this);
        MyLog.e("----", data_bean.getTitle());
        liner_huodong = mmView.findViewById(R.id.liner_huodong);
        fengmiantu = mmView.findViewById(R.id.fengmiantu);
        membanview = mmView.findViewById(R.id.membanview);//用于设置上下滑动影响效果
        Bundle bun = getArguments();//得到传过来的bundle
        if (bun != null) {
            roomID = getArguments().getString("roomID");//得到填进去的字段值
            String roomImgUrl = bun.getString("roomimgurl");

        } else {
            // Without a bundle the id becomes an empty string, and that string is still sent as
            // the roomId parameter.
            roomID = "";
        }
        print.all("roomID=" + roomID);
        mmBusDataSticky();//直播间信息

        mmView.findViewById(R.id.buy_gonglue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_common_webview("购买攻略");
            }
        });


    }

    public void go_common_webview(String title) {
        Intent gowherehave = new Intent(context, common_webview.class);
        gowherehave.putExtra("ctitle", title);
        startActivity(gowherehave);
    }

    /**
     * 请求信息数据方法
     */
    public void mmBusDataSticky() {

        cc_mm_okhttp3_request_data();//直播间直播间信息
    }


    /***
     * 单独的直播间信息
     */
    public void cc_mm_okhttp3_request_data() {
        Map<String, String> map = new HashMap();
        map.put("roomId", roomID);
        // The request runs asynchronously. A failure is only logged, and a response is handled in
        // onResponse below.
        OkHttpUtils.get().url("http://203.0.113.10:8080/api-v/liveBroadcastRoom/getAnchorAndRoomInfo")
                .addParams("roomId", roomID)

                .build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                MyLog.e(TAG, "直播间信息 :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "直播间信息 :" + response);
                try {
                    JSONObject jsonObjectresult = new JSONObject(response);
                    // The body must be a JSON object with an integer ret field. A missing field or
                    // a malformed body throws a JSONException, which is caught below. Any ret
                    // other than 200 leaves the views unchanged.
                    int code = jsonObjectresult.getInt("ret");
                    if (code == 200) {
                        // After the status check, the same body is parsed again by Gson into the
                        // typed bean.
                        zhiboinfo_bean infoanchorBean = new Gson().fromJson(response, zhiboinfo_bean.class);

                        // Null room and nick names are replaced with the 无名 placeholder before
                        // display; the two introduction fields are shown as they are.
                        if (infoanchorBean.getData().getRoomName() == null) {
                            infoanchorBean.getData().setRoomName("无名");
                        }
                        if (infoanchorBean.getData().getNickName() == null) {
                            infoanchorBean.getData().setNickName("无名");
                        }

                        ((TextView) mmView.findViewById(R.id.info)).setText(infoanchorBean.getData().getRoomIntroduction());
                        ((TextView) mmView.findViewById(R.id.zhibo_name)).setText(infoanchorBean.getData().getRoomName());
                        ((TextView) mmView.findViewById(R.id.xingming)).setText(infoanchorBean.getData().getNickName());
                        ((TextView) mmView.findViewById(R.id.info222)).setText(infoanchorBean.getData().getAnchorIntroduce());

                        // Any exception thrown while the avatar load is being started is
                        // swallowed; the four text fields above have already been set by then.
                        try {
                            ImageView im = mmView.findViewById(R.id.headImgUrl);

                            // The avatar is sized to 200 by 200, centre-cropped and given a 200
                            // corner radius on every corner, which rounds it into a circle. The
                            // face image shows while loading and on error.
                            Glide.with(context).load(infoanchorBean.getData().getHeadImgUrl())
                                    .override(200, 200)

                                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 200, 0,
                                            RoundedCornersTransformation.CornerType.ALL))
                                    .crossFade().placeholder(R.mipmap.face).error(R.mipmap.face).into(im);
                        } catch (Exception e) {

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void BGView(int position, String url) {
        // Only position 1 has an effect. With a URL, the cover loads with backgroundbg as its
        // error image and the overlay is shown. Without one, backgroundbg is set directly and the
        // overlay's visibility stays as it was.
        if (position == 1) {
            if (!StringUtils.isEmpty(url)) {//有imgurl
                if (fengmiantu != null) {
                    Glide.with(getContext())
                            .load(url).error(R.mipmap.backgroundbg)
                            .into(fengmiantu);
                    fengmiantu.setVisibility(View.VISIBLE);

                }
                if (membanview != null) {
                    membanview.setVisibility(View.VISIBLE);
                }


            } else {
                if (fengmiantu != null) {
                    fengmiantu.setImageResource(R.mipmap.backgroundbg);
                    fengmiantu.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
