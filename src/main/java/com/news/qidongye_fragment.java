/*
 * One guide page that shows an image and a caption. A jump button is visible only when the caption
 * equals the string field, which is the fourth caption qidongye passes. The factory stores both
 * values in the arguments, and onCreateView reads them back, binds the views and fills them. The
 * button checks the stored userid and token, opens symenix or the login screen as qidongye does,
 * and finishes the host activity.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.ccBaseFragment;
import com.symenix.LoginTelPhoneActivity;
import com.symenix.symenix;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

public class qidongye_fragment extends ccBaseFragment implements View.OnClickListener {
    private View mmView;
    /**
     * string is the caption that turns on the jump button.
     */
    private String string = "全程检测 追溯源头", tvcontent;
    @BindView(R.id.imagev)
    ImageView imagev;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_jump)
    TextView btnJump;
    private Context mContext;
    private int imageResult;
    private String userid, token;

    public qidongye_fragment() {

    }

    /**
     * Values are also kept in arguments, so a fragment recreated through the empty
     * constructor restores imageResult and tvcontent.
     */
    public static qidongye_fragment qidongye_fragmentIntens(int s, String s2) {
        qidongye_fragment fragment = new qidongye_fragment();
        fragment.imageResult = s;
        fragment.tvcontent = s2;
        Bundle args = new Bundle();
        args.putInt("imageResult", s);
        args.putString("tvcontent", s2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is used for preferences and intents, and is cast to Activity to finish the
        // host.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        mmView = View.inflate(getActivity(), R.layout.qidongye_fragment, null);
        ButterKnife.bind(this, mmView);
        // Arguments take precedence over the fields; a missing key gives 0 for the image and null
        // for the caption.
        if (getArguments() != null) {
            imageResult = getArguments().getInt("imageResult");
            tvcontent = getArguments().getString("tvcontent");
        }
        initView();
        return mmView;
    }


    private void initView() {
        btnJump.setOnClickListener(this);
        // Any exception in this block is swallowed; for example, a null tvcontent makes equals
        // throw, leaving the button's visibility as inflated.
        try {
            userid = SPUtils.get(mContext, "userid", "").toString();
            token = SPUtils.get(mContext, "token", "").toString();
            imagev.setImageResource(imageResult);
            tvContent.setText(tvcontent);
            if (tvcontent.equals(string)) {
                btnJump.setVisibility(View.VISIBLE);
            } else {
                btnJump.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_jump:
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                startMainActivity();
                break;
        }
    }

    private void startMainActivity() {
        if (!StringUtils.isEmpty(userid) && !StringUtils.isEmpty(token)) {
            Intent intent = new Intent(mContext, symenix.class);
            intent.putExtra("select", 1);
            intent.putExtra("jump_ac", "首页");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ((Activity) mContext).finish();

        } else {
            startActivity(new Intent(mContext, LoginTelPhoneActivity.class));
            ((Activity) mContext).finish();
        }

    }
}
