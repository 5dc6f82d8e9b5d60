/*
 * Holds the camera screen's views as public final fields, each set once in the constructor from a
 * view the caller has already found. The first three constructor arguments go unchanged to
 * ViewDataBinding, and the rest are stored one per field with no check beyond the parameter types.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.view.ReadyView;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding of activity_cartoon_camera, the camera screen.
 */
public abstract class ActivityCartoonCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivBack;
    public final ImageView ivDelay;
    public final ImageView ivFilter;
    public final ImageView ivLight;
    public final ImageView ivReversal;
    public final ImageView ivShoot;
    public final ImageView ivTouch;
    public final StkLinearLayout videoPanel;
    public final ReadyView readyView;
    public final RelativeLayout rlPhoto;
    public final RelativeLayout rlVideo;
    public final TextView photoIndicator;
    public final TextView videoIndicator;
    public final TextView tvRecordTime;
    public final TextView tvPhoto;
    public final TextView tvVideo;
    /**
     * Typed as plain View, so any kind of view in the layout can fill it.
     */
    public final View recordingIndicator;

    /**
     * The caller must pass views in this exact order. There are seven ImageView, two
     * RelativeLayout and five TextView parameters, so swapping two of the same type still compiles
     * but ties a field to the wrong view.
     */
    public ActivityCartoonCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, ImageView ivBack, ImageView ivDelay, ImageView ivFilter, ImageView ivLight, ImageView ivReversal, ImageView ivShoot, ImageView ivTouch, StkLinearLayout videoPanel, ReadyView readyView, RelativeLayout rlPhoto, RelativeLayout rlVideo, TextView photoIndicator, TextView videoIndicator, TextView tvRecordTime, TextView tvPhoto, TextView tvVideo, View recordingIndicator) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivDelay = ivDelay;
        this.ivFilter = ivFilter;
        this.ivLight = ivLight;
        this.ivReversal = ivReversal;
        this.ivShoot = ivShoot;
        this.ivTouch = ivTouch;
        this.videoPanel = videoPanel;
        this.readyView = readyView;
        this.rlPhoto = rlPhoto;
        this.rlVideo = rlVideo;
        this.photoIndicator = photoIndicator;
        this.videoIndicator = videoIndicator;
        this.tvRecordTime = tvRecordTime;
        this.tvPhoto = tvPhoto;
        this.tvVideo = tvVideo;
        this.recordingIndicator = recordingIndicator;
    }
}
