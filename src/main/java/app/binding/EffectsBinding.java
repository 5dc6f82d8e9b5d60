/*
 * Gives a scrolling menu layout typed references to six ImageViews and two StkRelativeLayout
 * containers, with no data variables. mapBindings places each view in the slot viewIds assigns it,
 * and the private constructor casts the slots in the superclass's parameter order. mDirtyFlags
 * tracks only whether a rebind is pending: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class EffectsBinding extends EffectsBase {

    /**
     * Containers take slots 1 and 8, and the six images take slots 2 to 7 between them.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rlEv1Container, 1);
        viewIds.put(R.id.ivShoot, 2);
        viewIds.put(R.id.ivImg2Cartoon, 3);
        viewIds.put(R.id.ivImgSticker, 4);
        viewIds.put(R.id.ivImgFrame, 5);
        viewIds.put(R.id.ivRecord, 6);
        viewIds.put(R.id.ivPaintBackground, 7);
        viewIds.put(R.id.rlEv5Container, 8);
    }

    public long mDirtyFlags = -1L;

    public EffectsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 = the eight mapped ids plus the root StkNestedScrollView in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private EffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six ImageViews come first, taken from slots 3, 5, 4, 7, 6 and 2, then the containers
        // from slots 1 and 8. Changing a slot number in viewIds requires the matching index here.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[2], (StkRelativeLayout) bindings[1], (StkRelativeLayout) bindings[8]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // The dirty bit is set before the first rebind is requested, so hasPendingBindings is true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, after the flag has been written under the lock.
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
        // Any variable id is reported as handled, and the value is not kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, so calling it repeatedly has no visible effect.
            mDirtyFlags = 0;
        }
    }
}
