// Stand-in for MZBannerView (not served): a looping, self-turning ViewPager banner with side pages
// peeking and a row of dots. Its callers set it up through these fields: a pager, b its adapter,
// c the pages' data, e the pager's position, i side pages peek (pager side margins r), j loop,
// k the dots' row, l the dots, m their drawables (other, current), n/o the row's start/end padding,
// s the row's alignment (0 start, 1 centre, 2 end: centred here), t the page tap listener, u the current page covers;
// a() stops turning the pages, b() starts. d_2, the pages: with d (loop) its a() pages repeat 500
// times; c its pager, e the tap listener.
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
    public final ViewPager a;
    public d_2<?> b;
    public List<?> c;
    public int e;
    public boolean i = true;
    public boolean j = true;
    public final LinearLayout k;
    public final List<ImageView> l = new ArrayList<>();
    public int[] m = {android.R.drawable.presence_invisible, android.R.drawable.presence_online};
    public int n;
    public int o;
    public int r;
    public int s = 1;
    public BannerPageClickListener t;
    public boolean u;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            a.setCurrentItem(a.getCurrentItem() + 1);
            postDelayed(this, 3000);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        r = (int) (32 * getResources().getDisplayMetrics().density);
        setClipChildren(false);
        a = new ViewPager(context);
        a.setClipChildren(false);
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pagerParams.setMargins(r, 0, r, 0);
        addView(a, pagerParams);
        k = new LinearLayout(context);
        k.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(k, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void a() {
        removeCallbacks(mTurn);
    }

    public void b() {
        a();
        if (b != null && b.a() > 1) postDelayed(mTurn, 3000);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        t = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        k.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewPager getViewPager() {
        return a;
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public static class d_2<T> extends PagerAdapter {
        private final List<T> mData;
        private final MZHolderCreator<? extends MZViewHolder<T>> mCreator;
        public ViewPager c;
        public final boolean d;
        public BannerPageClickListener e;

        public d_2(List<T> data, MZHolderCreator<? extends MZViewHolder<T>> creator, boolean loop) {
            mData = data;
            mCreator = creator;
            d = loop;
        }

        public int a() {
            return mData.size();
        }

        @Override
        public int getCount() {
            return d ? a() * 500 : a();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = position % a();
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, mData.get(real));
            page.setOnClickListener(v -> e.onPageClick(v, real));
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
