// Stand-in for GPUImage's filter base (a GL shader program, cannot run here): draws on the CPU; this
// plain filter hands the picture on unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {
    public Bitmap draw(Bitmap image) {
        return image;
    }
}
