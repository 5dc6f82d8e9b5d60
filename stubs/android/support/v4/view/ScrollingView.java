// Stand-in (support library, not served; SmartRefreshLayout 2.1.0 names it): the androidx one.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
