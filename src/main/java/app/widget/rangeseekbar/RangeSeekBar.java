/*
 * Reads its look and range from XML attributes, lays out a horizontal track inset by half a thumb
 * at each end, and draws the unselected track, the selected part, optional step ticks and then the
 * two SeekBarIndicator thumbs. onSizeChanged computes the track geometry that onDraw, onTouchEvent
 * and the getters read, all 0 until it runs. A drag moves the thumb picked on ACTION_DOWN, in
 * normalized units from 0 at the track start to 1 at its end, and getRangeSeekBarState turns each
 * thumb's value into a number and its text.
 */
package app.widget.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import csxm.hhmh.hhbzj.R;

import java.text.DecimalFormat;

/**
 * A track with a left and a right thumb choosing a range from min to max; in single mode only the
 * left thumb shows and the range runs from min to it.
 */
public class RangeSeekBar extends View {

    /**
     * gravity 1 puts the thumb row at the bottom of the spare height and 2 in its middle, any
     * other value (the default 0) at the top; mode 1 shows one thumb, any other value (default 2)
     * shows two.
     */
    private static final int GRAVITY_BOTTOM = 1, GRAVITY_CENTER = 2, MODE_SINGLE = 1;

    private final SeekBarIndicator leftSB, rightSB;
    /**
     * The thumb picked by the last ACTION_DOWN; MOVE, UP and CANCEL act on it, and it is not
     * cleared after UP.
     */
    private SeekBarIndicator touchedSB;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * At most one decimal and no trailing zero: 12.34 gives "12.3" and 12.0 gives "12".
     */
    private final DecimalFormat nameFormat = new DecimalFormat("0.#");
    private final int gravity, mode, progressColor, progressDefaultColor, progressHeight, stepColor, stepHeight, stepWidth, steps;
    private final float maxProgress, minProgress, minInterval, progressRadius, stepRadius;
    private final Drawable progressDefaultDrawable, progressDrawable, stepDrawable;
    private final boolean stepAutoBonding;
    /**
     * Track geometry in pixels, set by onSizeChanged and 0 before it first runs.
     */
    private int progressLeft, progressTop, progressWidth, progressPaddingRight;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        // Unset attributes fall back to a range of 0 to 100, two thumbs, a 4dp track with fully
        // rounded ends (radius half its height), 1dp ticks as tall as the track, and steps 0,
        // which draws no ticks.
        gravity = typedArray.getInt(R.styleable.RangeSeekBar_rsb_gravity, 0);
        maxProgress = typedArray.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        minProgress = typedArray.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        minInterval = typedArray.getFloat(R.styleable.RangeSeekBar_rsb_min_interval, 0);
        mode = typedArray.getInt(R.styleable.RangeSeekBar_rsb_mode, 2);
        progressColor = typedArray.getColor(R.styleable.RangeSeekBar_rsb_progress_color, ContextCompat.getColor(context, R.color.colorAccent));
        progressDefaultColor = typedArray.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xffd7d7d7);
        progressDefaultDrawable = typedArray.getDrawable(R.styleable.RangeSeekBar_rsb_progress_default_drawable);
        progressDrawable = typedArray.getDrawable(R.styleable.RangeSeekBar_rsb_progress_drawable);
        progressHeight = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, SeekBarUtils.dpToPx(context, 4));
        progressRadius = typedArray.getDimension(R.styleable.RangeSeekBar_rsb_progress_radius, progressHeight / 2f);
        stepAutoBonding = typedArray.getBoolean(R.styleable.RangeSeekBar_rsb_step_auto_bonding, true);
        stepColor = typedArray.getColor(R.styleable.RangeSeekBar_rsb_step_color, 0xff9d9d9d);
        stepDrawable = typedArray.getDrawable(R.styleable.RangeSeekBar_rsb_step_drawable);
        stepHeight = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_step_height, progressHeight);
        stepRadius = typedArray.getDimension(R.styleable.RangeSeekBar_rsb_step_radius, 0);
        stepWidth = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_step_width, SeekBarUtils.dpToPx(context, 1));
        steps = typedArray.getInt(R.styleable.RangeSeekBar_rsb_steps, 0);
        typedArray.recycle();
        // Both thumbs receive the same attrs after the array is recycled.
        leftSB = new SeekBarIndicator(this, attrs, true);
        rightSB = new SeekBarIndicator(this, attrs, false);
        // The right thumb is set to normalized 1, the track end, and hidden in single mode; both
        // start with isInactive set and initIndicatorShown(false), which a press reverses for the
        // pressed thumb.
        rightSB.setNormalizedProgress(1);
        rightSB.visible = mode != MODE_SINGLE;
        for (SeekBarIndicator indicator : new SeekBarIndicator[]{leftSB, rightSB}) {
            indicator.isInactive = true;
            indicator.initIndicatorShown(false);
        }
    }

    /**
     * With indicatorMode 1 no height is kept above the track; otherwise the left thumb's indicator
     * height is, and the right thumb's is not measured.
     */
    private int getIndicatorSpace() {
        return leftSB.indicatorMode == 1 ? 0 : leftSB.measureIndicatorHeight();
    }

    /**
     * The taller of the left thumb and the track, e.g. a 20px thumb over a 4px track gives 20.
     */
    private int getThumbSpace() {
        return Math.max(leftSB.thumbDefaultHeight, progressHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired height adds top padding, indicator space, thumb space and bottom padding, e.g.
        // 0+30+20+0 = 50; resolveSize fits it to the parent's spec, and width takes the spec's
        // size unless it is unspecified.
        int height = getPaddingTop() + getIndicatorSpace() + getThumbSpace() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int top = getPaddingTop() + getIndicatorSpace();
        // Spare height below the thumb row, placed by gravity: with h 80, no padding, indicator 30
        // and thumb space 20, top is 30 and freeSpace 30, so bottom gives 60, center 45 and top
        // keeps 30.
        int freeSpace = h - getPaddingBottom() - top - getThumbSpace();
        top += gravity == GRAVITY_BOTTOM ? freeSpace : gravity == GRAVITY_CENTER ? freeSpace / 2 : 0;
        // The track is centred in the thumb row: a 20px row and a 4px track put it 8px down.
        progressTop = top + (getThumbSpace() - progressHeight) / 2;
        // Insetting the track by half a thumb width on each side keeps a thumb centred on either
        // end inside the view; e.g. w 300 with 40px thumbs and no padding gives progressLeft 20
        // and progressWidth 260.
        progressLeft = getPaddingLeft() + leftSB.thumbDefaultWidth / 2;
        progressPaddingRight = getPaddingRight() + rightSB.thumbDefaultWidth / 2;
        progressWidth = w - progressLeft - progressPaddingRight;
        // Both thumbs get the same anchor, the track's start x and its centre line.
        leftSB.layoutThumb(progressLeft, progressTop + progressHeight / 2);
        rightSB.layoutThumb(progressLeft, progressTop + progressHeight / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In single mode the selected part runs from the track start to the left thumb, otherwise
        // between the thumbs, e.g. progressLeft 20, width 200 and values 0.25 and 0.75 give 70 to
        // 170.
        float rangeLeft = progressLeft + progressWidth * (mode == MODE_SINGLE ? 0 : leftSB.normalizedValue);
        float rangeRight = progressLeft + progressWidth * (mode == MODE_SINGLE ? leftSB.normalizedValue : rightSB.normalizedValue);
        int progressBottom = progressTop + progressHeight;
        // Drawn back to front: full track, selected part over it, ticks, then the thumbs on top.
        drawPart(canvas, progressDefaultDrawable, progressDefaultColor, progressLeft, progressTop, progressLeft + progressWidth, progressBottom, progressRadius);
        drawPart(canvas, progressDrawable, progressColor, rangeLeft, progressTop, rangeRight, progressBottom, progressRadius);
        float centerY = progressTop + progressHeight / 2f;
        // steps ticks make steps + 1 marks including both ends, e.g. steps 4 puts them at 0, 0.25,
        // 0.5, 0.75 and 1; steps 0 draws none.
        for (int i = 0; steps > 0 && i <= steps; i++) {
            float x = progressLeft + progressWidth * i / (float) steps;
            drawPart(canvas, stepDrawable, stepColor, x - stepWidth / 2f, centerY - stepHeight / 2f, x + stepWidth / 2f, centerY + stepHeight / 2f, stepRadius);
        }
        leftSB.draw(canvas);
        rightSB.draw(canvas);
    }

    private void drawPart(Canvas canvas, Drawable drawable, int color, float left, float top, float right, float bottom, float radius) {
        // A drawable, when set, wins over the colour and gets the rectangle truncated to whole
        // pixels; otherwise the shared paint is recoloured on each call and draws a rounded
        // rectangle.
        if (drawable != null) {
            drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
            drawable.draw(canvas);
        } else {
            paint.setColor(color);
            canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Where the thumbs overlap the right one is taken, unless it sits at the end and
                // only the left one can move.
                boolean onLeft = leftSB.containsPoint(x, event.getY());
                if (rightSB.visible && rightSB.containsPoint(x, event.getY()) && !(onLeft && rightSB.normalizedValue == 1)) {
                    touchedSB = rightSB;
                } else if (onLeft) {
                    touchedSB = leftSB;
                } else {
                    // Returning false on a press that hits neither thumb tells Android this view
                    // does not want the gesture, so its later events go elsewhere and nothing is
                    // redrawn.
                    return false;
                }
                touchedSB.isInactive = false;
                touchedSB.initIndicatorShown(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float value = (x - progressLeft) / progressWidth;
                // With auto bonding the value snaps to the nearest tick, e.g. steps 4 turns 0.6
                // into round(2.4) / 4 = 0.5.
                if (steps > 0 && stepAutoBonding) value = Math.round(value * steps) / (float) steps;
                // minInterval is turned into track units, e.g. 10 over a range of 0 to 100 gives
                // 0.1; the right thumb stays that far above the left, in two-thumb mode the left
                // stays that far below the right, and in single mode the left is only snapped.
                float interval = minInterval / (maxProgress - minProgress);
                if (touchedSB == rightSB) {
                    value = Math.max(value, leftSB.normalizedValue + interval);
                } else if (mode != MODE_SINGLE) {
                    value = Math.min(value, rightSB.normalizedValue - interval);
                }
                touchedSB.setNormalizedProgress(value);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling sets the thumb back to inactive and calls
                // initIndicatorShown(false).
                touchedSB.isInactive = true;
                touchedSB.initIndicatorShown(false);
                break;
        }
        // Every handled event redraws, and returning true keeps the rest of the gesture coming
        // here.
        invalidate();
        return true;
    }

    /**
     * The left thumb's state, then the right one's.
     */
    public RangeSeekBarState[] getRangeSeekBarState() {
        // Both entries are returned even in single mode, where only the left thumb shows.
        return new RangeSeekBarState[]{getState(leftSB), getState(rightSB)};
    }

    private RangeSeekBarState getState(SeekBarIndicator indicator) {
        // The value is kept as a float and also formatted into the text.
        float value = indicator.getCurrentValue();
        return new RangeSeekBarState(nameFormat.format(value), value);
    }

    /**
     * Getters of the track geometry computed by onSizeChanged and of the range read from
     * attributes.
     */
    public int getProgressLeft() {
        return progressLeft;
    }

    public int getProgressTop() {
        return progressTop;
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public int getProgressPaddingRight() {
        return progressPaddingRight;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }
}
