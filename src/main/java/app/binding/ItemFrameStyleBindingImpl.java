/*
 * Builds a frame item's binding. mapBindings places the views with ids ivFrame and ivSelected in
 * slots 1 and 2 of a three-slot array, and the private constructor passes them to the base fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ItemFrameStyleBindingImpl extends ItemFrameStyleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivFrame, 1);
        viewIds.put(R.id.ivSelected, 2);
    }

    public ItemFrameStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemFrameStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        // Stores the binding on the root so it can be looked up from that view later.
        setRootTag(root);
    }
}
