// Stand-in for the camera library's filter (not served): here a colour change of each pixel.
package com.otaliastudios.cameraview.filter;

public interface Filter {
    int apply(int argb);

    static int red(int argb) {
        return argb >> 16 & 255;
    }

    static int green(int argb) {
        return argb >> 8 & 255;
    }

    static int blue(int argb) {
        return argb & 255;
    }

    static int gray(int argb) {
        return (red(argb) * 299 + green(argb) * 587 + blue(argb) * 114) / 1000;
    }

    static int rgb(int red, int green, int blue) {
        return 0xFF000000 | clamp(red) << 16 | clamp(green) << 8 | clamp(blue);
    }

    static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
