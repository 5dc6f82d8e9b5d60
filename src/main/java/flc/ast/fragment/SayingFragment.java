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
import com.zhouwei.mzbanner.MZBannerView;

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

/**
 * Home page with three lists loaded from StkResApi: a banner, a hot grid and a recommend list.
 */
public class SayingFragment extends BaseNoModelFragment<FragmentSayingBinding> {

    private HomeDetailAdapter mHotAdapter;
    private RecommendStyleAdapter mRecommendAdapter;

    private void getBannerData() {
        // The URL and the parameter map both ask for page 1 of 10 items.
        StkResApi.getTagResourceList(this, "https://resources.example/api/tag/getTagResourceList/dUIdkRle2JN?page=1&pageSize=10",
                StkResApi.createParamMap(1, 10), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> data) {
                        if (success) {
                            // The click listener reads from the data list of this response by page
                            // position.
                            mDataBinding.bannerView.setBannerPageClickListener((view, position) ->
                                    BaseWebviewActivity.open(mContext, data.get(position).getUrl(), data.get(position).getName()));
                            MZBannerView bannerView = mDataBinding.bannerView;
                            BannerViewHolderCreator holderCreator = new BannerViewHolderCreator(this);
                            if (data != null) {
                                bannerView.c = data;
                                bannerView.a();
                                // With fewer than three pages, drop the pager margins and clip the children
                                if (data.size() < 3) {
                                    bannerView.i = false;
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bannerView.a.getLayoutParams();
                                    layoutParams.setMargins(0, 0, 0, 0);
                                    bannerView.a.setLayoutParams(layoutParams);
                                    bannerView.setClipChildren(true);
                                    bannerView.a.setClipChildren(true);
                                }
                                // If bannerView.i is still true, a page transformer is installed.
                                // bannerView.u picks t9.a_2 with reversed drawing order; otherwise
                                // t9.b_2 with normal order is used.
                                if (bannerView.i) {
                                    ViewPager viewPager;
                                    ViewPager.PageTransformer transformer;
                                    boolean reverseDrawingOrder;
                                    if (bannerView.u) {
                                        viewPager = bannerView.a;
                                        transformer = new t9.a_2(viewPager);
                                        reverseDrawingOrder = true;
                                    } else {
                                        viewPager = bannerView.a;
                                        transformer = new t9.b_2();
                                        reverseDrawingOrder = false;
                                    }
                                    viewPager.setPageTransformer(reverseDrawingOrder, transformer);
                                }
                                // Both the indicator container and its list are emptied first, so
                                // each setup creates exactly one indicator per page.
                                bannerView.k.removeAllViews();
                                bannerView.l.clear();
                                for (int i = 0; i < bannerView.c.size(); i++) {
                                    ImageView indicatorView = new ImageView(bannerView.getContext());
                                    int indicatorAlign = bannerView.s;
                                    // With bannerView.s == 0, the first indicator gets extra left
                                    // padding; with 2, the last gets extra right padding. Every
                                    // other side is 6. Example: n = 10, r = 20 and i true give the
                                    // first indicator a left padding of 10 + 20 + 6 = 36.
                                    if (indicatorAlign == 0) {
                                        if (i == 0) {
                                            indicatorView.setPadding((bannerView.i ? bannerView.n + bannerView.r : bannerView.n) + 6, 0, 6, 0);
                                        } else {
                                            indicatorView.setPadding(6, 0, 6, 0);
                                        }
                                    } else if (indicatorAlign == 2 && i == bannerView.c.size() - 1) {
                                        indicatorView.setPadding(6, 0, (bannerView.i ? bannerView.r + bannerView.o : bannerView.o) + 6, 0);
                                    } else {
                                        indicatorView.setPadding(6, 0, 6, 0);
                                    }
                                    // The position is taken modulo the page count, so e may exceed
                                    // it. Example: e = 7 with 3 pages highlights index 1.
                                    indicatorView.setImageResource(i == bannerView.e % bannerView.c.size() ? bannerView.m[1] : bannerView.m[0]);
                                    bannerView.l.add(indicatorView);
                                    bannerView.k.addView(indicatorView);
                                }
                                MZBannerView.d_2 pagerAdapter = new MZBannerView.d_2<>(data, holderCreator, bannerView.j);
                                bannerView.b = pagerAdapter;
                                (pagerAdapter.c = bannerView.a).setAdapter(pagerAdapter);
                                pagerAdapter.c.getAdapter().notifyDataSetChanged();
                                int startItem;
                                // Start near the middle, on a multiple of pagerAdapter.a()
                                if (pagerAdapter.d && pagerAdapter.a() != 0) {
                                    // Example: a() = 4 gives 4 * 500 / 2 = 1000, and 1000 % 4 ==
                                    // 0, so no stepping is needed.
                                    startItem = pagerAdapter.a() * 500 / 2;
                                    if (startItem % pagerAdapter.a() != 0) {
                                        for (; startItem % pagerAdapter.a() != 0; startItem++) {
                                        }
                                    }
                                } else {
                                    // This branch also covers a() == 0, so the modulo above never
                                    // divides by zero.
                                    startItem = 0;
                                }
                                pagerAdapter.c.setCurrentItem(startItem);
                                bannerView.b.e = bannerView.t;
                                // Drops every listener already on this pager before the banner's
                                // own listener is added.
                                bannerView.a.clearOnPageChangeListeners();
                                bannerView.a.addOnPageChangeListener(new r9.a_2(bannerView));
                            }
                            mDataBinding.bannerView.b();
                            // The built-in indicator is hidden. The separate ViewPagerIndicator
                            // follows page changes instead.
                            mDataBinding.bannerView.setIndicatorVisible(false);
                            ViewPagerIndicator indicator = mDataBinding.indicator;
                            ViewPager viewPager = mDataBinding.bannerView.getViewPager();
                            indicator.d = data.size();
                            indicator.q = false;
                            viewPager.addOnPageChangeListener(new b6.b_2(indicator));
                        } else {
                            // On failure, msg is shown as a toast.
                            ToastUtils.showLong(msg);
                        }
                    }
                });
    }

    private void getHotData() {
        StkResApi.getTagResourceList(this, "https://resources.example/api/tag/getTagResourceList/bCzw0An4HFs?page=1&pageSize=10",
                StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> data) {
                        // A null or empty list keeps the existing items and shows msg. This also
                        // happens when the request succeeds with no data.
                        if (!CollectionUtils.isEmpty(data)) {
                            mHotAdapter.setList(data);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    private void getRecommendData() {
        StkResApi.getTagResourceList(this, "https://resources.example/api/tag/getTagResourceList/Z2L4KbvQugi?page=1&pageSize=10",
                StkResApi.createParamMap(1, 20), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<StkResBean> data) {
                        // A null or empty list keeps the existing items and shows msg.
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
        // Both adapters share this fragment's click handler. onItemClickCallback tells them apart
        // by adapter type.
        mHotAdapter.setOnItemClickListener(this);

        mDataBinding.rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendAdapter = new RecommendStyleAdapter();
        mDataBinding.rvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(this);

        mDataBinding.ivMore1.setOnClickListener(this);
        mDataBinding.ivMore2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard applies to every view, including the ones passed to super.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivMore1:
                if (!CollectionUtils.isEmpty(mHotAdapter.getData())) {
                    // The static flag tells MoreActivity which list to show. It must be set before
                    // the activity starts.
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
        // Any adapter that is not a HomeDetailAdapter is treated as the recommend list.
        BaseWebviewActivity.open(mContext, adapter instanceof HomeDetailAdapter
            ? mHotAdapter.getItem(position).getUrl() : mRecommendAdapter.getItem(position).getUrl(),
            ((StkResBean) (adapter instanceof HomeDetailAdapter ? mHotAdapter.getItem(position) : mRecommendAdapter.getItem(position))).getName());
    }
}
