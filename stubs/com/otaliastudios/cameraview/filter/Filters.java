// Stand-in for the camera library's list of filters (not served): newInstance() makes a new filter.
package com.otaliastudios.cameraview.filter;

import static com.otaliastudios.cameraview.filter.Filter.blue;
import static com.otaliastudios.cameraview.filter.Filter.gray;
import static com.otaliastudios.cameraview.filter.Filter.green;
import static com.otaliastudios.cameraview.filter.Filter.red;
import static com.otaliastudios.cameraview.filter.Filter.rgb;

import java.util.function.IntUnaryOperator;

/**
 * This stub has fewer filters than the library, and each is a per-pixel colour rule where the
 * library's filters are OpenGL shaders.
 */
public enum Filters {
    NONE(c -> c),
    BLACK_AND_WHITE(c -> gray(c) < 128 ? 0xFF000000 : 0xFFFFFFFF),
    BRIGHTNESS(each(x -> x + 40)),
    CONTRAST(each(x -> (x - 128) * 3 / 2 + 128)),
    CROSS_PROCESS(c -> rgb(red(c) * 6 / 5, green(c) * 11 / 10, blue(c) * 4 / 5 + 30)),
    DOCUMENTARY(c -> rgb((red(c) + gray(c)) / 2 - 10, (green(c) + gray(c)) / 2 - 10, (blue(c) + gray(c)) / 2 - 10)),
    FILL_LIGHT(each(x -> x + (255 - x) / 4)),
    LOMO(c -> rgb((red(c) - 128) * 13 / 10 + 138, (green(c) - 128) * 13 / 10 + 128, (blue(c) - 128) * 13 / 10 + 108));

    private final Filter mFilter;

    Filters(Filter filter) {
        mFilter = filter;
    }

    private static Filter each(IntUnaryOperator channel) {
        return c -> rgb(channel.applyAsInt(red(c)), channel.applyAsInt(green(c)), channel.applyAsInt(blue(c)));
    }

    public Filter newInstance() {
        return argb -> mFilter.apply(argb);
    }
}
