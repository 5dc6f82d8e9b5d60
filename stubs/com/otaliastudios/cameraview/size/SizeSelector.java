// Stand-in for the camera library's size selector (not served): keeps the sizes it accepts.
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {
    List<Size> select(List<Size> sizes);
}
