// Stand-in for the cartoon library's image helper (not served): decodes a photo scaled to fit a box.
package com.stark.cartoonutil.lib.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

public class ImgUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Bitmap getScaledBitmap(String path, int width, int height) {
            Bitmap bitmap = ImageUtils.getBitmap(FileIOUtils.readFile2BytesByStream(path), 0);
            float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
    }
}
