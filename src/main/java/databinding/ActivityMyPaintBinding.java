/*
 * Stores four views given by a subclass in final fields; through NoVariableBinding there is
 * nothing to bind, and ActivityMyPaintBindingImpl is the subclass that finds the views by id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_my_paint: back, clear all, the image grid and its empty view.
 */
public abstract class ActivityMyPaintBinding extends NoVariableBinding {
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final LinearLayout llEmpty;
    public final RecyclerView rvPhotos;

    /**
     * Two ImageView arguments come first, back then clear, so their order is not checked by the
     * compiler.
     */
    public ActivityMyPaintBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivClear, LinearLayout llEmpty, RecyclerView rvPhotos) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llEmpty = llEmpty;
        this.rvPhotos = rvPhotos;
    }
}
