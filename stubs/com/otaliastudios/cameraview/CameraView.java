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

import f6.e_2;
import f6.f_2;
import s6.a_2;
import s6.b_2;

public class CameraView extends View {
    /** The picture sizes of this camera, biggest first. */
    private static final List<z6.b_2> SIZES = Arrays.asList(new z6.b_2(4000, 3000), new z6.b_2(1920, 1080),
            new z6.b_2(1280, 720), new z6.b_2(640, 480), new z6.b_2(320, 240));

    public final List<e6.c_2> s = new CopyOnWriteArrayList<>();
    public final Map<a_2, b_2> d_4 = new EnumMap<>(a_2.class);
    public final Handler j = new Handler(Looper.getMainLooper());
    public final Recorder o = new Recorder();
    private boolean mOpen;
    private boolean mTakingPicture;
    private e_2 mFacing = e_2.BACK;
    private f_2 mFlash = f_2.OFF;
    private p6.b_2 mFilter = p6.c_2.NONE.j();
    private z6.c_2 mPictureSize = sizes -> sizes;
    private Bitmap mPreview;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        d_4.put(a_2.TAP, b_2.NONE);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) open();
            else if (event == Lifecycle.Event.ON_PAUSE) close();
            else if (event == Lifecycle.Event.ON_DESTROY) s.clear();
        });
    }

    private void open() {
        mOpen = true;
        refresh();
        report(listener -> listener.c(new e6.e_2()));
    }

    private void close() {
        m();
        mOpen = false;
        refresh();
        report(e6.c_2::a);
    }

    private void report(Consumer<e6.c_2> event) {
        for (e6.c_2 listener : s) event.accept(listener);
    }

    /** Maps a gesture on this view to an action. */
    public void j(a_2 gesture, b_2 action) {
        d_4.put(gesture, action);
    }

    /** Whether a picture is being taken. */
    public boolean h() {
        return mTakingPicture;
    }

    /** Whether a video is being recorded. */
    public boolean i() {
        return o.mOut != null;
    }

    /** Stops the video being recorded. */
    public void m() {
        o.stop();
    }

    /** Takes a picture, when the camera is open. */
    public void n() {
        if (!mOpen || mTakingPicture) return;
        mTakingPicture = true;
        j.post(() -> {
            mTakingPicture = false;
            report(e6.c_2::d);
            List<z6.b_2> sizes = mPictureSize.a(SIZES);
            z6.b_2 size = sizes.isEmpty() ? SIZES.get(SIZES.size() - 1) : sizes.get(0);
            i_2 result = new i_2(size, scene(size.a, size.b));
            report(listener -> listener.e(result));
        });
    }

    /** What the camera sees: the sky (back) or a face (front), a sun and grass, through the filter. */
    private Bitmap scene(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mFacing == e_2.BACK ? 0xFF81D4FA : 0xFFFFCCBC);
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
        if (event.getAction() == MotionEvent.ACTION_UP && d_4.get(a_2.TAP) == b_2.TAKE_PICTURE) n();
        return true;
    }

    public e_2 getFacing() {
        return mFacing;
    }

    public void setFacing(e_2 facing) {
        mFacing = facing;
        refresh();
    }

    public f_2 getFlash() {
        return mFlash;
    }

    public void setFlash(f_2 flash) {
        mFlash = flash;
    }

    public void setPictureSize(z6.c_2 selector) {
        mPictureSize = selector;
    }

    public p6.b_2 getFilter() {
        return mFilter;
    }

    public void setFilter(p6.b_2 filter) {
        mFilter = filter;
        refresh();
    }

    /** Records the preview frames, ten a second, into the video file. */
    public class Recorder {
        private OutputStream mOut;
        private j_2.a_2 mStub;
        private final Runnable mFrame = this::frame;

        public void V0(j_2.a_2 stub, File file) {
            if (!mOpen || mOut != null) return;
            try {
                mOut = new FileOutputStream(file);
            } catch (IOException e) {
                report(listener -> listener.b(new e6.b_2(e)));
                return;
            }
            stub.file = file;
            mStub = stub;
            report(e6.c_2::g);
            frame();
        }

        private void frame() {
            scene(160, 120).compress(Bitmap.CompressFormat.JPEG, 80, mOut);
            j.postDelayed(mFrame, 100);
        }

        private void stop() {
            if (mOut == null) return;
            j.removeCallbacks(mFrame);
            try {
                mOut.close();
            } catch (IOException e) {
                report(listener -> listener.b(new e6.b_2(e)));
            }
            mOut = null;
            setKeepScreenOn(false);
            report(e6.c_2::f);
            j_2 result = new j_2(mStub);
            report(listener -> listener.h(result));
        }
    }
}
