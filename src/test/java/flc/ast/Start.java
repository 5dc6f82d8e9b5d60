/*
 * Starts the resource server and the launcher activity with native graphics on a 360x640dp xhdpi
 * screen. It runs a second of main-thread work, then draws the window's decor view into an ARGB
 * bitmap and writes that bitmap as a PNG.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import resserver.ResServer;

/**
 * The start (README): the resource server from stubs/, then the launcher activity under
 * Robolectric; what the screen shows goes to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // The returned server is not kept, so this test never stops it.
        ResServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A second of main-thread work lets the posted loads and layout land before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = home.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so a full-screen decor view is 720x1280 pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
