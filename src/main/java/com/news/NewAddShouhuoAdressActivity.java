/*
 * Android screen that adds, edits or deletes a shipping address that carries a tag. onCreate fills
 * a tag list with three fixed tags plus a trailing "+" entry and shows it in a TagFlowLayout. It
 * then reads the "jumpstr" extra to pick add or edit mode, and in edit mode it fills the form from
 * a serialized data_bean. The "+" entry and the edit link share one input dialog that sets a
 * custom tag. The chosen tag, the default switch and the picked region live in adressmarket,
 * is_default and adresscity, which the submit button checks and sends through Okhttp3net. A
 * response with ret 200 posts a bus_bean with code 102 on EventBus and finishes the activity.
 */
package com.news;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.MarketAdressBean;
import com.rendador.bus_bean;
import com.kongzue.dialog.v2.DialogSettings;
import com.linxz.addresspicker.AddressPickerSimpleActivity;
import com.linxz.addresspicker.model.BaseAddress;
import com.news.data_bean.shouhuo_list_bean;
import com.util.StringUtils;
import com.view.CheckableTextView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 新的添加收货地址   带有标签
 */
public class NewAddShouhuoAdressActivity extends myBaseActivity implements View.OnClickListener {

    /**
     * Log tag passed to every Log.e call in this class.
     */
    private String TAG = "UserShouhuoAddressAdd";

    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.rightname)
    TextView rightname;
    @BindView(R.id.switch_button)
    Switch switchButton;
    @BindView(R.id.ed_adress_details)
    EditText edadressDetails;
    @BindView(R.id.btn_cache)
    Button btnCache;
    @BindView(R.id.flowlayout_market)
    TagFlowLayout flowlayoutMarket;
    @BindView(R.id.address)
    TextView Address;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phonenum)
    EditText edPhonenum;
    @BindView(R.id.liner_select_adress)
    LinearLayout linerSelectAdress;
    @BindView(R.id.liner_last_tag)
    LinearLayout linerLastTag;
    @BindView(R.id.tv_tagname)
    TextView tvTagname;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;

    /**
     * Custom-tag input dialog, created by ShowEdAddMarket and reused by the "+" tag and the edit
     * link; editText points at its input field.
     */
    private Dialog dialog;

    /**
     * Region text sent as provinceAndCity; it is set from data_bean in edit mode or from the
     * picker result, and submit stops while it is empty.
     */
    private String adresscity = "";
    /**
     * Tag sent as tagName; its start value equals markets[0], the entry onCreate marks selected.
     */
    private String adressmarket = "家";
    /**
     * Sent as defaultFlag, always "1" or "0", and kept in step with switchButton by its listener.
     */
    private String is_default = "1";
    /**
     * The two jumpstr values this screen handles: index 0 is add mode, index 1 is edit mode.
     */
    private String[] strings = {"add", "updata"};
    private String[] markets = {"家", "公司", "店铺"};
    private String jumpstr = "";
    /**
     * Backing list of tagAdapter; an entry whose text is "+" acts as the add-tag button rather
     * than a tag.
     */
    private List<MarketAdressBean> marketlist = new ArrayList<>();
    private MyTagAdapter tagAdapter;
    private int addPosition = 0;
    private List<String> tagList = new ArrayList<>();
    private EditText editText;
    private Dialog dialogdelete;      //删除dialog
    private shouhuo_list_bean.DataBean data_bean;

    /**
     * Set to true only when the edit-mode tagName equals a list entry; while it is false, tapping
     * a tag also copies that tag into the visible custom-tag row and the dialog input.
     */
    boolean isSelect = false;
    private Dialog adressdialog;
    private String id;
    /**
     * Tag read from data_bean in edit mode; the edit link uses it to prefill the dialog input.
     */
    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userddress_add);
        // Must run after setContentView so the @BindView fields resolve; all the listener wiring
        // below uses those fields.
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        // Static setting on the dialog library, so it holds beyond this screen.
        DialogSettings.use_blur = false;

        close.setOnClickListener(this);
        btnCache.setOnClickListener(this);
        tvBianji.setOnClickListener(this);
        linerSelectAdress.setOnClickListener(this);
        rightname.setOnClickListener(this);


        /*   标签功能   start     */
        for (int i = 0; i < markets.length; i++) {
            MarketAdressBean bean = new MarketAdressBean();
            bean.setString(markets[i]);
            if (i == 0) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            marketlist.add(bean);
        }
        // "+" is appended last and is never selected; tapping it opens the input dialog instead of
        // choosing a tag.
        MarketAdressBean bean = new MarketAdressBean();
        bean.setString("+");
        bean.setSelect(false);
        marketlist.add(bean);


        tagAdapter = new MyTagAdapter(marketlist);
        flowlayoutMarket.setAdapter(tagAdapter);
        flowlayoutMarket.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String string = marketlist.get(position).getString();
                // The dialog is created by ShowEdAddMarket at the end of onCreate, so when
                // onCreate returns early, dialog stays null and tapping "+" does nothing.
                if (string.equals("+")) {             //新增标签
                    if (dialog != null && !dialog.isShowing()) {
                        addPosition = position;
                        dialog.show();
                    }
                } else {
                    adressmarket = string;
                    // Single selection: for example, tapping position 2 leaves the flags as false,
                    // false, true, false.
                    for (int i = 0; i < marketlist.size(); i++) {
                        if (i == position) {
                            marketlist.get(i).setSelect(true);
                        } else {
                            marketlist.get(i).setSelect(false);
                        }
                    }
                    if (!isSelect) {
                        if (linerLastTag.getVisibility() == View.VISIBLE) {
                            tvTagname.setText("" + adressmarket);
                            if (editText != null) {
                                editText.setText(adressmarket);
                            }
                        }
                    }
                }
                // Redraws every tag view so that getView re-reads the new select flags.
                tagAdapter.notifyDataChanged();
                return false;
            }
        });
        //添加标签   end   --------------

        //开关默认选择---------------
        if (switchButton.isChecked()) {
            is_default = "1";
        } else {
            is_default = "0";
        }
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }
            }
        });


        jumpstr = getIntent().getStringExtra("jumpstr");
        // If StringUtils.isEmpty reports the extra empty, setup stops here, leaving the title
        // unset and the tag dialog unbuilt.
        if (StringUtils.isEmpty(jumpstr)) {
            return;
        }
        // Add mode hides the delete action in the title bar.
        if (jumpstr.equals(strings[0])) {
            titlename.setText("新增地址");
            rightname.setVisibility(View.GONE);
        } else if (jumpstr.equals(strings[1])) {
            titlename.setText("修改地址");
            rightname.setText("删除");
            rightname.setVisibility(View.VISIBLE);
            data_bean = (shouhuo_list_bean.DataBean) getIntent().getSerializableExtra("data_bean");
            // Without a record, the screen shows a toast and returns, again skipping
            // ShowEdAddMarket.
            if (data_bean == null) {
                ToastUtils.showInfo(this, "数据异常！");
                return;
            }
            // Preloading adresscity lets submit pass its region check without picking the region
            // again.
            adresscity = data_bean.getProvinceAndCity();
            edName.setText("" + data_bean.getConsignee());
            edPhonenum.setText("" + data_bean.getConsigneeTelephone());
            Address.setText("" + data_bean.getProvinceAndCity());
            edadressDetails.setText("" + data_bean.getDetailedAddress());
            int defaultFlag = data_bean.getDefaultFlag();
            // Only 0 and 1 are mapped; any other flag leaves the switch and is_default as they
            // were.
            if (defaultFlag == 0) {
                switchButton.setChecked(false);
                is_default = "0";
            } else if (defaultFlag == 1) {
                switchButton.setChecked(true);
                is_default = "1";
            }

            adressmarket = data_bean.getTagName();
            tagName = data_bean.getTagName();
            Log.e(TAG, "tagName :" + tagName);
            // The loop clears every other flag, including the default selection at index 0. For
            // example, tagName "公司" leaves only index 1 selected. A tag that matches no entry is
            // shown in the custom row instead, and the "+" entry is removed.
            if (!StringUtils.isEmpty(tagName)) {
                for (int i = 0; i < marketlist.size(); i++) {
                    if (marketlist.get(i).getString().equals(tagName)) {
                        isSelect = true;
                        adressmarket = tagName;
                        marketlist.get(i).setSelect(true);
                    } else {
                        marketlist.get(i).setSelect(false);
                    }
                }
                tagAdapter.notifyDataChanged();
                if (!isSelect) {
                    linerLastTag.setVisibility(View.VISIBLE);
                    tvTagname.setText("" + adressmarket);
                    // With "+" gone, no second custom tag can be added; the edit link is then the
                    // way to change the custom tag.
                    deletejia();
                }
            } else {
                linerLastTag.setVisibility(View.GONE);
            }
        }
        ShowEdAddMarket();           //添加标签
    }

    /**
     * Removes the "+" entry from marketlist and redraws the tags; called when a custom tag takes
     * the place of the add button.
     */
    private void deletejia() {
        if (marketlist != null && marketlist.size() > 0) {
            for (int i = 0; i < marketlist.size(); i++) {
                if (marketlist.get(i).getString().equals("+")) {
                    marketlist.remove(i);
                }
            }
            if (tagAdapter != null) {
                tagAdapter.notifyDataChanged();
            }
        }
    }


    /**
     * Shares the marketlist instance, so changes the activity makes to marketlist appear once
     * notifyDataChanged is called.
     */
    class MyTagAdapter extends TagAdapter {

        private List<MarketAdressBean> listbeans;

        public MyTagAdapter(List<MarketAdressBean> listbeans) {
            super(listbeans);
            if (this.listbeans != null) {
                this.listbeans.clear();
            }
            this.listbeans = listbeans;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // Inflated against flowlayoutMarket for its layout params but not attached, because
            // TagFlowLayout adds the returned view itself.
            View view = LayoutInflater.from(NewAddShouhuoAdressActivity.this).inflate(R.layout.market_adress_itme, flowlayoutMarket, false);
            CheckableTextView addresstv = view.findViewById(R.id.market_adress_tv);
            // Selected tags are drawn checked with white text; the others are unchecked with
            // #333333 text.
            if (listbeans.get(position).isSelect()) {
                addresstv.setChecked(true);
                addresstv.setTextColor(Color.WHITE);
            } else {
                addresstv.setChecked(false);
                addresstv.setTextColor(Color.parseColor("#333333"));
            }
            String string = listbeans.get(position).getString();
            if (string.equals("+")) {
                addresstv.setText("+");
            } else {
                addresstv.setText(string);
            }
            return view;
        }
    }

    /**
     * Builds the content of the custom-tag dialog, reusing the Dialog object if it exists and
     * stretching its window to match the parent in both directions.
     */
    private void ShowEdAddMarket() {
        if (dialog == null) {
            dialog = new Dialog(this);
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(p);
        }
        // Each call replaces the content view, and editText is pointed at the new input so other
        // code writes into the visible field.
        View view = View.inflate(this, R.layout.layout_input, null);
        dialog.setContentView(view);
        editText = view.findViewById(R.id.ed_input);

        view.findViewById(R.id.tvcancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tvsure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open.
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showInfo(NewAddShouhuoAdressActivity.this, "请填写要输入的标签~");
                    return;
                }
                // Input is compared exactly with every entry, "+" included; on a match, the input
                // is cleared and the dialog stays open.
                for (int i = 0; i < marketlist.size(); i++) {
                    if (editText.getText().toString().equals(marketlist.get(i).getString())) {
                        ToastUtils.showInfo(NewAddShouhuoAdressActivity.this, "已有此标签，请重新输入");
                        editText.getText().clear();
                        return;
                    }
                }
                // On acceptance the input becomes the tag to send, "+" is removed and the custom
                // row shows the new name; the select flags of the fixed tags are not changed here.
                adressmarket = editText.getText().toString();

                deletejia();
                linerLastTag.setVisibility(View.VISIBLE);
                tvTagname.setText("" + adressmarket);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_cache:          //提交
                if (tagList.size() > 0) {
                    tagList.clear();
                }
                for (int i = 0; i < marketlist.size(); i++) {
                    if (!marketlist.get(i).getString().equals("+")) {
                        tagList.add(marketlist.get(i).getString());
                    }
                }
                // Checks run in order: name, phone, region, detail, then tag. The first failure
                // shows its toast and returns, so only one message appears at a time.
                if (StringUtils.isEmpty(edName.getText().toString())) {
                    ToastUtils.showInfo(this, "请填写收货人姓名！");
                    return;
                }
                if (StringUtils.isEmpty(edPhonenum.getText().toString())) {
                    ToastUtils.showInfo(this, "请填写联系电话！");
                    return;
                }
                if (StringUtils.isEmpty(adresscity)) {
                    ToastUtils.showInfo(this, "请选择所在地！");
                    return;
                }

                if (StringUtils.isEmpty(edadressDetails.getText().toString())) {
                    ToastUtils.showInfo(this, "请填写详细地址信息！");
                    return;
                }
                if (StringUtils.isEmpty(adressmarket)) {
                    ToastUtils.showInfo(this, "请选择地址标签！");
                    return;
                }

                // Only the two known modes send a request; any other jumpstr value does nothing.
                if (jumpstr.equals(strings[0])) {
                    AddAdress();
                } else if (jumpstr.equals(strings[1])) {
                    UpdataAdress();
                }
                break;
            case R.id.tv_bianji:          //标签编辑
                if (dialog != null && !dialog.isShowing()) {
                    // Prefills the input with the tag loaded in edit mode; tagName is not updated
                    // when a new custom tag is accepted, so the prefill stays the loaded value.
                    if (!StringUtils.isEmpty(tagName)) {
                        if (editText != null) {
                            editText.setText(tagName);
                        }
                    }
                    dialog.show();
                }
                break;
            case R.id.rightname:
                // Delete needs the loaded edit-mode record, because Deleteitem reads its id.
                if (data_bean == null) {
                    return;
                }
                ShowDialog();
                break;
            case R.id.liner_select_adress:
                // The region choice comes back through onActivityResult.
                AddressPickeSelectActivity.launch(this);
                break;
            default:
                break;
        }
    }


    /**
     * Confirmation dialog for delete, built with its listeners on the first call and only shown
     * again on later calls.
     */
    private void ShowDialog() {
        if (dialogdelete == null) {
            dialogdelete = new Dialog(this);
            View view = View.inflate(this, R.layout.my_cancle_dialog, null);
            TextView tvquxiao = view.findViewById(R.id.tv_quxiao);
            TextView tvdelete = view.findViewById(R.id.tv_delete);
            TextView textv = view.findViewById(R.id.textv);
            textv.setText("是否删除改地址?");
            dialogdelete.setContentView(view);
            tvquxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogdelete != null) {
                        dialogdelete.dismiss();
                    }
                }
            });

            tvdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before sending, so the dialog is gone while the delete request
                    // runs.
                    if (dialogdelete != null) {
                        dialogdelete.dismiss();
                        Deleteitem();
                    }
                }
            });
            dialogdelete.show();
        } else {
            dialogdelete.show();
        }
    }


    /**
     * Sends a new address with a PUT. The button is disabled at once to block repeat submits; it
     * is enabled again on a non-200 ret, an unparsable body or onError. After a 200 the activity
     * finishes, so the button stays disabled.
     */
    public void AddAdress() {
        btnCache.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("consignee", edName.getText().toString());
        map.put("consigneeTelephone", edPhonenum.getText().toString());
        map.put("provinceAndCity", adresscity);
        map.put("defaultFlag", is_default);
        map.put("detailedAddress", edadressDetails.getText().toString());
        map.put("tagName", adressmarket);
        // This JSONObject is only used for the log line; the request itself is built from the map.
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG, "地址参数 ：" + jsonObject);
        String url = "api-ps/userAddressInformation/insertSelective";
        Okhttp3net.getInstance().put(url, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                if (jumpstr.equals(strings[0])) {
                    Log.e(TAG, "添加地址 :" + data);
                } else if (jumpstr.equals(strings[1])) {
                    Log.e(TAG, "修改地址 :" + data);
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(data);
                    // getInt throws JSONException when "ret" is missing or not numeric; the catch
                    // below handles that case by enabling the button again.
                    int ret = jsonObject1.getInt("ret");
                    if (ret == 200) {
                        EventBus.getDefault().post(new bus_bean(102, "shuo操作成功"));//发通知
                        finish();
                    } else {
                        btnCache.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    btnCache.setEnabled(true);
                }
            }

            @Override
            public void onError(String error) {
                if (jumpstr.equals(strings[0])) {
                    Log.e(TAG, "添加地址 :" + error);
                } else if (jumpstr.equals(strings[1])) {
                    Log.e(TAG, "修改地址 :" + error);
                }
                btnCache.setEnabled(true);
            }
        });
    }

    /**
     * Sends the same fields as AddAdress plus the record id from data_bean, using a POST; the
     * button handling matches AddAdress.
     */
    public void UpdataAdress() {
        btnCache.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("consignee", edName.getText().toString());
        map.put("consigneeTelephone", edPhonenum.getText().toString());
        map.put("provinceAndCity", adresscity);
        map.put("defaultFlag", is_default);
        map.put("detailedAddress", edadressDetails.getText().toString());
        map.put("tagName", adressmarket);
        map.put("id", data_bean.getId());
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG, "地址参数 ：" + jsonObject);
        String url = "api-ps/userAddressInformation/updateSelective";
        Okhttp3net.getInstance().post(url, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "修改地址 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        EventBus.getDefault().post(new bus_bean(102, "shuo操作成功"));//发通知
                        finish();
                    } else {
                        btnCache.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    btnCache.setEnabled(true);
                }
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "修改地址 :" + error);
                btnCache.setEnabled(true);
            }
        });
    }

    /**
     * Deletes the loaded record by sending only its id. A 200 shows a toast, posts the same
     * bus_bean code 102 and finishes the screen.
     */
    public void Deleteitem() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", data_bean.getId());
        JSONObject jsonObject = new JSONObject(map);
        Log.e(TAG, "地址参数 ：" + jsonObject);
        String url = "api-ps/userAddressInformation/delete";
        Okhttp3net.getInstance().post(url, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "删除地址 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ToastUtils.showInfo(NewAddShouhuoAdressActivity.this, "删除成功");
                        EventBus.getDefault().post(new bus_bean(102, "shuo操作成功"));//发通知
                        finish();
                    } else {
                        // This method does not disable btnCache before sending; the failure paths
                        // still set it enabled.
                        btnCache.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    btnCache.setEnabled(true);
                }
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "删除地址 :" + error);
                btnCache.setEnabled(true);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result whose request code is
        // AddressPickerSimpleActivity.REQUEST_CODE; other results are ignored.
        if (requestCode == AddressPickerSimpleActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            BaseAddress province = (BaseAddress) data.getSerializableExtra("province");
            BaseAddress city = (BaseAddress) data.getSerializableExtra("city");
            BaseAddress district = (BaseAddress) data.getSerializableExtra("country");
            BaseAddress street = (BaseAddress) data.getSerializableExtra("street");
            String cityName = "";
            try {
                // Joins the province, city, "country" and street names with no separator; for
                // example, names A, B, C and D give "ABCD". If any part is null, the exception is
                // caught with no action, so adresscity and the label keep their previous values.
                cityName = province.getName() + city.getName() + district.getName() + street.getName();
                adresscity = cityName;
                if (Address != null) {
                    Address.setText("" + cityName);
                }
            } catch (Exception e) {
            }
        }
    }
}
