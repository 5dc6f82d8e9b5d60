/*
 * Shows the photo or video whose path CartoonCameraActivity stores in the static sPhotoVideoPath
 * before starting this screen, and lets the user keep it in the public album or throw it away. An
 * image MIME type selects the ImageView, loaded through Glide; any other type is played in the GSY
 * video player, and that is the only case where mVideoPlayer is set. The save button asks for
 * storage permission and then calls save2Album, which marks the result saved so that going back
 * finishes directly. Leaving without saving asks for confirmation, and onDestroy deletes the file
 * at sPhotoVideoPath in every case.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import csxm.hhmh.hhbzj.R;

import app.binding.CameraResultBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.HintDialog;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.StkPermissionHelper;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import com.blankj.utilcode.util.FileUtils;

public class CameraResultActivity extends BaseAc<CameraResultBinding> implements VideoAllCallBack {

    /**
     * Set by the camera screen right before it starts this activity, because the path is passed
     * without an Intent extra. It must be set again before each launch.
     */
    public static String sPhotoVideoPath;
    /**
     * Stays null when an image is shown, which is why onPause, onResume and onDestroy check it
     * first.
     */
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * False until save2Album runs. onBackPressed reads it to choose between leaving at once and
     * showing the discard dialog.
     */
    private boolean mHasSave;

    @Override
    public int onCreate() {
        return R.layout.activity_camera_result;
    }

    @Override
    public void initView() {
        // With no path there is nothing to show, so the screen closes right away.
        if (TextUtils.isEmpty(sPhotoVideoPath)) {
            finish();
        } else {
            mHasSave = false;
            if (MimeUtils.isImgMimeType(sPhotoVideoPath)) {
                mDataBinding.videoPlayer.setVisibility(View.GONE);
                mDataBinding.ivPhoto.setVisibility(View.VISIBLE);
                Glide.with(this).load(sPhotoVideoPath).into(mDataBinding.ivPhoto);
            } else {
                mVideoPlayer = mDataBinding.videoPlayer;
                mDataBinding.ivPhoto.setVisibility(View.GONE);
                mVideoPlayer.setVisibility(View.VISIBLE);
                // The second argument turns on GSYVideoPlayer caching, and the empty string is the
                // title.
                mVideoPlayer.setUp(sPhotoVideoPath, true, null, "");
                mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                mVideoPlayer.getBackButton().setVisibility(View.GONE);
                mVideoPlayer.startPlayLogic();
                // Registering this activity as the callback is what routes playback errors to
                // onPlayError.
                mVideoPlayer.setVideoAllCallBack(this);
            }
        }

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    /**
     * Uses the same MIME check as initView to pass the path to the matching FileP2pUtil method.
     * Setting mHasSave before onBackPressed makes that call finish the screen instead of opening
     * the dialog. The camera screen is then closed too, so the user does not land back on it.
     */
    private void save2Album() {
        if (MimeUtils.isImgMimeType(sPhotoVideoPath)) {
            FileP2pUtil.copyPrivateImgToPublic(mContext, sPhotoVideoPath);
        } else {
            FileP2pUtil.copyPrivateVideoToPublic(mContext, sPhotoVideoPath);
        }
        mHasSave = true;
        ToastUtils.showShort(R.string.save_success_hint);
        onBackPressed();
        com.blankj.utilcode.util.ActivityUtils.finishActivity(CartoonCameraActivity.class);
    }

    private void showBackDialog() {
        HintDialog hintDialog = new HintDialog(mContext);
        hintDialog.setListener(new HintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Discarding deletes the captured file before leaving, and onDestroy deletes the
                // same path again afterwards.
                FileUtils.delete(sPhotoVideoPath);
                finish();
            }
        });
        hintDialog.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        if (mHasSave) {
            super.onBackPressed();
        } else {
            showBackDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped. The back icon uses the same logic as the system back
        // key, and other views such as ivSave are passed to the base class handling.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            // Saving writes to shared storage, so it goes on only after WRITE_EXTERNAL_STORAGE is
            // granted. Only the granted case is handled, so on refusal the screen simply stays
            // open.
            StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getString(R.string.save_req_hint))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            save2Album();
                        }
                    }).request();
        }
    }

    @Override
    public void onAutoComplete(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onComplete(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {

    }

    @Override
    public void onPlayError(String s, Object... objects) {
        // Only playback errors are reported to the user, and the other player callbacks are left
        // empty.
        ToastUtils.showShort(R.string.error_play);
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onStartPrepared(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            // Playback is started again each time the screen returns to the foreground, after
            // onPause paused it.
            mVideoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The file at the shared path is deleted whenever this screen is destroyed, whether or not
        // it was saved.
        FileUtils.delete(sPhotoVideoPath);
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }
}
