package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;


/**
 * Base binding of the main screen: the page container and the four tab image views, which
 * subclasses pass in after the component, root and local field count.
 */
public abstract class ImageBaseBinding extends NoVariableBinding {
    public final FrameLayout flContainer;
    public final ImageView imageView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, ImageView imageView, ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
        // The image fields are final, so they are set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.imageView = imageView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
