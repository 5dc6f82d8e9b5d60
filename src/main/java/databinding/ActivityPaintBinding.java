/*
 * Stores the painting screen's ten views in final fields, set once by ActivityPaintBindingImpl;
 * through NoVariableBinding nothing is bound, so the screen's own code drives them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.binding.NoVariableBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

/**
 * Binding of activity_paint: the picture with the drawing over it, the tool row, the size bar and
 * the colour controls.
 */
public abstract class ActivityPaintBinding extends NoVariableBinding {
    /**
     * colorSwatch is typed as a plain View, so any view type in the layout fits it.
     */
    public final View colorSwatch;
    public final DrawingView drawingView;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivPhoto;
    public final ImageView ivSave;
    public final ImageView ivSelColor;
    public final FrameLayout paintContainer;
    public final RecyclerView rvStyle;
    public final SeekBar seekBar;

    /**
     * Arguments follow field order, and five are ImageView, so a swapped pair compiles and only
     * shows as the wrong button acting; the Impl passes slots 1 to 10 in this order.
     */
    public ActivityPaintBinding(Object _bindingComponent, View _root, int _localFieldCount, View colorSwatch, DrawingView drawingView, ImageView ivBack, ImageView ivClear, ImageView ivPhoto, ImageView ivSave, ImageView ivSelColor, FrameLayout paintContainer, RecyclerView rvStyle, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorSwatch = colorSwatch;
        this.drawingView = drawingView;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivPhoto = ivPhoto;
        this.ivSave = ivSave;
        this.ivSelColor = ivSelColor;
        this.paintContainer = paintContainer;
        this.rvStyle = rvStyle;
        this.seekBar = seekBar;
    }
}
