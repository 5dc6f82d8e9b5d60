/*
 * Builds a detail item's binding. mapBindings fills a four-slot array from the ids in the private
 * viewIds table, and the private constructor casts slots 1 to 3 into the base fields before
 * storing the binding on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ItemHomeDetailStyleBindingImpl extends ItemHomeDetailStyleBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivThumb, 1);
        viewIds.put(R.id.tvDesc, 2);
        viewIds.put(R.id.tvName, 3);
    }

    public ItemHomeDetailStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemHomeDetailStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must stay tvDesc and slot 3 tvName, to match the base constructor's order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
    }
}
