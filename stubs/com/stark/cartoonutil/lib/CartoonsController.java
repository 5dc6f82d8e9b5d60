// Stand-in for the cartoon library's cartoon model (not served): flat colours with dark outlines
// where the brightness jumps within three pixels.
package com.stark.cartoonutil.lib;

import android.content.Context;
import android.graphics.Color;

public class CartoonsController extends BaseController {
    public CartoonsController(Context context, CartoonView view) {
        super(context, view);
    }

    /** Draws the view's source picture as a cartoon. */
    public void applyCartoonsModel(OnCompleteListener listener) {
        apply(mView.mSrc, listener);
    }

    @Override
    int pixel(int[] in, int i, int w) {
        int next = i % w < w - 3 ? i + 3 : i, below = i + 3 * w < in.length ? i + 3 * w : i;
        int jump = Math.abs(brightness(in[i]) - brightness(in[next])) + Math.abs(brightness(in[i]) - brightness(in[below]));
        return jump > 48 ? Color.BLACK : posterise(in[i], 5);
    }

    private static int brightness(int color) {
        return (Color.red(color) * 3 + Color.green(color) * 6 + Color.blue(color)) / 10;
    }
}
