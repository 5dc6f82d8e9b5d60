/*
 * Robolectric tests of RangeSeekBar, driven only through touch events and read back through
 * getRangeSeekBarState. Each bar has values 10 to 110 and a track from x 10 to 210, so 100 units
 * span 200px and a value is 10 + (x - 10) / 2. For example, x 60 gives 35. The tests cover
 * dragging, clamping to the track, the minimum gap between thumbs, choosing between two thumbs
 * that overlap, snapping to steps and the baseline of the indicator text.
 */
package app.widget.rangeseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import csxm.hhmh.hhbzj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    // min 10, max 110; 20px thumbs on a 220px bar give a track from x 10 to 210
    private static RangeSeekBar bar(String minInterval, String steps) {
        RangeSeekBar bar = new RangeSeekBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rsb_min, "10").addAttribute(R.attr.rsb_max, "110")
                .addAttribute(R.attr.rsb_min_interval, minInterval).addAttribute(R.attr.rsb_steps, steps)
                .addAttribute(R.attr.rsb_indicator_show_mode, "showWhenTouch")
                .addAttribute(R.attr.rsb_thumb_width, "20px").addAttribute(R.attr.rsb_thumb_height, "20px").build());
        // The width is exact, so the track length is fixed, and the height is left for the bar to
        // choose. Layout must run before any touch, so that the thumbs have positions to hit.
        bar.measure(MeasureSpec.makeMeasureSpec(220, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 220, bar.getMeasuredHeight());
        return bar;
    }

    private static boolean touch(RangeSeekBar bar, int action, float x) {
        // Touches at the vertical middle of the progress line, so only x decides which thumb, if
        // any, is hit.
        return bar.onTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getProgressTop() + bar.getProgressHeight() / 2f, 0));
    }

    private static void drag(RangeSeekBar bar, float from, float to) {
        touch(bar, MotionEvent.ACTION_DOWN, from);
        touch(bar, MotionEvent.ACTION_MOVE, to);
        touch(bar, MotionEvent.ACTION_UP, to);
    }

    private static void assertValues(RangeSeekBar bar, float left, float right) {
        assertEquals(left, bar.getRangeSeekBarState()[0].value, 0.01);
        assertEquals(right, bar.getRangeSeekBarState()[1].value, 0.01);
    }

    @Test
    public void dragLeftThumb() {
        RangeSeekBar bar = bar("20", "0");
        // x 10 is the left thumb at value 10. Moving to x 60 gives 10 + 50 / 2 = 35.
        touch(bar, MotionEvent.ACTION_DOWN, 10);
        touch(bar, MotionEvent.ACTION_MOVE, 60);
        // Draws while the thumb is still held, since the indicator is set to showWhenTouch.
        bar.draw(new Canvas(Bitmap.createBitmap(220, bar.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(bar, MotionEvent.ACTION_UP, 60);
        assertEquals("35", bar.getRangeSeekBarState()[0].name);
        assertEquals("110", bar.getRangeSeekBarState()[1].name);
        assertValues(bar, 35, 110);
    }

    @Test
    public void thumbsStayOnTrackAndApart() {
        RangeSeekBar bar = bar("20", "0");
        // x -50 is clamped to the start of the track, value 10.
        drag(bar, 10, -50);
        assertValues(bar, 10, 110);
        // With a gap of 20, the left thumb stops at 110 - 20 = 90.
        drag(bar, 10, 300);
        assertValues(bar, 90, 110);
        // The right thumb cannot go below 90 + 20 = 110, so it stays where it is.
        drag(bar, 210, 0);
        assertValues(bar, 90, 110);
        // The left thumb at 90 sits at x 10 + 80 * 2 = 170.
        drag(bar, 170, 10);
        assertValues(bar, 10, 110);
        // At x 100 there is no thumb, so the bar does not take the touch.
        assertFalse(touch(bar, MotionEvent.ACTION_DOWN, 100));
    }

    @Test
    public void overlappingThumbsTakeTheOneThatCanMove() {
        RangeSeekBar bar = bar("0", "0");
        // With no gap, both thumbs end up at x 210. Dragging left then moves only the left thumb
        // to 60, because the right thumb cannot pass it.
        drag(bar, 10, 300);
        drag(bar, 210, 110);
        assertValues(bar, 60, 110);
        bar = bar("0", "0");
        // Both thumbs end up at x 10. The right thumb is the one that can move right, so it goes
        // to 35.
        drag(bar, 210, -50);
        drag(bar, 10, 60);
        assertValues(bar, 10, 35);
    }

    @Test
    public void stepsSnapTheThumb() {
        // Four steps split 100 units into 25s: 10, 35, 60, 85, 110. x 70 gives a raw 40, which
        // snaps to 35.
        RangeSeekBar bar = bar("0", "4");
        drag(bar, 10, 70);
        assertValues(bar, 35, 110);
    }

    @Test
    public void indicatorTextSitsOnTheBottomPadding() {
        SeekBarIndicator indicator = new SeekBarIndicator(bar("0", "0"), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rsb_indicator_padding_bottom, "6px").build(), true);
        // legacy graphics measures no text, so this paint gives it 10px above the baseline
        Paint paint = new Paint() {
            @Override
            public void getTextBounds(String text, int start, int end, Rect bounds) {
                bounds.set(0, -10, 12, 0);
            }
        };
        // The overridden drawText stores the y it is given, which is the baseline used for the
        // indicator text.
        float[] baseline = new float[1];
        indicator.drawIndicator(new Canvas(Bitmap.createBitmap(220, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                baseline[0] = y;
            }
        }, paint, "35");
        // The text bounds end at 0, so the baseline is the bottom of the text, and it should sit
        // 6px of padding above the bottom of the indicator.
        assertEquals(indicator.indicatorRect.bottom - 6, baseline[0], 0);
    }
}
