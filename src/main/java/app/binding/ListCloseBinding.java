/*
 * Gives a dialog-style layout typed references to a list and a close button, with no data
 * variables. mapBindings fills a three-slot array using viewIds, and the private constructor casts
 * the slots for the superclass. mDirtyFlags holds only a pending-rebind bit, which invalidateAll
 * sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.container.StkRecycleView;

public class ListCloseBinding extends FilterDialogBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rvList, 1);
        viewIds.put(R.id.ivClose, 2);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ListCloseBinding(DataBindingComponent bindingComponent, View root) {
        // 3 = the root RelativeLayout plus the list and close ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private ListCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close image in slot 2 is passed before the list in slot 1, because that is the
        // superclass parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (StkRecycleView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only effect is clearing the pending flag; the list and button are left
            // unchanged.
            mDirtyFlags = 0;
        }
    }
}
