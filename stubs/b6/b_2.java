// Stand-in for ViewPagerIndicator's page listener (not served): moves the indicator with the pager.
package b6;

import androidx.viewpager.widget.ViewPager;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

public class b_2 extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPagerIndicator indicator;

    public b_2(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator.q) indicator.move(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.move(position, 0f);
    }
}
