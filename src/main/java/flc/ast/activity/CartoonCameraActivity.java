/*
 * Runs a camera preview that takes a photo or records a video, then passes the result to
 * CameraResultActivity through its static sPhotoVideoPath and starts that screen. The CameraView
 * listener set up in initCameraView receives the camera events. Taken pictures are scaled to at
 * most the screen size and saved under a temporary DCIM folder, and finished videos arrive as the
 * file passed to takeVideo. The start and end of a recording run a one-second Handler timer. The
 * shoot button acts at once, or with the delay on it starts the ReadyView countdown, whose onReady
 * delegate shoots. Torch, camera facing, tap-to-shoot and a filter dialog change the CameraView
 * directly.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import csxm.hhmh.hhbzj.R;

import app.binding.ActivityCartoonCameraBinding;

import ready.ReadyViewStarter;

import flc.ast.BaseAc;
import flc.ast.dialog.FilterDialog;
import flc.ast.view.ReadyView;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

public class CartoonCameraActivity extends BaseAc<ActivityCartoonCameraBinding> {

    /**
     * Options of the open camera, stored in onCameraOpened and cleared when the camera closes or
     * reports an error.
     */
    private CameraOptions mCameraOptions;
    /**
     * True for photo mode and false for video mode; both the shoot button and the countdown
     * delegate branch on it.
     */
    public boolean mPhotoShootType;
    /**
     * Created in initView on the thread that runs it, and used only for the recording timer.
     */
    private Handler mHandler;
    /**
     * True once the shoot button has started a countdown, until the countdown's photo is taken. A
     * second press while it is true clears it and stops a running recording.
     */
    private boolean mStartDelay;
    /**
     * Torch state toggled by clickFlash; the flash button's selected look follows it.
     */
    private boolean mIsSwitch;
    /**
     * This is only ever 1 (no delay) or 3 (three-count delay). ivShoot and onPictureShutter()
     * compare against exactly these values.
     */
    private int mDelayCount = 1;
    private String mResultPath;
    private FilterDialog mFilterDialog;
    /**
     * Tap gesture mapping read by the most recent clickTap call.
     */
    private GestureAction action;
    /**
     * Whole seconds recorded so far, reset to zero by startRecordTime.
     */
    private int mRecordTime;
    /**
     * Each run adds one second and schedules itself again after 1000 ms, so it keeps ticking until
     * stopRecordTime removes it. After 75 runs, the label gets TimeUtil.getMmss(75000).
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            // 录制时长编写
            mRecordTime++;
            mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_camera;
    }

    @Override
    public void initView() {
        // The camera listener is attached before mHandler exists. That is early enough because the
        // timer starts only once a recording begins.
        initCameraView();
        mHandler = new Handler();
        mPhotoShootType = true;
        mStartDelay = false;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDelay.setOnClickListener(this);
        mDataBinding.ivLight.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivShoot.setOnClickListener(this);
        mDataBinding.ivTouch.setOnClickListener(this);
        mDataBinding.ivReversal.setOnClickListener(this);
        mDataBinding.tvPhoto.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Called when the ReadyView countdown ends. In photo mode it clears the pending-delay flag
        // and takes a picture. In video mode it calls clickTakeVideo, which starts a recording or
        // stops one that is already running.
        mDataBinding.readyView.setDelegate(new ReadyView.ReadyViewDelegate() {
            @Override
            public void onReady() {
                if (mPhotoShootType) {
                    mStartDelay = false;
                    clickTakePic();
                } else clickTakeVideo();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.ivDelay:
                    // The button's selected state and the count change together, so the icon shows
                    // whether the three-count delay is on.
                    if (v.isSelected()) {
                        v.setSelected(false);
                        mDelayCount = 1;
                    } else {
                        v.setSelected(true);
                        mDelayCount = 3;
                    }
                    break;
                case R.id.ivFilter:
                    showFilterDialog();
                    break;
                case R.id.ivLight:
                    clickFlash(v);
                    break;
                case R.id.ivReversal:
                    clickSwitchCamera();
                    break;
                case R.id.ivShoot:
                    // Without a delay, a press shoots at once. With the delay on, a first press
                    // starts the countdown and a second press clears the flag and stops any
                    // recording. The shot itself comes from onReady.
                    if (mDelayCount == 1) {
                        if (mPhotoShootType) clickTakePic();
                        else clickTakeVideo();
                    } else {
                        if (!mStartDelay) {
                            // 开始倒计时
                            ReadyView readyView = mDataBinding.readyView;
                            // The count and status are set on the ReadyView before
                            // ReadyViewStarter is posted. The starter then runs from the view's
                            // message queue with those values already in place.
                            readyView.mCountNum = mDelayCount;
                            readyView.mStatus = 1;
                            readyView.post(new ReadyViewStarter(readyView));
                            mStartDelay = true;
                        } else {
                            mStartDelay = false;
                            if (mDataBinding.cameraView.isTakingVideo()) {
                                mDataBinding.cameraView.stopVideo();
                            }
                        }
                    }
                    break;
                case R.id.ivTouch:
                    clickTap(v);
                    break;
                case R.id.tvPhoto:
                    // Photo mode switches the shoot icon and indicator, hides the video panel with
                    // the timer, and shows the tap-to-shoot toggle again.
                    mPhotoShootType = true;
                    mDataBinding.ivShoot.setImageResource(R.drawable.zhaopian1);
                    mDataBinding.photoIndicator.setVisibility(View.VISIBLE);
                    mDataBinding.videoIndicator.setVisibility(View.GONE);
                    mDataBinding.videoPanel.setVisibility(View.GONE);
                    mDataBinding.ivTouch.setVisibility(View.VISIBLE);
                    break;
                case R.id.tvVideo:
                    // Video mode hides the tap-to-shoot toggle, but the TAP mapping set earlier is
                    // left unchanged.
                    mPhotoShootType = false;
                    mDataBinding.ivShoot.setImageResource(R.drawable.shipin1);
                    mDataBinding.photoIndicator.setVisibility(View.GONE);
                    mDataBinding.videoIndicator.setVisibility(View.VISIBLE);
                    mDataBinding.ivTouch.setVisibility(View.GONE);
                    mDataBinding.videoPanel.setVisibility(View.VISIBLE);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    private void clickTap(View view) {
        // The current mapping decides the toggle. NONE becomes TAKE_PICTURE, so a tap on the
        // preview shoots, and any other mapping goes back to NONE. The button's selected state
        // follows.
        action = mDataBinding.cameraView.getGestureAction(Gesture.TAP);
        if (action == GestureAction.NONE) {
            view.setSelected(true);
            mDataBinding.cameraView.mapGesture(Gesture.TAP, GestureAction.TAKE_PICTURE);
        } else {
            view.setSelected(false);
            mDataBinding.cameraView.mapGesture(Gesture.TAP, GestureAction.NONE);
        }
    }

    private void clickFlash(View v) {
        mIsSwitch = !mIsSwitch;
        // TORCH keeps the light on continuously, so it also lights the preview and any recording
        // rather than firing only at capture.
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        v.setSelected(mIsSwitch);
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK, so the toggle always lands on one of the
        // two.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }

    }

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing a pending tick first stops a repeated start from running two timers at once.
        // The first tick comes one second after the start.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    private void initCameraView() {
        // Tying CameraView to this activity's lifecycle lets it open and close the camera along
        // with resume and pause.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        int pictureArea = screenWidth * screenHeight;
        // A picture size must fit within the screen's pixel area and also have exactly the screen
        // width. For a 1080x2340 screen the area limit is 2,527,200, so 1080x1920 passes while
        // 1440x1080 fails on width.
        SizeSelector areaSelector = SizeSelectors.maxArea(pictureArea);
        // 只保留宽度等于屏幕宽度的尺寸
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> size.getWidth() == screenWidth);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(areaSelector, widthSelector));
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraClosed() {
                mCameraOptions = null;
            }

            @Override
            public void onCameraError(CameraException exception) {
                mCameraOptions = null;
            }

            @Override
            public void onCameraOpened(CameraOptions options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                Size size = result.getSize();
                int width = size.getWidth();
                int height = size.getHeight();
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // A capture larger in area than the screen is decoded within screen bounds. A
                // 3000x4000 shot (12,000,000 px) on a 1080x2340 screen is requested as a bitmap of
                // at most 1080x2340, while smaller shots keep their own size.
                if (width * height > screenWidth * screenHeight) {
                    width = screenWidth;
                    height = screenHeight;
                }
                result.toBitmap(width, height, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // Photos go to "/tmpFolder", the same folder onDestroy deletes
                        // under the DCIM path.
                        File saveFile = ImageUtils.save2Album(bitmap, "/tmpFolder", Bitmap.CompressFormat.PNG, 100, false);
                        // The path goes into the result screen's static field before that screen
                        // starts, because it reads the field in initView.
                        mResultPath = saveFile.getPath();
                        CameraResultActivity.sPhotoVideoPath = mResultPath;
                        startActivity(CameraResultActivity.class);
                    }
                });
            }

            @Override
            public void onVideoRecordingEnd() {
                // 视频录制结束
                mDataBinding.recordingIndicator.setVisibility(View.INVISIBLE);
                // The timer stops and the label resets whenever a recording ends, including a stop
                // from a second shoot press.
                stopRecordTime();
                mDataBinding.tvRecordTime.setText("00:00");
            }

            @Override
            public void onVideoRecordingStart() {
                // 视频录制开始
                mDataBinding.recordingIndicator.setVisibility(View.VISIBLE);
                startRecordTime();
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                File videoFile = result.getFile();
                // The only recording call here, in clickTakeVideo, passes a File, so the result
                // carries it. A missing file is treated as a hard error.
                if (videoFile == null)
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                CameraResultActivity.sPhotoVideoPath = videoFile.getPath();
                startActivity(CameraResultActivity.class);
            }

            @Override
            public void onPictureShutter() {
                if (mDelayCount == 3) {
                    ReadyView readyView = mDataBinding.readyView;
                    readyView.mCountNum = mDelayCount;
                    readyView.mStatus = 1;
                    readyView.post(new ReadyViewStarter(readyView));
                }
            }
        });
    }

    public final void clickTakePic() {
        // A press while a capture is still in progress is ignored, so one press yields at most one
        // picture.
        if (mDataBinding.cameraView.isTakingPicture()) {
            return;
        }
        mDataBinding.cameraView.takePicture();
    }

    private void updateOnCameraOpened(CameraOptions cameraOptions) {
        mCameraOptions = cameraOptions;
    }

    public final void clickTakeVideo() {
        // A press while a video is being taken stops it and returns; the countdown cancel in
        // onClick does the same.
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
            return;
        }
        // If WorkPathUtil returns a null path, no recording starts and the press does nothing.
        String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
        if (videoFilePath != null) {
            // 录制视频到指定文件
            mDataBinding.cameraView.takeVideo(new File(videoFilePath));
        }
    }

    private void showFilterDialog() {
        // The dialog is built once and reused, and each filter chosen in it is applied to the live
        // preview at once.
        if (mFilterDialog == null) {
            mFilterDialog = new FilterDialog(mContext);
            mFilterDialog.setListener(new FilterDialog.FilterListener() {
                @Override
                public void onFilter(Filter filter) {
                    mDataBinding.cameraView.setFilter(filter);
                }
            });
        }
        mFilterDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The temporary photo folder is deleted when the screen goes away.
        FileUtils.delete(PathUtils.getExternalDcimPath() + "/tmpFolder");
    }
}
