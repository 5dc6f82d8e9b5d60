// Stand-in for the camera library's camera view (not served; a device): it opens and closes with
// its lifecycle owner, draws its own scene for the preview and the pictures through the current
// filter, records the preview frames (one JPEG after another) into the video file, and reports to
// its listeners on the main thread as a camera does.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

/**
 * The flash setting is stored but changes nothing that is drawn or saved, and a tap is the only
 * gesture that can act, by taking a picture.
 */
public class CameraView extends View {
    /** The picture sizes of this camera, biggest first. */
    private static final List<Size> SIZES = Arrays.asList(new Size(4000, 3000), new Size(1920, 1080),
            new Size(1280, 720), new Size(640, 480), new Size(320, 240));

    private final List<CameraListener> mListeners = new CopyOnWriteArrayList<>();
    private final Map<Gesture, GestureAction> mGestures = new EnumMap<>(Gesture.class);
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Recorder mRecorder = new Recorder();
    private boolean mOpen;
    private boolean mTakingPicture;
    private Facing mFacing = Facing.BACK;
    private Flash mFlash = Flash.OFF;
    private Filter mFilter = Filters.NONE.newInstance();
    private SizeSelector mPictureSize = sizes -> sizes;
    private Bitmap mPreview;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures.put(Gesture.TAP, GestureAction.NONE);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each call adds one more observer and none is ever removed, whereas the library's
        // setLifecycleOwner first drops the observer it put on the previous owner.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) open();
            else if (event == Lifecycle.Event.ON_PAUSE) close();
            else if (event == Lifecycle.Event.ON_DESTROY) mListeners.clear();
        });
    }

    private void open() {
        mOpen = true;
        refresh();
        report(listener -> listener.onCameraOpened(new CameraOptions()));
    }

    private void close() {
        stopVideo();
        mOpen = false;
        refresh();
        report(CameraListener::onCameraClosed);
    }

    private void report(Consumer<CameraListener> event) {
        for (CameraListener listener : mListeners) event.accept(listener);
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
    }

    public GestureAction getGestureAction(Gesture gesture) {
        return mGestures.get(gesture);
    }

    /** Maps a gesture on this view to an action. */
    public void mapGesture(Gesture gesture, GestureAction action) {
        mGestures.put(gesture, action);
    }

    /** Whether a picture is being taken. */
    public boolean isTakingPicture() {
        return mTakingPicture;
    }

    /** Whether a video is being recorded. */
    public boolean isTakingVideo() {
        return mRecorder.mOut != null;
    }

    /** Stops the video being recorded. */
    public void stopVideo() {
        mRecorder.stop();
    }

    /** Takes a picture, when the camera is open. */
    public void takePicture() {
        if (!mOpen || mTakingPicture) return;
        mTakingPicture = true;
        mUiHandler.post(() -> {
            mTakingPicture = false;
            report(CameraListener::onPictureShutter);
            List<Size> sizes = mPictureSize.select(SIZES);
            Size size = sizes.isEmpty() ? SIZES.get(SIZES.size() - 1) : sizes.get(0);
            // Pictures here pass through the current filter, whereas the library applies filters
            // only to the preview and to snapshots, not to takePicture.
            PictureResult result = new PictureResult(size, scene(size.getWidth(), size.getHeight()));
            report(listener -> listener.onPictureTaken(result));
        });
    }

    /** What the camera sees: the sky (back) or a face (front), a sun and grass, through the filter. */
    private Bitmap scene(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mFacing == Facing.BACK ? 0xFF81D4FA : 0xFFFFCCBC);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFEB3B);
        canvas.drawCircle(width / 4f, height / 4f, Math.min(width, height) / 8f, paint);
        paint.setColor(0xFF388E3C);
        canvas.drawRect(0, height * 2 / 3f, width, height, paint);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int k = 0; k < pixels.length; k++) pixels[k] = mFilter.apply(pixels[k]);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mOpen) {
            canvas.drawColor(Color.BLACK);
            return;
        }
        if (mPreview == null) mPreview = scene(getWidth(), getHeight());
        canvas.drawBitmap(mPreview, 0, 0, null);
    }

    private void refresh() {
        mPreview = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mGestures.get(Gesture.TAP) == GestureAction.TAKE_PICTURE) takePicture();
        return true;
    }

    public Facing getFacing() {
        return mFacing;
    }

    public void setFacing(Facing facing) {
        mFacing = facing;
        refresh();
    }

    public Flash getFlash() {
        return mFlash;
    }

    public void setFlash(Flash flash) {
        mFlash = flash;
    }

    public void setPictureSize(SizeSelector selector) {
        mPictureSize = selector;
    }

    public Filter getFilter() {
        return mFilter;
    }

    public void setFilter(Filter filter) {
        mFilter = filter;
        refresh();
    }

    /** Records the preview frames, ten a second, into the file, and keeps the screen on meanwhile. */
    public void takeVideo(File file) {
        mRecorder.start(file);
        mUiHandler.post(() -> setKeepScreenOn(isTakingVideo()));
    }

    private class Recorder {
        private OutputStream mOut;
        private File mFile;
        private final Runnable mFrame = this::frame;

        private void start(File file) {
            if (!mOpen || mOut != null) return;
            try {
                mOut = new FileOutputStream(file);
            } catch (IOException e) {
                report(listener -> listener.onCameraError(new CameraException(e)));
                return;
            }
            mFile = file;
            report(CameraListener::onVideoRecordingStart);
            frame();
        }

        private void frame() {
            // Video frames here also pass through the filter, whereas the library filters
            // takeVideoSnapshot output but not takeVideo.
            scene(160, 120).compress(Bitmap.CompressFormat.JPEG, 80, mOut);
            mUiHandler.postDelayed(mFrame, 100);
        }

        private void stop() {
            if (mOut == null) return;
            mUiHandler.removeCallbacks(mFrame);
            try {
                mOut.close();
            } catch (IOException e) {
                report(listener -> listener.onCameraError(new CameraException(e)));
            }
            mOut = null;
            setKeepScreenOn(false);
            report(CameraListener::onVideoRecordingEnd);
            VideoResult result = new VideoResult(mFile);
            report(listener -> listener.onVideoTaken(result));
        }
    }
}
