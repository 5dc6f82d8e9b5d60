// Stand-in for MZBannerView's scale transformer (not served): side pages are drawn shorter.
package com.zhouwei.mzbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleYTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setScaleY(1f - 0.15f * Math.min(1f, Math.abs(position)));
    }
}
