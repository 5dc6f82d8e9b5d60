/*
 * Gives a single-image list item layout a typed reference to its ImageView, with no data
 * variables. The public constructor maps the image into slot 1 of a two-slot array, and the
 * private one passes it to the superclass. mDirtyFlags is a pending-rebind bit: invalidateAll sets
 * it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ImageItemBinding extends ImageItemBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivImg, 1);
    }

    /**
     * Starts at -1 so a fresh binding reports pending bindings.
     */
    public long mDirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 = the root LinearLayout in slot 0 plus the one image id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an ImageView, or the cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the image; resetting the flags to 0 is all this does.
            mDirtyFlags = 0;
        }
    }
}
