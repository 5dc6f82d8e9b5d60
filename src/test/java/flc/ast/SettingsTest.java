/*
 * Checks that each settings entry opens its screen: My paint starts MyPaintActivity, and five
 * entries start InfoPageActivity, whose title is read by building that activity from the captured
 * intent.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import csxm.hhmh.hhbzj.R;
import flc.ast.activity.MyPaintActivity;
import flc.ast.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.page.InfoPageActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void eachEntryOpensItsScreen() {
        var host = Ui.host(new SettingsFragment());
        Ui.tap(host.findViewById(R.id.ivMyPaint));
        Ui.opened(host, MyPaintActivity.class);

        // The entries and titles arrays are paired by index.
        int[] entries = {R.id.ivAdvanceSet, R.id.ivPolicy, R.id.ivFeedback, R.id.ivAbout, R.id.ivUseDeal};
        String[] titles = {"Advanced settings", "Privacy policy", "Feedback", "About", "User agreement"};
        for (int i = 0; i < entries.length; i++) {
            Ui.tap(host.findViewById(entries[i]));
            Intent next = Ui.opened(host, InfoPageActivity.class);
            ViewGroup page = Robolectric.buildActivity(InfoPageActivity.class, next).setup().get().findViewById(android.R.id.content);
            // The title is the first child of the first child of the activity's content view.
            assertEquals(titles[i], ((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText().toString());
        }
    }
}
