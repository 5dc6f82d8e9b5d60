// Stand-in for the camera library's gestures (not served).
package s6;

public enum a_2 {
    TAP
}
