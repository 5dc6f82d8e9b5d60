/*
 * Builds the main screen's binding. mapBindings collects the container and the four tab images
 * into a six-slot array by the ids in viewIds. The private constructor then hands slots 1 to 5 to
 * ImageBaseBinding, clears the root's plain tag and stores the binding on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

/**
 * Binding of activity_home, the main screen: the page container and the four tabs.
 */
public class ImageBaseBindingImpl extends ImageBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.flContainer, 1);
        viewIds.put(R.id.ivEffects, 2);
        viewIds.put(R.id.ivPaint, 3);
        viewIds.put(R.id.ivSaying, 4);
        viewIds.put(R.id.ivSettings, 5);
    }

    public ImageBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ImageBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout. Its tag is cleared only after mapBindings has used it
        // to place the root.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
