// Stand-in for the camera library's size selectors (not served).
package z6;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class d_2 {
    /** Sizes that all the selectors accept. */
    public static c_2 a(c_2... selectors) {
        return sizes -> {
            for (c_2 selector : selectors) sizes = selector.a(sizes);
            return sizes;
        };
    }

    /** Sizes of at most this many pixels. */
    public static c_2 b(int area) {
        return h(size -> size.a * size.b <= area);
    }

    public static c_2 h(Predicate<b_2> filter) {
        return sizes -> sizes.stream().filter(filter).collect(Collectors.toList());
    }
}
