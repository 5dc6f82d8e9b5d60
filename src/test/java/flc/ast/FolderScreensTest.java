/*
 * Runs the same check on MyPaintActivity with the MyPaint folder and on RecordActivity with the
 * MyWork folder, both under the internal files path. Each folder gets one .png and one .txt. Only
 * the image is listed, and a tap opens the image viewer on it. Clear asks, then empties the whole
 * folder and shows the empty view. A second clear only toasts.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSpec;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import csxm.hhmh.hhbzj.R;
import flc.ast.activity.MyPaintActivity;
import flc.ast.activity.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FolderScreensTest {
    @Test
    public void myPaintAndRecordListViewAndClearTheirFolders() throws IOException {
        check(MyPaintActivity.class, "MyPaint");
        check(RecordActivity.class, "MyWork");
    }

    private static void check(Class<? extends Activity> screen, String folder) throws IOException {
        File dir = new File(PathUtils.getInternalAppFilesPath(), folder);
        dir.mkdirs();
        File image = new File(dir, "1.png");
        // The file is empty; the name alone is enough for it to be listed.
        image.createNewFile();
        // A non-image file is left out of the list but is still removed by clear.
        new File(dir, "notes.txt").createNewFile();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPhotos);
        View empty = activity.findViewById(R.id.llEmpty);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.opened(activity, ImageViewerActivity.class);
        assertEquals(Collections.singletonList(image.getPath()), ImageViewerSpec.INSTANCE.images);

        Ui.tap(activity.findViewById(R.id.ivClear));
        // Kept so that the second clear can be shown to open no new dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Before confirming, both files are still there.
        assertEquals(2, dir.list().length);
        Ui.confirm();
        assertEquals(0, dir.list().length);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());

        Ui.tap(activity.findViewById(R.id.ivClear));
        // With nothing left, clear shows a toast, and the latest dialog is still the first one.
        assertEquals("Nothing to clear", Ui.lastToast());
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }
}
