// Stand-in for the camera library's camera options (not served): handed to listeners on opening.
package e6;

public class e_2 {
}
