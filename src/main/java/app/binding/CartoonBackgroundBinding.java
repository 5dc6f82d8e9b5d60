/*
 * Holds the background editor's container, back and save buttons, background and photo views,
 * frame list and margin bar as public final fields. A subclass passes the three base arguments on
 * to ViewDataBinding and each view into the field of the same name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import stark.common.basic.view.container.StkRecycleView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_cartoon_background: the photo over a background, the margin bar and the background strip.
 */
public abstract class CartoonBackgroundBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final ImageView ivBackground;
    public final ImageView ivPhoto;
    public final ImageView ivSave;
    public final StkRecycleView rvFrame;
    public final SeekBar sbMargin;

    /**
     * Four ImageView parameters sit in a row (back, background, photo, save), so the caller's
     * argument order alone decides which view lands in which field.
     */
    public CartoonBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, ImageView ivBack, ImageView ivBackground, ImageView ivPhoto, ImageView ivSave, StkRecycleView rvFrame, SeekBar sbMargin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivPhoto = ivPhoto;
        this.ivSave = ivSave;
        this.rvFrame = rvFrame;
        this.sbMargin = sbMargin;
    }
}
