/*
 * Tests of the paint flow. Every test runs with Ui.CopyingBitmap as a shadow. PaintFragment's grid
 * hands its picture to PaintActivity through the static sPaintPhoto. On PaintActivity, strokes are
 * made by touch drags and read back from the ShadowCanvas that Ui.drawing returns. The tests check
 * the size each tool keeps, the colour picker, clearing with a confirmation, back with cancel, and
 * saving into MyPaint, where MyPaintActivity then lists the file.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

import csxm.hhmh.hhbzj.R;
import flc.ast.activity.MyPaintActivity;
import flc.ast.activity.PaintActivity;
import flc.ast.fragment.PaintFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Ui.CopyingBitmap.class)
public class PaintTest {
    @Test
    public void paintPageOpensPaintOverThePicture() {
        var host = Ui.host(new PaintFragment());
        RecyclerView grid = host.findViewById(R.id.rvList);
        // The grid has ten pictures. Row 3, the fourth, must hand over the drawable ahh4.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent next = Ui.opened(host, PaintActivity.class);
        assertEquals(R.drawable.ahh4, (int) PaintActivity.sPaintPhoto);
        // Built with the intent that was actually started, so the picture must come from the
        // static field.
        ImageView photo = Robolectric.buildActivity(PaintActivity.class, next).setup().get().findViewById(R.id.ivPhoto);
        Ui.waitFor(() -> photo.getDrawable() != null);
    }

    @Test
    public void toolsKeepTheirSizesAndClearAsks() {
        PaintActivity paint = start();
        View canvas = paint.findViewById(R.id.drawingView);
        SeekBar bar = paint.findViewById(R.id.seekBar);
        RecyclerView tools = paint.findViewById(R.id.rvStyle);
        // The first stroke uses the brush's starting width of 20.
        drag(canvas, 40);
        bar.setProgress(35);
        // Tool 1 is the eraser. The bar jumps to the eraser's own 20, and tool 0 brings back the
        // brush's 35, so each tool keeps its own size.
        Ui.tap(tools.getChildAt(1));
        assertEquals(20, bar.getProgress());
        drag(canvas, 40);
        Ui.tap(tools.getChildAt(0));
        assertEquals(35, bar.getProgress());
        drag(canvas, 80);

        ShadowCanvas strokes = Ui.drawing(canvas);
        assertEquals(3, strokes.getPathPaintHistoryCount());
        assertStroke(strokes, 0, 20, false);
        assertStroke(strokes, 1, 20, true);
        assertStroke(strokes, 2, 35, false);
        assertEquals(Color.BLACK, strokes.getDrawnPathPaint(0).getColor());
        RectF bounds = new RectF();
        strokes.getDrawnPath(0).computeBounds(bounds, true);
        // The drag runs from x 20 to 200 at y 40, so the path is a flat line with those bounds.
        assertEquals(new RectF(20, 40, 200, 40), bounds);

        // Tool 2 shows the clear button. The three strokes stay until the clear is confirmed.
        Ui.tap(tools.getChildAt(2));
        View clear = paint.findViewById(R.id.ivClear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        Ui.tap(clear);
        assertEquals(3, Ui.drawing(canvas).getPathPaintHistoryCount());
        Ui.confirm();
        assertEquals(0, Ui.drawing(canvas).getPathPaintHistoryCount());
        assertEquals("Cleared", Ui.lastToast());
    }

    @Test
    public void colourPickerSetsBrushAndSwatch() {
        PaintActivity paint = start();
        Ui.tap(paint.findViewById(R.id.ivSelColor));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.sbRed)).setProgress(0);
        ((SeekBar) picker.findViewById(R.id.sbGreen)).setProgress(200);
        picker.findViewById(R.id.okColorButton).performClick();
        assertFalse(picker.isShowing());
        int green = Color.rgb(0, 200, 0);
        // The swatch is the GradientDrawable background of colorSwatch, and its colour must match
        // the colour of the next stroke.
        GradientDrawable swatch = (GradientDrawable) paint.findViewById(R.id.colorSwatch).getBackground();
        assertEquals(green, swatch.getColor().getDefaultColor());
        View canvas = paint.findViewById(R.id.drawingView);
        drag(canvas, 40);
        assertEquals(green, Ui.drawing(canvas).getDrawnPathPaint(0).getColor());
    }

    @Test
    public void backAsksAndSaveWritesToMyPaintThenLeaves() {
        PaintActivity paint = start();
        drag(paint.findViewById(R.id.drawingView), 40);
        Ui.tap(paint.findViewById(R.id.ivBack));
        // Cancelling the back dialog leaves the screen open.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertFalse(paint.isFinishing());

        Ui.tap(paint.findViewById(R.id.ivSave));
        // Waits, because the finish follows the save later and not within the tap.
        Ui.waitFor(paint::isFinishing);
        File[] saved = new File(PathUtils.getInternalAppFilesPath(), "MyPaint").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        MyPaintActivity myPaint = Robolectric.buildActivity(MyPaintActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) myPaint.findViewById(R.id.rvPhotos)).getAdapter().getItemCount());
    }

    private static PaintActivity start() {
        // Set before the build, since the picture reaches PaintActivity through this static field.
        PaintActivity.sPaintPhoto = R.drawable.ahh1;
        return Robolectric.buildActivity(PaintActivity.class).setup().get();
    }

    private static void drag(View view, float y) {
        // All three events share one timestamp and one y: down at x 20, move to 120, up at 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, y, 0));
    }

    private static void assertStroke(ShadowCanvas strokes, int i, float width, boolean eraser) {
        assertEquals(width, strokes.getDrawnPathPaint(i).getStrokeWidth(), 0);
        // An eraser stroke is told apart by a paint with a non-null Xfermode.
        assertEquals(eraser, strokes.getDrawnPathPaint(i).getXfermode() != null);
    }
}
