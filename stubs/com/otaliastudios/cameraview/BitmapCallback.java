// Stand-in for the camera library's bitmap callback (not served): receives a picture as a bitmap.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
