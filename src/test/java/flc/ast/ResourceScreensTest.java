package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import csxm.hhmh.hhbzj.R;
import flc.ast.activity.MoreActivity;
import flc.ast.fragment.SayingFragment;
import resserver.ResServer;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;

/** The saying page and MoreActivity against the resource server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ResourceScreensTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ResServer.start();
        // FastClickUtil keeps the last tap's time across tests, while each test's clock starts anew
        Field lastClick = FastClickUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static View sayingPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SayingFragment fragment = new SayingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static void assertOpensWeb(Activity from, View tapped, String url, String title) {
        tapped.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /** utilcode's ToastUtils shows its text in a view of its own; a plain Toast has none. */
    private static String latestToast() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void sayingPageFillsFromServerAndOpensWebAndMore() {
        View page = sayingPage();
        Activity host = (Activity) page.getContext();
        RecyclerView hot = page.findViewById(R.id.rvHot);
        RecyclerView recommend = page.findViewById(R.id.rvRecommend);
        MZBannerView banner = page.findViewById(R.id.bannerView);
        ViewPager pager = banner.getViewPager();
        waitFor(() -> count(hot) > 0 && count(recommend) > 0 && pager.getChildCount() > 0 && hot.getChildCount() > 0);
        // pageSize 20 of the param map wins over the URL's pageSize=10
        assertEquals(20, count(hot));
        assertEquals(5, count(recommend));
        // 4 banner pages, looped 500 times, starting on the first page mid-way
        assertEquals(2000, pager.getAdapter().getCount());
        assertEquals(1000, pager.getCurrentItem());
        ViewPagerIndicator indicator = page.findViewById(R.id.indicator);
        assertEquals(4, indicator.d);
        pager.setCurrentItem(1003);
        assertEquals(3, indicator.current);

        View bannerPage = pager.getChildAt(0);
        bannerPage.performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("title").startsWith("Banner "));
        assertOpensWeb(host, hot.getChildAt(1), "https://example.com/2", "Hot 2");
        assertOpensWeb(host, recommend.getChildAt(0), "https://example.com/1", "Pick 1");

        page.findViewById(R.id.ivMore1).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MoreActivity.sHasHotType);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.ivMore2).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MoreActivity.sHasHotType);
    }

    @Test
    public void sayingPageWithoutServerSaysSo() {
        server.stop(0);
        View page = sayingPage();
        waitFor(() -> ShadowToast.shownToastCount() >= 3);
        assertTrue(latestToast().contains("Connection refused"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.ivMore1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No data yet", latestToast());
        assertNull(shadowOf((Activity) page.getContext()).getNextStartedActivity());
    }

    @Test
    public void morePagesThroughTheHotList() {
        MoreActivity.sHasHotType = true;
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        waitFor(() -> count(list) == 20 && refresh.getState() == RefreshState.None && list.getChildCount() > 0);
        assertOpensWeb(activity, list.getChildAt(0), "https://example.com/1", "Hot 1");

        // page 2 of the param map wins over the URL's page=1; its one row is appended and ends the list
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> count(list) == 21 && refresh.getState() == RefreshState.None);
        assertEquals(2, activity.page);
        assertFalse(refresh.autoLoadMore());

        assertTrue(refresh.autoRefresh());
        waitFor(() -> count(list) == 20 && refresh.getState() == RefreshState.None);
        assertEquals(1, activity.page);
    }

    @Test
    public void moreWithoutServerShowsEmptyViewAndMessage() {
        server.stop(0);
        MoreActivity.sHasHotType = false;
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View empty = activity.findViewById(R.id.llEmpty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.refreshLayout).getVisibility());
        assertTrue(latestToast().contains("Connection refused"));
    }
}
