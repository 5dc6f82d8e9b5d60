// Stand-in for the camera library's flash control (not served).
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF, TORCH
}
