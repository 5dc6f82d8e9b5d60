/*
 * Holds one list item's ImageView as a public final field, set by the constructor after the first
 * three arguments go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_rv_style: one selectable image.
 */
public abstract class ImageItemBase extends ViewDataBinding {
    public final ImageView ivImage;

    public ImageItemBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }
}
