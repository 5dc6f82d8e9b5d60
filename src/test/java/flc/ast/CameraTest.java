package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.otaliastudios.cameraview.CameraView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.adapter.FilterStyleAdapter;
import app.binding.ActivityCartoonCameraBinding;
import csxm.hhmh.hhbzj.R;
import flc.ast.activity.CameraResultActivity;
import flc.ast.activity.CartoonCameraActivity;
import stark.common.basic.utils.FastClickUtil;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Robolectric's media store, but taking "image/*" as the platform's does (the type then comes
     * from the file name), as utilcode's save2Album sends it.
     */
    public static class MediaStoreProvider extends ContentProvider {
        private final ContentProvider fake = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return fake.query(u, p, s, a, o); }
        public String getType(Uri u) { return fake.getType(u); }
        public Uri insert(Uri u, ContentValues v) {
            if ("image/*".equals(v.getAsString(MediaStore.MediaColumns.MIME_TYPE))) v.remove(MediaStore.MediaColumns.MIME_TYPE);
            return fake.insert(u, v);
        }
        public int delete(Uri u, String s, String[] a) { return fake.delete(u, s, a); }
        public int update(Uri u, ContentValues v, String s, String[] a) { return fake.update(u, v, s, a); }
        public ParcelFileDescriptor openFile(Uri u, String m) throws java.io.FileNotFoundException { return fake.openFile(u, m); }
    }

    private ActivityController<CartoonCameraActivity> controller;
    private CartoonCameraActivity camera;
    private ActivityCartoonCameraBinding ui;

    @Before
    public void setUp() {
        // As at a device's process start: utilcode's provider initialises it, and no tap came yet.
        Utils.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClick", 0L);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // One storage root, as on a device: DCIM is under the media store's root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(CartoonCameraActivity.class).setup();
        camera = controller.get();
        ui = camera.mDataBinding;
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View view) {
        idle(600);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String resultStarted() {
        assertEquals(CameraResultActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        return CameraResultActivity.sPhotoVideoPath;
    }

    private static int count(Uri collection) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(collection, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void photoNowIsShownAndDiscarded() {
        tap(ui.ivShoot);
        String path = resultStarted();
        File tmpFolder = new File(PathUtils.getExternalDcimPath(), "tmpFolder");
        assertEquals(tmpFolder, new File(path).getParentFile());
        assertTrue(new File(path).length() > 0);

        ActivityController<CameraResultActivity> result = Robolectric.buildActivity(CameraResultActivity.class).setup();
        CameraResultActivity screen = result.get();
        assertEquals(View.VISIBLE, screen.mDataBinding.ivPhoto.getVisibility());
        assertEquals(View.GONE, screen.mDataBinding.videoPlayer.getVisibility());
        for (long end = System.currentTimeMillis() + 5000; screen.mDataBinding.ivPhoto.getDrawable() == null && System.currentTimeMillis() < end; ) idle(10);
        assertNotNull(screen.mDataBinding.ivPhoto.getDrawable());

        tap(screen.mDataBinding.ivBack);
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(new File(path).exists());

        assertTrue(tmpFolder.exists());
        controller.pause().stop().destroy();
        assertFalse(tmpFolder.exists());
    }

    @Test
    public void delayCountsThreeThenShoots() {
        tap(ui.ivDelay);
        assertTrue(ui.ivDelay.isSelected());
        tap(ui.ivShoot);
        for (String shown : new String[]{"3", "2", "1"}) {
            assertEquals(View.VISIBLE, ui.readyView.getVisibility());
            assertEquals(shown, ui.readyView.getText().toString());
            assertNull(shadowOf(camera).getNextStartedActivity());
            idle(1000);
        }
        resultStarted();
        // The shutter starts the count again; the camera closes as the result screen comes up,
        // and a closed camera takes nothing.
        assertEquals("3", ui.readyView.getText().toString());
        controller.pause();
        idle(5000);
        assertNull(shadowOf(camera).getNextStartedActivity());
        controller.destroy();

        camera = Robolectric.buildActivity(CartoonCameraActivity.class).setup().get();
        ui = camera.mDataBinding;
        tap(ui.ivDelay);
        tap(ui.tvVideo);
        tap(ui.ivShoot);
        assertFalse(ui.cameraView.i());
        idle(3100);
        assertTrue(ui.cameraView.i());
        tap(ui.ivShoot);
        assertFalse(ui.cameraView.i());
        assertTrue(resultStarted().endsWith(".mp4"));
    }

    @Test
    public void togglesFollowTheCamera() {
        CameraView cameraView = ui.cameraView;
        tap(ui.ivTouch);
        assertTrue(ui.ivTouch.isSelected());
        cameraView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cameraView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
        resultStarted();
        tap(ui.ivTouch);
        assertFalse(ui.ivTouch.isSelected());
        cameraView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(camera).getNextStartedActivity());

        tap(ui.ivLight);
        assertTrue(ui.ivLight.isSelected());
        assertEquals(f6.f_2.TORCH, cameraView.getFlash());
        tap(ui.ivLight);
        assertFalse(ui.ivLight.isSelected());
        assertEquals(f6.f_2.OFF, cameraView.getFlash());

        tap(ui.ivReversal);
        assertEquals(f6.e_2.FRONT, cameraView.getFacing());
        tap(ui.ivReversal);
        assertEquals(f6.e_2.BACK, cameraView.getFacing());
    }

    @Test
    public void videoRecordsWithTimerPlaysAndSaves() {
        tap(ui.tvVideo);
        assertEquals(View.VISIBLE, ui.videoPanel.getVisibility());
        assertEquals(View.VISIBLE, ui.videoIndicator.getVisibility());
        assertEquals(View.GONE, ui.photoIndicator.getVisibility());
        tap(ui.ivShoot);
        assertEquals(View.VISIBLE, ui.recordingIndicator.getVisibility());
        assertEquals("00:00", ui.tvRecordTime.getText().toString());
        idle(1000);
        assertEquals("00:01", ui.tvRecordTime.getText().toString());
        idle(1000);
        assertEquals("00:02", ui.tvRecordTime.getText().toString());
        tap(ui.ivShoot);
        assertEquals("00:00", ui.tvRecordTime.getText().toString());
        assertEquals(View.INVISIBLE, ui.recordingIndicator.getVisibility());
        String path = resultStarted();
        assertTrue(new File(path).length() > 0);

        CameraResultActivity screen = Robolectric.buildActivity(CameraResultActivity.class).setup().get();
        StandardGSYVideoPlayer player = screen.mDataBinding.videoPlayer;
        assertEquals(View.VISIBLE, player.getVisibility());
        VideoView videoView = (VideoView) player.getChildAt(0);
        assertEquals(path, shadowOf(videoView).getVideoPath());
        shadowOf(videoView).getOnErrorListener().onError(null, 1, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(camera.getString(R.string.error_play), toastText());

        int videos = count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        tap(screen.mDataBinding.ivSave);
        assertEquals(videos + 1, count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertTrue(screen.isFinishing());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void photoSaveCopiesToTheAlbum() {
        tap(ui.ivShoot);
        resultStarted();
        CameraResultActivity screen = Robolectric.buildActivity(CameraResultActivity.class).setup().get();
        int images = count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        tap(screen.mDataBinding.ivSave);
        assertEquals(images + 1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(camera.getString(R.string.save_success_hint), toastText());
        assertTrue(screen.isFinishing());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void filterRowIsMarkedAloneAndSetOnTheCamera() {
        tap(ui.ivFilter);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        FilterStyleAdapter adapter = (FilterStyleAdapter) list.getAdapter();
        assertEquals(9, adapter.getItemCount());
        for (int row : new int[]{1, 3}) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(getMainLooper()).idle();
            for (int i = 0; i < adapter.getItemCount(); i++) assertEquals(i == row, adapter.getItem(i).selected);
            assertSame(adapter.getItem(row).getFilter(), ui.cameraView.getFilter());
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivSelected).getVisibility());
        }
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelected).getVisibility());
    }
}
