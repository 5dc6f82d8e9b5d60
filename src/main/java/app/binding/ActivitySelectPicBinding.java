/*
 * Keeps the picture picker's back button, photo list and confirm text as public final fields,
 * which ActivitySelectPicBindingImpl fills through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_select_pic: the album grid, back and confirm.
 */
public abstract class ActivitySelectPicBinding extends NoVariableBinding {
    public final ImageView ivBack;
    public final RecyclerView rvPhoto;
    public final TextView tvConfirm;

    /**
     * The first three arguments go to NoVariableBinding unchanged; each view is stored as given,
     * so a null view stays null.
     */
    public ActivitySelectPicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rvPhoto, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvPhoto = rvPhoto;
        this.tvConfirm = tvConfirm;
    }
}
