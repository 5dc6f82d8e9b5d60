/*
 * Looks up the painting screen's views by id once, when the binding is made, and passes them in
 * field order to ActivityPaintBinding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import csxm.hhmh.hhbzj.R;

public class ActivityPaintBindingImpl extends ActivityPaintBinding {

    /**
     * Each id maps to the slot mapBindings fills for it; slots start at 1 and follow field order,
     * matching the casts below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.colorSwatch, 1);
        viewIds.put(R.id.drawingView, 2);
        viewIds.put(R.id.ivBack, 3);
        viewIds.put(R.id.ivClear, 4);
        viewIds.put(R.id.ivPhoto, 5);
        viewIds.put(R.id.ivSave, 6);
        viewIds.put(R.id.ivSelColor, 7);
        viewIds.put(R.id.paintContainer, 8);
        viewIds.put(R.id.rvStyle, 9);
        viewIds.put(R.id.seekBar, 10);
    }

    public ActivityPaintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: the ten mapped views plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private ActivityPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type, so a layout view of another type fails with
        // ClassCastException when the binding is made; slot 0 must be a LinearLayout for the next
        // line's cast.
        super(bindingComponent, root, 0, (View) bindings[1], (DrawingView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (FrameLayout) bindings[8], (RecyclerView) bindings[9], (SeekBar) bindings[10]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
