/*
 * Shows a form that creates or edits a delivery address and posts it through PersonNet. An
 * AddressBean passed as "addressbean" pre-fills the form and switches newOrUpdata from "0" (add)
 * to "1" (update). Saving from the top bar's right button checks the fields in order and builds a
 * fresh AddressBean. It then puts the form into map_regist and calls addNewAddress or
 * updataAddress. The network callback closes the progress dialog; on success codes 1 or 2 it
 * returns the bean with result code 1000 and finishes the page.
 */
package com.dorrolix.zhubao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.AddressBean;
import com.dorrolix.zhubao.bean.ProvinceBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.JudgePhoneNumber;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建收货地址
 */
public class NewAddress extends BaseActivity implements View.OnClickListener {
    private TopBar topBar;
    private Switch setDefault;
    private TextView userAddress;
    private EditText userNameet, userPhoneet, userDetailAddresset;
    private PersonNet personNet;
    /**
     * "0" means add a new address and "1" means update addressId; set only by initAddressData.
     */
    private String newOrUpdata;
    /**
     * Built by the save handler and read by the network callback to return the result, so it is
     * non-null once a request has been sent.
     */
    private AddressBean addressBean;
    private String addressId;
    private ProgressDialog progressDialog;

    /**
     * Filled by parseJson as parallel lists: province i has cities cityList.get(i), and city j of
     * it has districts districtList.get(i).get(j).
     */
    private ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    private ArrayList<String> cities;
    private ArrayList<String> district;
    private ArrayList<List<String>> cityList = new ArrayList<>();
    private ArrayList<List<String>> districts;
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_new_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_address:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(userAddress.getWindowToken(), 0); //强制隐藏键盘
                break;
        }

    }

    @Override
    protected void initView() {
        // This local bean is only passed to initAddressData; the field of the same name is
        // assigned later by the save handler.
        AddressBean addressBean = (AddressBean) getIntent().getSerializableExtra("addressbean");
        personNet = new PersonNet();
        userAddress = findViewById(R.id.user_address);
        userNameet = findViewById(R.id.user_name);
        userDetailAddresset = findViewById(R.id.user_detail_address);
        userPhoneet = findViewById(R.id.user_phone);
        setDefault = findViewById(R.id.set_default);
        //设置topbar
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("新建地址");
        topBar.setButtonVisable(1, true);
        topBar.setRightButtonText("保存");
        initAddressPicker();
        initAddressData(addressBean);
    }

    private void initAddressData(AddressBean addressBean) {
        if (addressBean != null) {
            userNameet.setText(addressBean.getUserName());
            userPhoneet.setText(addressBean.getUserPhone());
            userAddress.setText(addressBean.getUserAddress());
            userDetailAddresset.setText(addressBean.getDetailAddress());
            addressId = addressBean.getId();
            newOrUpdata = "1";
        } else {
            newOrUpdata = "0";
        }
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initLitener() {
        userAddress.setOnClickListener(this);
        setDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only once the field holds a bean and the switch is turned on; saving reads
                // the switch again anyway.
                if (addressBean != null && isChecked) {
                    addressBean.setIsDefault("1");
                }

            }
        });
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {
            }

            @Override
            public void netFailed(int failed) {
                hideProgressDialog();
                ToastUtils.showInfo(mcontext, "保存失败，请稍后重试");
            }

            @Override
            public void netSuccess(int success, Object result) {
                hideProgressDialog();
                // 1：新增成功，2：更新成功；把地址带回上一页
                if (success == 1) {
                    ToastUtils.showInfo(mcontext, "地址添加成功");
                    Intent intent = new Intent();
                    addressBean.setId((String) result);
                    intent.putExtra("addressbean", addressBean);
                    setResult(1000, intent);
                    activityManager.finishActivity();
                } else if (success == 2) {
                    ToastUtils.showInfo(mcontext, "收货地址已更新");
                    Intent intent = new Intent();
                    intent.putExtra("addressbean", addressBean);
                    setResult(1000, intent);
                    activityManager.finishActivity();
                }
            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void rightClick() {
                //获取收货人信息
                String userName = userNameet.getText().toString();
                String userPhone = userPhoneet.getText().toString();
                String userAddres = userAddress.getText().toString();
                String detailAddres = userDetailAddresset.getText().toString();

                // Checks run in order and the first failure shows one toast; the name branch has
                // no return, but being in the else-if chain it still skips the save.
                if ("".equals(userNameet.getText().toString())) {
                    ToastUtils.showInfo(mcontext, "收货人不能为空");
                } else if ("".equals(userDetailAddresset.getText().toString())) {
                    ToastUtils.showInfo(mcontext, "详细地址不能为空");
                    return;
                } else if (!JudgePhoneNumber.isMobileNO(userPhoneet.getText().toString())) {
                    ToastUtils.showInfo(mcontext, "请输入正确的手机号");
                    return;
                } else if ("点击选择地址".equals(userAddress.getText().toString())) {
                    ToastUtils.showInfo(mcontext, "请选择省市县");
                    return;
                } else {
                    showProgressDialog("正在保存地址......");

                    addressBean = new AddressBean();
                    addressBean.setUserName(userName);
                    addressBean.setUserPhone(userPhone);
                    addressBean.setDetailAddress(detailAddres);
                    addressBean.setUserAddress(userAddres);
                    // For a new address addressId is still unset; the id returned by the server is
                    // filled in on success.
                    addressBean.setId(addressId);
                    // isDefault is only ever set to "1" here; leaving the switch off sets nothing.
                    if (setDefault.isChecked()) {
                        addressBean.setIsDefault("1");
                    }

                    // map_regist is shared request state, so it is cleared before each save to
                    // drop keys from earlier requests.
                    map_regist.clear();
                    map_regist.put("consignee", userName);
                    map_regist.put("phone", userPhone);
                    map_regist.put("area", userAddres);
                    map_regist.put("address", detailAddres);
                    // A new address is tied to the stored user id, while an update is keyed only
                    // by the address id.
                    if ("0".equals(newOrUpdata)) {
                        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
                        personNet.addNewAddress(httpUtils, map_regist, mcontext);

                    } else {
                        map_regist.put("id", addressId);
                        personNet.updataAddress(httpUtils, map_regist, mcontext);

                    }
                }
            }

            @Override
            public void leftClick() {
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }
        });

    }


    @Override
    public void showProgressDialog(String message) {
        // A new dialog is created on every call, and hideProgressDialog dismisses only the latest
        // one.
        progressDialog = new ProgressDialog(NewAddress.this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }


    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The input must be a JSON array of provinces, each with "name" and a "city" array whose items
     * have "name" and an "area" array of strings. For example
     * [{"name":"A","city":[{"name":"B","area":["C","D"]}]}] yields provinces [A], cities [[B]] and
     * districts [[[C,D]]].
     */
    public void parseJson(String json) {
        try {
            JSONArray jsonArray10 = new JSONArray(json);
            for (int i = 0; i < jsonArray10.length(); i++) {
                JSONObject jsonObject10 = jsonArray10.optJSONObject(i);
                String provName = jsonObject10.getString("name");
                provinceBeanList.add(new ProvinceBean(provName));
                JSONArray jsonArray9 = jsonObject10.optJSONArray("city");
                // New lists are made for each province so that each entry added to cityList and
                // districtList stays separate.
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int j = 0; j < jsonArray9.length(); j++) {
                    JSONObject jsonObject9 = jsonArray9.optJSONObject(j);
                    String cityName = jsonObject9.optString("name");
                    cities.add(cityName);
                    district = new ArrayList<>();
                    JSONArray jsonArray8 = jsonObject9.optJSONArray("area");
                    for (int k = 0; k < jsonArray8.length(); k++) {
                        String districtName = jsonArray8.getString(k);
                        district.add(districtName);
                    }
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            personNet.unregistCallBack();
            activityManager.finishActivity();
            // Returning true consumes the back key, so the page is closed only through
            // activityManager.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initAddressPicker() {
    }
}
