/*
 * Lets the user write a comment on a forum post and attach gallery images, each uploading as soon
 * as it is picked, then publishes the text, image URLs, forum id and user id. A picked image goes
 * through onActivityResult into both bitmapList, the grid's items, and uploadBeans, and its upload
 * starts tagged with its uploadBeans index. Progress returns through the handler to delHandler,
 * and each finished upload appends its URL to netImgUrl. rightClick publishes only when the text
 * is non-empty and URLs plus failures cover the picked images; on success the new comment goes
 * back to the caller.
 */
package com.dorrolix.zhubao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.AssessAddImageAdapter;
import com.dorrolix.zhubao.bean.BBSassess.CommentDetailBean;
import com.dorrolix.zhubao.bean.ImageUpLoadBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.custominterface.OnProgressListener;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.FindNet.FindNet;
import com.dorrolix.zhubao.net.UploadTestNet;
import com.dorrolix.zhubao.utils.GetPicturePath;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.JurisdictionUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 给文章评论
 */
public class BBSAssessInput extends BaseActivity implements View.OnClickListener {

    private EditText assessContent;
    private TopBar topBar;
    private RecyclerView addImgRecyclerView;
    private AssessAddImageAdapter assessAddImageAdapter;
    private String assessType;
    private String bbsId;
    /**
     * Items shown in the grid in display order; the add button from initDate always stays last, so
     * a size of 1 means no picked image.
     */
    private List<ImageUpLoadBean> bitmapList = new ArrayList<>();
    /**
     * Every picked image in pick order, only ever added to; a bean's index here is its upload
     * index, used as flag in upload callbacks and as arg2 in progress messages. The beans are the
     * same objects held in bitmapList, so progress set here shows in the grid.
     */
    private List<ImageUpLoadBean> uploadBeans = new ArrayList<>();
    private String imgUrl;
    private UploadTestNet uploadTestNet;
    /**
     * Uploaded URLs of images still shown, each followed by a comma, e.g. "a,b,"; empty when there
     * are none.
     */
    private String  netImgUrl = "";
    /**
     * Upload index to returned URL, kept even after the image is deleted; deletion reads it to
     * find which URL to drop from netImgUrl.
     */
    private SparseArray<String> upUrls = new SparseArray<>();
    private int failedUploads = 0;
    private FindNet findNet = new FindNet();
    private CommentDetailBean commentDetailBean;

    @Override
    protected void initView() {
        uploadTestNet = new UploadTestNet();
        Intent intent = getIntent();
        assessType = intent.getStringExtra("assesstype");//0为不要图片  其他为有talk输入界面
        bbsId = intent.getStringExtra("bbsid");

        assessContent = findViewById(R.id.assess_content);//输入框

        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("");
        topBar.setRightButtonText("发表");
        topBar.setButtonVisable(1,true);

        addImgRecyclerView = findViewById(R.id.add_img_recyclerview);
        addImgRecyclerView.setLayoutManager(new GridLayoutManager(mcontext,4));

        addImgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(20, 4, true));
        addImgRecyclerView.setNestedScrollingEnabled(false);//为了防止滑动冲突，recyclerview自身不能滑动
        // Only the exact string "0" hides the grid; a missing extra gives null and the grid is
        // shown.
        if ("0".equals(assessType)){
            addImgRecyclerView.setVisibility(View.GONE);
        }else {
            addImgRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initDate() {
        bitmapList.clear();
        ImageUpLoadBean imageUpLoadBean0 = new ImageUpLoadBean();
        imageUpLoadBean0.setObject(R.mipmap.add_img_bt);
        // The add button counts as finished at 100 percent, so the progress check in rightClick
        // never stops on it.
        imageUpLoadBean0.setProgress(100);
        imageUpLoadBean0.setSussess(true);
        bitmapList.add(imageUpLoadBean0);//为recycler的最后一项添加一个底  此后的添加都按照集合的大小减2 的位置插入(最后一项移到数组最后)
        assessAddImageAdapter = new AssessAddImageAdapter(this,bitmapList);
        addImgRecyclerView.setAdapter(assessAddImageAdapter);
    }

    @Override
    protected void initLitener() {
        uploadTestNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int flag, Object obj) {
                String url = (String) obj;
                // flag is the upload index. Each finished upload of an image still shown adds its
                // URL and a comma, in the order the uploads finish.
                upUrls.put(flag, url);
                if (!bitmapList.contains(uploadBeans.get(flag))) {
                    return;
                }
                netImgUrl = netImgUrl + url + ",";

            }

            @Override
            public void netFailed(int flag) {
                // A failed image counts as done, so it no longer blocks the submit.
                failedUploads++;
                ToastUtils.showInfo(mcontext,"图片上传失败");
            }
        });

        httpUtils.setOnProgressListener(new OnProgressListener() {
            @Override
            public void progress(long currentBytes, long contentLength, int position) {
                // Progress is sent through the handler as what 3, so delHandler updates the list
                // on the main thread. arg1 carries the percentage of contentLength sent, and arg2
                // carries the upload index.
                Message msg = Message.obtain();
                msg.what = 3;
                msg.arg1 = contentLength > 0 ? (int) (currentBytes * 100 / contentLength) : 0;
                msg.arg2 = position;
                handler.sendMessage(msg);

            }
        });

        assessAddImageAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View itemView, final int position) {
                // The last item is the add button: the gallery picker opens with request code 1 if
                // isCameraPermission returns true, and the same permission request code is handled
                // in onRequestPermissionsResult. Any other item asks to delete that image.
                if (position == bitmapList.size()-1){
                    if (JurisdictionUtils.isCameraPermission(BBSAssessInput.this, ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1)) {//相机权限检测  requestCode不能小于0，小于0不会弹出系统权限设置框
                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, 1);
                    }
                }else {
                    new AlertDialog.Builder(BBSAssessInput.this).setTitle("")
                            .setCancelable(true).setMessage("是否删除该图片").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // netImgUrl holds the uploaded URLs joined by commas, with a trailing
                            // comma. split drops the trailing empty entry. The tapped image's URL
                            // is removed, if its upload has finished. For example, "a,b,c," without
                            // b becomes "a,c,".
                            String url = upUrls.get(uploadBeans.indexOf(bitmapList.get(position)));
                            // If this image's upload has not finished, url is null, nothing
                            // matches and netImgUrl is rebuilt unchanged; the late success
                            // callback then skips the URL because the bean is gone from
                            // bitmapList.
                            String urls [] = netImgUrl.split(",");
                            netImgUrl = "";
                            for (int i=0;i<urls.length;i++){
                                if (!urls[i].equals(url)){
                                    netImgUrl = netImgUrl + urls[i] + ",";
                                }
                            }
                            // Removal is from bitmapList only; uploadBeans keeps the bean, so
                            // later upload indices and progress messages still point at the right
                            // beans.
                            bitmapList.remove(position);
                            assessAddImageAdapter.notifyDataSetChanged();
                        }
                    }).show();

                }

            }
        });

        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // With empty text and only the add button left there is nothing to lose, so the
                // screen closes at once; otherwise a dialog confirms the discard. Both paths
                // unregister the findNet callback before finishing.
                if (assessContent.getText().toString().isEmpty() && bitmapList.size() <=1){
                    findNet.unregistCallBack();
                    activityManager.finishActivity();
                }else {
                    new AlertDialog.Builder(BBSAssessInput.this).setTitle("")
                            .setCancelable(true).setMessage("是否要放弃本次评论内容").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            findNet.unregistCallBack();
                            activityManager.finishActivity();
                        }
                    }).show();
                }
            }

            @Override
            public void rightClick() {
                // Only an empty string is rejected; text made of spaces passes.
                if ("".equals(assessContent.getText().toString())){
                    ToastUtils.showInfo(mcontext,"您还没有添加评论");
                    return;
                }

                for (int i=0;i<bitmapList.size();i++){
                    // Each item must have reached at least 90 percent through its progress
                    // messages.
                    if (bitmapList.get(i).getProgress()<90){
                        ToastUtils.showInfo(mcontext,"请等待图片上传完成");
                        return;
                    }
                }

                // More than one item means at least one picked image, but fewer URLs and failures
                // than images have come back yet.
                if (bitmapList.size()>1 && (("".equals(netImgUrl) ? 0 : netImgUrl.split(",").length) + failedUploads < bitmapList.size()-1)){
                    ToastUtils.showInfo(mcontext,"请等待图片上传完毕");
                    return;
                }

                String imgUrls = netImgUrl;
                if (!"".equals(imgUrls)){
                    // Drops the trailing comma, e.g. "a,b," becomes "a,b"; with no URL, imgurl is
                    // sent empty.
                    imgUrls = imgUrls.substring(0,imgUrls.length()-1);
                }

                // Blocks repeat submits. The success and failure callbacks below turn clicking back on.
                topBar.setClickable(false);
                showProgressDialog("正在提交评论......");
                String content = assessContent.getText().toString();
                String userid = (String) SPUtils.get(mcontext,"userid","");
                // map_regist comes from BaseActivity and is cleared so no older entries go out
                // with this request.
                map_regist.clear();
                map_regist.put("descrip",content);
                map_regist.put("imgurl",imgUrls);
                map_regist.put("forumid",bbsId);
                map_regist.put("userid",userid);
                findNet.publishBBSAssess(httpUtils,map_regist,mcontext);

            }
        });

        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int flag, Object obj) {
                // Only flag 7 is acted on: the returned CommentDetailBean goes back under the
                // extra commentDetailBean with result code 6000, then the screen closes.
                if (flag == 7){
                    commentDetailBean = (CommentDetailBean) obj;
                    hideProgressDialog();
                    topBar.setClickable(true);
                    ToastUtils.showInfo(mcontext,"评论添加成功");
                    Intent intent = new Intent();
                    intent.putExtra("commentDetailBean",commentDetailBean);
                    setResult(6000,intent);
                    activityManager.finishActivity();
                }

            }

            @Override
            public void netFailed(int flag) {
                // On failure the dialog closes and the top bar takes clicks again, so the user can
                // retry with the typed text and images still in place.
                hideProgressDialog();
                topBar.setClickable(true);
            }
        });
    }

    @Override
    protected void delHandler(Message msg) {
        switch (msg.what){
            case 3:
                int progress = msg.arg1;
                int listPosition = msg.arg2;
                // The bean is found in uploadBeans by arg2; being the same object shown in
                // bitmapList, the new percentage appears once the whole grid is redrawn.
                uploadBeans.get(listPosition).setProgress(progress);
                assessAddImageAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_assess_input;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled and requestCode is not checked; a path that GetPicturePath
        // returns as null or empty adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            //得到图片的全路径
            Uri uri = data.getData();//系统图库返回来的数据
            String path = GetPicturePath.getPath(mcontext, uri);
            if (path!=null){
                imgUrl = path;
                if (!TextUtils.isEmpty(imgUrl)){
                    ImageUpLoadBean imageUpLoadBean = new ImageUpLoadBean();
                    imageUpLoadBean.setObject(imgUrl);
                    imageUpLoadBean.setProgress(0);
                    imageUpLoadBean.setSussess(false);
                    bitmapList.add(imageUpLoadBean);
                    // Arguments run left to right: with [img1, btn, img2] the index is 2, then
                    // remove(1) takes the button out leaving [img1, img2], and add(2, btn) gives
                    // [img1, img2, btn].
                    bitmapList.add(bitmapList.size()-1,bitmapList.remove(bitmapList.size()-2));//交换最后的两个位置
                    // The new image's upload index is passed along. It comes back as arg2 in
                    // progress messages, so the right item is updated even after deletions.
                    uploadBeans.add(imageUpLoadBean);
                    uploadTestNet.uploadTest(httpUtils,imgUrl,uploadBeans.size()-1,mcontext);

                    assessAddImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1:
                // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, and a
                // grant opens the same gallery picker as the add button.
                if (grantResults[0] == 0) {
                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(i, 1);
                } else {//权限被拒绝
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same discard rule as the top bar's left button; the back key is consumed in both
                // branches.
                if (assessContent.getText().toString().isEmpty() && bitmapList.size() <=1){
                    findNet.unregistCallBack();
                    activityManager.finishActivity();
                }else {
                    new AlertDialog.Builder(BBSAssessInput.this).setTitle("")
                            .setCancelable(true).setMessage("是否要放弃本次评论内容").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            findNet.unregistCallBack();
                            activityManager.finishActivity();
                        }
                    }).show();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
