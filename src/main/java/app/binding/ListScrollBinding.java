/*
 * Gives a scrolling layout typed references to two StkRelativeLayout containers and a list, with
 * no data variables. The public constructor has mapBindings collect them into a four-slot array,
 * and the private one casts them in the superclass order. mDirtyFlags records only whether a
 * rebind is pending: invalidateAll sets it to 1 and executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ListScrollBinding extends FragmentPaintBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rlEv1Container, 1);
        viewIds.put(R.id.rvList, 2);
        viewIds.put(R.id.rlEv5Container, 3);
    }

    /**
     * -1 means pending from the moment the binding is built.
     */
    public long mDirtyFlags = -1L;

    public ListScrollBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the StkNestedScrollView root in slot 0 plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private ListScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both containers (slots 1 and 3) come before the list in slot 2, so the slot numbers here
        // do not follow viewIds order.
        super(bindingComponent, root, 0, (StkRelativeLayout) bindings[1], (StkRelativeLayout) bindings[3], (StkRecycleView) bindings[2]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock first, so a rebind that starts right away already
        // sees it set.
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
        // Any variable id is accepted and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated; this just ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
