// Stand-in for MZBannerView (not served): a looping, self-turning ViewPager banner with side pages
// peeking (mIsOpenMZEffect, pager side margins mMZModePadding) and a row of dots (mIndicatorRes:
// other, current; mIndicatorAlign 0 start, 1 centre, 2 end: centred here). Its callers set it up
// through these fields. MZPagerAdapter, the pages: when it can loop, they repeat 500 times.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView extends FrameLayout {
    public final ViewPager mViewPager;
    public MZPagerAdapter<?> mAdapter;
    public List<?> mDatas;
    public int mCurrentItem;
    public boolean mIsOpenMZEffect = true;
    public boolean mIsCanLoop = true;
    public final LinearLayout mIndicatorContainer;
    public final List<ImageView> mIndicators = new ArrayList<>();
    public int[] mIndicatorRes = {android.R.drawable.presence_invisible,
            android.R.drawable.presence_online};
    public int mIndicatorPaddingLeft;
    public int mIndicatorPaddingRight;
    public int mMZModePadding;
    public int mIndicatorAlign = 1;
    public BannerPageClickListener mBannerPageClickListener;
    public boolean mIsMiddlePageCover;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            postDelayed(this, 3000);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMZModePadding = (int) (32 * getResources().getDisplayMetrics().density);
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These side margins are set whatever mIsOpenMZEffect holds, since this stub never reads
        // that flag; the real MZBannerView gives the pager these margins only when the effect is
        // on.
        pagerParams.setMargins(mMZModePadding, 0, mMZModePadding, 0);
        addView(mViewPager, pagerParams);
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mIndicatorContainer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void pause() {
        removeCallbacks(mTurn);
    }

    public void start() {
        pause();
        if (mAdapter != null && mAdapter.getRealCount() > 1) postDelayed(mTurn, 3000);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public static class MZPagerAdapter<T> extends PagerAdapter {
        private final List<T> mData;
        private final MZHolderCreator<? extends MZViewHolder<T>> mCreator;
        public ViewPager mViewPager;
        public final boolean canLoop;
        public BannerPageClickListener mPageClickListener;

        public MZPagerAdapter(List<T> data, MZHolderCreator<? extends MZViewHolder<T>> creator, boolean loop) {
            mData = data;
            mCreator = creator;
            canLoop = loop;
        }

        public int getRealCount() {
            return mData.size();
        }

        @Override
        public int getCount() {
            return canLoop ? getRealCount() * 500 : getRealCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = position % getRealCount();
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, mData.get(real));
            page.setOnClickListener(v -> mPageClickListener.onPageClick(v, real));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
