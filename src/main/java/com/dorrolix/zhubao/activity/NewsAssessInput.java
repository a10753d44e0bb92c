/*
 * Lets the user write a comment on the item whose id arrives in the "newsid" extra and send it
 * through FindNet. The top bar's right button checks the text and posts it. The network callback
 * then returns the created AssessBean to the caller with result code 5000 and closes the screen.
 * The left button and the back key both unregister the callback before finishing.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.AssessBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.FindNet.FindNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

public class NewsAssessInput extends BaseActivity implements
		android.view.View.OnClickListener {
	/**
	 * Owned by this screen; initLitener registers its callback, and both exit paths unregister it.
	 */
	private FindNet findNet = new FindNet();
	private TopBar topBar;
	private EditText newsAssessInput;
	private String newsid;

	@Override
	protected void initView() {
		Intent intent = getIntent();
		newsid = intent.getStringExtra("newsid");
		topBar = findViewById(R.id.topBar);
		topBar.setmTitleView("发表评论");
		topBar.setButtonVisable(1, true);
		topBar.setRightButtonText("发表");
		newsAssessInput = findViewById(R.id.news_assess_input);

	}

	@Override
	protected void initDate() {

	}

	@Override
	protected void initLitener() {
		topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {

			@Override
			public void rightClick() {
				// Only an exactly empty string is rejected, so input made only of spaces is still
				// sent.
				if ("".equals(newsAssessInput.getText().toString())) {
					ToastUtils.showInfo(mcontext, "评论内容不能为空");
					return;
				}
				// Falls back to "" when no user id is stored, and the request is sent anyway.
				String userid = (String) SPUtils.get(mcontext, "userid", "");
				String descrip = newsAssessInput.getText().toString();
				// map_regist comes from the base activity, so clearing it first drops keys left by
				// earlier requests.
				map_regist.clear();
				map_regist.put("descrip", descrip);
				map_regist.put("discoverid", newsid);
				map_regist.put("userid", userid);
				findNet.publishNewsAssess(httpUtils, map_regist, mcontext);
			}

			@Override
			public void leftClick() {
				findNet.unregistCallBack();
				activityManager.finishActivity();
			}
		});
		findNet.setNetSuccessCallBack(new NetSuccessCallBack() {

			@Override
			public void netSuccess() {

			}

			@Override
			public void netSuccess(int type, Object obj) {
				// Only type 6 is acted on; any other type leaves the screen open.
				if (type == 6) {
					// An empty-string result closes the screen without calling setResult, so the
					// caller gets the default result and no bean.
					if (!"".equals(obj)) {
						AssessBean bean = (AssessBean) obj;
						Intent intent = new Intent();
						intent.putExtra("assessbean", bean);
						setResult(5000, intent);
						ToastUtils.showInfo(mcontext, "评论成功");
					}
					activityManager.finishActivity();
				}
			}

			@Override
			public void netFailed(int type) {

			}
		});
	}

	@Override
	public int getContentView() {
		return R.layout.activity_news_assess_input;
	}

	@Override
	protected void delHandler(Message msg) {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same steps as leftClick; other keys fall through to the default handling.
		if(keyCode ==KeyEvent.KEYCODE_BACK){
			findNet.unregistCallBack();
			activityManager.finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
