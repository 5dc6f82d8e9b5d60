// Stand-in for the camera library's gestures (not served).
package com.otaliastudios.cameraview.gesture;

public enum Gesture {
    TAP
}
