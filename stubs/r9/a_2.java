// Stand-in for MZBannerView's page listener (not served): keeps the position, marks the current dot.
package r9;

import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.MZBannerView;

public class a_2 extends ViewPager.SimpleOnPageChangeListener {
    private final MZBannerView banner;

    public a_2(MZBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        banner.e = position;
        for (int i = 0; i < banner.l.size(); i++) {
            banner.l.get(i).setImageResource(i == position % banner.c.size() ? banner.m[1] : banner.m[0]);
        }
    }
}
