// Stand-in for the camera library's gesture actions (not served).
package com.otaliastudios.cameraview.gesture;

public enum GestureAction {
    NONE, TAKE_PICTURE
}
