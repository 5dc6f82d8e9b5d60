// Stand-in for MZBannerView's page listener (not served): keeps the position, marks the current dot.
package com.zhouwei.mzbanner;

import androidx.viewpager.widget.ViewPager;

public class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final MZBannerView banner;

    public BannerPageChangeListener(MZBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        banner.mCurrentItem = position;
        for (int i = 0; i < banner.mIndicators.size(); i++) {
            banner.mIndicators.get(i).setImageResource(
                    i == position % banner.mDatas.size() ? banner.mIndicatorRes[1] : banner.mIndicatorRes[0]);
        }
    }
}
