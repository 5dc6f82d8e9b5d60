/*
 * Holds a detail item's thumbnail, description and name as public final fields, set once by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemHomeDetailStyleBinding extends NoVariableBinding {
    public final ImageView ivThumb;
    public final TextView tvDesc;
    public final TextView tvName;

    /**
     * tvDesc precedes tvName, and both are TextView, so the caller's order decides which text goes
     * where.
     */
    public ItemHomeDetailStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThumb, TextView tvDesc, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
}
