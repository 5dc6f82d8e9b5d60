// Stand-in for the camera library's facing control (not served).
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
