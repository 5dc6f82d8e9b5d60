/*
 * Builds the picker binding from an inflated root. viewIds gives each view id a slot, mapBindings
 * gathers the views into an array by those slots, and the private constructor casts slots 1 to 3
 * into the base fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class ActivitySelectPicBindingImpl extends ActivitySelectPicBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivBack, 1);
        viewIds.put(R.id.rvPhoto, 2);
        viewIds.put(R.id.tvConfirm, 3);
    }

    public ActivitySelectPicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 for the root and slots 1 to 3 for the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ActivitySelectPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
    }
}
