package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The camera's count-down: shows mCountNum, takes one off each second, and tells the delegate when
 * it reaches zero. mStatus is 1 while it counts.
 */
public class ReadyView extends TextView {
    public int mCountNum;
    public int mStatus;
    private ReadyViewDelegate mDelegate;
    private final Runnable mTick = this::tick;

    public ReadyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(ReadyViewDelegate delegate) {
        mDelegate = delegate;
    }

    /** Starts, or starts over, the count from mCountNum. */
    public void start() {
        removeCallbacks(mTick);
        setText(String.valueOf(mCountNum));
        setVisibility(VISIBLE);
        postDelayed(mTick, 1000);
    }

    private void tick() {
        if (--mCountNum > 0) {
            start();
            return;
        }
        mStatus = 0;
        setVisibility(GONE);
        if (mDelegate != null) mDelegate.onReady();
    }

    public interface ReadyViewDelegate {
        void onReady();
    }
}
