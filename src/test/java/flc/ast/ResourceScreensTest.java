/*
 * Runs the saying page and MoreActivity under Robolectric against a local HTTP resource server,
 * which is started before each test and stopped after it. Data arrives asynchronously, so each
 * test polls with Ui.waitFor until the lists, banner pages and refresh state settle. Taps are
 * checked through the next started intent's url and title extras, or through MoreActivity's static
 * sHasHotType flag. Two tests stop the server first, so their requests fail and the toasts and
 * empty state show.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import csxm.hhmh.hhbzj.R;
import flc.ast.activity.MoreActivity;
import flc.ast.fragment.SayingFragment;
import resserver.ResServer;
import stark.common.basic.base.BaseWebviewActivity;

/** The saying page and MoreActivity against the resource server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ResourceScreensTest {
    /**
     * Set anew for each test; the failure tests stop it themselves before any request is made.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ResServer.start();
    }

    @After
    public void stopServer() {
        // The zero delay gives open exchanges no time to finish before the server closes.
        server.stop(0);
    }

    /**
     * Clicks directly instead of through Ui.tap, so no time passes first. Ui.opened takes the next
     * started intent off the queue, so each call checks a different launch.
     */
    private static void assertOpensWeb(Activity from, View tapped, String url, String title) {
        tapped.performClick();
        Intent intent = Ui.opened(from, BaseWebviewActivity.class);
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /**
     * Gives 0 while no adapter is set yet, so waitFor conditions can poll before the screen has
     * bound its lists.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void sayingPageFillsFromServerAndOpensWebAndMore() {
        Activity page = Ui.host(new SayingFragment());
        RecyclerView hot = page.findViewById(R.id.rvHot);
        RecyclerView recommend = page.findViewById(R.id.rvRecommend);
        MZBannerView banner = page.findViewById(R.id.bannerView);
        ViewPager pager = banner.getViewPager();
        // The child counts are also awaited because getChildAt below needs laid-out rows and a
        // banner page view.
        Ui.waitFor(() -> count(hot) > 0 && count(recommend) > 0 && pager.getChildCount() > 0 && hot.getChildCount() > 0);
        // pageSize 20 of the param map wins over the URL's pageSize=10
        assertEquals(20, count(hot));
        assertEquals(5, count(recommend));
        // 4 banner pages, looped 500 times, starting on the first page mid-way
        assertEquals(2000, pager.getAdapter().getCount());
        assertEquals(1000, pager.getCurrentItem());
        ViewPagerIndicator indicator = page.findViewById(R.id.indicator);
        assertEquals(4, indicator.pageCount);
        // 1003 % 4 is 3, so the indicator must move to the fourth page, counted from zero.
        pager.setCurrentItem(1003);
        assertEquals(3, indicator.current);

        View bannerPage = pager.getChildAt(0);
        bannerPage.performClick();
        // Only the title prefix is checked, so the test does not depend on which banner page child
        // 0 holds.
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("title").startsWith("Banner "));
        // Child 1 is the second hot row, served as "Hot 2" with link /2.
        assertOpensWeb(page, hot.getChildAt(1), "https://example.com/2", "Hot 2");
        assertOpensWeb(page, recommend.getChildAt(0), "https://example.com/1", "Pick 1");

        // Ui.tap idles a second first, so the click guard lets the second More tap through as
        // well.
        Ui.tap(page.findViewById(R.id.ivMore1));
        Ui.opened(page, MoreActivity.class);
        assertTrue(MoreActivity.sHasHotType);
        Ui.tap(page.findViewById(R.id.ivMore2));
        Ui.opened(page, MoreActivity.class);
        assertFalse(MoreActivity.sHasHotType);
    }

    @Test
    public void sayingPageWithoutServerSaysSo() {
        // Stopped before the page is hosted, so every request it makes is refused.
        server.stop(0);
        Activity page = Ui.host(new SayingFragment());
        // Waits for three toasts, then checks that the latest one carries the connection error.
        Ui.waitFor(() -> ShadowToast.shownToastCount() >= 3);
        assertTrue(Ui.lastToast().contains("Connection refused"));
        // With nothing loaded, More only toasts; the null check proves no screen was started.
        Ui.tap(page.findViewById(R.id.ivMore1));
        assertEquals("No data yet", Ui.lastToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void morePagesThroughTheHotList() {
        // Set before the activity is built, so the screen starts on the hot list.
        MoreActivity.sHasHotType = true;
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Waits for the first page of 20 rows, an idle refresh layout and laid-out rows.
        Ui.waitFor(() -> count(list) == 20 && refresh.getState() == RefreshState.None && list.getChildCount() > 0);
        assertOpensWeb(activity, list.getChildAt(0), "https://example.com/1", "Hot 1");

        // page 2 of the param map wins over the URL's page=1; its one row is appended and ends the list
        assertTrue(refresh.autoLoadMore());
        // 20 rows plus the one row of page 2 makes 21.
        Ui.waitFor(() -> count(list) == 21 && refresh.getState() == RefreshState.None);
        assertEquals(2, activity.page);
        // A false return shows that loading more is now refused.
        assertFalse(refresh.autoLoadMore());

        // Refresh goes back to page 1 and replaces the 21 rows with that page's 20.
        assertTrue(refresh.autoRefresh());
        Ui.waitFor(() -> count(list) == 20 && refresh.getState() == RefreshState.None);
        assertEquals(1, activity.page);
    }

    @Test
    public void moreWithoutServerShowsEmptyViewAndMessage() {
        server.stop(0);
        MoreActivity.sHasHotType = false;
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View empty = activity.findViewById(R.id.llEmpty);
        // With the server stopped, the empty view shows and the refresh layout is hidden.
        Ui.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
        assertTrue(Ui.lastToast().contains("Connection refused"));
    }
}
