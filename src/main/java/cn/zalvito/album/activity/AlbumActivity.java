/*
 * Runs an album picker: it loads images and, optionally, short videos from MediaStore into one
 * list sorted in reverse, shows them in a grid fragment, and opens a pager fragment when an item
 * is tapped. Both fragments are built from the same mediaList, checkedList and helper, and the
 * inner Helper changes checkedList and totalSize and then calls every AlbumList in viewList to
 * redraw. Picks go back to the caller as intent extras, either from the fragments' complete
 * buttons or from a CameraActivity result.
 */
package cn.zalvito.album.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.zalvito.album.AlbumList;
import cn.zalvito.album.R;
import cn.zalvito.album.bean.ImageBean;
import cn.zalvito.album.bean.MediaBean;
import cn.zalvito.album.bean.VideoBean;
import cn.zalvito.album.fragment.AlbumGridFragment;
import cn.zalvito.album.fragment.AlbumPagerFragment;
import cn.zalvito.album.helper.AlbumHelper;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlbumActivity extends AppCompatActivity {

    /**
     * Defaults used when the launching intent leaves out the matching extra.
     */
    private static final boolean FULL_IMAGE = true;

    private static final boolean HAS_CAMERA = true;
    private static final boolean CAN_VIDEO = true;
    private static final int MAX_CHOSEN = 9;
    /**
     * 30 * 1000 = 30000, compared with MediaStore's DURATION in milliseconds, so by default only
     * videos shorter than 30 seconds are listed.
     */
    private static final int MAX_VIDEO_DURATION = 30 * 1000;

    // 图片列表
    private List<MediaBean> mediaList;
    // 已选图片列表
    private ArrayList<ImageBean> checkedList;

    /**
     * Running sum of getSize() over checkedList, kept by Helper on each toggle and pushed to views
     * through setTotalSize().
     */
    private int totalSize;

    private int maxChosen;
    private boolean fullImage;
    private boolean hasCamera;
    private boolean canVideo;
    private String videoDir;
    private String imageDir;

    private AlbumHelper helper;

    private FragmentManager fragmentManager;

    private AlbumGridFragment gridFragment;

    private AlbumPagerFragment pagerFragment;

    /**
     * Every view that must follow selection changes: the grid is added in onCreate, the pager on
     * the first image tap.
     */
    private List<AlbumList> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        // Must exist before newGridFragment(), which hands it to the builder.
        helper = new Helper();

        mediaList = new ArrayList<>();
        checkedList = new ArrayList<>();
        viewList = new ArrayList<>();

        // 获取传入参数
        maxChosen = getIntent().getIntExtra("max_chosen", MAX_CHOSEN);
        fullImage = getIntent().getBooleanExtra("full_image", FULL_IMAGE);
        hasCamera = getIntent().getBooleanExtra("has_camera", HAS_CAMERA);
        canVideo = getIntent().getBooleanExtra("can_video", CAN_VIDEO);
        // Milliseconds; only read when canVideo is true.
        int maxVideoDuration = getIntent().getIntExtra("max_video_duration", MAX_VIDEO_DURATION);

        // Null when the extra is missing; passed on to CameraActivity unchanged.
        videoDir = getIntent().getStringExtra("video_dir");
        imageDir = getIntent().getStringExtra("image_dir");

        fragmentManager = getSupportFragmentManager();
        // Built while mediaList is still empty and totalSize is 0; the builder refers to this same
        // list object, which is filled and sorted below.
        gridFragment = newGridFragment();
        viewList.add(gridFragment);
        // replace drops any fragment restored after a recreation, which has no builder; it runs now,
        // before the restored views are created, and does not throw if the state has been saved.
        fragmentManager.beginTransaction().replace(R.id.root, gridFragment).commitNowAllowingStateLoss();

        // Images are added first and videos appended after them; the sort below merges both kinds
        // into one order.
        initPictures();
        if (canVideo) {
            initVideos(maxVideoDuration);
        }

        // reverse order
        Collections.sort(mediaList, new Comparator<MediaBean>() {
            @Override
            public int compare(MediaBean o1, MediaBean o2) {
                // Negating compareTo flips the order, so whatever MediaBean.compareTo ranks higher
                // comes first.
                return -o1.compareTo(o2);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the pager is showing, Back returns to the grid instead of leaving; the pager is
        // only hidden, so the next image tap reuses it.
        if (pagerFragment != null && pagerFragment.isVisible()) {
            fragmentManager.beginTransaction().hide(pagerFragment).show(gridFragment).commitNow();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera session leaves the picker open with its selection intact.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A camera capture is returned on its own and checkedList is ignored; the video extra is
        // checked first, so it wins if both are present.
        Intent intent = new Intent().putExtra("full_image", fullImage);
        VideoBean videoBean = data.getParcelableExtra("video");
        if (videoBean != null) {
            intent.putExtra("video", videoBean);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        ImageBean imageBean = data.getParcelableExtra("image");
        if (imageBean != null) {
            // Wrapping the single image in a list of size 1 lets the caller read "image_list" the
            // same way as for the grid's complete button. If neither extra is present, nothing is
            // set and the activity stays open.
            ArrayList<ImageBean> list = new ArrayList<>(1);
            list.add(imageBean);
            intent.putParcelableArrayListExtra("image_list", list);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // 初始化数据
    private void initPictures() {
        // No selection or sort order is passed, so every external image is read in the provider's
        // order and sorted later; SIZE is requested but not read here.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATA},
                null, null, null);
        // An empty or failed query leaves mediaList unchanged, and any cursor returned is still
        // closed.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        do {
            // 获取图片的路径
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            Long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
            ImageBean image = new ImageBean(path, date);

            // Beans whose isValid() returns false are skipped.
            if (image.isValid()) {
                mediaList.add(image);
            }
        } while (cursor.moveToNext());
        cursor.close();
    }

    private void initVideos(long maxDuration) {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        do {
            // 获取视频的路径
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            Long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
            Long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            VideoBean video = new VideoBean(path, date, duration);

            // The limit is strict: with the default 30000, a 29999 ms video is kept and a 30000 ms
            // one is dropped.
            if (video.isValid() && video.getDuration() < maxDuration) {
                mediaList.add(video);
            }
        } while (cursor.moveToNext());
        cursor.close();
    }

    private AlbumGridFragment newGridFragment() {
        AlbumGridFragment.Builder builder = new AlbumGridFragment.Builder(helper, mediaList, checkedList, maxChosen)
                .setTotalSize(totalSize)
                // 完成点击事件
                .setCompleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkedList is sent as it stands, empty if nothing was picked.
                        Intent intent = new Intent()
                                .putExtra("full_image", fullImage)
                                .putParcelableArrayListExtra("image_list", checkedList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                // 取消点击事件
                .setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                // 全图点击事件
                .setFullImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFullImage();
                    }
                })
                // Item点击事件
                .setItemClickListener(new AlbumGridFragment.OnItemClickListener() {
                    @Override
                    public void onCameraClick() { //相机点击
                        // Request code 0; the result comes back in onActivityResult, which does
                        // not check the code.
                        startActivityForResult(new Intent(AlbumActivity.this, CameraActivity.class)
                                .putExtra("video_dir", videoDir)
                                .putExtra("image_dir", imageDir)
                                .putExtra("can_video", canVideo), 0);
                    }

                    @Override
                    public void onImageClick(int i) {
                        // The pager is made lazily on the first tap, starting at position i, and
                        // added to viewList so it receives later refreshes; later taps only move
                        // its current item.
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        if (pagerFragment == null) {
                            pagerFragment = newPagerFragment(i);
                            viewList.add(pagerFragment);
                            transaction.add(R.id.root, pagerFragment);
                        } else {
                            pagerFragment.setCurrentItem(i);
                        }
                        transaction.hide(gridFragment).show(pagerFragment).commitNow();
                    }
                });
        // The builder's flag methods take no argument, so they are called only when the option is
        // on.
        if (hasCamera) {
            builder.hasCamera();
        }
        if (fullImage) {
            builder.fullImage();
        }
        return builder.build();
    }

    private AlbumPagerFragment newPagerFragment(int position) {
        AlbumPagerFragment.Builder builder = new AlbumPagerFragment.Builder(helper, mediaList, checkedList, maxChosen)
                .setTotalSize(totalSize).setCurrentItem(position)
                // 返回点击事件
                .setBackClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                // 完成点击事件
                .setCompleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current item is an index into mediaList; -1 means none, and the tap
                        // is ignored.
                        int position = pagerFragment.getCurrentItem();
                        if (position == -1) {
                            return;
                        }
                        MediaBean mediaBean = mediaList.get(position);
                        Intent intent = new Intent()
                                .putExtra("full_image", fullImage);
                        // A video on screen is returned alone; otherwise the whole checkedList is
                        // returned, whether or not the image on screen is checked.
                        if (mediaBean instanceof VideoBean) {
                            intent.putExtra("video", mediaBean);
                        } else {
                            intent.putExtra("image_list", checkedList);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                // 全图点击事件
                .setFullImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setFullImage();
                    }
                });
        if (fullImage) {
            builder.fullImage();
        }
        return builder.build();
    }

    private void setFullImage() {
        // Toggling the shared flag and pushing it to every view keeps the grid and pager in step,
        // whichever one was tapped.
        fullImage = !fullImage;
        for (AlbumList view : viewList) {
            view.refreshFullImage(fullImage);
        }
    }

    private void refreshCheckedSize() {
        for (AlbumList view : viewList) {
            view.refreshChosenSize();
        }
    }

    private void notifyAllData() {
        for (AlbumList view : viewList) {
            view.notifyAllData();
        }
    }

    private void notifyItem(int index) {
        for (AlbumList view : viewList) {
            view.notifyItem(index);
        }
    }

    private void setTotalSize() {
        for (AlbumList view : viewList) {
            view.setTotalSize(totalSize);
        }
    }

    /**
     * Binds thumbnails and checkbox state for the fragments and handles selection taps, reading
     * and changing the activity's mediaList, checkedList and totalSize.
     */
    private class Helper implements AlbumHelper {

        @Override
        public void onBindImage(MediaBean mediaBean, ImageView imageView) {
            File url = mediaBean.getFile();
            // The default drawable is set first, so the view shows it until Glide finishes loading
            // the file.
            imageView.setImageResource(R.drawable.default_l);
            DrawableTypeRequest<File> drawableTypeRequest = Glide.with(AlbumActivity.this).load(url);
            // Cropping is asked for only when the view itself uses CENTER_CROP.
            if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                drawableTypeRequest.centerCrop();
            }
            drawableTypeRequest.into(imageView);
        }

        @Override
        public int onBindSelector(int i, CheckBox imageView) {
            // Returns -2 for non-images, -1 for unchecked images, and otherwise the 0-based pick
            // order, so the third image picked returns 2.
            MediaBean media = mediaList.get(i);
            if (!(media instanceof ImageBean)) {
                return -2;
            }
            ImageBean mediaBean = (ImageBean) media;
            int index = checkedList.indexOf(mediaBean);
            if (index < 0) {
                imageView.setChecked(false);
            } else {
                imageView.setChecked(true);
            }
            return index;
        }

        @Override
        public void onSelectorLayoutClick(int i) {
            MediaBean media = mediaList.get(i);
            if (!(media instanceof ImageBean)) {
                return;
            }
            ImageBean mediaBean = (ImageBean) media;

            int index = checkedList.indexOf(mediaBean);
            // Count before the change, compared with the count after to choose how much to redraw.
            int checkNum = checkedList.size();
            if (index >= 0) {// 已在选中队列中
                checkedList.remove(mediaBean);
                totalSize -= mediaBean.getSize();
            } else {// 不在选中队列中
                // At the cap, a toast is shown and nothing changes or redraws.
                if (checkedList.size() >= maxChosen) {
                    Toast.makeText(AlbumActivity.this, "每个素材最多发布9张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkedList.add(mediaBean);
                totalSize += mediaBean.getSize();
            }
            int checkNumNew = checkedList.size();
            refreshCheckedSize();
            setTotalSize();
            // The sum is 1 only when the count goes from 0 to 1 or from 1 to 0, and then every
            // item is redrawn.
            if (checkNum + checkNumNew == 1) {
                notifyAllData();
            } else {
                notifyItem(i);
                // 刷新移除位置之后的已选项
                while (index >= 0 && index < checkedList.size()) {
                    MediaBean checked = checkedList.get(index);
                    // Maps each shifted pick back to its position in mediaList.
                    notifyItem(mediaList.indexOf(checked));
                    index++;
                }
            }
        }
    }
}
