// Stand-in for the camera library's start-of-video step (not served): keeps the screen on while
// the camera view records.
package e6;

import com.otaliastudios.cameraview.CameraView;

public class g_2 implements Runnable {
    private final CameraView mCameraView;

    public g_2(CameraView cameraView) {
        mCameraView = cameraView;
    }

    @Override
    public void run() {
        mCameraView.setKeepScreenOn(mCameraView.i());
    }
}
