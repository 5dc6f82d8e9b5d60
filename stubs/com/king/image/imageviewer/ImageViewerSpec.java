// Stand-in for ImageViewer's settings holder (not served): what ImageViewerActivity shows next.
package com.king.image.imageviewer;

import java.util.List;

import imageloader.ViewerImageLoader;

public class ImageViewerSpec {
    public static final ImageViewerSpec INSTANCE = new ImageViewerSpec();

    /** The images (paths). */
    public List<Object> images;
    /** Loads an image into its view. */
    public ViewerImageLoader imageLoader;
    /** The viewer's theme. */
    public int theme;
    /** A viewer option the callers set; this stand-in does not read it. */
    public int d;
}
