/*
 * Gives a card item layout typed references to its image and two text views, with no data
 * variables. The public constructor gathers the views into a four-slot array, and the private one
 * casts them and passes them to the superclass. mDirtyFlags only tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.view.RoundImageView;

public class CardItemBinding extends CardItemBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivImage, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.tvDesc, 3);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings sets the flags to 0.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root CardView in slot 0 plus the three ids mapped in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the description before the title, so slot 3 is passed ahead of slot
        // 2; renumbering viewIds means updating these indexes too.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((CardView) bindings[0]).setTag(null);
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
        // Reports any variable id as handled and keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The only effect is ending the pending state, because no view values are set.
            mDirtyFlags = 0;
        }
    }
}
