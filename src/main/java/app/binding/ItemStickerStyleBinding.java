/*
 * Stores a sticker row's one image view; as it extends ViewDataBinding directly, the binding
 * methods NoVariableBinding stubs out are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_sticker_style: one sticker thumbnail.
 */
public abstract class ItemStickerStyleBinding extends ViewDataBinding {
    public final ImageView ivSticker;

    public ItemStickerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSticker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSticker = ivSticker;
    }
}
