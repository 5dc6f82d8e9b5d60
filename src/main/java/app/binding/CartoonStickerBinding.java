/*
 * Holds the sticker editor's container, back and save buttons, photo, sticker list and StickerView
 * as public final fields. Each is set once from the constructor argument of the same name, after
 * the first three arguments go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.stark.imgedit.view.StickerView;
import stark.common.basic.view.container.StkRecycleView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_cartoon_sticker: the photo with the sticker view over it, and the sticker strip.
 */
public abstract class CartoonStickerBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final ImageView ivImage;
    public final ImageView ivSave;
    public final StkRecycleView rvSticker;
    public final StickerView stickerView;

    /**
     * Three ImageView parameters (back, image, save) follow flContainer, so the caller's order
     * alone keeps them apart.
     */
    public CartoonStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, ImageView ivBack, ImageView ivImage, ImageView ivSave, StkRecycleView rvSticker, StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivSave = ivSave;
        this.rvSticker = rvSticker;
        this.stickerView = stickerView;
    }
}
