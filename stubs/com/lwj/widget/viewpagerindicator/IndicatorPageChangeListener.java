// Stand-in for ViewPagerIndicator's page listener (not served): moves the indicator with the pager.
package com.lwj.widget.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public class IndicatorPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPagerIndicator indicator;

    public IndicatorPageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator.sliding) indicator.move(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.move(position, 0f);
    }
}
