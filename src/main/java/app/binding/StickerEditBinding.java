/*
 * Gives a sticker editing layout typed references to back and save images, a photo frame holding
 * an image and a StickerView, and a list, with no data variables. The public constructor maps them
 * into a seven-slot array, and the private one casts them for the superclass. mDirtyFlags is a
 * single pending-rebind bit that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.container.StkRecycleView;

public class StickerEditBinding extends CartoonStickerBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivBack, 1);
        viewIds.put(R.id.ivSave, 2);
        viewIds.put(R.id.flPhoto, 3);
        viewIds.put(R.id.ivImg, 4);
        viewIds.put(R.id.stickerView, 5);
        viewIds.put(R.id.rvList, 6);
    }

    /**
     * -1 keeps the binding pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public StickerEditBinding(DataBindingComponent bindingComponent, View root) {
        // 7 = the root LinearLayout plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private StickerEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: FrameLayout (slot 3), back (1), image (4), save (2), list (6),
        // StickerView (5). A cast mismatch at any slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (StkRecycleView) bindings[6], (StickerView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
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
        // Accepts every variable id and keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only clears the pending flag; the sticker and image views are not touched.
            mDirtyFlags = 0;
        }
    }
}
