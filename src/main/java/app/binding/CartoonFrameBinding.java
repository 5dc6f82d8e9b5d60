/*
 * Holds the frame editor's container, back and save buttons, PhotoModelView and frame list as
 * public final fields. Each is set once in the constructor after ViewDataBinding receives the
 * first three arguments.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_cartoon_frame: the framed photo and the frame strip.
 */
public abstract class CartoonFrameBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final PhotoModelView modelFrameView;
    public final StkRecycleView rvFrame;

    /**
     * ivBack precedes ivSave, and both are ImageView, so only the argument order keeps the two
     * buttons apart.
     */
    public CartoonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, ImageView ivBack, ImageView ivSave, PhotoModelView modelFrameView, StkRecycleView rvFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.modelFrameView = modelFrameView;
        this.rvFrame = rvFrame;
    }
}
