/*
 * Gives a confirm dialog layout typed references to its description, cancel and confirm text
 * views, with no data variables. mapBindings fills a four-slot array using viewIds, and the
 * private constructor casts the slots for the superclass. A single dirty bit in mDirtyFlags is set
 * by invalidateAll and cleared by executeBindings, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ConfirmDialogBinding extends ConfirmDialogBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvDesc, 1);
        viewIds.put(R.id.tvCancel, 2);
        viewIds.put(R.id.tvConfirm, 3);
    }

    /**
     * -1 marks the binding pending from construction onwards.
     */
    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root RelativeLayout in slot 0 plus the three text view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is cancel, confirm, description, which is slots 2, 3 and 1. The
        // root in slot 0 only has its tag cleared on the next line.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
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
        // Every variable id is reported as accepted, and the value is discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass, because nothing is bound to the three
            // text views.
            mDirtyFlags = 0;
        }
    }
}
