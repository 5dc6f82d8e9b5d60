/*
 * Fills a page from three remote resource lists: an auto-playing banner, a two-column hot grid and
 * a single-column recommend list, each loaded by its own request started in initData. The banner
 * callback rebuilds the banner view's internals by hand (page data, margins, page transformer,
 * indicator images, pager adapter and start page), then swaps the built-in indicators for a
 * separate ViewPagerIndicator. Banner pages and list items all open their StkResBean's URL in a
 * web view titled with its name. The two more buttons set MoreActivity.sHasHotType and open
 * MoreActivity only when the matching list already has data. initView must create both adapters
 * before the list callbacks write to them.
 */
package flc.ast.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.lwj.widget.viewpagerindicator.IndicatorPageChangeListener;
import com.zhouwei.mzbanner.BannerPageChangeListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.transformer.CoverModeTransformer;
import com.zhouwei.mzbanner.transformer.ScaleYTransformer;

import csxm.hhmh.hhbzj.R;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.MoreActivity;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

import callback.ResultCallback;

import app.adapter.HomeDetailAdapter;
import app.adapter.RecommendStyleAdapter;

import app.binding.FragmentSayingBinding;

public class SayingFragment extends BaseNoModelFragment<FragmentSayingBinding> {

    /**
     * Filled by getHotData. onItemClickCallback tells taps on this list from taps on the recommend
     * list by this adapter's type.
     */
    private HomeDetailAdapter mHotAdapter;
    private RecommendStyleAdapter mRecommendAdapter;

    /**
     * Only the success flag picks the branch here. On failure the message is shown as a long toast
     * and the banner is left as it was.
     */
    private void getBannerData() {
        StkResApi.getTagResourceList(this, "https://resources.example/api/tag/getTagResourceList/dUIdkRle2JN?page=1&pageSize=10",
                StkResApi.createParamMap(1, 10), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> data) {
                        if (success) {
                            // The listener is set before the pager adapter below is created. That
                            // adapter gets its page click listener from the banner's
                            // mBannerPageClickListener field further down.
                            mDataBinding.bannerView.setBannerPageClickListener((view, position) ->
                                    BaseWebviewActivity.open(mContext, data.get(position).getUrl(), data.get(position).getName()));
                            MZBannerView bannerView = mDataBinding.bannerView;
                            // Inside the anonymous callback, this is the ResultCallback object,
                            // not the fragment, so that is what the holder creator receives.
                            BannerViewHolderCreator holderCreator = new BannerViewHolderCreator(this);
                            if (data != null) {
                                // The banner's fields are written directly in place of a setter,
                                // and each load replaces the page data the banner held.
                                bannerView.mDatas = data;
                                // Autoplay is paused while everything is rebuilt and resumed by
                                // start() after the data block.
                                bannerView.pause();
                                // With fewer than three pages, drop the pager margins and clip the children
                                if (data.size() < 3) {
                                    // Example: with two pages the side-page effect is turned off
                                    // here, so the transformer block below is skipped and the
                                    // indicators get no side-page padding.
                                    bannerView.mIsOpenMZEffect = false;
                                    ViewGroup.MarginLayoutParams layoutParams =
                                            (ViewGroup.MarginLayoutParams) bannerView.mViewPager.getLayoutParams();
                                    layoutParams.setMargins(0, 0, 0, 0);
                                    bannerView.mViewPager.setLayoutParams(layoutParams);
                                    bannerView.setClipChildren(true);
                                    bannerView.mViewPager.setClipChildren(true);
                                }
                                // If the side pages still peek, a page transformer is installed:
                                // the cover transformer with reversed drawing order when the
                                // middle page covers the others, else the scale one in order.
                                if (bannerView.mIsOpenMZEffect) {
                                    ViewPager viewPager;
                                    ViewPager.PageTransformer transformer;
                                    boolean reverseDrawingOrder;
                                    if (bannerView.mIsMiddlePageCover) {
                                        viewPager = bannerView.mViewPager;
                                        transformer = new CoverModeTransformer(viewPager);
                                        reverseDrawingOrder = true;
                                    } else {
                                        viewPager = bannerView.mViewPager;
                                        transformer = new ScaleYTransformer();
                                        reverseDrawingOrder = false;
                                    }
                                    viewPager.setPageTransformer(reverseDrawingOrder, transformer);
                                }
                                // Old indicators are removed first, so each load ends with exactly
                                // one indicator per page rather than adding to those of an earlier
                                // load.
                                bannerView.mIndicatorContainer.removeAllViews();
                                bannerView.mIndicators.clear();
                                for (int i = 0; i < bannerView.mDatas.size(); i++) {
                                    ImageView indicatorView = new ImageView(bannerView.getContext());
                                    int indicatorAlign = bannerView.mIndicatorAlign;
                                    // With alignment 0, the first indicator gets extra left padding;
                                    // with 2, the last gets extra right padding. Every other side is
                                    // 6. Example: a left padding of 10 and a side-page padding of 20
                                    // with the side pages peeking give the first indicator 36.
                                    if (indicatorAlign == 0) {
                                        if (i == 0) {
                                            indicatorView.setPadding((bannerView.mIsOpenMZEffect
                                                    ? bannerView.mIndicatorPaddingLeft + bannerView.mMZModePadding
                                                    : bannerView.mIndicatorPaddingLeft) + 6, 0, 6, 0);
                                        } else {
                                            indicatorView.setPadding(6, 0, 6, 0);
                                        }
                                    } else if (indicatorAlign == 2 && i == bannerView.mDatas.size() - 1) {
                                        indicatorView.setPadding(6, 0, (bannerView.mIsOpenMZEffect
                                                ? bannerView.mMZModePadding + bannerView.mIndicatorPaddingRight
                                                : bannerView.mIndicatorPaddingRight) + 6, 0);
                                    } else {
                                        indicatorView.setPadding(6, 0, 6, 0);
                                    }
                                    // The position is taken modulo the page count, so it may exceed
                                    // it. Example: position 7 with 3 pages highlights index 1.
                                    indicatorView.setImageResource(i == bannerView.mCurrentItem % bannerView.mDatas.size()
                                            ? bannerView.mIndicatorRes[1] : bannerView.mIndicatorRes[0]);
                                    // The list and the container receive the views in the same
                                    // order, so index i in both stands for page i.
                                    bannerView.mIndicators.add(indicatorView);
                                    bannerView.mIndicatorContainer.addView(indicatorView);
                                }
                                // The banner's loop flag is passed through; with looping off, the
                                // start page below is 0.
                                MZBannerView.MZPagerAdapter pagerAdapter =
                                        new MZBannerView.MZPagerAdapter<>(data, holderCreator, bannerView.mIsCanLoop);
                                bannerView.mAdapter = pagerAdapter;
                                (pagerAdapter.mViewPager = bannerView.mViewPager).setAdapter(pagerAdapter);
                                pagerAdapter.mViewPager.getAdapter().notifyDataSetChanged();
                                int startItem;
                                // Start near the middle, on a multiple of the page count
                                if (pagerAdapter.canLoop && pagerAdapter.getRealCount() != 0) {
                                    // Example: 4 pages give 4 * 500 / 2 = 1000, and 1000 % 4 ==
                                    // 0, so no stepping is needed.
                                    startItem = pagerAdapter.getRealCount() * 500 / 2;
                                    if (startItem % pagerAdapter.getRealCount() != 0) {
                                        for (; startItem % pagerAdapter.getRealCount() != 0; startItem++) {
                                        }
                                    }
                                } else {
                                    // This branch also covers no pages, so the modulo above never
                                    // divides by zero.
                                    startItem = 0;
                                }
                                // Moves to the start page before the listeners below are attached,
                                // so they do not see this jump.
                                pagerAdapter.mViewPager.setCurrentItem(startItem);
                                // The new adapter takes its page click listener from the banner's
                                // field here.
                                bannerView.mAdapter.mPageClickListener = bannerView.mBannerPageClickListener;
                                // Clearing drops every page-change listener, including the banner
                                // and indicator listeners from an earlier load, so repeated loads
                                // do not stack them. The indicator listener is added again further
                                // down.
                                bannerView.mViewPager.clearOnPageChangeListeners();
                                bannerView.mViewPager.addOnPageChangeListener(new BannerPageChangeListener(bannerView));
                            }
                            mDataBinding.bannerView.start();
                            // The banner's own indicators are hidden, and the separate indicator
                            // below shows the page position instead.
                            mDataBinding.bannerView.setIndicatorVisible(false);
                            ViewPagerIndicator indicator = mDataBinding.indicator;
                            ViewPager viewPager = mDataBinding.bannerView.getViewPager();
                            // The page count comes straight from data, so it matches the number of
                            // pages built above.
                            indicator.pageCount = data.size();
                            indicator.sliding = false;
                            viewPager.addOnPageChangeListener(new IndicatorPageChangeListener(indicator));
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }
                });
    }

    /**
     * Unlike the banner, this ignores the success flag. A non-empty list fills the grid, and a
     * null or empty one shows the message as a short toast and leaves the grid as it was.
     */
    private void getHotData() {
        StkResApi.getTagResourceList(this, "https://resources.example/api/tag/getTagResourceList/bCzw0An4HFs?page=1&pageSize=10",
                StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> data) {
                        if (!CollectionUtils.isEmpty(data)) {
                            mHotAdapter.setList(data);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    /**
     * Same rule as getHotData, applied to the recommend list.
     */
    private void getRecommendData() {
        StkResApi.getTagResourceList(this, "https://resources.example/api/tag/getTagResourceList/Z2L4KbvQugi?page=1&pageSize=10",
                StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> data) {
                        if (!CollectionUtils.isEmpty(data)) {
                            mRecommendAdapter.setList(data);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        // The three requests run independently and may finish in any order; each callback only
        // updates its own part of the page.
        getBannerData();
        getHotData();
        getRecommendData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer3);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer2);
        mDataBinding.rvHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHotAdapter = new HomeDetailAdapter();
        mDataBinding.rvHot.setAdapter(mHotAdapter);
        // Both lists share the fragment as click listener, and onItemClickCallback tells them
        // apart by adapter type.
        mHotAdapter.setOnItemClickListener(this);

        mDataBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendAdapter = new RecommendStyleAdapter();
        mDataBinding.rvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(this);

        // Both more buttons are handled in onClick below.
        mDataBinding.ivMore1.setOnClickListener(this);
        mDataBinding.ivMore2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when FastClickUtil.isFastClick() reports a fast click, so no branch runs
        // for that click.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivMore1:
                // The check is on the list's items, not on the request result, so until the hot
                // request has filled the grid this shows the no-data toast.
                if (!CollectionUtils.isEmpty(mHotAdapter.getData())) {
                    // The static flag is set before startActivity: true for the hot button here,
                    // false for the recommend button below.
                    MoreActivity.sHasHotType = true;
                    startActivity(MoreActivity.class);
                } else {
                    ToastUtils.showShort(R.string.no_data_query_text);
                }
                break;
            case R.id.ivMore2:
                if (!CollectionUtils.isEmpty(mRecommendAdapter.getData())) {
                    MoreActivity.sHasHotType = false;
                    startActivity(MoreActivity.class);
                } else {
                    ToastUtils.showShort(R.string.no_data_query_text);
                }
                break;
            default:
                // Other ids go to the base class handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_saying;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both the URL and the title come from the same list, chosen by adapter type. A
        // HomeDetailAdapter tap reads mHotAdapter, and any other adapter reads mRecommendAdapter,
        // at the same position.
        BaseWebviewActivity.open(mContext, adapter instanceof HomeDetailAdapter
            ? mHotAdapter.getItem(position).getUrl() : mRecommendAdapter.getItem(position).getUrl(),
            ((StkResBean) (adapter instanceof HomeDetailAdapter ? mHotAdapter.getItem(position) : mRecommendAdapter.getItem(position))).getName());
    }
}
