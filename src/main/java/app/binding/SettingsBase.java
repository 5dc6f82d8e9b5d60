/*
 * Holds the settings page's six image entries and two containers in final fields, set once by a
 * subclass; as it extends ViewDataBinding directly, the binding methods are left to that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding of fragment_settings: the six entries of the settings page and its two event
 * containers.
 */
public abstract class SettingsBase extends ViewDataBinding {
    public final ImageView ivAbout;
    public final ImageView ivAdvanceSet;
    public final ImageView ivFeedback;
    public final ImageView ivMyPaint;
    public final ImageView ivPolicy;
    public final ImageView ivUseDeal;
    public final StkRelativeLayout eventContainer1;
    public final StkRelativeLayout eventContainer2;

    /**
     * A subclass must pass the views in field order, six images then two containers; six arguments
     * share the ImageView type, so a swap still compiles and only shows as the wrong entry
     * reacting.
     */
    public SettingsBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAbout, ImageView ivAdvanceSet, ImageView ivFeedback, ImageView ivMyPaint, ImageView ivPolicy, ImageView ivUseDeal, StkRelativeLayout eventContainer1, StkRelativeLayout eventContainer2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAbout = ivAbout;
        this.ivAdvanceSet = ivAdvanceSet;
        this.ivFeedback = ivFeedback;
        this.ivMyPaint = ivMyPaint;
        this.ivPolicy = ivPolicy;
        this.ivUseDeal = ivUseDeal;
        this.eventContainer1 = eventContainer1;
        this.eventContainer2 = eventContainer2;
    }
}
