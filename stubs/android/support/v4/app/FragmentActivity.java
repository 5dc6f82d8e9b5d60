// Stand-in (support library, not served; SmartRefreshLayout 2.1.0 names it): none here.
package android.support.v4.app;

public class FragmentActivity {
}
