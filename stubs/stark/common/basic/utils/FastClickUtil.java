// Stand-in for the maker's SDK click guard (not served): a tap within 500 ms after the last one is
// fast.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static long sLastClick;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastClick != 0 && now - sLastClick < 500;
        if (!fast) sLastClick = now;
        return fast;
    }
}
