/*
 * Live-room pager page that only shows a background cover. Once the activity is created, it
 * registers itself with zhibo_play_video as the second background listener. BGView then fills
 * fengmiantu for position 1.
 */
package com.news.zhibo_details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.mmTablayout_bean;
import com.symenix.OnVideoViewBG2UIListener;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

public class activity_viewpage2_fragment extends ccBaseFragment implements OnVideoViewBG2UIListener {

    private View mmView;
    private Context context;
    private mmTablayout_bean data_bean;

    private ImageView fengmiantu;
    private View view_zhanwei;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mmView = View.inflate(getActivity(), R.layout.activity_viewpage2_fragment, null);
        // The views are found here, before registration in onActivityCreated, so they are already
        // set whenever BGView runs after registration.
        fengmiantu = mmView.findViewById(R.id.fengmiantu);
        view_zhanwei = mmView.findViewById(R.id.view_zhanwei);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        // The arguments must carry a Serializable mmTablayout_bean under data_bean, because its
        // title is logged below without a check.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");


        zhibo_play_video.SetOnVideoViewBG2UIListener(this);
        MyLog.e("----", data_bean.getTitle());
    }


    @Override
    public void BGView(int position, String url) {
        // Only position 1 has an effect. With a URL, the cover loads with backgroundbg as its
        // error image and view_zhanwei is shown. With an empty URL, backgroundbg is set directly
        // and view_zhanwei keeps its current visibility.
        if (position == 1) {
            if (!StringUtils.isEmpty(url)) {//有imgurl
                if (fengmiantu != null) {
                    Glide.with(getContext())
                            .load(url).
                            error(R.mipmap.backgroundbg).
                            into(fengmiantu);
                    fengmiantu.setVisibility(View.VISIBLE);

                }
                if (view_zhanwei != null) {
                    view_zhanwei.setVisibility(View.VISIBLE);
                }
            } else {
                if (fengmiantu != null) {
                    fengmiantu.setVisibility(View.VISIBLE);
                    fengmiantu.setImageResource(R.mipmap.backgroundbg);
                }
            }
        }
    }


}
