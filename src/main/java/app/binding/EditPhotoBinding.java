/*
 * Gives a photo editing layout typed references and no data variables. Its views are back and save
 * images, a photo frame holding background and photo images, a SeekBar and a list. The public
 * constructor maps them into an eight-slot array, the private one casts them for the superclass,
 * and mDirtyFlags holds only a pending-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.container.StkRecycleView;

public class EditPhotoBinding extends CartoonBackgroundBinding {

    /**
     * Slot numbers 1 to 7; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivBack, 1);
        viewIds.put(R.id.ivSave, 2);
        viewIds.put(R.id.flPhoto, 3);
        viewIds.put(R.id.ivBg, 4);
        viewIds.put(R.id.ivPhoto, 5);
        viewIds.put(R.id.sbProgress, 6);
        viewIds.put(R.id.rvList, 7);
    }

    public long mDirtyFlags = -1L;

    public EditPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // 8 = the seven ids in viewIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private EditPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the FrameLayout from slot 3 first, then the back, background,
        // photo and save images (slots 1, 4, 5, 2), the list (7) and the SeekBar (6). A mismatched
        // cast fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[2], (StkRecycleView) bindings[7], (SeekBar) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the dirty bit set and schedules the first rebind.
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
                // True from construction until executeBindings runs, because the flags start at
                // -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view receives a value; resetting the flags to 0 ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
