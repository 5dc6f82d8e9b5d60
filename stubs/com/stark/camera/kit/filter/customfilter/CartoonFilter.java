// Stand-in for the maker's camera cartoon filter (not served): flat colour bands, as in a cartoon.
package com.stark.camera.kit.filter.customfilter;

import p6.b_2;

public class CartoonFilter implements b_2 {
    @Override
    public int apply(int argb) {
        return b_2.rgb(b_2.red(argb) / 64 * 85, b_2.green(argb) / 64 * 85, b_2.blue(argb) / 64 * 85);
    }
}
