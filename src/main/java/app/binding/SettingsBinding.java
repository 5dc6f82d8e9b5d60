/*
 * Gives a settings-style scrolling layout typed references to six ImageViews and two
 * StkRelativeLayout containers, with no data variables. mapBindings places each view in the slot
 * viewIds gives it, and the private constructor casts the slots in superclass order. mDirtyFlags
 * tracks only a pending rebind: invalidateAll sets it, and executeBindings clears it without
 * changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class SettingsBinding extends SettingsBase {

    /**
     * The containers take slots 1 and 8, and the six images take slots 2 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rlEv1Container, 1);
        viewIds.put(R.id.ivMyPaint, 2);
        viewIds.put(R.id.ivAdvanceSet, 3);
        viewIds.put(R.id.ivPolicy, 4);
        viewIds.put(R.id.ivFeedback, 5);
        viewIds.put(R.id.ivAbout, 6);
        viewIds.put(R.id.ivUseDeal, 7);
        viewIds.put(R.id.rlEv5Container, 8);
    }

    public long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 = eight mapped ids plus the StkNestedScrollView root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images are passed from slots 6, 3, 5, 2, 4 and 7, followed by the containers from
        // slots 1 and 8. A new slot number in viewIds needs the matching index changed here.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[7], (StkRelativeLayout) bindings[1], (StkRelativeLayout) bindings[8]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending, with a rebind already scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag has been written inside it.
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
        // Any variable id counts as handled, and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags change, so repeated rebinds leave the views as they are.
            mDirtyFlags = 0;
        }
    }
}
