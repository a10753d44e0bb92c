/*
 * Edits the user's profile: name, phone, address, sex and head image, plus removing a third-party
 * login binding. Current values come from SPUtils into the views; name, phone and address are
 * changed in PersonDataEdit and returned through onActivityResult, while a gallery pick is
 * uploaded by uploadTestNet and its returned value kept in userHeadImgStr. The top-bar save button
 * sends everything through personNet, and only its success callback writes the edited profile
 * values back into SPUtils. One progressDialog field is shown before each request and hidden by
 * the matching callback.
 */
package com.dorrolix.zhubao.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.ImageUpLoadBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnProgressListener;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.UploadTestNet;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.GetPicturePath;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.JurisdictionUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PersonData extends BaseActivity implements View.OnClickListener {
    private ImageView userHeadImg;
    private TextView userNameTv, userAddressTv, userPhoneTv, thirdIdType;
    private Spinner sexSpiner;
    private LinearLayout userNamell, userAddressll, userHeadImgll, userPhonell, userSexll, userWechatll;
    private PersonNet personNet = new PersonNet();
    private UploadTestNet uploadTestNet = new UploadTestNet();
    private TopBar topBar;
    /**
     * Value returned by the last successful head image upload; empty until one succeeds, and sent
     * as imgurl on save even when empty.
     */
    private String userHeadImgStr = "";
    private Button changeSwitch;
    /**
     * Checked while a third-party account is bound, per the stored thirdid; the unbind flow reads
     * it and clears it.
     */
    private Switch bindThirdId;
    private String head_picture_url;
    private ProgressDialog progressDialog;

    @Override
    protected void initView() {
        changeSwitch = findViewById(R.id.change_switch);
        thirdIdType = findViewById(R.id.thirdid_type);
        bindThirdId = findViewById(R.id.bind_thirdid);
        userHeadImg = findViewById(R.id.user_head_img);
        userNameTv = findViewById(R.id.user_name_tv);
        userAddressTv = findViewById(R.id.address_tv);
        userPhoneTv = findViewById(R.id.phone_number_tv);
        userHeadImgll = findViewById(R.id.user_head_img_ll);
        userAddressll = findViewById(R.id.user_address_ll);
        userNamell = findViewById(R.id.user_name_ll);
        userSexll = findViewById(R.id.user_sex_ll);
        userPhonell = findViewById(R.id.user_phone_ll);
        userWechatll = findViewById(R.id.user_wechat_ll);
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("个人资料");
        topBar.setRightButtonText("保存");
        sexSpiner = findViewById(R.id.sex_spiner);
        // A non-empty stored thirdid means an account is bound; thirdcode then picks the label,
        // for example "3" shows QQ, and any code other than 2, 3 or 4 shows the generic bound
        // text.
        if (!"".equals(SPUtils.get(mcontext, "thirdid", ""))) {
            bindThirdId.setChecked(true);
            String thirdCode = ((String) SPUtils.get(mcontext, "thirdcode", ""));
            switch (thirdCode) {
                case "2":
                    thirdIdType.setText("微信");
                    break;
                case "3":
                    thirdIdType.setText("QQ");
                    break;
                case "4":
                    thirdIdType.setText("新浪微博");
                    break;
                default:
                    thirdIdType.setText("已绑定");
                    break;
            }
        } else {
            bindThirdId.setChecked(false);
            thirdIdType.setText("未绑定");
        }
    }

    @Override
    protected void initDate() {
        userNameTv.setText((String) SPUtils.get(mcontext, "username", ""));
        userPhoneTv.setText((String) SPUtils.get(mcontext, "userphone", ""));
        userAddressTv.setText((String) SPUtils.get(mcontext, "useraddress", ""));
        // Stored sex "1" selects item 0 and anything else, including a missing value, selects item
        // 1; saving maps back by the item text "男", so the spinner's entries must keep that order.
        if ("1".equals((String) SPUtils.get(mcontext, "usersex", ""))) {
            sexSpiner.setSelection(0);
        } else {
            sexSpiner.setSelection(1);
        }
        Glide.with(mcontext).load((String) SPUtils.get(mcontext, "userheadimg", "")).bitmapTransform(new CropCircleTransformation(mcontext)).into(userHeadImg);
    }

    @Override
    protected void initLitener() {
        userHeadImgll.setOnClickListener(this);
        userAddressll.setOnClickListener(this);
        userNamell.setOnClickListener(this);
        userSexll.setOnClickListener(this);
        userPhonell.setOnClickListener(this);
        userWechatll.setOnClickListener(this);
        changeSwitch.setOnClickListener(this);
        bindThirdId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int code, Object mObject) {
                // 17: user information saved, 20: third-party account unbound
                if (code == 17) {
                    // Name, phone and sex are always written; the head image and address only when
                    // non-empty, so an empty field leaves the stored value as it was.
                    SPUtils.put(mcontext, "username", userNameTv.getText().toString());
                    SPUtils.put(mcontext, "userphone", userPhoneTv.getText().toString());
                    if ("男".equals(sexSpiner.getSelectedItem())) {
                        SPUtils.put(mcontext, "usersex", "1");
                    } else {
                        SPUtils.put(mcontext, "usersex", "0");
                    }
                    if (!"".equals(userHeadImgStr)) {
                        SPUtils.put(mcontext, "userheadimg", userHeadImgStr);
                    }
                    if (!"".equals(userAddressTv.getText().toString())) {
                        SPUtils.put(mcontext, "useraddress", userAddressTv.getText().toString());
                    }
                    PersonData.this.hideProgressDialog();
                    ToastUtils.showInfo(mcontext, "保存成功");
                    // The caller receives result code 6000 only on this successful save path.
                    setResult(6000);
                    activityManager.finishActivity();
                } else if (code == 20) {
                    // Code 20 means unbind succeeded. The stored binding is cleared with the switch.
                    bindThirdId.setChecked(false);
                    // Clearing both keys makes initView show the unbound state the next time the
                    // screen opens.
                    SPUtils.put(mcontext, "thirdid", "");
                    SPUtils.put(mcontext, "thirdcode", "");
                    thirdIdType.setText("未绑定");
                    ToastUtils.showInfo(mcontext, "解绑成功");
                    PersonData.this.hideProgressDialog();
                }
            }

            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int code) {
                // Shared by save and unbind failures, so the message does not say which request
                // failed.
                PersonData.this.hideProgressDialog();
                ToastUtils.showInfo(mcontext, "操作失败，请重试");
            }
        });
        httpUtils.setOnProgressListener(new OnProgressListener() {
            @Override
            public void progress(long current, long length, int done) {
            }
        });
        uploadTestNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int code, Object mObject) {
                // Shows the top-bar button with index 1, the same call startEditData makes, once
                // the upload succeeds.
                topBar.setButtonVisable(1, true);
                // mObject is cast to String; this value, not the local file path, is what
                // rightClick sends as imgurl.
                userHeadImgStr = (String) mObject;
                ToastUtils.showInfo(mcontext, "头像上传成功");
                PersonData.this.hideProgressDialog();
            }

            @Override
            public void netSuccess() {

            }

            @Override
            public void netFailed(int code) {

            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {
                PersonData.this.showProgressDialog("正在保存中......");
                String userId = (String) SPUtils.get(mcontext, "userid", "");
                String userName = userNameTv.getText().toString();
                String userAddress = userAddressTv.getText().toString();
                // map_regist is shared with the unbind request, so it is cleared before the save
                // fields are added.
                map_regist.clear();
                map_regist.put("id", userId);
                map_regist.put("imgurl", userHeadImgStr);
                map_regist.put("petname", userName);
                // Sex is sent as "1" when the selected item text is "男" and "0" otherwise,
                // matching the values initDate reads back.
                if (sexSpiner.getSelectedItem().toString().equals("男")) {
                    map_regist.put("sex", "1");
                } else {
                    map_regist.put("sex", "0");
                }
                map_regist.put("site", userAddress);
                personNet.updataUserInformation(httpUtils, map_regist, mcontext);
            }
        });
    }

    @Override
    protected void delHandler(Message msg) {

    }


    @Override
    public int getContentView() {
        return R.layout.activity_person_data;
    }

    @Override
    public void showProgressDialog(String message) {
        // Each call creates a new dialog and replaces the field, so hideProgressDialog dismisses
        // only the most recently shown one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        // Cancelable, so the user can dismiss it with the back key.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_head_img_ll:
                // When this check returns false, the picker is opened later from
                // onRequestPermissionsResult once the permission is granted under the same request
                // code; request code 1 marks the pick for onActivityResult.
                if (JurisdictionUtils.isCameraPermission(PersonData.this, ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1)) {
                    Intent picture = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(picture, 1);

                }

                break;
            case R.id.user_address_ll:
                // Request codes select the field the editor result fills: 1001 name, 1002 phone,
                // 1003 address.
                startEditData(1003);
                break;
            case R.id.user_name_ll:
                startEditData(1001);
                break;
            case R.id.user_phone_ll:
                startEditData(1002);
                break;
            case R.id.change_switch:
                // The switch state mirrors the stored binding set in initView, so unbinding is
                // offered only while it is checked.
                if (bindThirdId.isChecked()) {
                    new AlertDialog.Builder(PersonData.this).setCancelable(true)
                            .setTitle("")
                            .setMessage("是否确定解绑三方账号，解绑之后将无法使用三方账号快捷登录")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PersonData.this.showProgressDialog("正在解绑中......");
                                    String userId = (String) SPUtils.get(mcontext, "userid", "");
                                    // Only the user id is sent; the success callback with code 20
                                    // clears the stored binding.
                                    map_regist.clear();
                                    map_regist.put("id", userId);
                                    personNet.unbindThirdId(httpUtils, map_regist, mcontext);

                                }
                            })
                            .show();
                } else {
                    ToastUtils.showInfo(mcontext, "请在登录页面绑定三方账号");
                }
                break;
        }
    }

    private void startEditData(int code) {
        // Shows the top-bar button with index 1 as soon as an edit starts, before any result comes
        // back.
        topBar.setButtonVisable(1, true);
        Intent startPersonDate = new Intent(PersonData.this, PersonDataEdit.class);
        startActivityForResult(startPersonDate, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor reports success with result code 1000 and the new text under "eidtstr"; other
        // result codes leave the fields untouched.
        if (1000 == resultCode) {
            switch (requestCode) {
                case 1001:
                    userNameTv.setText(data.getStringExtra("eidtstr"));
                    break;
                case 1002:
                    userPhoneTv.setText(data.getStringExtra("eidtstr"));
                    break;
                case 1003:
                    userAddressTv.setText(data.getStringExtra("eidtstr"));
                    break;
            }
        }
        // This branch does not check requestCode, so any request returning RESULT_OK is handled as
        // an image pick; RESULT_OK differs from 1000, so the two branches never both run.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // The picked content URI is resolved to a file path; a null path skips the preview and
            // the upload.
            if (GetPicturePath.getPath(mcontext, uri) != null) {
                head_picture_url = GetPicturePath.getPath(mcontext, uri);
                Glide.with(mcontext).load(head_picture_url).bitmapTransform(new CropCircleTransformation(mcontext)).into(userHeadImg);
                if (!TextUtils.isEmpty(head_picture_url)) {
                    ImageUpLoadBean imageUpLoadBean = new ImageUpLoadBean();
                    imageUpLoadBean.setObject(head_picture_url);
                    imageUpLoadBean.setProgress(0);
                    imageUpLoadBean.setSussess(false);
                    PersonData.this.showProgressDialog("正在上传头像......");
                    // Uploads the local path; on success the callback above stores the returned
                    // value in userHeadImgStr.
                    uploadTestNet.upLoadUserHeadImg(httpUtils, head_picture_url, 0, mcontext);
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        switch (requestCode) {
            case ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1:
                // An empty grantResults array, as when the request is interrupted, is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent picture = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(picture, 1);
                } else {
                    Toast.makeText(PersonData.this, "权限被拒绝", Toast.LENGTH_SHORT).show();

                }
                break;

            default:
                // Request codes other than this screen's gallery permission go to the default
                // handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key matches the top-bar back button: unregister the personNet callback,
            // then finish, and return true so the system does not also handle the key.
            personNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
