// Stand-in for ImageViewer's settings holder (not served): what ImageViewerActivity shows next.
package com.king.image.imageviewer;

import java.util.List;

import imageloader.ViewerImageLoader;

public class c_2 {
    public static final c_2 INSTANCE = new c_2();

    /** The images (paths). */
    public List<Object> a;
    /** Loads an image into its view. */
    public ViewerImageLoader b;
    /** The viewer's theme. */
    public int c;
    /** A viewer option the callers set; this stand-in does not read it. */
    public int d;
}
