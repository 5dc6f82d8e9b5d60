// Stand-in for the cartoon library's model controller (not served): runs its model, a plain
// per-pixel pass, off the main thread, shows the result in the view and saves it.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import stark.common.basic.utils.RxUtil;

public abstract class BaseController {
    public interface OnSaveListener {
        void onSaved(Uri uri);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    private final Context mContext;
    final CartoonView mView;
    private Bitmap mResult;
    private Disposable mTask;

    BaseController(Context context, CartoonView view) {
        mContext = context;
        mView = view;
    }

    /** The model: the colour of pixel i of the w pixels wide picture in. */
    abstract int pixel(int[] in, int i, int w);

    void apply(Bitmap src, OnCompleteListener listener) {
        mTask = RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int w = src.getWidth(), h = src.getHeight();
                int[] in = new int[w * h], out = new int[w * h];
                src.getPixels(in, 0, w, 0, 0, w, h);
                for (int i = 0; i < in.length; i++) out[i] = pixel(in, i, w);
                emitter.onNext(Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888));
            }

            @Override
            public void accept(Bitmap result) {
                mResult = result;
                mView.setImageBitmap(result);
                listener.onComplete();
            }
        });
    }

    static int posterise(int color, int levels) {
        int step = 255 / (levels - 1);
        return Color.rgb(Math.round(Color.red(color) / (float) step) * step,
                Math.round(Color.green(color) / (float) step) * step, Math.round(Color.blue(color) / (float) step) * step);
    }

    /** Writes the model's picture, at width / height = aspectRatio, to a PNG file. */
    public void save(float aspectRatio, OnSaveListener listener) {
        Bitmap out = Bitmap.createScaledBitmap(mResult, mResult.getWidth(), Math.round(mResult.getWidth() / aspectRatio), true);
        File file = new File(mContext.getCacheDir(), "cartoon_" + System.currentTimeMillis() + ".png");
        ImageUtils.save(out, file, Bitmap.CompressFormat.PNG);
        listener.onSaved(Uri.fromFile(file));
    }

    /** Stops a model still running and drops its picture. */
    public void release() {
        if (mTask != null) mTask.dispose();
        mResult = null;
    }
}
