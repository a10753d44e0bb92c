/*
 * Lets the user rate and comment on one ordered item and attach gallery images, each of which
 * starts uploading as soon as it is picked. onActivityResult adds an image to the grid and to
 * uploadingList and starts its upload with its uploadingList index. Progress is posted to the
 * handler, and delHandler redraws the grid. The upload callback stores the returned URL in upUrls
 * and netBackImgUrl, and deleting an image removes it from both the grid and that string. The top
 * bar's right button waits until imageCount catches up, then submits through goodsNet, whose order
 * 4 reply closes the screen with result 4000. initLitener relies on the adapter that initDate
 * creates.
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
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.AssessAddImageAdapter;
import com.dorrolix.zhubao.bean.ImageUpLoadBean;
import com.dorrolix.zhubao.bean.OrderBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.custominterface.OnProgressListener;
import com.dorrolix.zhubao.customview.CustomRatingBar;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.GoodsNet;
import com.dorrolix.zhubao.net.UploadTestNet;
import com.dorrolix.zhubao.utils.GetPicturePath;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.JurisdictionUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAssessInput extends BaseActivity implements View.OnClickListener
{
    private TopBar topBar;
    private CustomRatingBar customRatingBar;
    private EditText assessContent;
    private RecyclerView addImgRecyclerView;
    private OrderBean orderBean;
    private AssessAddImageAdapter assessAddImageAdapter;
    /**
     * Items shown in the grid. The last entry is always the add-image button: initDate creates it,
     * new images are inserted before it, and a tap on the last position never deletes.
     */
    private List<ImageUpLoadBean> bitmapList = new ArrayList<>();
    private String imgUrl = "";
    /**
     * Comma-terminated list of uploaded URLs for images still shown, e.g. "a,b,". The trailing
     * comma is stripped only at submit time.
     */
    private String netBackImgUrl = "";
    private ImageView goodsImg;
    private TextView goodsName;
    private TextView goodsNumber;
    private TextView goodsPrice;
    /**
     * Counts finished or failed uploads, less deleted images; submitting is blocked until it
     * reaches the number of picked images.
     */
    private int imageCount = 0;
    /**
     * Every picked image in the order its upload started; progress messages index into this list.
     */
    private List<ImageUpLoadBean> uploadingList = new ArrayList<>();
    /**
     * Maps an image's uploadingList index to the URL its upload returned, so a deleted image's URL
     * can be found again.
     */
    private SparseArray<String> upUrls = new SparseArray<>();
    private String goodsId;
    private UploadTestNet uploadTestNet = new UploadTestNet();
    private GoodsNet goodsNet = new GoodsNet();

    @Override
    protected void initView()
    {
        // The serialized order fills the header views, and its goods id and order id are sent with
        // the comment.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderbean");

        customRatingBar = findViewById(R.id.custom_rating_bar);
        goodsImg = findViewById(R.id.goods_image);
        goodsName = findViewById(R.id.goods_name);
        goodsNumber = findViewById(R.id.goods_number);
        goodsPrice = findViewById(R.id.goods_price);

        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("商品评论");
        topBar.setRightButtonText("发表");
        topBar.setButtonVisable(1,true);

        assessContent = findViewById(R.id.assess_content);

        addImgRecyclerView = findViewById(R.id.add_img_recyclerview);
        // Four-column grid for the picked images plus the add button.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mcontext,4);
        addImgRecyclerView.setLayoutManager(gridLayoutManager);
        addImgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(20,4,true));
        addImgRecyclerView.setNestedScrollingEnabled(false);

        Glide.with(mcontext)
                .load(orderBean.getGoodsImg())
                .into(goodsImg);

        goodsName.setText(orderBean.getGoodsName());
        goodsNumber.setText(orderBean.getGoodsNumber());
        goodsPrice.setText(orderBean.getGoodsPrice());

        goodsId = orderBean.getGoodsId();

    }

    @Override
    protected void delHandler(Message msg)
    {
        // Upload progress arrives as what = 3, with arg1 as the progress and arg2 as the index of
        // the image in uploadingList.
        if (msg.what == 3)
        {
            int currentProgress = msg.arg1;
            int posion = msg.arg2;
            // The index is the one passed to upLeaveWordImg, so it stays valid even after images
            // are deleted from bitmapList.
            uploadingList.get(posion).setProgress(currentProgress);
            assessAddImageAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initDate()
    {
        // Clearing first leaves the add button as the only entry. Its progress is 100 and success
        // is true, unlike picked images, which start at 0 and false.
        bitmapList.clear();
        ImageUpLoadBean imageUpLoadBean = new ImageUpLoadBean();
        imageUpLoadBean.setObject(R.mipmap.add_img_bt);
        imageUpLoadBean.setProgress(100);
        imageUpLoadBean.setSussess(true);
        bitmapList.add(imageUpLoadBean);
        assessAddImageAdapter = new AssessAddImageAdapter(mcontext,bitmapList);
        addImgRecyclerView.setAdapter(assessAddImageAdapter);
    }

    @Override
    protected void initLitener()
    {
        uploadTestNet.setNetSuccessCallBack(new NetSuccessCallBack()
        {
            @Override
            public void netSuccess()
            {

            }

            @Override
            public void netSuccess(int order, Object object)
            {
                // order is the image's index in uploadingList. A finished upload counts toward
                // imageCount and appends its URL while its image is still shown.
                imageCount++;
                String url = (String) object;
                upUrls.put(order, url);
                if (bitmapList.contains(uploadingList.get(order)))
                {
                    netBackImgUrl = netBackImgUrl+ url +",";
                }
            }

            @Override
            public void netFailed(int code)
            {
                // Failures also count, so a failed upload does not block submitting forever. Its
                // URL is never added to netBackImgUrl.
                imageCount++;
                ToastUtils.showInfo(mcontext,"图片上传失败");
            }
        });

        // The progress callback is turned into a what = 3 message, so the grid is updated through
        // the handler in delHandler.
        httpUtils.setOnProgressListener(new OnProgressListener()
        {
            @Override
            public void progress(long CurrentProgress, long TotalProgress,int posion)
            {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = (int) CurrentProgress;
                message.arg2 = posion;
                handler.sendMessage(message);
            }
        });

        assessAddImageAdapter.setOnItemClickCallBack(new OnItemClickCallBack()
        {
            @Override
            public void onItemClick()
            {

            }

            @Override
            public void onItemClick(View viewroot,int position)
            {
                // The last position is the add button. When the permission check returns false,
                // onRequestPermissionsResult opens the same picker after a grant for the same
                // request code.
                if (position == bitmapList.size()-1)
                {
                    if (JurisdictionUtils.isCameraPermission(GoodsAssessInput.this, ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1))
                    {
                        Intent intentpc = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intentpc, 1);
                    }
                }else
                {
                    new AlertDialog.Builder(GoodsAssessInput.this)
                            .setTitle("")
                            .setCancelable(true)
                            .setMessage("是否删除该图片")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Drops the tapped image's URL if its upload has finished,
                                    // e.g. "a,b,c," without b becomes "a,c,". Split discards the
                                    // trailing empty piece.
                                    String url = netBackImgUrl;
                                    // This is null while the image's upload is unfinished. Then no
                                    // piece matches, and the URL string is rebuilt unchanged.
                                    String tapped = upUrls.get(uploadingList.indexOf(bitmapList.get(position)));
                                    netBackImgUrl = "";
                                    String[] urlsrray = url.split(",");
                                    for (int i = 0; i < urlsrray.length; i++)
                                    {
                                        if (!urlsrray[i].equals(tapped))
                                        {
                                            netBackImgUrl = netBackImgUrl +urlsrray[i]+",";
                                        }
                                    }
                                    bitmapList.remove(position);
                                    // Keeps imageCount comparable with the picked-image count
                                    // (bitmapList.size()-1). Deleting an image whose upload is
                                    // still running lowers it now, and its later callback raises
                                    // it again.
                                    imageCount--;
                                    assessAddImageAdapter.notifyDataSetChanged();
                                }
                            }).show();
                }
            }
        });

        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener()
        {
            @Override
            public void leftClick()
            {
                goodsNet.unregistCallBack();
                activityManager.finishActivity();
            };
            @Override
            public void rightClick()
            {
                // For example, two picked images plus the button give size 3. With only one upload
                // settled, imageCount is 1, which is below 2, so submitting is blocked.
                if (imageCount < bitmapList.size()-1)
                {
                    ToastUtils.showInfo(mcontext,"请等待图片上传完成");
                    return;
                }

                String commentString = assessContent.getText().toString();
                if ("".equals(commentString))
                {
                    ToastUtils.showInfo(mcontext,"您还没有添加评论");
                    return;
                }

                String imgUrls = netBackImgUrl;
                if (!"".equals(imgUrls))
                {
                    // Drops the trailing comma, e.g. "a,c," becomes "a,c". An empty string is sent
                    // as is when no upload succeeded.
                    imgUrls = imgUrls.substring(0,imgUrls.length()-1);
                }

                // The star value is truncated to an int, e.g. 3.5 becomes 3.
                int sncode = (int) customRatingBar.getStar();
                String uid = (String) SPUtils.get(mcontext,"userid","");

                String orderId = orderBean.getId();

                // map_regist is shared, so it is cleared to drop keys from any earlier request.
                map_regist.clear();
                map_regist.put("descrip",commentString);
                map_regist.put("imgurl",imgUrls);
                map_regist.put("sscore",""+sncode);
                map_regist.put("userid",uid);
                map_regist.put("goodsid",goodsId);
                map_regist.put("orderid",orderId);
                goodsNet.addGoodsAssess(httpUtils,map_regist,mcontext);
            }
        });

        goodsNet.setNetSuccessCallBack(new NetSuccessCallBack()
        {
            @Override
            public void netSuccess()
            {

            }

            @Override
            public void netSuccess(int order, Object object)
            {
                // Only order 4 closes the screen here. Result code 4000 tells the caller that a
                // comment was posted.
                if (order == 4)
                {
                    ToastUtils.showInfo(mcontext,"评论成功");
                    setResult(4000);
                    activityManager.finishActivity();
                }
            }

            @Override
            public void netFailed(int code)
            {

            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //当是用相册获取图片的时候，需要解析获得路径
        if(resultCode == RESULT_OK){
            // The gallery returns a content URI, which GetPicturePath turns into a file path for
            // the upload.
            Uri pictureUri = data.getData();
            if(GetPicturePath.getPath(mcontext,pictureUri)!= null){
                imgUrl = GetPicturePath.getPath(mcontext,pictureUri);
                if(!TextUtils.isEmpty(imgUrl)){

                    ImageUpLoadBean imageUpLoadBean = new ImageUpLoadBean();
                    imageUpLoadBean.setObject(imgUrl);
                    imageUpLoadBean.setProgress(0);
                    imageUpLoadBean.setSussess(false);
                    bitmapList.add(imageUpLoadBean);
                    // Moves the add button back to the end. Starting from [btn], adding X gives
                    // [btn, X]. The insert index size-1 = 1 is evaluated first, then remove(0)
                    // leaves [X], and add(1, btn) gives [X, btn].
                    bitmapList.add(bitmapList.size()-1,bitmapList.remove(bitmapList.size()-2));
                    // The new image's index in uploadingList is passed, which progress messages
                    // use to find it.
                    uploadTestNet.upLeaveWordImg(httpUtils,imgUrl,uploadingList.size(),mcontext);
                    uploadingList.add(imageUpLoadBean);

                    assessAddImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1:
                // Only the first result is checked, so the request for this code is treated as a
                // single permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)// 点击允许所申请权限的处理逻辑
                {
                    Intent intentpc = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentpc, 1);
                }
                else// 点击拒绝所申请权限的处理逻辑
                {
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public int getContentView()
    {
        return R.layout.activity_goods_assess_input;
    }

    @Override
    public void onClick(View view)
    {

    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // With no text and only the add button in the list, there is nothing to lose, so the
            // screen closes without asking.
            if (assessContent.getText().toString().isEmpty() && bitmapList.size()<=1)
            {
                // The goodsNet callback is unregistered before finishing, on every exit path in
                // this class.
                goodsNet.unregistCallBack();
                activityManager.finishActivity();
                return true;
            }
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setCancelable(true)
                    .setMessage("是否要放弃本次评论内容")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            goodsNet.unregistCallBack();
                            activityManager.finishActivity();
                        }
                    }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
