// Stand-in for the camera library's size (not served): a width and a height.
package z6;

public class b_2 {
    public final int a;
    public final int b;

    public b_2(int width, int height) {
        a = width;
        b = height;
    }
}
