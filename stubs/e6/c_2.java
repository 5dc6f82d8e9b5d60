// Stand-in for the camera library's camera listener (not served): what the camera reports, on the
// main thread.
package e6;

import com.otaliastudios.cameraview.i_2;
import com.otaliastudios.cameraview.j_2;

public interface c_2 {
    /** The camera closed. */
    void a();

    void b(b_2 exception);

    /** The camera opened. */
    void c(e_2 options);

    /** The shutter of a picture. */
    void d();

    /** A picture was taken. */
    void e(i_2 result);

    /** Video recording ended. */
    void f();

    /** Video recording started. */
    void g();

    /** A video was taken. */
    void h(j_2 result);
}
