/*
 * Binds the views of a LuckHostsellGoodsActivity layout to that activity's fields and clears them
 * again. These include address rows, a note input, a goods list of the MyRecyclerView type and
 * three SharpTextView counters. A constructor finds each view by id under a source view and stores
 * it on the target. unbind nulls every field it set and forgets the target, so a binding can be
 * cleared only once.
 */
package com.symenix.luck_draw_order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;

import myview.SharpTextView;

public class LuckHostsellGoodsActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the bound activity until unbind runs. A null value means the bindings are gone, and a
	 * further unbind throws.
	 */
	private LuckHostsellGoodsActivity target;

	public LuckHostsellGoodsActivity_ViewBinding(LuckHostsellGoodsActivity target) {
		// Searches from the window's decor view, which covers the whole layout the activity has
		// set. This needs setContentView to have run first.
		this(target, target.getWindow().getDecorView());
	}

	public LuckHostsellGoodsActivity_ViewBinding(LuckHostsellGoodsActivity target, View source) {
		this.target = target;

		// The source view is searched for each id. The result is checked against the expected
		// class before it is assigned, so a missing id or a view of another type stops binding
		// with an exception that names the field.
		target.realClose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realClose'", RelativeLayout.class);
		target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
		target.telphone = Utils.findRequiredViewAsType(source, R.id.telphone, "field 'telphone'", TextView.class);
		target.marketv = Utils.findRequiredViewAsType(source, R.id.marketv, "field 'marketv'", TextView.class);
		target.tvAddressDetial = Utils.findRequiredViewAsType(source, R.id.tv_address_detial, "field 'tvAddressDetial'", TextView.class);
		target.haveAddress = Utils.findRequiredViewAsType(source, R.id.have_addresss, "field 'haveAddresss'", RelativeLayout.class);
		target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_addresss, "field 'noAddresss'", RelativeLayout.class);
		// The goods list is looked up as MyRecyclerView, not a plain view type, so the layout must
		// declare that exact class under this id.
		target.myGoodsRecycleview = Utils.findRequiredViewAsType(source, R.id.myGoodsRecycleview, "field 'myGoodsRecycleview'", MyRecyclerView.class);
		target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
		target.tvisflag = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'tvisflag'", TextView.class);
		target.realpresion = Utils.findRequiredViewAsType(source, R.id.real_presion, "field 'realpresion'", RelativeLayout.class);
		target.postageTv = Utils.findRequiredViewAsType(source, R.id.postage_tv, "field 'postageTv'", TextView.class);
		target.paytext = Utils.findRequiredViewAsType(source, R.id.paytext, "field 'paytext'", TextView.class);
		target.tvSumGonji = Utils.findRequiredViewAsType(source, R.id.tv_sum_gonji, "field 'tvSumGonji'", TextView.class);
		target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
		target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
		// These three fields share one type, SharpTextView, and are looked up like the others.
		target.tvNumberJian = Utils.findRequiredViewAsType(source, R.id.tv_number_jian, "field 'tvNumberJian'", SharpTextView.class);
		target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", SharpTextView.class);
		target.tvNumberJia = Utils.findRequiredViewAsType(source, R.id.tv_number_jia, "field 'tvNumberJia'", SharpTextView.class);
	}

	@Override
	public void unbind() {
		LuckHostsellGoodsActivity target = this.target;
		// Clearing this.target before touching the fields makes the second and later calls fail
		// fast here rather than null fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field assigned in the constructor is nulled here, one for one. A field added to
		// the constructor needs a matching line in this list.
		target.realClose = null;
		target.nickname = null;
		target.telphone = null;
		target.marketv = null;
		target.tvAddressDetial = null;
		target.haveAddress = null;
		target.noAddress = null;
		target.myGoodsRecycleview = null;
		target.edNote = null;
		target.tvisflag = null;
		target.realpresion = null;
		target.postageTv = null;
		target.paytext = null;
		target.tvSumGonji = null;
		target.tvTotal = null;
		target.btnSave = null;
		target.tvNumberJian = null;
		target.tvNumber = null;
		target.tvNumberJia = null;
	}
}
