/*
 * Builds a new bitmap pixel by pixel on the CPU, comparing each pixel with the one reach pixels
 * right and below; it turns black or a four-level colour.
 */
package filter;

import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A toon look: dark lines where the brightness changes within lineSize pixels, flat colours
 * elsewhere. A larger line size draws wider lines; 0 draws none.
 */
public class CartoonFilter extends GPUImageFilter {
    private float mLineSize = 1f;

    public void setLineSize(float lineSize) {
        mLineSize = lineSize;
    }

    @Override
    public Bitmap draw(Bitmap image) {
        // reach rounds the line size, e.g. 1.4 gives 1; at 0 each pixel meets itself, so no line
        // is drawn.
        int w = image.getWidth(), h = image.getHeight(), reach = Math.round(mLineSize);
        int[] in = new int[w * h], out = new int[w * h];
        image.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x, level = luminance(in[i]);
                // Neighbours past the edge clamp to the last column or row; a summed brightness
                // change above 40 counts as an edge.
                int change = Math.abs(level - luminance(in[y * w + Math.min(x + reach, w - 1)]))
                        + Math.abs(level - luminance(in[Math.min(y + reach, h - 1) * w + x]));
                // Each channel drops to 32, 96, 160 or 224, e.g. 200 becomes 192 + 32 = 224, and
                // Color.rgb makes the pixel opaque.
                out[i] = change > 40 ? Color.BLACK : Color.rgb(Color.red(in[i]) / 64 * 64 + 32,
                        Color.green(in[i]) / 64 * 64 + 32, Color.blue(in[i]) / 64 * 64 + 32);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int luminance(int color) {
        return (Color.red(color) * 3 + Color.green(color) * 6 + Color.blue(color)) / 10;
    }
}
