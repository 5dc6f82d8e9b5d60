package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of item_photo_style: an image of a folder list and its check mark.
 */
public abstract class ItemPhotoStyleBinding extends NoVariableBinding {
    public final ImageView ivCheck;
    public final ImageView ivPhoto;

    public ItemPhotoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivPhoto = ivPhoto;
    }
}
