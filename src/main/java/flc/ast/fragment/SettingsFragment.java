/*
 * Fourth page of the home screen. "My paint" opens MyPaintActivity, and each of the other five
 * entries opens InfoPageActivity with its own pair of title and content strings. All taps pass a
 * fast-click check before they are routed.
 */
package flc.ast.fragment;

import android.view.View;

import app.binding.SettingsBase;

import csxm.hhmh.hhbzj.R;

import flc.ast.activity.MyPaintActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.page.InfoPageActivity;
import stark.common.basic.utils.FastClickUtil;

/**
 * Page 4: my paint, and the maker's settings screens.
 */
public class SettingsFragment extends BaseNoModelFragment<SettingsBase> {

    @Override
    public int onCreate() {
        return R.layout.fragment_settings;
    }

    @Override
    public int getPageType() {
        // Reports this fragment to its base class as page 4, the number the class comment gives
        // it.
        return 4;
    }

    @Override
    public void initView() {
        // Hands the layout's two event containers to EventStatProxy, one call for each.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer2);
        mDataBinding.ivMyPaint.setOnClickListener(this);
        mDataBinding.ivAdvanceSet.setOnClickListener(this);
        mDataBinding.ivPolicy.setOnClickListener(this);
        mDataBinding.ivFeedback.setOnClickListener(this);
        mDataBinding.ivAbout.setOnClickListener(this);
        mDataBinding.ivUseDeal.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that follows the last one too quickly, so one double tap opens only one
        // screen.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivMyPaint) {
            startActivity(MyPaintActivity.class);
        } else if (v.getId() == R.id.ivAdvanceSet) {
            openPage(R.string.advance_set_title, R.string.advance_set_content);
        } else if (v.getId() == R.id.ivPolicy) {
            openPage(R.string.policy_title, R.string.policy_content);
        } else if (v.getId() == R.id.ivFeedback) {
            openPage(R.string.feedback_title, R.string.feedback_content);
        } else if (v.getId() == R.id.ivAbout) {
            openPage(R.string.about_title, R.string.about_content);
        } else if (v.getId() == R.id.ivUseDeal) {
            openPage(R.string.use_deal_title, R.string.use_deal_content);
        } else {
            // Ids not handled above go to the base class.
            super.onClick(v);
        }
    }

    /**
     * Both string ids are resolved here, so InfoPageActivity.open gets text and not resource ids.
     * mContext is the base fragment's context.
     */
    private void openPage(int title, int content) {
        InfoPageActivity.open(mContext, getString(title), getString(content));
    }
}
