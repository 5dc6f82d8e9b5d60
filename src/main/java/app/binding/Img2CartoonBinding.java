/*
 * Holds the photo-to-cartoon screen's CartoonView, GPUImageView, back and save buttons, style list
 * and line-size bar as public final fields. Img2CartoonBindingImpl fills them by passing its
 * mapped views to the constructor, which hands its first three arguments to NoVariableBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.stark.cartoonutil.lib.CartoonView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Binding of activity_img2_cartoon: the model view, the filter view, the line-size bar and the style strip.
 */
public abstract class Img2CartoonBinding extends NoVariableBinding {
    public final CartoonView cartoonView;
    public final GPUImageView gpuImageView;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final RecyclerView rvStyle;
    public final SeekBar sbLineSize;

    /**
     * ivBack and ivSave share the ImageView type, so only the argument order keeps them apart.
     */
    public Img2CartoonBinding(Object _bindingComponent, View _root, int _localFieldCount, CartoonView cartoonView, GPUImageView gpuImageView, ImageView ivBack, ImageView ivSave, RecyclerView rvStyle, SeekBar sbLineSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartoonView = cartoonView;
        this.gpuImageView = gpuImageView;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rvStyle = rvStyle;
        this.sbLineSize = sbLineSize;
    }
}
