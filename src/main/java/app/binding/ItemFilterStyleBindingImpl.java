/*
 * Builds a filter item's binding. mapBindings fills a four-slot array from the ids in viewIds, and
 * the private constructor casts slots 1 to 3 into the base fields. It then clears the LinearLayout
 * root's plain tag and stores the binding on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ItemFilterStyleBindingImpl extends ItemFilterStyleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivFilter, 1);
        viewIds.put(R.id.ivSelected, 2);
        viewIds.put(R.id.tvName, 3);
    }

    public ItemFilterStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 for the root and slots 1 to 3 for ivFilter, ivSelected and tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemFilterStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
