/*
 * Drives the photo picker and the cartoon sticker, frame, background and style screens under
 * Robolectric, each started with a generated photo's path as its "path" extra. Photos are written
 * to the cache and added to Ui's media store so that the picker can list them. Helpers find list
 * rows after idling, read bitmaps back and count pixels. saves() runs the shared back-prompt and
 * save flow and returns the written PNG, which tests compare with the photo box's size or with the
 * shown image. Ui.waitFor covers work that finishes on later turns.
 */
package flc.ast.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntPredicate;

import csxm.hhmh.hhbzj.R;
import flc.ast.Ui;
import flc.ast.dialog.HintDialog;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The edit screens in Robolectric's legacy graphics (the native one has no Arm Linux build): a
 * canvas records what a view draws instead of painting it, so what the sticker, frame and
 * background screens show is read from that record, and their saves are checked by size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Ui.CopyingBitmap.class)
public class PhotoEditTest {
    /** A photo of two colour halves, so its middle is an edge, in the album. */
    private static String photo(String name) {
        // The image is 60x80, or 4800 pixels, and i % 60 is the column. Columns 0 to 29 get
        // 0xFFC86432 and 30 to 59 the other colour, so pixel (1,1) is 0xFFC86432.
        int[] pixels = new int[60 * 80];
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 60 < 30 ? 0xFFC86432 : 0xFF1E2878;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageUtils.save(Bitmap.createBitmap(pixels, 60, 80, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.PNG);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        // Only DATA is given, so the media store keeps this file as the row's file instead of
        // building a path from RELATIVE_PATH.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getPath();
    }

    /**
     * The picker is started with a null path. The second of idling lets work posted during setup
     * run.
     */
    private static <T extends Activity> T start(Class<T> screen, String path) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("path", path)).setup().get();
        Ui.idle(1000);
        return activity;
    }

    /**
     * Idles first so the list is laid out. findViewHolderForAdapterPosition gives null for a row
     * that is not bound, so far rows must be scrolled to first.
     */
    private static View row(Activity activity, int list, int position) {
        Ui.idle(1000);
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A row counts as marked when its ivSelected view is shown.
     */
    private static boolean marked(Activity screen, int position) {
        return row(screen, R.id.rvList, position).findViewById(R.id.ivSelected).isShown();
    }

    /**
     * Works only while the view holds a BitmapDrawable; any other drawable fails the cast.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Reads every pixel row by row, with a stride of the width, then counts those that pass the
     * test.
     */
    private static int count(Bitmap bitmap, IntPredicate test) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return (int) Arrays.stream(pixels).filter(test).count();
    }

    private static List<File> myWork() {
        // listFiles returns null while the MyWork folder does not exist yet; that case becomes an
        // empty list.
        File[] files = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles((dir, name) -> name.endsWith(".png"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Back asks first; save writes one PNG into MyWork and the same into the album, says so, leaves and closes the picker. */
    private static Bitmap saves(Activity screen) {
        // A picker is opened first so that the save can be seen closing it.
        Activity picker = start(SelectPicActivity.class, null);
        screen.findViewById(R.id.ivBack).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        // Back must only show the HintDialog and leave the screen open; the dialog is dismissed so
        // the save can go on.
        assertTrue(hint instanceof HintDialog && hint.isShowing() && !screen.isFinishing());
        hint.dismiss();
        // The file list and album size taken before the save let the new file and row be found by
        // difference.
        List<File> before = myWork();
        int albumCopies = Ui.Media.ROWS.size();
        Ui.tap(screen.findViewById(R.id.ivSave));
        Ui.waitFor(screen::isFinishing);
        List<File> added = myWork();
        added.removeAll(before);
        assertEquals(1, added.size());
        List<ContentValues> album = new ArrayList<>(Ui.Media.ROWS.values());
        // Media.ROWS keeps insertion order, so the new album row sits at index albumCopies.
        assertEquals(albumCopies + 1, album.size());
        assertTrue(picker.isFinishing());
        assertEquals("Saved", Ui.lastToast());
        Bitmap saved = BitmapFactory.decodeFile(added.get(0).getPath());
        // sameAs compares the two decoded images' pixels, so both copies must hold the same
        // picture.
        assertTrue(saved.sameAs(BitmapFactory.decodeFile(album.get(albumCopies).getAsString(MediaStore.MediaColumns.DATA))));
        return saved;
    }

    /** The sticker, frame and background screens save a picture of the whole photo box. */
    private static void savesThePhotoBox(Activity screen) {
        View box = screen.findViewById(R.id.flPhoto);
        Bitmap saved = saves(screen);
        assertEquals(box.getWidth(), saved.getWidth());
        assertEquals(box.getHeight(), saved.getHeight());
    }

    @Test
    public void selectPicChecksOnePhotoAndOpensTheScreenWithIt() {
        String[] album = {photo("a"), photo("b")};
        // This static picks the screen that confirm opens.
        SelectPicActivity.sNextClass = CartoonFrameActivity.class;
        SelectPicActivity picker = start(SelectPicActivity.class, null);
        RecyclerView photos = picker.findViewById(R.id.rvPhoto);
        Ui.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        picker.findViewById(R.id.tvConfirm).performClick();
        // Confirm with nothing checked only toasts the select-first message.
        assertEquals(picker.getString(R.string.select_pic_first), Ui.lastToast());
        row(picker, R.id.rvPhoto, 0).performClick();
        // Checking the second photo unchecks the first, so at most one photo is checked.
        row(picker, R.id.rvPhoto, 1).performClick();
        assertFalse(row(picker, R.id.rvPhoto, 0).findViewById(R.id.ivCheck).isSelected());
        assertTrue(row(picker, R.id.rvPhoto, 1).findViewById(R.id.ivCheck).isSelected());
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals(album[1], Ui.opened(picker, CartoonFrameActivity.class).getStringExtra("path"));
        picker.findViewById(R.id.ivBack).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void stickerTapsAddStickersThenSaves() {
        CartoonStickerActivity screen = start(CartoonStickerActivity.class, photo("p"));
        View stickers = screen.findViewById(R.id.stickerView);
        // Each sticker drawn adds one line like this to the canvas record.
        String sticker = ".+drawable/sticker1 at .+";
        // Nothing is recorded before the first tap.
        assertEquals("", Ui.drawing(stickers).getDescription());
        row(screen, R.id.rvList, 0).performClick();
        assertTrue(Ui.drawing(stickers).getDescription().matches(sticker));
        row(screen, R.id.rvList, 0).performClick();
        assertTrue(Ui.drawing(stickers).getDescription().matches(sticker + "\n" + sticker));
        savesThePhotoBox(screen);
    }

    @Test
    public void frameTappedIsDrawnOverThePhotoAndMarked() {
        CartoonFrameActivity screen = start(CartoonFrameActivity.class, photo("p"));
        // The first frame is marked on entry.
        assertTrue(marked(screen, 0));
        row(screen, R.id.rvList, 2).performClick();
        assertTrue(marked(screen, 2) && !marked(screen, 0));
        View framed = screen.findViewById(R.id.flPhoto); // draws the photo, then the frame over it
        // (?s) lets the first .+ span lines, so the frame must be the last thing drawn.
        Ui.waitFor(() -> Ui.drawing(framed).getDescription().matches("(?s).+\n.+drawable/aax3"));
        ((RecyclerView) screen.findViewById(R.id.rvList)).scrollToPosition(6);
        // This row only has a view holder after the scroll above.
        row(screen, R.id.rvList, 6).performClick();
        Ui.waitFor(() -> Ui.drawing(framed).getDescription().matches("(?s).+\n.+drawable/aax7"));
        savesThePhotoBox(screen);
    }

    @Test
    public void backgroundTappedIsShownAndMarkedAndTheMarginInsetsThePhoto() {
        CartoonBackgroundActivity screen = start(CartoonBackgroundActivity.class, photo("p"));
        row(screen, R.id.rvList, 3).performClick();
        assertTrue(marked(screen, 3) && !marked(screen, 0));
        ImageView shown = screen.findViewById(R.id.ivBg);
        Ui.waitFor(() -> {
            // The target reads back the Glide request stored on the view. The test waits until
            // that request is complete and its model is the tapped background's drawable id.
            Request request = new DrawableImageViewTarget(shown).getRequest();
            return request.isComplete() && request.toString().contains("[model=" + R.drawable.aabj4 + ",");
        });
        ((SeekBar) screen.findViewById(R.id.sbProgress)).setProgress(10);
        FrameLayout.LayoutParams inset = (FrameLayout.LayoutParams) screen.findViewById(R.id.ivPhoto).getLayoutParams();
        // A progress of 10 gives the photo a 10dp top and right margin.
        assertEquals(SizeUtils.dp2px(10), inset.topMargin);
        assertEquals(SizeUtils.dp2px(10), inset.rightMargin);
        savesThePhotoBox(screen);
    }

    @Test
    public void img2CartoonAppliesStyleOneOnEntryAndSwitchesStyles() {
        Img2CartoonActivity screen = start(Img2CartoonActivity.class, photo("p"));
        // Entering the screen shows the loading dialog for style one.
        Dialog loading = ShadowDialog.getLatestDialog();
        Ui.waitFor(() -> !loading.isShowing());
        ImageView cartoon = screen.findViewById(R.id.cartoonView);
        Bitmap styleOne = shown(cartoon);
        // The top-left pixel has changed from the source photo's colour, so a style was applied.
        assertNotEquals(0xFFC86432, styleOne.getPixel(1, 1));
        row(screen, R.id.rvStyle, 1).performClick();
        assertTrue(loading.isShowing());
        Ui.waitFor(() -> !loading.isShowing());
        // Style one drew no pure black; the second style draws some.
        assertTrue(count(styleOne, c -> c == Color.BLACK) == 0 && count(shown(cartoon), c -> c == Color.BLACK) > 0);
        row(screen, R.id.rvStyle, 2).performClick();
        GPUImageView gpu = screen.findViewById(R.id.gpuImageView);
        SeekBar lineSize = screen.findViewById(R.id.sbLineSize);
        // The third style hides the cartoon view and shows the GPU view and the line-size bar
        // instead.
        assertTrue(cartoon.getVisibility() == View.GONE && gpu.isShown() && lineSize.isShown());
        int thin = count(shown(gpu), c -> c == Color.BLACK);
        lineSize.setProgress(100);
        // The largest line size draws more black pixels than the starting size.
        assertTrue(count(shown(gpu), c -> c == Color.BLACK) > thin);
        assertTrue(saves(screen).sameAs(shown(gpu)));
    }

    @Test
    public void leavingWhileAStyleLoadsIsSafe() {
        // In round 0 the screen is left while the entry style is still loading; in round 1 it is
        // left after the second style has been started.
        for (int style = 0; style < 2; style++) {
            ActivityController<Img2CartoonActivity> screen = Robolectric.buildActivity(Img2CartoonActivity.class, new Intent().putExtra("path", photo("p"))).setup();
            if (style == 1) {
                Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
                row(screen.get(), R.id.rvStyle, 1).performClick();
            }
            screen.pause().stop().destroy();
            // Work still pending after destruction runs in this idle; the test passes when nothing
            // throws.
            Ui.idle(1500);
        }
    }

    @Test
    public void eachModelStyleSavesItsOwnPicture() {
        for (int style = 0; style < 2; style++) {
            Img2CartoonActivity screen = start(Img2CartoonActivity.class, photo("p"));
            Dialog loading = ShadowDialog.getLatestDialog();
            Ui.waitFor(() -> !loading.isShowing());
            // Round 0 saves the entry style, round 1 saves the second style.
            if (style == 1) row(screen, R.id.rvStyle, 1).performClick();
            // This second wait covers the style switch; in round 0 it returns at once.
            Ui.waitFor(() -> !loading.isShowing());
            assertTrue(saves(screen).sameAs(shown(screen.findViewById(R.id.cartoonView))));
        }
    }
}
