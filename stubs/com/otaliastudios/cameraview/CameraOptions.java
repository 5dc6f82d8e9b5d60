// Stand-in for the camera library's camera options (not served): handed to listeners on opening.
package com.otaliastudios.cameraview;

public class CameraOptions {
}
