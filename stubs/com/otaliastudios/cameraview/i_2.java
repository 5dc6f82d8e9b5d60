// Stand-in for the camera library's picture result (not served): the picture and its size.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import e6.a_2;
import z6.b_2;

public class i_2 {
    public final b_2 b;
    private final Bitmap mPicture;

    i_2(b_2 size, Bitmap picture) {
        b = size;
        mPicture = picture;
    }

    /** Hands on the picture, scaled down to fit maxWidth x maxHeight where it is bigger. */
    public void a(int maxWidth, int maxHeight, a_2 callback) {
        float scale = Math.min(1f, Math.min(maxWidth / (float) b.a, maxHeight / (float) b.b));
        callback.a(Bitmap.createScaledBitmap(mPicture, Math.round(b.a * scale), Math.round(b.b * scale), true));
    }
}
