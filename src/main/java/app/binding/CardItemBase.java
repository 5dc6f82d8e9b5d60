/*
 * Holds a card's rounded thumbnail and two text views as public final fields set by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class CardItemBase extends ViewDataBinding {
    public final RoundImageView ivThumb;
    public final TextView tvDesc;
    public final TextView tvName;

    /**
     * tvDesc comes before tvName; both are TextView, so swapping them compiles but binds the wrong
     * text.
     */
    public CardItemBase(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView ivThumb, TextView tvDesc, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
}
