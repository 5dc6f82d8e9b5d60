// Stand-in for the camera library's gesture actions (not served).
package s6;

public enum b_2 {
    NONE, TAKE_PICTURE
}
