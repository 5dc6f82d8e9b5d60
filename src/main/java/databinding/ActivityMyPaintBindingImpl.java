/*
 * Finds the four views by id into slots 1 to 4 and passes them up; ActivityRecordBinding inherits
 * this constructor, so the record layout is built the same way.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import csxm.hhmh.hhbzj.R;

public class ActivityMyPaintBindingImpl extends ActivityMyPaintBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivBack, 1);
        viewIds.put(R.id.ivClear, 2);
        viewIds.put(R.id.llEmpty, 3);
        viewIds.put(R.id.rvPhotos, 4);
    }

    public ActivityMyPaintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the four mapped views plus slot 0, which is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ActivityMyPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must hold a LinearLayout, since the next line casts it and clears its tag.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
