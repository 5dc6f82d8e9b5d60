// Stand-in for the camera library's video result (not served): the recorded file.
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {
    private final File mFile;

    VideoResult(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }
}
