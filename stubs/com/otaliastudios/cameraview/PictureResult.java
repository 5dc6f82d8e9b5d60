// Stand-in for the camera library's picture result (not served): the picture and its size.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.size.Size;

public class PictureResult {
    private final Size mSize;
    private final Bitmap mPicture;

    PictureResult(Size size, Bitmap picture) {
        mSize = size;
        mPicture = picture;
    }

    public Size getSize() {
        return mSize;
    }

    /** Hands on the picture, scaled down to fit maxWidth x maxHeight where it is bigger. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        float scale = Math.min(1f, Math.min(maxWidth / (float) mSize.getWidth(), maxHeight / (float) mSize.getHeight()));
        callback.onBitmapReady(Bitmap.createScaledBitmap(mPicture, Math.round(mSize.getWidth() * scale),
                Math.round(mSize.getHeight() * scale), true));
    }
}
