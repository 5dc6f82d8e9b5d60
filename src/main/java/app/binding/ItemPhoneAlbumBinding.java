/*
 * Holds an album item's check mark and photo as public final fields, set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of item_phone_album: an album photo and its check mark.
 */
public abstract class ItemPhoneAlbumBinding extends NoVariableBinding {
    public final ImageView ivCheck;
    public final ImageView ivPhoto;

    /**
     * ivCheck comes before ivPhoto; both are ImageView, so argument order alone separates them.
     */
    public ItemPhoneAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, ImageView ivPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivPhoto = ivPhoto;
    }
}
