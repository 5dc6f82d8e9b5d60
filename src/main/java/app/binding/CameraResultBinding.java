/*
 * Holds the result screen's back and save buttons, photo view and video player as public final
 * fields, set once by the constructor after the first three arguments are handed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding of activity_camera_result: the photo, the video player, back and save.
 */
public abstract class CameraResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivPhoto;
    public final ImageView ivSave;
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Three ImageView parameters come first, in back, photo, save order, so a caller that swaps
     * them still compiles.
     */
    public CameraResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivPhoto, ImageView ivSave, StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivPhoto = ivPhoto;
        this.ivSave = ivSave;
        this.videoPlayer = videoPlayer;
    }
}
