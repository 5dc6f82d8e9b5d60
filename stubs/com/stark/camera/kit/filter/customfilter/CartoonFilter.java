// Stand-in for the maker's camera cartoon filter (not served): flat colour bands, as in a cartoon.
package com.stark.camera.kit.filter.customfilter;

import com.otaliastudios.cameraview.filter.Filter;

public class CartoonFilter implements Filter {
    @Override
    public int apply(int argb) {
        return Filter.rgb(Filter.red(argb) / 64 * 85, Filter.green(argb) / 64 * 85, Filter.blue(argb) / 64 * 85);
    }
}
