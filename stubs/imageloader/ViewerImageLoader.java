// Stand-in for ImageViewer's Glide image loader (not served): loads an image into the viewer's view.
package imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewerImageLoader {
    /** The caller's loader option; Glide needs none here. */
    public ViewerImageLoader(int option) {
    }

    public void load(ImageView view, Object image) {
        Glide.with(view).load(image).into(view);
    }
}
