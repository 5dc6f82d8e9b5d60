// Stand-in for the cartoon library's style-transfer model (not served): repaints the photo in a few
// flat colours.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.net.Uri;

import com.stark.cartoonutil.lib.utils.ImgUtil;

public class StyleTransferController extends BaseController {
    public StyleTransferController(Context context, CartoonView view) {
        super(context, view);
    }

    /** Restyles the photo stored at uri, at the size of the view's source picture. */
    public void applyStyleByImgInStorage(Uri uri, OnCompleteListener callback) {
        apply(ImgUtil.Companion.getScaledBitmap(uri.getPath(), mView.mSrc.getWidth(), mView.mSrc.getHeight()), callback);
    }

    @Override
    int pixel(int[] in, int i, int w) {
        return posterise(in[i], 4);
    }
}
