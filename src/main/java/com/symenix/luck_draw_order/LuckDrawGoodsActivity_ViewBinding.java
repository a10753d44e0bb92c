/*
 * Binds the views of a LuckDrawGoodsActivity layout to that activity's fields, and later clears
 * them. The constructor looks up each view by id under a source view and assigns it to the
 * matching field. unbind then nulls those fields and drops the target. unbind works only once per
 * binding; the target reference doubles as the "still bound" flag.
 */
package com.symenix.luck_draw_order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class LuckDrawGoodsActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
	 * unbind is detected.
	 */
	private LuckDrawGoodsActivity target;

	public LuckDrawGoodsActivity_ViewBinding(LuckDrawGoodsActivity target) {
		// Uses the activity window's decor view as the search root, so every view in the
		// activity's content can be found. The layout must already be set, or the lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public LuckDrawGoodsActivity_ViewBinding(LuckDrawGoodsActivity target, View source) {
		this.target = target;

		// Each lookup fails with an exception if the id is absent or the view is not of the given
		// class. The quoted text names the field in that error.
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
		target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
		target.postageTv = Utils.findRequiredViewAsType(source, R.id.postage_tv, "field 'postageTv'", TextView.class);
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
		target.tvLasttotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_lasttotal_price, "field 'tvLasttotalPrice'", TextView.class);
		target.realpresion = Utils.findRequiredViewAsType(source, R.id.real_presion, "field 'realpresion'", RelativeLayout.class);
		target.haveAddress = Utils.findRequiredViewAsType(source, R.id.have_addresss, "field 'haveAddresss'", RelativeLayout.class);
		target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_addresss, "field 'noAddresss'", RelativeLayout.class);
		target.realclose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realclose'", RelativeLayout.class);
		target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
		target.telphone = Utils.findRequiredViewAsType(source, R.id.telphone, "field 'telphone'", TextView.class);
		target.marketv = Utils.findRequiredViewAsType(source, R.id.marketv, "field 'marketv'", TextView.class);
		target.tvAddressDetial = Utils.findRequiredViewAsType(source, R.id.tv_address_detial, "field 'tvAddressDetial'", TextView.class);
		target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
		target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
		target.tvisflag = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'tvisflag'", TextView.class);
	}

	@Override
	public void unbind() {
		LuckDrawGoodsActivity target = this.target;
		// The target is copied to a local before this.target is cleared. That way, the first call
		// still reaches the fields, and any later call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, each bound field stays null until a new binding assigns it again.
		target.img = null;
		target.title = null;
		target.postageTv = null;
		target.tvTotal = null;
		target.tvLasttotalPrice = null;
		target.realpresion = null;
		target.haveAddress = null;
		target.noAddress = null;
		target.realclose = null;
		target.nickname = null;
		target.telphone = null;
		target.marketv = null;
		target.tvAddressDetial = null;
		target.edNote = null;
		target.btnSave = null;
		target.tvisflag = null;
	}
}
