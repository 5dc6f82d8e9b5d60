/*
 * Holds the confirm dialog's three text views as public final fields, set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_hint_style: the message and its cancel and confirm buttons.
 */
public abstract class ConfirmDialogBase extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvDesc;

    /**
     * All three views are TextView, in cancel, confirm, message order, so a swapped argument still
     * compiles.
     */
    public ConfirmDialogBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
    }
}
