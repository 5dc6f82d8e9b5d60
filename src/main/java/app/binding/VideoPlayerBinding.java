/*
 * Gives a result layout typed references to back and save images, an image view and a
 * StandardGSYVideoPlayer, with no data variables. The public constructor has mapBindings fill a
 * five-slot array from viewIds, and the private one casts the slots for the superclass.
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import csxm.hhmh.hhbzj.R;

public class VideoPlayerBinding extends CameraResultBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivImg, 1);
        viewIds.put(R.id.videoPlayer, 2);
        viewIds.put(R.id.ivBack, 3);
        viewIds.put(R.id.ivSave, 4);
    }

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 = the root FrameLayout in slot 0 plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is back (slot 3), image (1), save (4), then the video player (2);
        // changing a slot number in viewIds means updating its index here.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (StandardGSYVideoPlayer) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
        // Every variable id is reported as handled, and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view, including the player, is updated; the pass just sets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
