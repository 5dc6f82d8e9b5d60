/*
 * Gives a sticker list item layout a typed reference to its one ImageView, with no data variables.
 * mapBindings puts the image in slot 1 of a two-slot array, and the private constructor passes it
 * to the superclass. mDirtyFlags holds a pending bit that invalidateAll sets and executeBindings
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class StickerItemBinding extends ItemStickerStyleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivSticker, 1);
    }

    /**
     * -1 means pending as soon as the binding is created.
     */
    public long mDirtyFlags = -1L;

    public StickerItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 = the root LinearLayout in slot 0 plus the sticker image id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private StickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at slot 1 is cast to ImageView, and a mismatch fails here while the binding is
        // built.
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
        // Any variable id is reported as accepted, and the value is not stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the only work done, because nothing is bound to the image.
            mDirtyFlags = 0;
        }
    }
}
