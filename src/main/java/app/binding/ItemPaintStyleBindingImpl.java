/*
 * Builds a paint item's binding. mapBindings puts the ivPaint view in slot 1 of a two-slot array,
 * and the private constructor passes it on, clears the FrameLayout root's plain tag and stores the
 * binding on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ItemPaintStyleBindingImpl extends ItemPaintStyleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivPaint, 1);
    }

    public ItemPaintStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ItemPaintStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
