// Stand-in for the camera library's list of filters (not served): j() makes a new filter.
package p6;

import static p6.b_2.blue;
import static p6.b_2.gray;
import static p6.b_2.green;
import static p6.b_2.red;
import static p6.b_2.rgb;

import java.util.function.IntUnaryOperator;

public enum c_2 {
    NONE(c -> c),
    AMBER(c -> rgb(red(c) + 30, green(c) + 10, blue(c) - 30)),
    BLACK_AND_WHITE(c -> gray(c) < 128 ? 0xFF000000 : 0xFFFFFFFF),
    BRIGHTNESS(each(x -> x + 40)),
    CONTRAST(each(x -> (x - 128) * 3 / 2 + 128)),
    CROSS_PROCESS(c -> rgb(red(c) * 6 / 5, green(c) * 11 / 10, blue(c) * 4 / 5 + 30)),
    DOCUMENTARY(c -> rgb((red(c) + gray(c)) / 2 - 10, (green(c) + gray(c)) / 2 - 10, (blue(c) + gray(c)) / 2 - 10)),
    DUOTONE(c -> rgb(20 + gray(c) * 235 / 255, 40 + gray(c) * 190 / 255, 120)),
    FILL_LIGHT(each(x -> x + (255 - x) / 4)),
    GAMMA(each(x -> (int) (255 * Math.pow(x / 255.0, 0.7)))),
    GRAYSCALE(c -> rgb(gray(c), gray(c), gray(c))),
    HUE(c -> rgb(green(c), blue(c), red(c))),
    INVERT_COLORS(each(x -> 255 - x)),
    LIME(c -> rgb(red(c) - 20, green(c) + 40, blue(c) - 20)),
    LOMO(c -> rgb((red(c) - 128) * 13 / 10 + 138, (green(c) - 128) * 13 / 10 + 128, (blue(c) - 128) * 13 / 10 + 108));

    private final b_2 mFilter;

    c_2(b_2 filter) {
        mFilter = filter;
    }

    private static b_2 each(IntUnaryOperator channel) {
        return c -> rgb(channel.applyAsInt(red(c)), channel.applyAsInt(green(c)), channel.applyAsInt(blue(c)));
    }

    public b_2 j() {
        return argb -> mFilter.apply(argb);
    }
}
