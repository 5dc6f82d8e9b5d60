package flc.ast.activity;

import android.Manifest;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import csxm.hhmh.hhbzj.R;
import flc.ast.dialog.HintDialog;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {
    static List<String> sAlbum = new ArrayList<>();
    static List<ByteArrayOutputStream> sAlbumCopies = new ArrayList<>();

    /** The media store: lists sAlbum, and takes the album copies of the saves. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String path : sAlbum) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) {
            Uri copy = Uri.withAppendedPath(u, "" + sAlbumCopies.size());
            sAlbumCopies.add(new ByteArrayOutputStream());
            shadowOf(getContext().getContentResolver()).registerOutputStream(copy, sAlbumCopies.get(sAlbumCopies.size() - 1));
            return copy;
        }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Utils.init(RuntimeEnvironment.getApplication()); // as utilcode's file provider does on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Field lastClick = FastClickUtil.class.getDeclaredField("sLastClick"); // the clock restarts with each test
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    /** A photo of two colour halves, so its middle is an edge. */
    private static String photo(String name) {
        int[] pixels = new int[60 * 80];
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 60 < 30 ? 0xFFC86432 : 0xFF1E2878;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageUtils.save(Bitmap.createBitmap(pixels, 60, 80, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.PNG);
        return file.getPath();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> screen, String path) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("path", path)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static View row(Activity activity, int list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean marked(Activity screen, int position) {
        return row(screen, R.id.rvList, position).findViewById(R.id.ivSelected).isShown();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int count(Bitmap bitmap, IntPredicate test) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return (int) Arrays.stream(pixels).filter(test).count();
    }

    private static CharSequence toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText();
    }

    private static List<File> myWork() {
        File[] files = new File(PathUtils.getInternalAppFilesPath() + "/MyWork").listFiles((dir, name) -> name.endsWith(".png"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** Back asks first; save writes one PNG into MyWork, says so, leaves and closes the picker. */
    private static Bitmap saves(Activity screen, Activity picker) {
        screen.findViewById(R.id.ivBack).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof HintDialog && hint.isShowing() && !screen.isFinishing());
        hint.dismiss();
        List<File> before = myWork();
        int albumCopies = sAlbumCopies.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.ivSave).performClick();
        waitFor(screen::isFinishing);
        List<File> added = myWork();
        added.removeAll(before);
        assertEquals(1, added.size());
        assertEquals(albumCopies + 1, sAlbumCopies.size());
        assertTrue(picker.isFinishing());
        assertEquals("Saved", toast().toString());
        Bitmap saved = ImageUtils.getBitmap(FileIOUtils.readFile2BytesByStream(added.get(0)), 0);
        byte[] album = sAlbumCopies.get(albumCopies).toByteArray();
        assertTrue(saved.sameAs(BitmapFactory.decodeByteArray(album, 0, album.length)));
        return saved;
    }

    @Test
    public void selectPicChecksOnePhotoAndOpensTheScreenWithIt() {
        sAlbum = Arrays.asList(photo("a"), photo("b"));
        SelectPicActivity.sNextClass = CartoonFrameActivity.class;
        SelectPicActivity picker = start(SelectPicActivity.class, null);
        RecyclerView photos = picker.findViewById(R.id.rvPhoto);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals(picker.getString(R.string.select_pic_first), toast().toString());
        row(picker, R.id.rvPhoto, 0).performClick();
        row(picker, R.id.rvPhoto, 1).performClick();
        assertFalse(row(picker, R.id.rvPhoto, 0).findViewById(R.id.ivCheck).isSelected());
        assertTrue(row(picker, R.id.rvPhoto, 1).findViewById(R.id.ivCheck).isSelected());
        picker.findViewById(R.id.tvConfirm).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(CartoonFrameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sAlbum.get(1), next.getStringExtra("path"));
        picker.findViewById(R.id.ivBack).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void stickerTapsAddStickersThenSaves() {
        SelectPicActivity picker = start(SelectPicActivity.class, null);
        CartoonStickerActivity screen = start(CartoonStickerActivity.class, photo("p"));
        View stickers = screen.findViewById(R.id.stickerView);
        assertEquals(0, count(ImageUtils.view2Bitmap(stickers), c -> c != 0));
        row(screen, R.id.rvList, 0).performClick();
        int one = count(ImageUtils.view2Bitmap(stickers), c -> c != 0);
        row(screen, R.id.rvList, 0).performClick();
        assertTrue(one > 0 && count(ImageUtils.view2Bitmap(stickers), c -> c != 0) > one);
        saves(screen, picker);
    }

    @Test
    public void frameTappedIsDrawnOverThePhotoAndMarked() {
        SelectPicActivity picker = start(SelectPicActivity.class, null);
        CartoonFrameActivity screen = start(CartoonFrameActivity.class, photo("p"));
        assertTrue(marked(screen, 0));
        row(screen, R.id.rvList, 2).performClick();
        assertTrue(marked(screen, 2) && !marked(screen, 0));
        int frame = BitmapFactory.decodeResource(screen.getResources(), R.drawable.aax3).getPixel(0, 0);
        Bitmap saved = saves(screen, picker);
        assertEquals(frame, saved.getPixel(0, 0));
        assertNotEquals(frame, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void backgroundTappedIsShownAndMarkedAndTheMarginInsetsThePhoto() {
        SelectPicActivity picker = start(SelectPicActivity.class, null);
        CartoonBackgroundActivity screen = start(CartoonBackgroundActivity.class, photo("p"));
        row(screen, R.id.rvList, 3).performClick();
        assertTrue(marked(screen, 3) && !marked(screen, 0));
        int background = BitmapFactory.decodeResource(screen.getResources(), R.drawable.aabj4).getPixel(9, 9);
        ImageView shown = screen.findViewById(R.id.ivBg);
        waitFor(() -> shown.getDrawable() != null && shown(shown).getPixel(9, 9) == background);
        ((SeekBar) screen.findViewById(R.id.sbProgress)).setProgress(10);
        FrameLayout.LayoutParams inset = (FrameLayout.LayoutParams) screen.findViewById(R.id.ivPhoto).getLayoutParams();
        assertEquals(SizeUtils.dp2px(10), inset.topMargin);
        assertEquals(SizeUtils.dp2px(10), inset.rightMargin);
        assertEquals(background, saves(screen, picker).getPixel(0, 0));
    }

    @Test
    public void img2CartoonAppliesStyleOneOnEntryAndSwitchesStyles() throws InterruptedException {
        SelectPicActivity picker = start(SelectPicActivity.class, null);
        Img2CartoonActivity screen = start(Img2CartoonActivity.class, photo("p"));
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        ImageView cartoon = screen.findViewById(R.id.cartoonView);
        Bitmap styleOne = shown(cartoon);
        assertNotEquals(0xFFC86432, styleOne.getPixel(1, 1));
        row(screen, R.id.rvStyle, 1).performClick();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        assertTrue(count(styleOne, c -> c == Color.BLACK) == 0 && count(shown(cartoon), c -> c == Color.BLACK) > 0);
        row(screen, R.id.rvStyle, 2).performClick();
        GPUImageView gpu = screen.findViewById(R.id.gpuImageView);
        SeekBar lineSize = screen.findViewById(R.id.sbLineSize);
        assertTrue(cartoon.getVisibility() == View.GONE && gpu.isShown() && lineSize.isShown());
        int thin = count(gpu.capture(), c -> c == Color.BLACK);
        lineSize.setProgress(100);
        assertTrue(count(gpu.capture(), c -> c == Color.BLACK) > thin);
        assertTrue(saves(screen, picker).sameAs(gpu.capture()));
    }

    @Test
    public void eachModelStyleSavesItsOwnPicture() {
        for (int style = 0; style < 2; style++) {
            SelectPicActivity picker = start(SelectPicActivity.class, null);
            Img2CartoonActivity screen = start(Img2CartoonActivity.class, photo("p"));
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> !loading.isShowing());
            if (style == 1) row(screen, R.id.rvStyle, 1).performClick();
            waitFor(() -> !loading.isShowing());
            assertTrue(saves(screen, picker).sameAs(shown(screen.findViewById(R.id.cartoonView))));
        }
    }
}
