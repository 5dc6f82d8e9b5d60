// Stand-in for the image-edit library's sticker view (not served): draws the stickers added to it
// over what lies below, each a step lower right of the last, the newest framed while the help
// tools show.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    private final List<Bitmap> mStickers = new ArrayList<>();
    private final Paint mFramePaint = new Paint();
    private boolean mShowHelpTool = true;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3);
    }

    public void addSticker(Bitmap sticker) {
        mStickers.add(sticker);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int step = getWidth() / 12;
        for (int i = 0; i < mStickers.size(); i++) {
            Bitmap sticker = mStickers.get(i);
            float left = step * (1 + i % 6), top = step * (1 + i % 6);
            canvas.drawBitmap(sticker, left, top, null);
            if (mShowHelpTool && i == mStickers.size() - 1) {
                canvas.drawRect(left, top, left + sticker.getWidth(), top + sticker.getHeight(), mFramePaint);
            }
        }
    }
}
