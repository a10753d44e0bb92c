/*
 * Drives one SurfaceView as camera preview, still capture, video recorder or looping video player,
 * switching through the private setStatus, which releases whichever of Camera, MediaRecorder and
 * MediaPlayer a mode does not need and sets up the one it does. Status changes made before the
 * surface exists are held in preStatus and replayed from surfaceCreated, and surfaceDestroyed
 * tears everything down. Without setHasPermission(true) every status becomes STATUS_NONE. A
 * typical order is setHasPermission, setImageDir or setVideoDir, showCamera, then takePicture, or
 * startRecord followed by endRecord, with results and failures sent to the OnTakeListener.
 */
package cn.zalvito.album.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback, View.OnClickListener {
    public static final int STATUS_NONE = -1;
    public static final int STATUS_CAMERA_BACK = 0;
    public static final int STATUS_CAMERA_FRONT = 1;
    public static final int STATUS_PICTURE = 2;
    public static final int STATUS_VIDEO = 3;
    public static final int STATUS_RECORD = 4;

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private Camera.Size cameraSize;
    private Camera camera;
    /**
     * Starts at 0, which is Camera.CameraInfo.CAMERA_FACING_BACK, so showCamera picks the back
     * camera until a front camera has been opened.
     */
    private int cameraId;

    private boolean isCreated;
    private SurfaceHolder holder;
    /**
     * Defaults to 0, STATUS_CAMERA_BACK, so a surface created before any status call opens the
     * back camera.
     */
    private int preStatus;
    private File imageDir;
    private File videoDir;
    private File playFile;

    private File recordOutput;

    private OnTakeListener onTakeListener;
    private boolean hasFeatureCamera;
    private boolean hasPermission;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
        setOnClickListener(this);
        // Checked only before choosing the front camera in showCamera and switchCamera.
        hasFeatureCamera =
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isCreated = true;
        try {
            setStatus(preStatus);
        } catch (Exception exception) {
            if (onTakeListener != null) {
                onTakeListener.onException(exception);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Runs while isCreated is still true; clearing the flag first would make setStatus only
        // store STATUS_NONE in preStatus and leave the camera, recorder and player open.
        setStatus(STATUS_NONE);
        isCreated = false;
    }

    @Override
    public void onClick(View v) {
        // A tap asks for autofocus; when focusing fails the callback asks again with itself,
        // repeating until a focus succeeds or the call throws, and any exception is ignored.
        if (camera != null) {
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (!success) {
                            try {
                                camera.autoFocus(this);
                            } catch (Exception ignored) {

                            }
                        }
                    }
                });
            } catch (Exception ignored) {

            }
        }
    }

    public void setImageDir(File imageDir) {
        this.imageDir = imageDir;
        // Creates the directory at once if missing; the result of mkdirs is not checked.
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
    }

    public void setVideoDir(File videoDir) {
        this.videoDir = videoDir;
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
    }

    public void setOnTakeListener(OnTakeListener onTakeListener) {
        this.onTakeListener = onTakeListener;
    }

    public void showCamera() {
        // Reopens the last camera used: front only when the last id was front and the feature flag
        // is set, otherwise back.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT && hasFeatureCamera) {
            setStatus(STATUS_CAMERA_FRONT);
        } else {
            setStatus(STATUS_CAMERA_BACK);
        }
    }

    public void switchCamera() {
        // Toggles from back to front when the feature flag is set, and from front, or from back
        // without the flag, to back.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK && hasFeatureCamera) {
            setStatus(STATUS_CAMERA_FRONT);
        } else {
            setStatus(STATUS_CAMERA_BACK);
        }
    }

    public void takePicture() {
        // Needs an open camera, so call it while the preview from showCamera is running.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                long currentTime = System.currentTimeMillis();
                // Named by the capture time in milliseconds, the same value later passed to
                // onPictureTake.
                File file = new File(imageDir, currentTime + ".jpg");
                FileOutputStream fileOutputStream = null;
                try {
                    if (imageDir == null) {
                        return;
                    }
                    if (!imageDir.exists()) {
                        imageDir.mkdirs();
                    }

                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(data);
                    fileOutputStream.flush();
                } catch (IOException ignored) {

                } finally {
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
                // Runs after the write attempt whatever its outcome; STATUS_PICTURE stops the
                // preview so the captured frame stays on screen until showCamera restarts it.
                setStatus(STATUS_PICTURE);
                if (onTakeListener != null) {
                    onTakeListener.onPictureTake(file, currentTime);
                }
            }
        });
    }

    public void startRecord() {
        // Does nothing without a video directory; otherwise the output is named by the current
        // milliseconds with .mp4 and STATUS_RECORD starts the recorder on the current camera.
        if (videoDir == null) {
            return;
        }
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        recordOutput = new File(videoDir, currentTime + ".mp4");
        setStatus(STATUS_RECORD);
    }

    public void endRecord() {
        if (mediaRecorder == null) {
            return;
        }
        // Stops writing and relocks the camera that setRecord unlocked; the recorder object stays
        // in mediaRecorder until the next status change clears it.
        mediaRecorder.stop();
        camera.lock();

        if (onTakeListener != null) {
            onTakeListener.onEndRecord(recordOutput, System.currentTimeMillis());
        }
    }

    public int playVideo(File videoFile) {
        // Returns 0 for a null or missing file; otherwise the duration in ms of the player just
        // created, or 0 when none was, as when the status was only stored in preStatus or
        // permission is missing.
        if (videoFile == null) {
            return 0;
        }
        if (!videoFile.exists()) {
            return 0;
        }
        playFile = videoFile;
        setStatus(STATUS_VIDEO);
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    private void setStatus(int status) {
        if (!isCreated) {
            // 未创建时记录下状态，等待创建完毕后处理
            preStatus = status;
            return;
        }

        // Checked after the deferral, so a status replayed from surfaceCreated is still turned
        // into STATUS_NONE if permission is missing by then.
        if (!hasPermission) {
            status = STATUS_NONE;
        }
        try {
            switch (status) {
                case STATUS_NONE:
                    // 清空所有的销毁对象
                    clearCamera();
                    clearRecorder();
                    clearPlayer();
                    break;
                case STATUS_CAMERA_BACK:
                    // 清空录屏器、播放器，打开相机
                    clearRecorder();
                    clearPlayer();
                    setCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
                    break;
                case STATUS_CAMERA_FRONT:
                    clearRecorder();
                    clearPlayer();
                    setCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    break;
                case STATUS_PICTURE:
                    clearRecorder();
                    clearPlayer();
                    // Keeps the camera open but stops its preview; with no camera open this throws
                    // and the catch below retries the back camera.
                    camera.stopPreview();
                    break;
                case STATUS_VIDEO:
                    // The camera is released before the player is given the same surface holder.
                    clearCamera();
                    clearRecorder();
                    setPlayer();
                    break;
                case STATUS_RECORD:
                    // The camera is kept because the recorder records from it; recordOutput must
                    // already hold the path from startRecord.
                    clearPlayer();
                    setRecord();
                    break;
            }
        } catch (Exception exception) {
            // Any other failure falls back to the back camera.
            if (status != STATUS_CAMERA_BACK) {
                // A failure while opening the back camera itself is reported instead of retried,
                // so each call retries at most once.
                setStatus(STATUS_CAMERA_BACK);
            } else if (onTakeListener != null) {
                onTakeListener.onException(exception);
            }
        }
    }

    /**
     * 打开相机
     *
     * @param id 相机Id
     */
    private void setCamera(int id) {
        // Same camera already open: only restart the preview, which is how preview resumes after
        // STATUS_PICTURE.
        if (cameraId == id && camera != null) {
            camera.startPreview();
            return;
        }
        if (camera != null) {
            clearCamera();
        }
        this.cameraId = id;
        camera = Camera.open(id);
        // Preview is turned 90 degrees; the rotation parameter below is 270 for front and 90 for
        // back, and setRecord uses the same pair as its orientation hint.
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();

        if (id == Camera.CameraInfo.CAMERA_FACING_BACK) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        if (id == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            parameters.set("rotation", 270);
        } else {
            parameters.set("rotation", 90);
        }

        // Preview and picture sizes both come from getBestSize against this view's current shape;
        // an empty list yields null, setting the size then throws, and setStatus turns that into
        // the back-camera fallback.
        Camera.Size size = getBestSize(parameters.getSupportedPreviewSizes());
        parameters.setPreviewSize(size.width, size.height);

        Camera.Size pictureSize = getBestSize(parameters.getSupportedPictureSizes());

        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        // The picture size is kept in cameraSize.
        cameraSize = pictureSize;
        camera.setParameters(parameters);

        try {
            // A failure to attach the surface is only printed; startPreview is still called.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        camera.startPreview();
    }

    /**
     * 销毁相机
     */
    private void clearCamera() {
        if (camera == null) {
            return;
        }
        // Errors are ignored and both fields are nulled regardless, so the next setCamera opens
        // the camera afresh.
        try {
            camera.stopPreview();
            camera.release();
            camera.setPreviewDisplay(null);
        } catch (Exception ignored) {

        }
        camera = null;
        cameraSize = null;
    }

    /**
     * 启动录屏器
     */
    private void setRecord() {
        // Without an open camera no recorder is created and onStartRecord is not called.
        if (camera == null) {
            return;
        }
        if (mediaRecorder != null) {
            // clearRecorder nulls recordOutput, so the path chosen by startRecord is saved and
            // restored around it.
            File output = recordOutput;
            clearRecorder();
            recordOutput = output;
        }

        mediaRecorder = new MediaRecorder();

        // Unlocked so the MediaRecorder can use the camera; endRecord locks it again.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        // 音频数据来源：摄像方向的麦克风
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);

        // 视频数据来源：相机
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        // 使用高质量配置设置输出格式与编码
        CamcorderProfile profile = CamcorderProfile
                .get(cameraId, CamcorderProfile.QUALITY_HIGH);

        // The profile goes on after both sources are set, as MediaRecorder requires; the bit rate
        // set after it, 5 * 1024 * 1024 = 5,242,880 bits per second, replaces the profile's own
        // value.
        mediaRecorder.setProfile(profile);

        // Uses the profile's own frame size, which the recorder supports.
        mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);

        // 编码比特率是每秒视频数据采样的比特数
        mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);

        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // 设置输出视频的播放方向
            mediaRecorder.setOrientationHint(270);
        } else {
            mediaRecorder.setOrientationHint(90);
        }

        // 设置视频输出文件
        mediaRecorder.setOutputFile(recordOutput.getAbsolutePath());

        // A failed prepare is only printed; start then throws, and setStatus's catch handles it.
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 开始捕获并编码数据到文件
        mediaRecorder.start();

        // Fires only after start has returned.
        if (onTakeListener != null) {
            onTakeListener.onStartRecord();
        }
    }

    /**
     * 销毁录屏器
     */
    private void clearRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        // Errors from stop or release are ignored; both fields, including recordOutput, are nulled
        // regardless.
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
        } catch (Exception ignored) {
        }

        recordOutput = null;
        mediaRecorder = null;
    }

    /**
     * 启动播放器
     */
    private void setPlayer() {
        // Needs an existing playFile, set by playVideo; otherwise nothing plays.
        if (playFile == null) {
            return;
        }
        if (!playFile.exists()) {
            return;
        }
        if (mediaPlayer != null) {
            // clearPlayer nulls playFile, so it is saved and restored around the call.
            File file = playFile;
            clearPlayer();
            playFile = file;
        }
        // If create returns null the next line throws and setStatus falls back to the back camera.
        mediaPlayer = MediaPlayer.create(getContext(), Uri.fromFile(playFile));
        mediaPlayer.setLooping(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(getHolder());
        mediaPlayer.start();
    }

    /**
     * 销毁播放器
     */
    private void clearPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        // Errors are ignored; playFile and mediaPlayer are nulled regardless, so playVideo must
        // supply the file again.
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer.setDisplay(null);
        } catch (Exception ignored) {

        }
        playFile = null;
        mediaPlayer = null;
    }

    /**
     * 选取屏幕最适合的尺寸，判断尺寸相对屏幕的贴合度
     *
     * @param sizes 所有尺寸
     * @return 最佳尺寸
     */
    private Camera.Size getBestSize(List<Camera.Size> sizes) {
        // The view's height over width is compared with each size's width over height, and the
        // pixel count is used to break exact ties.
        float height = (float) getHeight() / getWidth(); // 获取屏幕尺寸比
        int pixel = getHeight() * getWidth(); // 屏幕像素数
        Camera.Size size = null;                    // 最佳尺寸
        int sizePixel = 0;
        // Keeps the first size, then moves to any item whose ratio is strictly closer, or exactly
        // as close with a pixel count nearer the view's. For a 1080 x 1920 view (ratio 1.78,
        // 2,073,600 px) and sizes 640x480, 1280x720, 1920x1080: 1280x720 beats 1.33 on ratio, then
        // 1920x1080 ties on ratio and wins on pixels, so it is returned. An empty list returns
        // null.
        for (Camera.Size item : sizes) {            // 选取最合适的宽度和窗口
            int itemPixel = item.height * item.width;
            if (size == null) {
                size = item;
                sizePixel = itemPixel;
                continue;
            }
            float sizeHeight = (float) size.width / size.height;
            float itemHeight = (float) item.width / item.height;
            float offset = Math.abs(itemHeight - height) - Math.abs(sizeHeight - height);
            int pixelOffset = Math.abs(itemPixel - pixel) - Math.abs(sizePixel - pixel);
            if (offset == 0 && pixelOffset < 0) {
                size = item;
                sizePixel = itemPixel;
            } else if (offset < 0) {
                size = item;
                sizePixel = itemPixel;
            }
        }
        return size;
    }

    /**
     * Callbacks come from the camera and surface callbacks and from the public methods;
     * onException only receives failures left after setStatus's back-camera fallback or from
     * surfaceCreated.
     */
    public interface OnTakeListener {
        /**
         * 拍摄图片回调
         *
         * @param imageFile     图片文件
         * @param startTakeTime 拍摄时间
         */
        void onPictureTake(File imageFile, long startTakeTime);

        /**
         * 开始录制视频回调
         */
        void onStartRecord();

        /**
         * 录制结束回调
         *
         * @param videoFile    视频文件
         * @param endTakeTime 结束录制时间
         */
        void onEndRecord(File videoFile, long endTakeTime);

        /**
         * 发生了异常
         *
         * @param exception 异常
         */
        void onException(Exception exception);
    }
}
