/*
 * Holds the paint page's two event containers and its StkRecycleView list as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding of fragment_paint: the grid of pictures and the two event containers.
 */
public abstract class FragmentPaintBinding extends ViewDataBinding {
    public final StkRelativeLayout eventContainer1;
    public final StkRelativeLayout eventContainer2;
    public final StkRecycleView rvPaint;

    /**
     * The two containers share a type and come first, so their order must match the caller's; the
     * first three arguments go to ViewDataBinding unchanged.
     */
    public FragmentPaintBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout eventContainer1, StkRelativeLayout eventContainer2, StkRecycleView rvPaint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer1 = eventContainer1;
        this.eventContainer2 = eventContainer2;
        this.rvPaint = rvPaint;
    }
}
