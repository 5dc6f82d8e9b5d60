package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of item_rv_paint_style: one picture of the paint page.
 */
public abstract class ItemPaintStyleBinding extends NoVariableBinding {
    public final ImageView ivPaint;

    public ItemPaintStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPaint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPaint = ivPaint;
    }
}
