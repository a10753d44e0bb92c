/*
 * Lets a user describe wanted goods, give an expected price and attach pictures, then send the
 * request. Each picture picked from the gallery is uploaded at once under a fresh integer id.
 * uploadBeans maps that id to the picture's grid entry, and the upload callbacks, progress
 * messages and removals all use the id to update that entry, uploadUrls and goodsUrl. bitmapList
 * feeds the grid adapter and always ends with the add-button entry. Send posts the form through
 * personNet only once goodsUrl is non-empty, every entry has finished and a price is entered; a
 * reply code of 19 closes the screen.
 */
package com.dorrolix.zhubao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.AssessAddImageAdapter;
import com.dorrolix.zhubao.bean.ImageUpLoadBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.custominterface.OnProgressListener;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.UploadTestNet;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.GetPicturePath;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.JurisdictionUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 留言找商品
 */

public class LeaveWordForGoods extends BaseActivity implements View.OnClickListener{

    private PersonNet personNet;
    private UploadTestNet uploadTestNet;

    private EditText describeEt,priceEd;
    private RecyclerView addImgRecyclerView;

    /**
     * Backing list of the grid. The add-button entry stays last, so a size of 1 means no pictures
     * are attached.
     */
    private List<ImageUpLoadBean> bitmapList = new ArrayList<>();
    private AssessAddImageAdapter assessAddImageAdapter;
    private TopBar topBar;
    private String imgUrl = "";
    private String goodsUrl = "";//最终要提交给后台的url，由所有上传成功的图片url拼接而成(多个图,分割)
    /**
     * Next id for an upload. It only increases, so an id is not reused after its picture is
     * removed.
     */
    private int uploadId = 0;
    /**
     * Maps an upload id to its grid entry. Removing a picture drops its id, which turns later
     * callbacks for that id into no-ops.
     */
    private Map<Integer, ImageUpLoadBean> uploadBeans = new HashMap<>();
    /**
     * Maps an upload id to its returned URL. Insertion order follows upload completion, so
     * goodsUrl can be rebuilt in that order after a removal.
     */
    private Map<Integer, String> uploadUrls = new LinkedHashMap<>();
    /**
     * Kept so that each per-upload wrapper created in onActivityResult can forward its result
     * together with its own id.
     */
    private NetSuccessCallBack uploadCallBack;

    @Override
    public int getContentView() {
        return R.layout.activity_leave_word_for_goods;
    }

    @Override
    protected void initView() {
        personNet = new PersonNet();
        uploadTestNet = new UploadTestNet();

        describeEt = findViewById(R.id.describe_et);
        priceEd = findViewById(R.id.price_et);

        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("留言找货");
        topBar.setButtonVisable(1,true);
        topBar.setRightButtonText("发送");

        addImgRecyclerView = findViewById(R.id.add_img_recyclerview);
        GridLayoutManager manager = new GridLayoutManager(LeaveWordForGoods.this, 4);
        addImgRecyclerView.setLayoutManager(manager);
        addImgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(20,4,true));
        addImgRecyclerView.setNestedScrollingEnabled(false);

    }



    @Override
    protected void initDate() {

        // Clearing first means the list holds exactly one entry, the add button, when the adapter
        // is attached.
        bitmapList.clear();
        ImageUpLoadBean dateBean = new ImageUpLoadBean();
        dateBean.setObject(R.mipmap.add_img_bt);
        // Marked complete so the add button never blocks the pending-upload check in rightClick.
        dateBean.setProgress(100);
        dateBean.setSussess(true);
        bitmapList.add(dateBean);

        assessAddImageAdapter = new AssessAddImageAdapter(mcontext,bitmapList);
        addImgRecyclerView.setAdapter(assessAddImageAdapter);

    }

    @Override
    protected void initLitener() {
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int code, Object data) {
                // Only code 19 counts as a successful submit. Any other code, like netFailed,
                // keeps the screen open so the user can send again.
                if (code == 19){
                    hideProgressDialog();
                    ToastUtils.showInfo(LeaveWordForGoods.this,"我们会根据您的留言尽快提供商品");
                    activityManager.finishActivity();
                }else {
                    hideProgressDialog();
                    ToastUtils.showInfo(LeaveWordForGoods.this,"提交失败，请重试");
                }

            }

            @Override
            public void netFailed(int code) {
                hideProgressDialog();
                ToastUtils.showInfo(LeaveWordForGoods.this,"提交失败，请重试");
            }
        });

        uploadTestNet.setNetSuccessCallBack(uploadCallBack = new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int id, Object data) {
                // Uploaded URLs are joined with commas in the order the uploads finish; an empty
                // goodsUrl means no kept picture has finished uploading yet.
                ImageUpLoadBean bean = uploadBeans.get(id);
                // A null bean means the picture was removed before its upload finished, so its URL
                // is dropped and not added to goodsUrl.
                if (bean == null){
                    return;
                }
                bean.setSussess(true);
                // The URL is also stored per id so that a later removal can rebuild goodsUrl
                // without it.
                uploadUrls.put(id, (String) data);
                if ("".equals(goodsUrl)){
                    goodsUrl = (String) data;
                }else {
                    //前面不为空则拼接
                    goodsUrl = goodsUrl +","+ data;
                }
            }

            @Override
            public void netFailed(int id) {
                // A failed picture no longer blocks the submit; it is sent without its URL.
                ImageUpLoadBean bean = uploadBeans.get(id);
                if (bean != null){
                    bean.setSussess(true);
                    ToastUtils.showInfo(LeaveWordForGoods.this,"图片上传失败");
                }
            }
        });
        // Progress is sent to the handler as message 3, with current in arg1 and the upload id in
        // arg2. delHandler then applies it. total is not forwarded.
        httpUtils.setOnProgressListener(new OnProgressListener() {
            @Override
            public void progress(long current, long total, int id) {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = (int) current;
                message.arg2 = id;
                handler.sendMessage(message);
            }
        });
        assessAddImageAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View v, int position) {
                // The last position is always the add button, because onActivityResult moves it
                // back to the end after each pick.
                if (position == bitmapList.size() - 1){//当点击的是+号是
                    // If this check fails, onRequestPermissionsResult opens the picker when a
                    // granted result comes back for the same request code.
                    if (JurisdictionUtils.isCameraPermission(LeaveWordForGoods.this,ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1)){
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    }
                }else {//点击其它imgview时
                    ImageUpLoadBean removed = bitmapList.remove(position);
                    Integer removedId = null;
                    // The id is found by identity, because only uploadBeans links an entry to its
                    // upload. Example: ids 0 and 1 have finished and goodsUrl is "u0,u1". Removing
                    // the first picture leaves uploadUrls as {1:u1} and goodsUrl as "u1".
                    for (Map.Entry<Integer, ImageUpLoadBean> entry : uploadBeans.entrySet()) {
                        if (entry.getValue() == removed) {
                            removedId = entry.getKey();
                            break;
                        }
                    }
                    // removedId is null only when the entry is not in uploadBeans. In that case
                    // goodsUrl is left unchanged.
                    if (removedId != null) {
                        uploadBeans.remove(removedId);
                        uploadUrls.remove(removedId);
                        goodsUrl = TextUtils.join(",", uploadUrls.values());
                    }
                    assessAddImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick() {

            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // The screen closes at once when the description is empty and only the add button
                // remains. The price field is not checked. Otherwise the user must confirm
                // discarding the input.
                if (describeEt.getText().toString().isEmpty() && bitmapList.size() <= 1){
                    personNet.unregistCallBack();
                    activityManager.finishActivity();
                }else {
                    new AlertDialog.Builder(LeaveWordForGoods.this).setTitle("").setCancelable(true)
                            .setMessage("是否要放弃编辑的内容").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            personNet.unregistCallBack();
                            activityManager.finishActivity();
                        }
                    }).show();
                }
            }

            @Override
            public void rightClick() {
                // Checks run in this order: at least one uploaded URL, no upload still pending,
                // then a price. If every picture failed, goodsUrl stays empty and this first
                // message is shown.
                if ("".equals(goodsUrl)){
                    ToastUtils.showInfo(LeaveWordForGoods.this,"请上传至少一张参考图片");
                    return;
                }
                // Failed uploads pass this check because netFailed sets success to true.
                for (int i = 0; i <bitmapList.size() ; i++) {
                    if (!bitmapList.get(i).getSussess()){
                        ToastUtils.showInfo(LeaveWordForGoods.this,"请等待图片上传完成");
                        return;
                    }
                }
                if ("".equals(priceEd.getText().toString())){
                    ToastUtils.showInfo(LeaveWordForGoods.this,"请输入您的期望价格");
                    return;
                }

                showProgressDialog("正在提交中......");

                String price = priceEd.getText().toString();
                String content = describeEt.getText().toString();
                // userid falls back to an empty string when none is stored.
                String userId = (String) SPUtils.get(LeaveWordForGoods.this,"userid","");

                // map_regist is inherited, and clearing it keeps keys from an earlier request out
                // of this one.
                map_regist.clear();
                map_regist.put("imgurl",goodsUrl);
                map_regist.put("price",price);
                map_regist.put("content",content);
                map_regist.put("userid",userId);
                // The reply arrives in the personNet callback set above, which hides the progress
                // dialog in every branch.
                personNet.leaveWordForGoods(httpUtils,map_regist,mcontext);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result is treated as a picked image.
        if (resultCode == RESULT_OK){
            Uri uri = data.getData();
            //得到图片的真实路径
            if (GetPicturePath.getPath(this,uri) != null){
                // imgUrl holds the file path of the picture being added and is overwritten on each
                // pick.
                imgUrl = GetPicturePath.getPath(this, uri);
                if (!TextUtils.isEmpty(imgUrl)){
                    ImageUpLoadBean uploadBean = new ImageUpLoadBean();
                    uploadBean.setObject(imgUrl);
                    uploadBean.setProgress(0);
                    uploadBean.setSussess(false);
                    bitmapList.add(uploadBean);
                    //把+号移回列表末尾
                    bitmapList.add(bitmapList.size() - 1,bitmapList.remove(bitmapList.size() - 2));
                    // The id passed is a unique number for this upload, mapped to its bean; the
                    // progress listener sends it back as arg2, and delHandler uses it to look up
                    // the bean. Each upload gets its own UploadTestNet that hands its result on
                    // with this id.
                    final int id = uploadId++;
                    // The bean is registered before the upload starts, so progress and result
                    // callbacks for this id can find it.
                    uploadBeans.put(id, uploadBean);
                    UploadTestNet upload = new UploadTestNet();
                    upload.setNetSuccessCallBack(new NetSuccessCallBack() {
                        @Override
                        public void netSuccess() {
                        }

                        @Override
                        public void netSuccess(int code, Object data) {
                            // The code reported by the upload is dropped and replaced with this
                            // upload's id, which uploadCallBack needs to find the bean.
                            uploadCallBack.netSuccess(id, data);
                        }

                        @Override
                        public void netFailed(int code) {
                            uploadCallBack.netFailed(id);
                        }
                    });
                    upload.upLeaveWordImg(httpUtils,imgUrl,id,mcontext);
                    assessAddImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Opens the same picker as the add-button click, here after the permission has just
            // been granted.
            case ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1://选图片时的权限序号
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);
                } else {
                    // Permission Denied
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void delHandler(Message msg) {
        // Only message 3, sent by the upload progress listener, is handled. arg2 is an upload id,
        // not a grid position.
        if (msg.what == 3){
            int progress = msg.arg1;
            int position = msg.arg2;
            // A removed picture has no bean, so late progress for it is ignored.
            ImageUpLoadBean bean = uploadBeans.get(position);
            if (bean != null) {
                bean.setProgress(progress);
                assessAddImageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Follows the same rule as the top bar's left button: leave at once when nothing was
            // entered, otherwise ask for confirmation.
            if (describeEt.getText().toString().isEmpty() && bitmapList.size() <= 1){
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }else {
                new AlertDialog.Builder(this).setTitle("").setCancelable(true)
                        .setMessage("是否要放弃本次评论内容").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        personNet.unregistCallBack();
                        activityManager.finishActivity();
                    }
                }).show();
            }

            // Returning true consumes the back key, so the default handling does not also close
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty. Clicks are handled through the top bar and the adapter callbacks.
     */
    @Override
    public void onClick(View v) {

    }
}
