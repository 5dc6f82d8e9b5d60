// Stand-in for GPUImage's view (a GL renderer with a native library, cannot run here): shows the
// picture through its filter, drawn on the CPU, and captures what it shows.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private Bitmap mImage;
    private GPUImageFilter mFilter = new GPUImageFilter();
    private volatile Bitmap mRendered;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Uri uri) {
        mImage = ImageUtils.getBitmap(FileIOUtils.readFile2BytesByStream(uri.getPath()), 0);
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    public void requestRender() {
        if (mImage == null) return;
        mRendered = mFilter.draw(mImage);
        setImageBitmap(mRendered);
    }

    public Bitmap capture() throws InterruptedException {
        return mRendered;
    }
}
