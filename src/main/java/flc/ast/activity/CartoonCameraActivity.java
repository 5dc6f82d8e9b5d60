package flc.ast.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.i_2;
import com.otaliastudios.cameraview.j_2;

import csxm.hhmh.hhbzj.R;

import app.binding.ActivityCartoonCameraBinding;

import ready.ReadyViewStarter;

import flc.ast.BaseAc;
import flc.ast.dialog.FilterDialog;
import flc.ast.view.ReadyView;

import java.io.File;

import s6.b_2;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Camera screen for photos and videos, with an optional three-count delay, a torch toggle,
 * tap-to-shoot and a front/back switch. Results go to CameraResultActivity through its static
 * path.
 */
public class CartoonCameraActivity extends BaseAc<ActivityCartoonCameraBinding> {

    private e6.e_2 mCameraOptions;
    /**
     * True means photo mode and false means video mode. The ivShoot case dispatches on this value.
     */
    public boolean mPhotoShootType;
    private Handler mHandler;
    /**
     * True once the shoot button has started a countdown, until the countdown's photo is taken. A
     * second press while it is true clears it and stops a running recording.
     */
    private boolean mStartDelay;
    private boolean mIsSwitch;
    /**
     * This is only ever 1 (no delay) or 3 (three-count delay). ivShoot and d() compare against
     * exactly these values.
     */
    private int mDelayCount = 1;
    private String mResultPath;
    private FilterDialog mFilterDialog;
    private b_2 action;
    private int mRecordTime;
    /**
     * Ticks once per second while recording. Each run reschedules itself, so it continues until
     * stopRecordTime removes it. For example, 75 ticks become 75000 ms for the display.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            // 录制时长编写
            mRecordTime++;
            mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            String timeStr = TimeUtil.getMmss(mRecordTime * 1000L);
            mDataBinding.tvRecordTime.setText(timeStr);
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_camera;
    }

    @Override
    public void initView() {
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
                    // With no delay, the photo or recording starts at once; otherwise this press
                    // starts the ReadyView countdown.
                    if (mDelayCount == 1) {
                        if (mPhotoShootType) clickTakePic();
                        else clickTakeVideo();
                    } else {
                        if (!mStartDelay) {
                            // 开始倒计时
                            ReadyView readyView = mDataBinding.readyView;
                            readyView.mCountNum = mDelayCount;
                            readyView.mStatus = 1;
                            readyView.post(new ReadyViewStarter(readyView));
                            mStartDelay = true;
                        } else {
                            mStartDelay = false;
                            if (mDataBinding.cameraView.i()) {
                                mDataBinding.cameraView.m();
                            }
                        }
                    }
                    break;
                case R.id.ivTouch:
                    clickTap(v);
                    break;
                case R.id.tvPhoto:
                    mPhotoShootType = true;
                    mDataBinding.ivShoot.setImageResource(R.drawable.zhaopian1);
                    mDataBinding.photoIndicator.setVisibility(View.VISIBLE);
                    mDataBinding.videoIndicator.setVisibility(View.GONE);
                    mDataBinding.videoPanel.setVisibility(View.GONE);
                    mDataBinding.ivTouch.setVisibility(View.VISIBLE);
                    break;
                case R.id.tvVideo:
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
        // The TAP gesture toggles between taking a picture and no action, and the button's
        // selected state mirrors the current mapping.
        action = mDataBinding.cameraView.d_4.get(s6.a_2.TAP);
        if (action == b_2.NONE) {
            view.setSelected(true);
            mDataBinding.cameraView.j(s6.a_2.TAP, b_2.TAKE_PICTURE);
        } else {
            view.setSelected(false);
            mDataBinding.cameraView.j(s6.a_2.TAP, b_2.NONE);
        }
    }

    private void clickFlash(View v) {
        // The flash only alternates between torch and off.
        mIsSwitch = !mIsSwitch;
        mDataBinding.cameraView.setFlash(mIsSwitch ? f6.f_2.TORCH : f6.f_2.OFF);
        v.setSelected(mIsSwitch);
    }

    private void clickSwitchCamera() {
        if (mDataBinding.cameraView.getFacing() == f6.e_2.BACK) {
            mDataBinding.cameraView.setFacing(f6.e_2.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(f6.e_2.BACK);
        }

    }

    private void startRecordTime() {
        mRecordTime = 0;
        // Removing pending ticks first keeps a restart from leaving two chains running, which
        // would count twice per second.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        // Picture sizes are chosen by screen area and by width equal to screen width. For example,
        // a 1080x2340 screen gives an area of 2527200.
        int pictureArea = screenWidth * screenHeight;
        z6.c_2 pictureArea1 = z6.d_2.b(pictureArea);
        // 只保留宽度等于屏幕宽度的尺寸
        z6.c_2 pictureSize2 = z6.d_2.h(size -> size.a == screenWidth);
        mDataBinding.cameraView.setPictureSize(z6.d_2.a(pictureArea1, pictureSize2));
        mDataBinding.cameraView.s.add(new e6.c_2() {
            @Override
            public void a() {
                mCameraOptions = null;
            }

            @Override
            public void b(e6.b_2 exception) {
                mCameraOptions = null;
            }

            @Override
            public void c(e6.e_2 options) {
                updateOnCameraOpened(options);
            }

            @Override
            public void e(i_2 result) {
                z6.b_2 size = result.b;
                int width = size.a;
                int height = size.b;
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // A result with more pixels than the screen is replaced by the screen size. For
                // example, 4000x3000 (12000000) on a 1080x2340 screen (2527200) becomes 1080x2340;
                // both sides are replaced, not scaled in proportion.
                if (width * height > screenWidth * screenHeight) {
                    width = screenWidth;
                    height = screenHeight;
                }
                result.a(width, height, new e6.a_2() {
                    @Override
                    public void a(Bitmap bitmap) {
                        // Photos go to "/tmpFolder", the same folder onDestroy deletes
                        // under the DCIM path.
                        File saveFile = ImageUtils.save2Album(bitmap, "/tmpFolder", Bitmap.CompressFormat.PNG, 100, false);
                        mResultPath = saveFile.getPath();
                        // The static path must be set before starting the result screen, which
                        // reads it in initView.
                        CameraResultActivity.sPhotoVideoPath = mResultPath;
                        startActivity(CameraResultActivity.class);
                    }
                });
            }

            @Override
            public void f() {
                // 视频录制结束
                mDataBinding.recordingIndicator.setVisibility(View.INVISIBLE);
                stopRecordTime();
                mDataBinding.tvRecordTime.setText("00:00");
            }

            @Override
            public void g() {
                // 视频录制开始
                mDataBinding.recordingIndicator.setVisibility(View.VISIBLE);
                startRecordTime();
            }

            @Override
            public void h(j_2 result) {
                File videoFile = result.a;
                // clickTakeVideo always records into a File, so the file is expected here; a null
                // aborts with an exception.
                if (videoFile == null)
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                CameraResultActivity.sPhotoVideoPath = videoFile.getPath();
                startActivity(CameraResultActivity.class);
            }

            @Override
            public void d() {
                // When the delay is on, this callback restarts the ReadyView countdown the same
                // way the shoot button does.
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
        if (mDataBinding.cameraView.h()) {
            return;
        }
        mDataBinding.cameraView.n();
    }

    private void updateOnCameraOpened(e6.e_2 cameraOptions) {
        mCameraOptions = cameraOptions;
    }

    public final void clickTakeVideo() {
        // A press while i() reports true calls m() and returns; the countdown cancel in onClick
        // uses the same pair.
        if (mDataBinding.cameraView.i()) {
            mDataBinding.cameraView.m();
            return;
        }
        String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
        // If no path is generated, no recording starts and nothing is shown.
        if (videoFilePath != null) {
            // 录制视频到指定文件
            CameraView cameraView = mDataBinding.cameraView;
            File file = new File(videoFilePath);
            j_2.a_2 stub = new j_2.a_2();
            cameraView.o.V0(stub, file);
            cameraView.j.post(new e6.g_2(cameraView));
        }
    }

    private void showFilterDialog() {
        if (mFilterDialog == null) {
            mFilterDialog = new FilterDialog(mContext);
            mFilterDialog.setListener(new FilterDialog.FilterListener() {
                @Override
                public void onFilter(p6.b_2 filter) {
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
