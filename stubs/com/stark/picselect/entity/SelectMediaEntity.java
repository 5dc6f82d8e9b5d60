// Stand-in for the photo picker library's media item (not served): a photo of the media store with
// its path and checked state, and the loader of the album.
package com.stark.picselect.entity;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class SelectMediaEntity {
    private final String mPath;
    private boolean mChecked;

    public SelectMediaEntity(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    /** The media store's photos, newest first; it reads the store, so call it off the main thread. */
    public static List<SelectMediaEntity> loadImages(Context context) {
        List<SelectMediaEntity> photos = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) photos.add(new SelectMediaEntity(cursor.getString(0)));
        }
        return photos;
    }
}
