/*
 * Holds the effects page's six image entries and two StkRelativeLayout containers as public final
 * fields. Each is set once by the constructor after its first three arguments go to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding of fragment_effects: the six entries of the effects page and its two event containers.
 */
public abstract class EffectsBase extends ViewDataBinding {
    public final ImageView ivImg2Cartoon;
    public final ImageView ivImgFrame;
    public final ImageView ivImgSticker;
    public final ImageView ivPaintBackground;
    public final ImageView ivRecord;
    public final ImageView ivShoot;
    public final StkRelativeLayout eventContainer1;
    public final StkRelativeLayout eventContainer2;

    /**
     * The six ImageView parameters share one type, so a caller passing them out of this order
     * compiles yet stores each view in the wrong field. The two containers that follow carry the
     * same risk.
     */
    public EffectsBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg2Cartoon, ImageView ivImgFrame, ImageView ivImgSticker, ImageView ivPaintBackground, ImageView ivRecord, ImageView ivShoot, StkRelativeLayout eventContainer1, StkRelativeLayout eventContainer2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg2Cartoon = ivImg2Cartoon;
        this.ivImgFrame = ivImgFrame;
        this.ivImgSticker = ivImgSticker;
        this.ivPaintBackground = ivPaintBackground;
        this.ivRecord = ivRecord;
        this.ivShoot = ivShoot;
        this.eventContainer1 = eventContainer1;
        this.eventContainer2 = eventContainer2;
    }
}
