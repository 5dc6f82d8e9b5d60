package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of item_frame_style: a thumbnail and the mark shown while it is the chosen one.
 */
public abstract class ItemFrameStyleBinding extends NoVariableBinding {
    public final ImageView ivFrame;
    public final ImageView ivSelected;

    public ItemFrameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFrame, ImageView ivSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFrame = ivFrame;
        this.ivSelected = ivSelected;
    }
}
