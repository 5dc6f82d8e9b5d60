/*
 * Builds the photo-to-cartoon binding from an inflated root. viewIds gives six view ids the slots
 * 1 to 6, mapBindings fills a seven-slot array from them, and the private constructor casts the
 * slots into the base fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.stark.cartoonutil.lib.CartoonView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import androidx.databinding.DataBindingComponent;

import csxm.hhmh.hhbzj.R;

public class Img2CartoonBindingImpl extends Img2CartoonBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cartoonView, 1);
        viewIds.put(R.id.gpuImageView, 2);
        viewIds.put(R.id.ivBack, 3);
        viewIds.put(R.id.ivSave, 4);
        viewIds.put(R.id.rvStyle, 5);
        viewIds.put(R.id.sbLineSize, 6);
    }

    public Img2CartoonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private Img2CartoonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must track viewIds: slot 3 goes to ivBack and slot 4 to ivSave, so
        // renumbering one without the other swaps the buttons. setRootTag then stores the binding
        // on the root.
        super(bindingComponent, root, 0, (CartoonView) bindings[1], (GPUImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5], (SeekBar) bindings[6]);
        setRootTag(root);
    }
}
