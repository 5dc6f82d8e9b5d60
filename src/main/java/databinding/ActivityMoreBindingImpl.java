/*
 * Finds the list screen's views by id once and hands them to ActivityMoreBinding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import csxm.hhmh.hhbzj.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slots start at 1, and the same
     * numbers index the casts below.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivBack, 1);
        viewIds.put(R.id.llEmpty, 2);
        viewIds.put(R.id.refreshLayout, 3);
        viewIds.put(R.id.rvList, 4);
        viewIds.put(R.id.statusBar, 5);
        viewIds.put(R.id.tvTitle, 6);
    }

    public ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one more than the highest index, so a new view needs a new index
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4], (View) bindings[5], (TextView) bindings[6]);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
    }
}
