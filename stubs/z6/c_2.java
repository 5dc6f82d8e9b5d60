// Stand-in for the camera library's size selector (not served): keeps the sizes it accepts.
package z6;

import java.util.List;

public interface c_2 {
    List<b_2> a(List<b_2> sizes);
}
