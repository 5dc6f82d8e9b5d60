/*
 * Builds a photo item's binding. mapBindings puts ivCheck and ivPhoto in slots 1 and 2 of a
 * three-slot array. The private constructor passes them on, clears the FrameLayout root's plain
 * tag and stores the binding on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ItemPhotoStyleBindingImpl extends ItemPhotoStyleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivCheck, 1);
        viewIds.put(R.id.ivPhoto, 2);
    }

    public ItemPhotoStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemPhotoStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
