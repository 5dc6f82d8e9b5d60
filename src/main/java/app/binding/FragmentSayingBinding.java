/*
 * Holds the saying page's views as public final fields: an MZBannerView with its
 * ViewPagerIndicator, three event containers, two ImageView entries and two RecyclerView lists.
 * FragmentSayingBindingImpl fills them through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.zhouwei.mzbanner.MZBannerView;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Extends NoVariableBinding rather than ViewDataBinding directly, so the base arguments pass
 * through that class first.
 */
public abstract class FragmentSayingBinding extends NoVariableBinding {
    public final MZBannerView bannerView;
    public final StkRelativeLayout eventContainer1;
    public final StkRelativeLayout eventContainer2;
    public final StkRelativeLayout eventContainer3;
    public final ViewPagerIndicator indicator;
    public final ImageView ivMore1;
    public final ImageView ivMore2;
    public final RecyclerView rvHot;
    public final RecyclerView rvRecommend;

    /**
     * The same-typed groups (three containers, two ImageView and two RecyclerView) must arrive in
     * this order. The Impl supplies them from slots 2 to 4, 6 to 7 and 8 to 9.
     */
    public FragmentSayingBinding(Object _bindingComponent, View _root, int _localFieldCount, MZBannerView bannerView, StkRelativeLayout eventContainer1, StkRelativeLayout eventContainer2, StkRelativeLayout eventContainer3, ViewPagerIndicator indicator, ImageView ivMore1, ImageView ivMore2, RecyclerView rvHot, RecyclerView rvRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.eventContainer1 = eventContainer1;
        this.eventContainer2 = eventContainer2;
        this.eventContainer3 = eventContainer3;
        this.indicator = indicator;
        this.ivMore1 = ivMore1;
        this.ivMore2 = ivMore2;
        this.rvHot = rvHot;
        this.rvRecommend = rvRecommend;
    }
}
