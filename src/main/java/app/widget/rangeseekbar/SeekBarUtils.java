/*
 * Static helpers for the seek bar: pixel and text measuring, and drawable-to-bitmap drawing.
 */
package app.widget.rangeseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SeekBarUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 1dp at density 2.75 gives
        // 3.25, so 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Rect getTextBounds(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    public static Bitmap drawableToBitmap(int width, int height, Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // This changes the drawable's own bounds to fill the new bitmap, so a caller sharing the
        // drawable sees them changed.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void drawBitmapInRect(Canvas canvas, Paint paint, Bitmap bitmap, Rect rect) {
        // A null source rect draws the whole bitmap scaled into rect.
        canvas.drawBitmap(bitmap, null, rect, paint);
    }
}
