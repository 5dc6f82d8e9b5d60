package flc.ast;

import static android.provider.MediaStore.MediaColumns.DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import csxm.hhmh.hhbzj.R;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stark.common.basic.utils.FastClickUtil;

/** The tests' app, and the taps, waits and look-ups the screen tests share. */
public class Ui {
    /**
     * The application of every test (robolectric.properties), as at a device's start: utilcode is
     * set up (its provider does it there), no tap came yet, storage is mounted with DCIM under its
     * root, the media store is {@link Media}, and the user allows storage and photos.
     */
    public static class App extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            Utils.init(this);
            ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClick", 0L);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            Media.ROWS.clear();
            Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
            shadowOf(this).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        }
    }

    /** The media store: rows by uri; a row's file is its DATA, else its relative path under the storage root. */
    public static class Media extends ContentProvider {
        public static final Map<Uri, ContentValues> ROWS = new LinkedHashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return ROWS.remove(uri) == null ? 0 : 1; }

        @Override
        public Uri insert(Uri collection, ContentValues given) {
            Uri row = ContentUris.withAppendedId(collection, ROWS.size());
            ContentValues values = new ContentValues(given);
            if (!values.containsKey(DATA)) {
                values.put(DATA, new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                        + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
            }
            ROWS.put(row, values);
            return row;
        }

        /** The row at uri, or the rows of the collection at uri. */
        @Override
        public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns == null ? new String[]{DATA} : columns);
            ROWS.forEach((row, values) -> {
                if ((row + "/").startsWith(uri + "/")) cursor.addRow(Arrays.stream(cursor.getColumnNames()).map(values::get).toArray());
            });
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(ROWS.get(uri).getAsString(DATA));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** Android copies a mutable source bitmap; the legacy shadow hands it back, and view2Bitmap recycles it. */
    @Implements(Bitmap.class)
    public static class CopyingBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix, boolean filter) {
            if (src.isMutable()) src = src.copy(src.getConfig(), false);
            return ShadowLegacyBitmap.createBitmap(src, x, y, width, height, matrix, filter);
        }
    }

    /** What the view draws, as the legacy canvas records it. */
    public static ShadowCanvas drawing(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return shadowOf(canvas);
    }

    /** Runs the main thread's work of the next ms milliseconds (0: what is due now). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap a second after the last, so the click guard lets it through. */
    public static void tap(View view) {
        idle(1000);
        assertTrue(view.performClick());
        idle(0);
    }

    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle(10);
            LockSupport.parkNanos(5_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(0);
        return host;
    }

    /** The intent of the next screen from started, which must be screen. */
    public static Intent opened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Confirms the hint dialog on screen. */
    public static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
    }

    /** The latest toast's text: utilcode's ToastUtils shows it in a view of its own, a plain Toast has none. */
    public static String lastToast() {
        idle(0);
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
