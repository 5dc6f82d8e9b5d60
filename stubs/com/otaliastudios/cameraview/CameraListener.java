// Stand-in for the camera library's camera listener (not served): what the camera reports, on the
// main thread.
package com.otaliastudios.cameraview;

public interface CameraListener {
    void onCameraClosed();

    void onCameraError(CameraException exception);

    void onCameraOpened(CameraOptions options);

    void onPictureShutter();

    void onPictureTaken(PictureResult result);

    void onVideoRecordingEnd();

    void onVideoRecordingStart();

    void onVideoTaken(VideoResult result);
}
