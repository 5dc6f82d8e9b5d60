/*
 * Holds a list screen's views: back button, title, status bar view, a SmartRefreshLayout with the
 * RecyclerView, and an empty view. Through NoVariableBinding it binds no variables, so these views
 * are only stored for the screen's own code.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.NoVariableBinding;

public abstract class ActivityMoreBinding extends NoVariableBinding {
    public final ImageView ivBack;
    public final LinearLayout llEmpty;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvList;
    public final View statusBar;
    public final TextView tvTitle;

    /**
     * Views must be passed in field order; the Impl passes them from its mapped slots 1 to 6.
     */
    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llEmpty, SmartRefreshLayout refreshLayout, RecyclerView rvList, View statusBar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llEmpty = llEmpty;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.statusBar = statusBar;
        this.tvTitle = tvTitle;
    }
}
