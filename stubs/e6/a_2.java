// Stand-in for the camera library's bitmap callback (not served): receives a picture as a bitmap.
package e6;

import android.graphics.Bitmap;

public interface a_2 {
    void a(Bitmap bitmap);
}
