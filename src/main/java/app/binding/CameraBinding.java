/*
 * Gives a camera screen layout typed view references and no data variables. The public constructor
 * has mapBindings collect the views into an array whose slots come from viewIds. The private
 * constructor casts each slot and hands it to the superclass. mDirtyFlags records only whether a
 * rebind is pending: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import csxm.hhmh.hhbzj.R;

import flc.ast.view.ReadyView;

import stark.common.basic.view.container.StkLinearLayout;

public class CameraBinding extends ActivityCartoonCameraBinding {

    /**
     * Maps each view's resource id to its slot in the bindings array, numbered 1 to 18, because
     * slot 0 is kept for the root layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cameraView, 1);
        viewIds.put(R.id.readyView, 2);
        viewIds.put(R.id.ivBack, 3);
        viewIds.put(R.id.ivDelay, 4);
        viewIds.put(R.id.ivTouch, 5);
        viewIds.put(R.id.view1, 6);
        viewIds.put(R.id.ivLight, 7);
        viewIds.put(R.id.llTime, 8);
        viewIds.put(R.id.tvDuration, 9);
        viewIds.put(R.id.ivFilter, 10);
        viewIds.put(R.id.ivShoot, 11);
        viewIds.put(R.id.ivReversal, 12);
        viewIds.put(R.id.rlPhoto, 13);
        viewIds.put(R.id.tvCurPhoto, 14);
        viewIds.put(R.id.tvVideo, 15);
        viewIds.put(R.id.rlVideo, 16);
        viewIds.put(R.id.tvCurVideo, 17);
        viewIds.put(R.id.tvPhoto, 18);
    }

    /**
     * Starts at -1 (every bit set), so the binding counts as pending before anything runs;
     * afterwards only 0x1 or 0 is ever stored.
     */
    public long mDirtyFlags = -1L;

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the 18 ids in viewIds plus the root in slot 0; adding a view to the map means
        // raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[1] (the
        // CameraView) goes first and bindings[6] (a plain View) last. A cast that does not match
        // the view found at that id throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0, (CameraView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[5], (StkLinearLayout) bindings[8], (ReadyView) bindings[2], (RelativeLayout) bindings[13], (RelativeLayout) bindings[16], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[15], (View) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Links this binding to the root view, after the root layout's own tag has been cleared on
        // the line above.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that hasPendingBindings and executeBindings on other
            // threads see one consistent value; requestRebind is called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so no setter call changes what the views
        // show.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated here; clearing the flags is the whole pass, and
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
