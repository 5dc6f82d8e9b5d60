// Stand-in for the camera library's size selectors (not served).
package com.otaliastudios.cameraview.size;

import java.util.stream.Collectors;

public class SizeSelectors {
    /** Sizes that all the selectors accept. */
    public static SizeSelector and(SizeSelector... selectors) {
        return sizes -> {
            for (SizeSelector selector : selectors) sizes = selector.select(sizes);
            return sizes;
        };
    }

    /** Sizes of at most this many pixels. */
    public static SizeSelector maxArea(int area) {
        return withFilter(size -> size.getWidth() * size.getHeight() <= area);
    }

    public static SizeSelector withFilter(Filter filter) {
        return sizes -> sizes.stream().filter(filter::accepts).collect(Collectors.toList());
    }

    public interface Filter {
        boolean accepts(Size size);
    }
}
