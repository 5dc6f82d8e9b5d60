/*
 * Shows a pull-to-refresh, paged list of resources fetched through StkResApi, in one of two modes
 * picked by the static flag sHasHotType. initView builds either a two-column grid backed by
 * HomeDetailAdapter or a single-column list backed by RecommendStyleAdapter. initData wires the
 * refresh and load-more handlers and starts an automatic refresh. Each refresh resets page to 1
 * and replaces the list, while each load-more advances page and appends to it. The callback then
 * switches between list and empty views, and tells the refresh layout whether more pages remain.
 * Tapping an item opens its url in a web view titled with its name.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import csxm.hhmh.hhbzj.R;

import flc.ast.BaseAc;

import app.adapter.HomeDetailAdapter;
import app.adapter.RecommendStyleAdapter;
import databinding.ActivityMoreBinding;

import callback.ResultCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {
    /**
     * Read in initView, getMovieListData and indirectly in onItemClickCallback, so it must be set
     * before the activity starts; being static, it keeps its last value across launches.
     */
    public static boolean sHasHotType;
    
    /**
     * One-based page number sent as the paging parameter: set back to 1 on refresh, increased by
     * one on each load-more.
     */
    public int page = 1;
    /**
     * Only the adapter matching sHasHotType is created in initView; the other stays null for the
     * activity's lifetime.
     */
    private HomeDetailAdapter mHotAdapter;
    private RecommendStyleAdapter mRecommendAdapter;

    @Override
    public void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMovieListData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getMovieListData(false);
            }
        });
        // Goes through onRefresh, so the first load uses the same path as a manual pull with page
        // 1 and replaces the list.
        mDataBinding.refreshLayout.autoRefresh();
    }

    /**
     * isRefresh selects replace (true) or append (false) on the active adapter, and which finish
     * call ends the refresh layout's loading state.
     */
    public final void getMovieListData(boolean isRefresh) {
        // The request endpoint is chosen by sHasHotType, and paging parameters come from the
        // current page with a size of 20.
        StkResApi.getTagResourceList(this, sHasHotType ? "http://api.resource.example/api/tag/getTagResourceList/bCzw0An4HFs?page=1&pageSize=10" : "http://api.resource.example/api/tag/getTagResourceList/Z2L4KbvQugi?page=1&pageSize=10", StkResApi.createParamMap(page, 20), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, List<StkResBean> list) {
                if (success) {
                    // On success the list is shown and the empty view hidden, even when the
                    // returned list has no items.
                    mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mDataBinding.llEmpty.setVisibility(View.GONE);
                    if (sHasHotType) {
                        if (isRefresh) mHotAdapter.setList(list); else mHotAdapter.addData(list);
                    } else {
                        if (isRefresh) mRecommendAdapter.setList(list); else mRecommendAdapter.addData(list);
                    }
                } else {
                    // On failure the whole list is hidden behind the empty view, also during a
                    // load-more after earlier pages were shown, and the server message is toasted.
                    mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                    mDataBinding.refreshLayout.setVisibility(View.GONE);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                if (isRefresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    if (success) {
                        // A page shorter than 20 items is treated as the last one: for example, 7
                        // items on page 3 marks no more data, so further load-more pulls stop; a
                        // null list falls through to finishLoadMore(true).
                        if (list != null && list.size() < 20) {
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            // Returning skips finishLoadMore, since finishLoadMoreWithNoMoreData
                            // already ends the loading state.
                            return;
                        }
                        mDataBinding.refreshLayout.finishLoadMore(true);
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBar);
        mDataBinding.ivBack.setOnClickListener(this);
        if (sHasHotType) {
            mDataBinding.tvTitle.setText(getString(R.string.hot_explaint_text));
            mDataBinding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
            mHotAdapter = new HomeDetailAdapter();
            mDataBinding.rvList.setAdapter(mHotAdapter);
            mHotAdapter.setOnItemClickListener(this);
        } else {
            mDataBinding.tvTitle.setText(getString(R.string.recently_recommend));
            mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
            mRecommendAdapter = new RecommendStyleAdapter();
            mDataBinding.rvList.setAdapter(mRecommendAdapter);
            mRecommendAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's type decides which list the position indexes into; the same item supplies
        // both the url to open and the page title.
        BaseWebviewActivity.open(mContext, adapter instanceof HomeDetailAdapter ? mHotAdapter.getItem(position).getUrl() : mRecommendAdapter.getItem(position).getUrl(), adapter instanceof HomeDetailAdapter ? mHotAdapter.getItem(position).getName() : mRecommendAdapter.getItem(position).getName());
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped; ids other than ivBack pass on to the base class.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }
}
