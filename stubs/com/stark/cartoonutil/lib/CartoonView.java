// Stand-in for the cartoon library's picture view (not served): holds the source picture the models
// read and shows their result.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CartoonView extends ImageView {
    Bitmap mSrc;

    public CartoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes bitmap as the models' source; show also puts it on screen until a model draws. */
    public void setImageSrc(Bitmap bitmap, boolean show) {
        mSrc = bitmap;
        if (show) setImageBitmap(bitmap);
    }
}
