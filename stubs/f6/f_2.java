// Stand-in for the camera library's flash control (not served).
package f6;

public enum f_2 {
    OFF, TORCH
}
