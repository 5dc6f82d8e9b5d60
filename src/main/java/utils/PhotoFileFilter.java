package utils;

import java.io.File;
import java.io.FileFilter;

import stark.common.basic.utils.MimeUtils;

/**
 * Accepts the image files of a folder.
 */
public class PhotoFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile() && MimeUtils.isImgMimeType(file.getName());
    }
}
