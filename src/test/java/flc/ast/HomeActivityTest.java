/*
 * Tests of HomeActivity. One test taps each tab in turn and checks that exactly one fragment is
 * visible, of the matching class, and that only that tab is selected. The other test taps each
 * entry of the first page and checks which screen starts and which target
 * SelectPicActivity.sNextClass holds. TABS and PAGES are matched by index.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import csxm.hhmh.hhbzj.R;

import flc.ast.activity.CartoonBackgroundActivity;
import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.CartoonFrameActivity;
import flc.ast.activity.CartoonStickerActivity;
import flc.ast.activity.Img2CartoonActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.fragment.EffectsFragment;
import flc.ast.fragment.PaintFragment;
import flc.ast.fragment.SayingFragment;
import flc.ast.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resserver.ResServer;

/** The start: the main screen's four tabs, and the entries of its first page. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * TABS[i] shows PAGES[i], so both arrays must keep the same order.
     */
    private static final int[] TABS = {R.id.ivEffects, R.id.ivPaint, R.id.ivSaying, R.id.ivSettings};
    private static final Class<?>[] PAGES = {EffectsFragment.class, PaintFragment.class, SayingFragment.class, SettingsFragment.class};

    /** The tab, looked up in the tab bar (a page may hold a view with the same id). */
    private static View tab(HomeActivity home, int index) {
        // Assumes that all four tabs share the parent of the first tab.
        return ((View) home.findViewById(TABS[0]).getParent()).findViewById(TABS[index]);
    }

    private static void assertPage(HomeActivity home, int index) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) shown.add(page.getClass());
        }
        // Exactly one visible fragment is allowed, and it must be of the expected class.
        assertEquals(List.of(PAGES[index]), shown);
        for (int i = 0; i < TABS.length; i++) assertEquals(i == index, tab(home, i).isSelected());
    }

    @Test
    public void tabsShowTheirPagesAndMarkTheSelectedTab() throws Exception {
        // ResServer.start gives an HttpServer that runs for the whole test and is stopped with
        // zero delay at the end.
        HttpServer server = ResServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertPage(home, 0);
        // The order ends on tab 0, so returning to a page that has already been shown is checked
        // too.
        for (int i : new int[]{1, 2, 3, 0}) {
            Ui.tap(tab(home, i));
            assertPage(home, i);
        }
        server.stop(0);
    }

    @Test
    public void effectsEntriesOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] entries = {R.id.ivShoot, R.id.ivImg2Cartoon, R.id.ivImgSticker, R.id.ivImgFrame, R.id.ivPaintBackground, R.id.ivRecord};
        // The three arrays are matched by index. The camera and record entries skip the picker, so
        // their afterPick is null.
        Class<?>[] opened = {CartoonCameraActivity.class, SelectPicActivity.class, SelectPicActivity.class,
                SelectPicActivity.class, SelectPicActivity.class, RecordActivity.class};
        Class<?>[] afterPick = {null, Img2CartoonActivity.class, CartoonStickerActivity.class,
                CartoonFrameActivity.class, CartoonBackgroundActivity.class, null};
        for (int i = 0; i < entries.length; i++) {
            // Cleared before each tap, so a value left by the previous entry cannot pass.
            SelectPicActivity.sNextClass = null;
            Ui.tap(home.findViewById(entries[i]));
            Ui.opened(home, opened[i]);
            assertEquals(afterPick[i], SelectPicActivity.sNextClass);
        }
    }
}
