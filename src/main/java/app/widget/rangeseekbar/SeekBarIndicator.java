/*
 * Holds the state of one thumb of a RangeSeekBar and draws that thumb with an optional value
 * bubble above it. The constructor reads the styled attributes, then builds the bitmaps and
 * default sizes; layoutThumb fixes the thumb bounds relative to the start of the progress track.
 * normalizedValue (0 to 1) times the bar's progress width gives the horizontal offset that draw,
 * drawIndicator and containsPoint all add. The bubble text is the fixed text or the bar's state
 * for this side, optionally passed through formatString. animateHide runs animatedValue down to 0
 * and redraws the bar on each frame.
 */
package app.widget.rangeseekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import androidx.core.content.ContextCompat;

import csxm.hhmh.hhbzj.R;

import java.text.DecimalFormat;

public class SeekBarIndicator {

    /**
     * The owning bar. It supplies the context, the progress geometry, the min and max, and the
     * per-side states, and it is invalidated by the hide animation.
     */
    public RangeSeekBar seekBar;

    public boolean showIndicator;
    /**
     * Gap between the thumb and the bubble. drawIndicator subtracts it from the bubble's top, and
     * both height measures add it.
     */
    public int indicatorMargin;
    /**
     * When true, draw skips the pressed bitmap and uses the default thumb bitmap.
     */
    public boolean isInactive;
    /**
     * Defaults to 1, which initIndicatorShown treats as hidden.
     */
    public int indicatorMode;
    public int indicatorColor;
    public int indicatorTextColor;
    public int indicatorTextSize;
    /**
     * Both minimums default to -1. initSize turns a height of -1 into a text-based height, but a
     * width of -1 never beats a computed width in drawIndicator, so it has no effect.
     */
    public int indicatorMinWidth;
    public int indicatorMinHeight;
    /**
     * A value of 0 or less is replaced in initSize by a quarter of the thumb width.
     */
    public int indicatorArrowSize;
    public int indicatorPaddingLeft;
    public int indicatorPaddingRight;
    public int indicatorPaddingTop;
    public int indicatorPaddingBottom;
    public float indicatorRadius;
    public float thumbScale;

    /**
     * Fraction of the track where the thumb sits; setNormalizedProgress clamps it to 0..1.
     */
    public float normalizedValue;
    public int indicatorResId;
    public int defaultThumbResId;
    public int pressedThumbResId;
    public int thumbDefaultWidth;
    public int thumbDefaultHeight;
    /**
     * Unscaled copies of the default thumb size set by initSize; thumbScale is applied only in the
     * getScaled methods.
     */
    public int thumbWidth;
    public int thumbHeight;

    /**
     * Set by layoutThumb relative to the start of the track, before the normalizedValue offset is
     * added.
     */
    public int thumbLeft;
    public int thumbTop;
    public int thumbRight;
    public int thumbBottom;

    public boolean visible = true;

    /**
     * Reused objects that drawIndicator overwrites on each call.
     */
    public Rect indicatorRect = new Rect();
    public Path arrowPath = new Path();
    public Rect textBounds = new Rect();
    public Bitmap pressedThumbBitmap, defaultThumbBitmap;
    public Bitmap indicatorBitmap;

    public Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public DecimalFormat decimalFormat;
    /**
     * Fixed bubble text; when it is empty, draw builds the text from the bar's state instead.
     */
    public String text;
    /**
     * A String.format pattern that receives the chosen bubble text as its only argument.
     */
    public String formatString;
    public boolean isLeftThumb;
    public ValueAnimator indicatorAnimator;

    /**
     * Written only by the listeners that animateHide attaches.
     */
    public float animatedValue = 0.0f;

    /**
     * Every attribute has a fallback: margin 0, mode 1, bubble width and height -1, text 14dp in
     * white on colorAccent, thumb 26dp by 26dp from rsb_default_thumb, scale 1. initBitmaps and
     * initSize run after the read because both depend on these sizes.
     */
    public SeekBarIndicator(RangeSeekBar seekBar, AttributeSet attrs, boolean isLeftThumb) {
        this.seekBar = seekBar;
        this.isLeftThumb = isLeftThumb;
        // indices into R.styleable.RangeSeekBar
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        if (typedArray != null) {
            indicatorMargin = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_margin, 0);
            indicatorResId = typedArray.getResourceId(R.styleable.RangeSeekBar_rsb_indicator_drawable, 0);
            indicatorMode = typedArray.getInt(R.styleable.RangeSeekBar_rsb_indicator_show_mode, 1);
            indicatorMinHeight = typedArray.getLayoutDimension(R.styleable.RangeSeekBar_rsb_indicator_height, -1);
            indicatorMinWidth = typedArray.getLayoutDimension(R.styleable.RangeSeekBar_rsb_indicator_width, -1);
            indicatorTextSize = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_text_size, SeekBarUtils.dpToPx(getContext(), 14.0f));
            indicatorTextColor = typedArray.getColor(R.styleable.RangeSeekBar_rsb_indicator_text_color, 0xffffffff);
            indicatorColor = typedArray.getColor(R.styleable.RangeSeekBar_rsb_indicator_background_color, ContextCompat.getColor(getContext(), R.color.colorAccent));
            indicatorPaddingLeft = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_padding_left, 0);
            indicatorPaddingRight = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_padding_right, 0);
            indicatorPaddingTop = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_padding_top, 0);
            indicatorPaddingBottom = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_padding_bottom, 0);
            indicatorArrowSize = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_arrow_size, 0);
            defaultThumbResId = typedArray.getResourceId(R.styleable.RangeSeekBar_rsb_thumb_drawable, R.drawable.rsb_default_thumb);
            pressedThumbResId = typedArray.getResourceId(R.styleable.RangeSeekBar_rsb_thumb_pressed_drawable, 0);
            thumbDefaultWidth = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_thumb_width, SeekBarUtils.dpToPx(getContext(), 26.0f));
            thumbDefaultHeight = (int) typedArray.getDimension(R.styleable.RangeSeekBar_rsb_thumb_height, SeekBarUtils.dpToPx(getContext(), 26.0f));
            thumbScale = typedArray.getFloat(R.styleable.RangeSeekBar_rsb_thumb_scale_ratio, 1);
            indicatorRadius = typedArray.getDimension(R.styleable.RangeSeekBar_rsb_indicator_radius, 0);
            // A TypedArray has to be recycled once its values are read; nothing reads from it
            // after this point.
            typedArray.recycle();
        }
        initBitmaps();
        initSize();
    }

    /**
     * A bitmap from indicatorResId replaces the drawn bubble and arrow. The default thumb is scaled
     * to the default width and height, and a pressed thumb exists only when its id is given.
     */
    public final void initBitmaps() {
        if (indicatorResId != 0) {
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), indicatorResId);
        }
        loadThumbBitmap(defaultThumbResId, thumbDefaultWidth, thumbDefaultHeight);
        // The pressed thumb is rasterized at the default thumb size, so both states draw at the
        // same dimensions.
        if (pressedThumbResId != 0 && getResources() != null) {
            pressedThumbBitmap = SeekBarUtils.drawableToBitmap(thumbDefaultWidth, thumbDefaultHeight, getResources().getDrawable(pressedThumbResId, null));
        }
    }

    /**
     * The canvas is moved right by the progress offset plus thumbLeft, so the thumb and bubble are
     * drawn in local coordinates with x = 0 at the thumb's left edge. For example, width 400,
     * value 0.25 and thumbLeft 10 place the thumb at x 110. restore undoes the move for the bar's
     * later drawing.
     */
    public void draw(Canvas canvas) {
        if (!visible) return;
        int leftToParent = (int) (seekBar.getProgressWidth() * normalizedValue);
        canvas.save();
        canvas.translate(leftToParent, 0);
        canvas.translate(thumbLeft, 0);
        if (showIndicator) {
            Paint paint = indicatorPaint;
            String indicatorText = text;
            // Index 0 of the state array belongs to the left thumb and index 1 to the right.
            RangeSeekBarState[] states = seekBar.getRangeSeekBarState();
            if (TextUtils.isEmpty(text)) {
                if (isLeftThumb) {
                    indicatorText = decimalFormat == null ? states[0].name : decimalFormat.format(states[0].value);// 左边的指示器
                } else {
                    indicatorText = decimalFormat == null ? states[1].name : decimalFormat.format(states[1].value);// 右边的指示器
                }
            }
            // The format is applied after the state text is chosen, so it wraps the fixed text and
            // the state-derived text alike.
            if (formatString != null) indicatorText = String.format(formatString, indicatorText);
            drawIndicator(canvas, paint, indicatorText);
        }
        // 未处于 inactive 状态时优先绘制按下样式，否则绘制默认样式
        Bitmap thumbBitmap = pressedThumbBitmap;
        if (thumbBitmap != null && !isInactive || (thumbBitmap = defaultThumbBitmap) != null) {
            // Centers the thumb vertically on the track. For example, track top 40, track height
            // 10 and thumb 26 give a top of 40 + (10 - 26) / 2 = 32.
            canvas.drawBitmap(thumbBitmap, 0, seekBar.getProgressTop() + (seekBar.getProgressHeight() - thumbHeight) / 2.0f, null);
        }
        canvas.restore();
    }

    /**
     * 以 (x, y) 为中心布局 thumb
     */
    public void layoutThumb(int x, int y) {
        // Recomputes the sizes and bitmaps first, so attribute or size changes take effect on each
        // layout. The width is scaled but the height is not. For example, x 50, width 26 and scale
        // 1.2 give a half width of 15.6, so left is (int) 34.4 = 34 and right is (int) 65.6 = 65.
        initSize();
        initBitmaps();
        thumbLeft = (int) (x - (getScaledThumbWidth() / 2));
        thumbRight = (int) (x + (getScaledThumbWidth() / 2));
        thumbTop = y - thumbDefaultHeight / 2;
        thumbBottom = y + thumbDefaultHeight / 2;
    }

    /**
     * Uses the same offset as draw. The comparisons are strict, so a touch exactly on an edge
     * misses.
     */
    public boolean containsPoint(float x, float y) {
        int leftToParent = (int) (seekBar.getProgressWidth() * normalizedValue);
        return (x > thumbLeft + leftToParent && x < thumbRight + leftToParent && y > thumbTop && y < thumbBottom);
    }

    /**
     * The bubble is as wide as the text plus the left and right padding and as tall as the text
     * plus the top and bottom padding, raised to the minimums. It is centered over the thumb:
     * thumb 26 and bubble 40 give left 13 - 20 = -7 and right 33. Its top sits above thumbBottom
     * by the bubble height, the thumb height and the margin.
     */
    public void drawIndicator(Canvas canvas, Paint indicatorPaint, String indicatorText) {
        if (indicatorText == null) return;
        indicatorPaint.setTextSize(indicatorTextSize);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.getTextBounds(indicatorText, 0, indicatorText.length(), textBounds);
        int indicatorRectWidth = indicatorPaddingLeft + indicatorPaddingRight + textBounds.width();
        int indicatorRectHeight = indicatorPaddingTop + indicatorPaddingBottom + textBounds.height();
        if (indicatorMinWidth > indicatorRectWidth) indicatorRectWidth = indicatorMinWidth;
        if (indicatorMinHeight > indicatorRectHeight) indicatorRectHeight = indicatorMinHeight;
        indicatorRect.left = (int) ((float) thumbWidth / 2 - (float) indicatorRectWidth / 2);
        indicatorRect.top = thumbBottom - indicatorRectHeight - thumbHeight - indicatorMargin;
        indicatorRect.right = indicatorRect.left + indicatorRectWidth;
        indicatorRect.bottom = indicatorRect.top + indicatorRectHeight;

        // The arrow is drawn only when there is no bubble bitmap. It is a triangle with its tip at
        // the bubble's bottom center and its base arrowSize higher, and the bubble is then raised
        // by arrowSize to rest on that base. The arrow is drawn before the edge adjustment below,
        // so it stays over the thumb even when the bubble shifts.
        if (indicatorBitmap == null) {
            int thumbCenterX = thumbWidth / 2;
            int thumbCenterY = indicatorRect.bottom;
            int arrowSize = indicatorArrowSize;
            arrowPath.reset();
            arrowPath.moveTo(thumbCenterX, thumbCenterY);
            arrowPath.lineTo(thumbCenterX - arrowSize, (float) thumbCenterY - arrowSize);
            arrowPath.lineTo(thumbCenterX + arrowSize, (float) thumbCenterY - arrowSize);
            arrowPath.close();
            canvas.drawPath(arrowPath, indicatorPaint);
            indicatorRect.bottom -= indicatorArrowSize;
            indicatorRect.top -= indicatorArrowSize;
        }

        //adjust position
        int bias = SeekBarUtils.dpToPx(getContext(), 1.0f);
        // A positive leftSpace means half the bubble is wider than the room to the left of the
        // thumb, plus a 1dp bias, so the bubble shifts right by that amount. For example, half
        // width 30, value 0, track left 20 and bias 3 give a shift of 13. rightSpace does the same
        // toward the right padding, and the left case wins if both are positive.
        int leftSpace = indicatorRect.width() / 2 - (int) (seekBar.getProgressWidth() * normalizedValue) - seekBar.getProgressLeft() + bias;
        int rightSpace = indicatorRect.width() / 2 - (int) (seekBar.getProgressWidth() * (1 - normalizedValue)) - seekBar.getProgressPaddingRight() + bias;
        if (leftSpace > 0) {
            indicatorRect.left += leftSpace;
            indicatorRect.right += leftSpace;
        } else if (rightSpace > 0) {
            indicatorRect.left -= rightSpace;
            indicatorRect.right -= rightSpace;
        }
        // A bitmap replaces the drawn shape; otherwise the bubble is a rounded rect when a radius
        // is set and a plain rect when it is not.
        if (indicatorBitmap != null) {
            SeekBarUtils.drawBitmapInRect(canvas, indicatorPaint, indicatorBitmap, indicatorRect);
        } else if (indicatorRadius > 0) {
            canvas.drawRoundRect(new RectF(indicatorRect), indicatorRadius, indicatorRadius, indicatorPaint);
        } else {
            canvas.drawRect(indicatorRect, indicatorPaint);
        }
        int textX, textY;
        // Left padding takes priority over right padding. With neither, the text is centered
        // within the width chosen before the shift.
        if (indicatorPaddingLeft > 0) {
            textX = indicatorRect.left + indicatorPaddingLeft;
        } else if (indicatorPaddingRight > 0) {
            textX = indicatorRect.right - indicatorPaddingRight - textBounds.width();
        } else {
            textX = indicatorRect.left + (indicatorRectWidth - textBounds.width()) / 2;
        }
        // The y value is the text baseline. Top padding places it one text height below the padded
        // top, bottom padding puts it on the padded bottom, and with neither the text is centered
        // vertically with a 1px offset.
        if (indicatorPaddingTop > 0) {
            textY = indicatorRect.top + indicatorPaddingTop + textBounds.height();
        } else if (indicatorPaddingBottom > 0) {
            textY = indicatorRect.bottom - indicatorPaddingBottom;
        } else {
            textY = indicatorRect.bottom - (indicatorRectHeight - textBounds.height()) / 2 + 1;
        }
        // The shared paint keeps the text color after this call; the next call sets the fill color
        // again before drawing the bubble.
        indicatorPaint.setColor(indicatorTextColor);
        canvas.drawText(indicatorText, textX, textY, indicatorPaint);
    }

    public float getCurrentValue() {
        // Maps the fraction linearly onto the bar's range: min 0, max 100 and value 0.25 give 25.
        return seekBar.getMinProgress() + (seekBar.getMaxProgress() - seekBar.getMinProgress()) * normalizedValue;
    }

    public float getScaledThumbWidth() {
        return thumbDefaultWidth * thumbScale;
    }

    public float getScaledThumbHeight() {
        return thumbDefaultHeight * thumbScale;
    }

    /**
     * Out-of-range input is clamped, so -0.2 becomes 0 and 1.5 becomes 1.
     */
    public void setNormalizedProgress(float normalizedModeValue) {
        if (normalizedModeValue < 0) {
            normalizedModeValue = 0;
        } else if (normalizedModeValue > 1) {
            normalizedModeValue = 1;
        }
        normalizedValue = normalizedModeValue;
    }

    public void initIndicatorShown(boolean singleMode) {
        // mode 0 follows the argument, 1 hides, 2 and 3 show; other modes leave it unchanged
        switch (indicatorMode) {
            case 0:
                showIndicator = singleMode;
                break;
            case 1:
                showIndicator = false;
                break;
            case 2:
            case 3:
                showIndicator = true;
                break;
        }
    }

    public void animateHide() {
        // The previous animator is cancelled so that two animators never write animatedValue at
        // once. The new one starts from the current value, read before cancel runs the old end
        // listener, which zeroes it, and its own end listener sets it to exactly 0.
        float from = animatedValue;
        if (indicatorAnimator != null) indicatorAnimator.cancel();
        indicatorAnimator = ValueAnimator.ofFloat(from, 0);
        indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = (float) animation.getAnimatedValue();
                if (seekBar != null) seekBar.invalidate();
            }
        });
        indicatorAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animatedValue = 0;
                if (seekBar != null) seekBar.invalidate();
            }
        });
        indicatorAnimator.start();
    }

    public float getIndicatorTotalHeight() {
        // Adds the arrow size whether or not a bubble bitmap is set, and uses the scaled thumb
        // height.
        return indicatorMinHeight + indicatorArrowSize + indicatorMargin + getScaledThumbHeight();
    }

    public int measureIndicatorHeight() {
        // With a positive minimum height, that height is used, plus the arrow only when there is
        // no bitmap, plus the margin. Otherwise the height comes from the bounds of "8" at the
        // bubble text size plus the vertical padding and margin, again with the arrow only when
        // there is no bitmap.
        return indicatorMinHeight > 0 ? indicatorMinHeight + (indicatorBitmap == null ? indicatorArrowSize : 0) + indicatorMargin
                : indicatorBitmap == null ? SeekBarUtils.getTextBounds("8", indicatorTextSize).height() + indicatorPaddingTop + indicatorPaddingBottom + indicatorMargin + indicatorArrowSize
                : SeekBarUtils.getTextBounds("8", indicatorTextSize).height() + indicatorPaddingTop + indicatorPaddingBottom + indicatorMargin;
    }

    /**
     * The -1 height is replaced only once. After the first call it is no longer -1, so a later
     * change to the text size does not recompute it. A default thumb width of 26 gives an arrow
     * size of 26 / 4 = 6 by integer division.
     */
    public void initSize() {
        thumbWidth = thumbDefaultWidth;
        thumbHeight = thumbDefaultHeight;
        if (indicatorMinHeight == -1) {
            indicatorMinHeight = SeekBarUtils.getTextBounds("8", indicatorTextSize).height() + indicatorPaddingTop + indicatorPaddingBottom;
        }
        if (indicatorArrowSize <= 0) {
            indicatorArrowSize = thumbDefaultWidth / 4;
        }
    }

    public void loadThumbBitmap(int drawableId, int width, int height) {
        // The call does nothing unless the id is nonzero, resources are available, and both sizes
        // are positive; on success the id also becomes the recorded default thumb id.
        if (drawableId != 0 && getResources() != null && width > 0 && height > 0) {
            defaultThumbResId = drawableId;
            defaultThumbBitmap = SeekBarUtils.drawableToBitmap(width, height, getResources().getDrawable(drawableId, null));
        }
    }

    public Resources getResources() {
        // Returns null when the bar has no context, and the callers check for that before loading
        // drawables.
        return getContext() != null ? getContext().getResources() : null;
    }

    public Context getContext() {
        return seekBar.getContext();
    }
}
