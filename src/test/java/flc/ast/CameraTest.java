/*
 * Robolectric tests of CartoonCameraActivity and the CameraResultActivity it opens. Each test taps
 * controls through the Ui helpers and then checks the next started activity and the static
 * sPhotoVideoPath handed to the result screen. The tests cover an instant photo, the delay count,
 * the touch, torch and facing toggles, video recording with its timer and playback, saving to
 * MediaStore and the filter dialog. The result screen is always built with no intent, so the
 * capture reaches it only through that static field.
 */
package flc.ast;

import static flc.ast.Ui.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.FilterStyleAdapter;
import app.binding.ActivityCartoonCameraBinding;
import csxm.hhmh.hhbzj.R;
import flc.ast.activity.CameraResultActivity;
import flc.ast.activity.CartoonCameraActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Kept so that tests can drive the camera's lifecycle: pause, stop and destroy.
     */
    private ActivityController<CartoonCameraActivity> controller;
    private CartoonCameraActivity camera;
    private ActivityCartoonCameraBinding ui;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(CartoonCameraActivity.class).setup();
        camera = controller.get();
        ui = camera.mDataBinding;
    }

    /**
     * Passes the camera and CameraResultActivity to Ui.opened, then returns the path the camera
     * left in the shared static field.
     */
    private String resultStarted() {
        Ui.opened(camera, CameraResultActivity.class);
        return CameraResultActivity.sPhotoVideoPath;
    }

    private static int count(Uri collection) {
        // Counts every row of the collection, so a save is checked as one more row.
        // try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(collection, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void photoNowIsShownAndDiscarded() {
        Ui.tap(ui.ivShoot);
        String path = resultStarted();
        // A photo taken at once is written under DCIM/tmpFolder.
        File tmpFolder = new File(PathUtils.getExternalDcimPath(), "tmpFolder");
        assertEquals(tmpFolder, new File(path).getParentFile());
        assertTrue(new File(path).length() > 0);

        CameraResultActivity screen = Robolectric.buildActivity(CameraResultActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.mDataBinding.ivPhoto.getVisibility());
        assertEquals(View.GONE, screen.mDataBinding.videoPlayer.getVisibility());
        Ui.waitFor(() -> screen.mDataBinding.ivPhoto.getDrawable() != null);

        // Back asks first. Only after the confirmation does the screen finish and delete the shot.
        Ui.tap(screen.mDataBinding.ivBack);
        assertFalse(screen.isFinishing());
        Ui.confirm();
        assertTrue(screen.isFinishing());
        assertFalse(new File(path).exists());

        // The temporary folder outlives the result screen and is removed only when the camera
        // activity is destroyed.
        assertTrue(tmpFolder.exists());
        controller.pause().stop().destroy();
        assertFalse(tmpFolder.exists());
    }

    @Test
    public void delayCountsThreeThenShoots() {
        Ui.tap(ui.ivDelay);
        assertTrue(ui.ivDelay.isSelected());
        Ui.tap(ui.ivShoot);
        // The count shows 3, 2 and 1 for a second each, and nothing is started before it ends.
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
        // Five seconds pass after pause, which is more than a full count, and still nothing
        // starts.
        idle(5000);
        assertNull(shadowOf(camera).getNextStartedActivity());
        controller.destroy();

        // This part uses a new camera with delay and video mode both on: recording starts only
        // after the three ticks. 3100 ms leaves a margin past three 1000 ms ticks.
        camera = Robolectric.buildActivity(CartoonCameraActivity.class).setup().get();
        ui = camera.mDataBinding;
        Ui.tap(ui.ivDelay);
        Ui.tap(ui.tvVideo);
        Ui.tap(ui.ivShoot);
        assertFalse(ui.cameraView.isTakingVideo());
        idle(3100);
        assertTrue(ui.cameraView.isTakingVideo());
        // A second shutter tap stops the recording and opens the result with an .mp4 path.
        Ui.tap(ui.ivShoot);
        assertFalse(ui.cameraView.isTakingVideo());
        assertTrue(resultStarted().endsWith(".mp4"));
    }

    @Test
    public void togglesFollowTheCamera() {
        CameraView cameraView = ui.cameraView;
        // With touch shooting on, a tap on the preview opens the result screen. With it off, an up
        // event alone starts nothing.
        Ui.tap(ui.ivTouch);
        assertTrue(ui.ivTouch.isSelected());
        cameraView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        cameraView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
        resultStarted();
        Ui.tap(ui.ivTouch);
        assertFalse(ui.ivTouch.isSelected());
        cameraView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(0);
        assertNull(shadowOf(camera).getNextStartedActivity());

        // The flash moves between TORCH and OFF, and the facing between FRONT and BACK, each with
        // the selected state of its button.
        Ui.tap(ui.ivLight);
        assertTrue(ui.ivLight.isSelected());
        assertEquals(Flash.TORCH, cameraView.getFlash());
        Ui.tap(ui.ivLight);
        assertFalse(ui.ivLight.isSelected());
        assertEquals(Flash.OFF, cameraView.getFlash());

        Ui.tap(ui.ivReversal);
        assertEquals(Facing.FRONT, cameraView.getFacing());
        Ui.tap(ui.ivReversal);
        assertEquals(Facing.BACK, cameraView.getFacing());
    }

    @Test
    public void videoRecordsWithTimerPlaysAndSaves() {
        // Video mode shows the video panel and its indicator and hides the photo indicator.
        Ui.tap(ui.tvVideo);
        assertEquals(View.VISIBLE, ui.videoPanel.getVisibility());
        assertEquals(View.VISIBLE, ui.videoIndicator.getVisibility());
        assertEquals(View.GONE, ui.photoIndicator.getVisibility());
        Ui.tap(ui.ivShoot);
        assertEquals(View.VISIBLE, ui.recordingIndicator.getVisibility());
        // The timer reads mm:ss, goes up by one each second and goes back to 00:00 when the
        // recording stops.
        assertEquals("00:00", ui.tvRecordTime.getText().toString());
        idle(1000);
        assertEquals("00:01", ui.tvRecordTime.getText().toString());
        idle(1000);
        assertEquals("00:02", ui.tvRecordTime.getText().toString());
        Ui.tap(ui.ivShoot);
        assertEquals("00:00", ui.tvRecordTime.getText().toString());
        assertEquals(View.INVISIBLE, ui.recordingIndicator.getVisibility());
        String path = resultStarted();
        assertTrue(new File(path).length() > 0);

        CameraResultActivity screen = Robolectric.buildActivity(CameraResultActivity.class).setup().get();
        StandardGSYVideoPlayer player = screen.mDataBinding.videoPlayer;
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player's first child is taken as its VideoView. Its shadow shows the path it was
        // given and lets the test fire an error, which must bring up the error_play toast.
        VideoView videoView = (VideoView) player.getChildAt(0);
        assertEquals(path, shadowOf(videoView).getVideoPath());
        shadowOf(videoView).getOnErrorListener().onError(null, 1, 0);
        idle(0);
        assertEquals(camera.getString(R.string.error_play), Ui.lastToast());

        // One save adds exactly one video row and closes both the result screen and the camera.
        int videos = count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        Ui.tap(screen.mDataBinding.ivSave);
        assertEquals(videos + 1, count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertTrue(screen.isFinishing());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void photoSaveCopiesToTheAlbum() {
        Ui.tap(ui.ivShoot);
        resultStarted();
        CameraResultActivity screen = Robolectric.buildActivity(CameraResultActivity.class).setup().get();
        // A photo save adds one image row and shows the success toast.
        int images = count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Ui.tap(screen.mDataBinding.ivSave);
        assertEquals(images + 1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(camera.getString(R.string.save_success_hint), Ui.lastToast());
        assertTrue(screen.isFinishing());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void filterRowIsMarkedAloneAndSetOnTheCamera() {
        // The dialog's list has nine filters. Picking a row marks only that row, puts that same
        // filter object on the camera and shows its check mark. After row 3 is picked, row 1's
        // mark is gone again.
        Ui.tap(ui.ivFilter);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        FilterStyleAdapter adapter = (FilterStyleAdapter) list.getAdapter();
        assertEquals(9, adapter.getItemCount());
        for (int row : new int[]{1, 3}) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            idle(0);
            for (int i = 0; i < adapter.getItemCount(); i++) assertEquals(i == row, adapter.getItem(i).selected);
            assertSame(adapter.getItem(row).getFilter(), ui.cameraView.getFilter());
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivSelected).getVisibility());
        }
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelected).getVisibility());
    }
}
