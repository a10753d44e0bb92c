/*
 * Shows one order, passed as the serialized "order" extra, and picks an action bar from its status
 * string "1" to "6". Each button in those bars either opens a confirm dialog that fills the shared
 * map_regist and calls PersonNet, or starts another screen. PersonNet reports back through one
 * callback keyed by an int type. The handled success types set result 3000 and finish, so the
 * caller can refresh. A return from the review screen sets 4002 and finishes. The top-bar left
 * button and the back key unregister the callback before closing.
 */
package com.dorrolix.zhubao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.OrderBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.ToastUtils;

public class OrderDetail extends BaseActivity implements
		android.view.View.OnClickListener {
	/**
	 * Owned by this screen; initLitener sets its callback, and every manual exit unregisters it.
	 */
	private PersonNet personNet = new PersonNet();
	private TopBar topBar;
	private Button applyRefund;
	/**
	 * One bar per order status; each case in initView makes at most one of them visible.
	 */
	private LinearLayout statusIsRefunding, statusWaitForPay,
			statusWaitForSendOut, statusAlreadySendOut, statusAlreadyRecive;
	private TextView isRefundingCancel, wait_for_pay_cancal_order,
			wait_for_pay_to_pay, wait_for_send_out_cancal_order,
			already_send_out_look_logistics, already_send_out_make_sure_recive,
			already_recive_to_assess, already_recive_bug_again, callSeller,
			wait_for_send_out_buy_again;

	private ImageView goodsImage;
	private TextView orderStatus, goodsName, userName, userPhone, userAddress,
			goodsPrice, goodsNumber, orderGoodsPrice, servicePrice, postPrice,
			payPrice, orderTime, orderNumber, payWay, shoulePayPrice;

	/**
	 * Read from the intent in initView and used by every request. The caller must supply it,
	 * because initView dereferences it right away.
	 */
	private OrderBean orderBean;

	@Override
	protected void initView() {
		Intent intent = getIntent();
		orderBean = (OrderBean) intent.getSerializableExtra("order");
		topBar = findViewById(R.id.topBar);
		topBar.setmTitleView("订单详情");
		applyRefund = findViewById(R.id.apply_refund);
		statusIsRefunding = findViewById(R.id.status_is_refunding);
		isRefundingCancel = findViewById(R.id.is_refunding_cancel);
		wait_for_pay_cancal_order = findViewById(R.id.wait_for_pay_cancal_order);
		wait_for_pay_to_pay = findViewById(R.id.wait_for_pay_to_pay);
		wait_for_send_out_cancal_order = findViewById(R.id.wait_for_send_out_cancal_order);
		already_send_out_look_logistics = findViewById(R.id.already_send_out_look_logistics);
		already_send_out_make_sure_recive = findViewById(R.id.already_send_out_make_sure_recive);
		already_recive_to_assess = findViewById(R.id.already_recive_to_assess);
		already_recive_bug_again = findViewById(R.id.already_recive_bug_again);
		statusAlreadySendOut = findViewById(R.id.status_already_send_out);
		statusAlreadyRecive = findViewById(R.id.status_already_recive);
		statusWaitForPay = findViewById(R.id.stauts_wait_for_pay);
		statusWaitForSendOut = findViewById(R.id.status_wait_for_send_out);

		orderStatus = findViewById(R.id.order_status);
		goodsName = findViewById(R.id.goods_name);
		userName = findViewById(R.id.user_name);
		userPhone = findViewById(R.id.user_phone);
		userAddress = findViewById(R.id.order_address);
		goodsImage = findViewById(R.id.goods_image);
		goodsPrice = findViewById(R.id.goods_price);
		goodsNumber = findViewById(R.id.goods_number);
		orderGoodsPrice = findViewById(R.id.order_goods_price);
		servicePrice = findViewById(R.id.service_price);
		postPrice = findViewById(R.id.post_price);
		payPrice = findViewById(R.id.pay_price);
		orderTime = findViewById(R.id.order_time);
		orderNumber = findViewById(R.id.order_number);
		payWay = findViewById(R.id.pay_way);
		shoulePayPrice = findViewById(R.id.should_pay_price);
		callSeller = findViewById(R.id.call_seller);

		// Glide loads the image asynchronously, so the view may stay empty until the download
		// finishes.
		Glide.with(this).load(orderBean.getGoodsImg()).into(goodsImage);
		userName.setText(orderBean.getUserName());
		userPhone.setText(orderBean.getUserPhone());
		userAddress.setText(orderBean.getUserAddress());
		goodsPrice.setText(orderBean.getGoodsPrice());
		// For example, a goods number of 2 shows as "×2".
		goodsNumber.setText("×" + orderBean.getGoodsNumber());
		orderGoodsPrice.setText("¥" + orderBean.getGoodsPrice());
		servicePrice.setText("¥" + orderBean.getAuthenticate());
		postPrice.setText("包邮");
		// Both payPrice here and shoulePayPrice below show getTotalMoney; only this one has the ¥
		// prefix.
		payPrice.setText("¥" + orderBean.getTotalMoney());
		orderTime.setText(orderBean.getPayTime());
		orderNumber.setText(orderBean.getOrderNumber());
		// "1" and "0" pick the two pay-way labels; any other value leaves the layout's own text.
		if ("1".equals(orderBean.getPayWay())) {
			payWay.setText("支付宝支付");
		} else if ("0".equals(orderBean.getPayWay())) {
			payWay.setText("微信支付");
		}
		goodsName.setText(orderBean.getGoodsName());
		shoulePayPrice.setText(orderBean.getTotalMoney());

		// A switch on a String throws NullPointerException if the status is null. An unmatched
		// value keeps every visibility from the layout. For example, "2" shows only the
		// wait-for-send-out bar and hides applyRefund.
		String status = orderBean.getStatus();
		switch (status) {
		case "1":
			statusWaitForPay.setVisibility(View.VISIBLE);
			statusWaitForSendOut.setVisibility(View.GONE);
			statusAlreadySendOut.setVisibility(View.GONE);
			statusAlreadyRecive.setVisibility(View.GONE);
			applyRefund.setVisibility(View.GONE);
			statusIsRefunding.setVisibility(View.GONE);
			orderStatus.setText("待付款");
			break;
		case "2":
			orderStatus.setText("待发货");
			applyRefund.setVisibility(View.GONE);
			statusWaitForPay.setVisibility(View.GONE);
			statusWaitForSendOut.setVisibility(View.VISIBLE);
			statusAlreadySendOut.setVisibility(View.GONE);
			statusAlreadyRecive.setVisibility(View.GONE);
			statusIsRefunding.setVisibility(View.GONE);
			break;
		// This case does not change applyRefund, so it keeps its layout visibility.
		case "3":
			orderStatus.setText("买家已发货");
			statusWaitForPay.setVisibility(View.GONE);
			statusWaitForSendOut.setVisibility(View.GONE);
			statusAlreadySendOut.setVisibility(View.VISIBLE);
			statusAlreadyRecive.setVisibility(View.GONE);
			statusIsRefunding.setVisibility(View.GONE);
			break;
		case "4":
			orderStatus.setText("待评价");
			applyRefund.setVisibility(View.GONE);
			statusWaitForPay.setVisibility(View.GONE);
			statusWaitForSendOut.setVisibility(View.GONE);
			statusAlreadySendOut.setVisibility(View.GONE);
			statusAlreadyRecive.setVisibility(View.VISIBLE);
			statusIsRefunding.setVisibility(View.GONE);
			break;
		case "5":
			applyRefund.setVisibility(View.GONE);
			statusWaitForPay.setVisibility(View.GONE);
			statusWaitForSendOut.setVisibility(View.GONE);
			statusAlreadySendOut.setVisibility(View.GONE);
			statusAlreadyRecive.setVisibility(View.GONE);
			statusIsRefunding.setVisibility(View.GONE);
			orderStatus.setText("已完成");
			break;
		case "6":
			applyRefund.setVisibility(View.GONE);
			statusWaitForPay.setVisibility(View.GONE);
			statusWaitForSendOut.setVisibility(View.GONE);
			statusAlreadySendOut.setVisibility(View.GONE);
			statusAlreadyRecive.setVisibility(View.GONE);
			statusIsRefunding.setVisibility(View.VISIBLE);
			orderStatus.setText("正在退款中");
			break;
		}

	}

	@Override
	protected void initDate() {
	}

	@Override
	protected void initLitener() {
		// Every one of these routes to onClick, which dispatches on the view id.
		callSeller.setOnClickListener(this);
		applyRefund.setOnClickListener(this);
		isRefundingCancel.setOnClickListener(this);
		wait_for_pay_cancal_order.setOnClickListener(this);
		wait_for_pay_to_pay.setOnClickListener(this);
		wait_for_send_out_cancal_order.setOnClickListener(this);
		already_send_out_look_logistics.setOnClickListener(this);
		already_send_out_make_sure_recive.setOnClickListener(this);
		already_recive_to_assess.setOnClickListener(this);
		already_recive_bug_again.setOnClickListener(this);
		
		topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {

			@Override
			public void rightClick() {

			}

			@Override
			public void leftClick() {
				personNet.unregistCallBack();
				activityManager.finishActivity();
			}
		});
		personNet.setNetSuccessCallBack(new NetSuccessCallBack() {

			// The no-argument success shows a toast and finishes without setting a result.
			@Override
			public void netSuccess() {
				ToastUtils.showInfo(mcontext, "申请退款已提交");
				activityManager.finishActivity();
			}

			@Override
			public void netSuccess(int type, Object obj) {
				// Types 13, 15 and 22 all set result 3000, so the caller receives the same code
				// whichever action succeeded. Any other type is ignored, and the screen stays
				// open.
				switch (type) {
				case 13:
					setResult(3000);
					ToastUtils.showInfo(mcontext, "操作成功");
					activityManager.finishActivity();
					break;
				case 15:
					ToastUtils.showInfo(mcontext, "订单已取消");
					setResult(3000);
					activityManager.finishActivity();
					break;
				case 22:
					ToastUtils.showInfo(mcontext, "该订单已取消退款申请");
					setResult(3000);
					activityManager.finishActivity();
					break;
				}
			}

			@Override
			public void netFailed(int type) {
				// Only types 15 and 22 show a toast; the screen stays open so the user can retry,
				// and other failure types are silent.
				switch (type) {
				case 15:
					ToastUtils.showInfo(mcontext, "订单状态修改失败");
					break;
				case 22:
					ToastUtils.showInfo(mcontext, "取消申请失败");
					break;
				}
			}
		});
	}

	@Override
	public int getContentView() {
		return R.layout.activity_order_detail;
	}

	@Override
	protected void delHandler(Message msg) {
	}

	@Override
	public void onClick(final View v) {
		// Each confirm dialog below sends its request only when the positive button is pressed;
		// cancelling the dialog sends nothing.
		switch (v.getId()) {
		case R.id.is_refunding_cancel:
			// Sends only the order id under the key "id".
			new AlertDialog.Builder(this).setTitle("").setCancelable(true)
					.setMessage("是否要取消该订单的退款申请，点击确定以继续")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							String id = orderBean.getId();
							map_regist.clear();
							map_regist.put("id", id);
							personNet.cancelApplyRefund(httpUtils, map_regist,
									mcontext);

						}
					}).show();
			break;
		case R.id.wait_for_pay_cancal_order:
			new AlertDialog.Builder(this).setTitle("").setCancelable(true)
					.setMessage("是否要取消该订单，点击确定以继续")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String id = orderBean.getId();
							map_regist.clear();
							// This request takes the id under the key "ids", not "id".
							map_regist.put("ids", id);
							personNet.cancalOrder(httpUtils, map_regist,
									mcontext);
						}
					}).show();
			break;
		case R.id.wait_for_pay_to_pay:
			// This button and call_seller both call MainActivity.consultService with the same
			// arguments.
			MainActivity.consultService(mcontext, "", "客服咨询", null, null);
			break;
		case R.id.wait_for_send_out_cancal_order:
			new AlertDialog.Builder(this).setTitle("").setCancelable(true)
					.setMessage("是否申请退款，点击确定以继续")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Sends the target state "6" together with the current status under
							// "states". For example, an order in status "2" sends state=6 and
							// states=2.
							String id = orderBean.getId();
							String status = orderBean.getStatus();
							map_regist.clear();
							map_regist.put("id", id);
							map_regist.put("state", "6");
							map_regist.put("states", status);
							personNet.changeOrderStatus(httpUtils, map_regist,
									mcontext);
						}
					}).show();
			break;
		case R.id.call_seller:
			MainActivity.consultService(mcontext, "", "客服咨询", null, null);
			break;
		case R.id.apply_refund:
			new AlertDialog.Builder(this).setTitle("").setCancelable(true)
					.setMessage("是否要申请退款，点击确定以继续")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							String id = orderBean.getId();
							String status = orderBean.getStatus();
							map_regist.clear();
							map_regist.put("id", id);
							map_regist.put("state", "6");
							map_regist.put("states", status);
							personNet.changeOrderStatus(httpUtils, map_regist,
									mcontext);
						}
					}).show();
			break;
		case R.id.already_recive_bug_again:
			new AlertDialog.Builder(this).setTitle("").setCancelable(true)
					.setMessage("是否申请退款，点击确定以继续")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							String id = orderBean.getId();
							String status = orderBean.getStatus();
							map_regist.clear();
							map_regist.put("id", id);
							map_regist.put("state", "6");
							map_regist.put("states", status);
							personNet.changeOrderStatus(httpUtils, map_regist,
									mcontext);
						}
					}).show();
			break;
		case R.id.already_recive_to_assess:
			// Started with request code 4001, which onActivityResult turns into result 4002 for
			// this screen's caller.
			Intent intent = new Intent(this, GoodsAssessInput.class);
			intent.putExtra("orderbean", orderBean);
			startActivityForResult(intent, 4001);
			break;
		case R.id.already_send_out_make_sure_recive:
			new AlertDialog.Builder(this).setTitle("").setCancelable(true)
					.setMessage("是否要取消该订单，点击确定以继续")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Uses the shared helper, which sends the id and state=4 without a
							// "states" key.
							changeOrderStatus("4");
						}
					}).show();
			break;
		case R.id.already_send_out_look_logistics:
			// Both codes must be non-empty to open the tracking screen. A null code is not equal
			// to "", so it passes this check.
			if ("".equals(orderBean.getShipcode())||"".equals(orderBean.getPostcode())) {
				ToastUtils.showInfo(mcontext, "暂无物流信息，过一会再来看看吧");
				return;
			}
			Intent intent1=new Intent(this,LookTrackInformation.class);
			intent1.putExtra("expname", orderBean.getExpName());
			intent1.putExtra("postcode", orderBean.getPostcode());
			intent1.putExtra("shipcode", orderBean.getShipcode());
			startActivity(intent1);
			break;
		}
	}

	/**
	 * 改变订单状态
	 * 
	 * @param type
	 */
	private void changeOrderStatus(String type) {
		// Clears map_regist first so that keys from earlier requests, such as "states" or "ids",
		// are not sent again.
		String id = orderBean.getId();
		map_regist.clear();
		map_regist.put("id", id);
		map_regist.put("state", type);
		personNet.changeOrderStatus(httpUtils, map_regist, mcontext);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result from request 4001 sets 4002 and closes, including a review screen that was
		// backed out of.
		switch (requestCode) {
		case 4001:
			setResult(4002);
			activityManager.finishActivity();
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back takes the same steps as the top bar's left button; every other key goes to the
		// default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			personNet.unregistCallBack();
			activityManager.finishActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
