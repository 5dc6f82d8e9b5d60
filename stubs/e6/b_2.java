// Stand-in for the camera library's camera exception (not served).
package e6;

public class b_2 extends RuntimeException {
    public b_2(Throwable cause) {
        super(cause);
    }
}
