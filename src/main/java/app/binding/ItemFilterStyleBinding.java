/*
 * Holds a filter item's picture, check mark and name as public final fields, set by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_filter_style: a filter's picture, its check mark and its name.
 */
public abstract class ItemFilterStyleBinding extends NoVariableBinding {
    public final ImageView ivFilter;
    public final ImageView ivSelected;
    public final TextView tvName;

    /**
     * ivFilter comes before ivSelected, and both are ImageView, so the caller's order decides
     * which is which.
     */
    public ItemFilterStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFilter, ImageView ivSelected, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilter = ivFilter;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }
}
