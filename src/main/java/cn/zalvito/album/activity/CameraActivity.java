/*
 * Runs a capture screen where a tap takes a photo and holding the button records a video, then
 * lets the user keep or discard the result. Touches go through CameraButtonHelper to CameraView,
 * whose callbacks build mediaBean and move status between taking and confirming. RecordTimer
 * drives the button's progress and ends recording after thirty seconds. mediaBean is the shared
 * pending capture: returning to taking deletes its file, while confirming broadcasts a media scan
 * and returns it to the caller as an "image" or "video" extra.
 */
package cn.zalvito.album.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.zalvito.album.R;
import cn.zalvito.album.bean.ImageBean;
import cn.zalvito.album.bean.MediaBean;
import cn.zalvito.album.bean.VideoBean;
import cn.zalvito.album.widget.CameraButton;
import cn.zalvito.album.widget.CameraView;

import java.io.File;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener, CameraView.OnTakeListener {
    private CameraView cameraView;
    private View back, switchCamera;
    private CameraButton cameraButton;
    private View cancelPhoto, ensurePhoto;
    private TextView text;

    /**
     * The capture awaiting confirmation; null in the taking state, because setStatus(STATUS_TAKE)
     * clears it and deletes its file.
     */
    private MediaBean mediaBean;

    /**
     * Either STATUS_TAKE or STATUS_ENSURE, written only by setStatus; onBackPressed reads it to
     * decide whether Back discards the capture or leaves the screen.
     */
    private int status;
    private static final int STATUS_TAKE = 0, STATUS_ENSURE = 1;

    ///////////////////////camera_view///////////////////////

    private static final boolean CAN_VIDEO = true;
    /**
     * Read from the "can_video" extra, defaulting to CAN_VIDEO; when false, long presses start no
     * recording and the button stays clickable after release.
     */
    private boolean canVideo;
    /**
     * Maximum recording length in milliseconds, also the denominator of the progress passed to the
     * button.
     */
    private static final int VIDEO_DURATION = 30 * 1000;

    /**
     * Length in milliseconds of the slide of the cancel and confirm buttons.
     */
    private static final int VIEW_ANIMATOR_DURATION = 400;

    private RecordTimer recordTimer;
    private class RecordTimer extends CountDownTimer {
        private RecordTimer() {
            // Counts down the full duration, ticking every 16 ms so progress updates about once
            // per frame.
            super(VIDEO_DURATION, 16L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Progress rises from 0 to 1 as time elapses: with 22,500 ms left it is 1 -
            // 22500/30000 = 0.25.
            cameraButton.setStatus(1, 1 - (float) millisUntilFinished / VIDEO_DURATION);
        }

        @Override
        public void onFinish() {
            // Also called directly from ACTION_UP after cancel(), so an early release and the time
            // limit end the recording the same way.
            if (canVideo) {
                cameraView.endRecord();
            }
        }
    }

    private CameraButtonHelper helper;
    private Handler handler;
    private class CameraButtonHelper implements View.OnTouchListener, View.OnLongClickListener {
        /**
         * Cleared after a release when video is enabled and set again only by changeTakePhoto, so
         * touches are ignored until the capture has been handled.
         */
        private boolean canClick = true;
        /**
         * Set by onLongClick so the following ACTION_UP ends the recording instead of taking a
         * picture.
         */
        private boolean isLongClick;

        @Override
        public boolean onLongClick(View v) {
            if (!canClick) {
                return false;
            }

            // The button enters recording mode at zero progress; RecordTimer advances it once
            // onStartRecord fires.
            cameraButton.setStatus(1, 0);
            if (canVideo) {
                cameraView.startRecord();
            }
            isLongClick = true;
            return false;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!canClick) {
                return false;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    cameraButton.setStatus(0, 0);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    cameraButton.setStatus(0, 0);
                    if (isLongClick) {
                        recordTimer.cancel();
                        recordTimer.onFinish();
                    }
                    else {
                        // A short tap takes a photo; the result arrives through onPictureTake.
                        cameraView.takePicture();
                    }
                    isLongClick = false;
                    if (canVideo) {
                        canClick = false;
                    }
                    break;
                }
            }

            // Returning false lets the view's own touch handling run, which is what detects the
            // long press that calls onLongClick.
            return false;
        }
    }

    /**
     * Slides a view horizontally by setting its X each frame, and tracks in isFinish whether it
     * has ended or been cancelled so isAnimating can block clicks.
     */
    private static class ViewAnimator2 extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        private View view;
        private boolean isFinish;

        private ViewAnimator2(View view, int start, int end) {
            this.view = view;

            // The repeated start value adds a keyframe, so the view holds at start for the first
            // half of the animation's progress and moves to end only in the second half.
            setIntValues(start, start, end);
            setDuration(VIEW_ANIMATOR_DURATION);
            addUpdateListener(this);
            addListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            view.setX(value);
            // Raised every frame so the sliding view is drawn above the siblings it passes over.
            view.bringToFront();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            isFinish = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isFinish = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isFinish = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            isFinish = false;
        }
    }

    private ViewAnimator2 cancelAnimator, ensureAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        cameraView = findViewById(R.id.camera_view);
        back = findViewById(R.id.back);
        switchCamera = findViewById(R.id.switch_camera);
        cameraButton = findViewById(R.id.take_photo_button);
        cancelPhoto = findViewById(R.id.cancel_photo);
        ensurePhoto = findViewById(R.id.ensure_photo);
        text = findViewById(R.id.text);

        // Both directory extras are required; a missing one throws here, before any listener is
        // installed.
        String imageDir = getIntent().getStringExtra("image_dir");
        if (imageDir == null) {
            throw new NullPointerException("image_dir can not be null.");
        }
        String videoDir = getIntent().getStringExtra("video_dir");
        if (videoDir == null) {
            throw new NullPointerException("video_dir can not be null.");
        }
        canVideo = getIntent().getBooleanExtra("can_video", CAN_VIDEO);

        recordTimer = new RecordTimer();
        helper = new CameraButtonHelper();
        // Created on the main thread, so posted runnables run on the UI thread after the current
        // callback returns.
        handler = new Handler();

        cameraView.setImageDir(new File(imageDir));
        cameraView.setVideoDir(new File(videoDir));
        cameraView.setOnTakeListener(this);
        back.setOnClickListener(this);
        switchCamera.setOnClickListener(this);
        cancelPhoto.setOnClickListener(this);
        ensurePhoto.setOnClickListener(this);
        cameraButton.setOnLongClickListener(helper);
        cameraButton.setOnTouchListener(helper);

        setStatus(STATUS_TAKE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean hasPermission = true;
        // Runtime permission checks apply only from Android M; earlier versions skip the check and
        // treat both as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = checkSelfPermission(Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED;
        }
        cameraView.setHasPermission(hasPermission);
        if (!hasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests both and returns early; onRequestPermissionsResult closes the screen if
            // either is denied.
            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }

        // A pending video is replayed and kept for confirmation, but with no capture or a pending
        // photo the screen returns to taking, which deletes that photo's file through clearFile.
        if (mediaBean == null) {
            cameraView.showCamera();
            setStatus(STATUS_TAKE);
        }
        else if (mediaBean instanceof VideoBean) {
            cameraView.playVideo(mediaBean.getFile());
            setStatus(STATUS_ENSURE);
        }
        else {
            cameraView.showCamera();
            setStatus(STATUS_TAKE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any single denial finishes the activity; an empty result array leaves it open.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While confirming, Back discards the capture instead of leaving the screen.
        if (status == STATUS_ENSURE) {
            setStatus(STATUS_TAKE);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the cancel and confirm buttons are still sliding.
        if (isAnimating()) {
            return;
        }

        if (v == back) {
            // The caller receives no media when the user leaves through this button.
            setResult(RESULT_CANCELED);
            finish();
        }
        else if (v == switchCamera) {
            cameraView.switchCamera();
        }
        else if (v == cancelPhoto) {
            setStatus(STATUS_TAKE);
        }
        else if (v == ensurePhoto) {
            // mediaBean is set whenever the confirm button is visible: only STATUS_ENSURE shows
            // it, and each path into that state assigns mediaBean first.
            File file = mediaBean.getFile();
            // Asks the media scanner to index the new file before handing it back.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Intent intent = new Intent();
            if (mediaBean instanceof VideoBean) {
                setResult(RESULT_OK, intent.putExtra("video", mediaBean));
            }
            else {
                setResult(RESULT_OK, intent.putExtra("image", mediaBean));
            }
            finish();
        }
    }

    @Override
    public void onException(Exception e) {
        // Any camera error closes the screen without setting a result.
        finish();
    }

    @Override
    public void onPictureTake(File image, long date) {
        mediaBean = new ImageBean(image, date);
        setStatus(STATUS_ENSURE);
    }

    @Override
    public void onStartRecord() {
        recordTimer.cancel();
        // Cancelling first restarts the countdown from the full duration even if a previous one is
        // still running.
        recordTimer.start();
    }

    @Override
    public void onEndRecord(File video, long date) {
        // playVideo both starts the preview and returns the duration stored in the VideoBean.
        long duration = cameraView.playVideo(video);
        mediaBean = new VideoBean(video, date, duration);
        setStatus(STATUS_ENSURE);
    }

    /**
     * Values other than the two status constants are ignored, leaving state unchanged.
     */
    private void setStatus(int status) {
        switch (status) {
            case STATUS_TAKE: {
                this.status = STATUS_TAKE;
                // Clearing before switching views means every return to taking deletes the
                // unconfirmed file.
                clearFile();
                changeTakePhoto();
                break;
            }
            case STATUS_ENSURE: {
                this.status = STATUS_ENSURE;
                changeCheckPhoto();
                break;
            }
            default:
                break;
        }
    }

    private void clearFile() {
        if (mediaBean == null) {
            return;
        }
        File file = mediaBean.getFile();

        // mediaBean is cleared before the existence check, so a missing file still leaves no stale
        // capture; the result of delete() is not checked.
        mediaBean = null;

        if (!file.exists()) {
            return;
        }
        file.delete();
    }

    private void changeTakePhoto() {
        back.setVisibility(View.VISIBLE);
        switchCamera.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);
        cancelPhoto.setVisibility(View.INVISIBLE);
        ensurePhoto.setVisibility(View.INVISIBLE);
        text.setVisibility(View.VISIBLE);

        // Deferred to a later pass of the message loop, so the camera reappears and the button is
        // re-enabled only after the current callback returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                cameraView.showCamera();
                helper.canClick = true;
            }
        });
    }

    private void changeCheckPhoto() {
        back.setVisibility(View.GONE);
        switchCamera.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the capture button in the layout, and startAnimate
        // reads its left and right to find the slide start.
        cameraButton.setVisibility(View.INVISIBLE);
        cancelPhoto.setVisibility(View.VISIBLE);
        ensurePhoto.setVisibility(View.VISIBLE);
        text.setVisibility(View.GONE);

        startAnimate();
    }

    private void startAnimate() {
        // Animators are built once, on the first confirm; setX changes only translation, so
        // getLeft still gives resting positions. The start puts the view's centre on the button's:
        // button 400..560 (centre 480) and view 100..220 (centre 160) give 480 + 100 - 160 = 420,
        // sliding to 100.
        if (cancelAnimator == null) {
            int cameraButtonX = (cameraButton.getLeft() + cameraButton.getRight()) / 2;
            int cancelPhotoCenterX = (cancelPhoto.getLeft() + cancelPhoto.getRight()) / 2;
            int cancelPhotoLeft = cancelPhoto.getLeft();
            cancelAnimator = new ViewAnimator2(cancelPhoto,
                    cameraButtonX + cancelPhotoLeft - cancelPhotoCenterX, cancelPhotoLeft);
        }
        if (ensureAnimator == null) {
            int cameraButtonX = (cameraButton.getLeft() + cameraButton.getRight()) / 2;
            int ensurePhotoCenterX = (ensurePhoto.getLeft() + ensurePhoto.getRight()) / 2;
            int ensurePhotoLeft = ensurePhoto.getLeft();
            ensureAnimator = new ViewAnimator2(ensurePhoto,
                    cameraButtonX + ensurePhotoLeft - ensurePhotoCenterX, ensurePhotoLeft);
        }

        cancelAnimator.start();
        ensureAnimator.start();
    }

    private boolean isAnimating() {
        // True while either animator has been created and has neither ended nor been cancelled.
        return !(ensureAnimator == null || ensureAnimator.isFinish) ||
                !(cancelAnimator == null || cancelAnimator.isFinish);
    }
}
