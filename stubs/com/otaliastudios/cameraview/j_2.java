// Stand-in for the camera library's video result (not served): the recorded file.
package com.otaliastudios.cameraview;

import java.io.File;

public class j_2 {
    public final File a;

    j_2(a_2 stub) {
        a = stub.file;
    }

    /** What the camera fills in while it records. */
    public static class a_2 {
        File file;
    }
}
