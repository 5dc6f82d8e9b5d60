/*
 * Holds the filter dialog's close button and filter list as public final fields, set once by the
 * constructor after the first three arguments go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of dialog_filter_camera_style: the list of filters and the close button.
 */
public abstract class FilterDialogBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final StkRecycleView rvFilter;

    public FilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, StkRecycleView rvFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvFilter = rvFilter;
    }
}
