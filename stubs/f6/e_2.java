// Stand-in for the camera library's facing control (not served).
package f6;

public enum e_2 {
    BACK, FRONT
}
