/*
 * Gives a photo-saving layout typed references to back and save images, a photo frame, a
 * PhotoModelView and a list, with no data variables. The public constructor maps them into a
 * six-slot array, and the private constructor casts each slot for the superclass. mDirtyFlags
 * holds one pending bit that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;

public class PhotoSaveBinding extends CartoonFrameBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivBack, 1);
        viewIds.put(R.id.ivSave, 2);
        viewIds.put(R.id.flPhoto, 3);
        viewIds.put(R.id.photoModelView, 4);
        viewIds.put(R.id.rvList, 5);
    }

    /**
     * -1 makes the binding pending before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public PhotoSaveBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = the root LinearLayout in slot 0 plus the five ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private PhotoSaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: the FrameLayout (slot 3), back (1), save (2), PhotoModelView (4), then
        // the list (5). A cast that does not match the view found at an id throws when the binding
        // is built.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (PhotoModelView) bindings[4], (StkRecycleView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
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
        // Every variable id is accepted, and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags to 0 is the whole pass; hasPendingBindings stays false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
