// Stand-in for ViewPagerIndicator (not served): one dot per page, the current one dark.
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewPagerIndicator extends View {
    public int pageCount;
    /** The dark dot slides along as the pages scroll (else it moves when a page is selected). */
    public boolean sliding = true;
    public int current;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pager's position is taken modulo the page count. */
    public void move(int position, float offset) {
        current = position % pageCount;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float gap = y * 2;
        float start = (getWidth() - (pageCount - 1) * gap) / 2;
        mPaint.setColor(Color.LTGRAY);
        for (int i = 0; i < pageCount; i++) canvas.drawCircle(start + i * gap, y, y / 2, mPaint);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(start + (current + mOffset) * gap, y, y / 2, mPaint);
    }
}
