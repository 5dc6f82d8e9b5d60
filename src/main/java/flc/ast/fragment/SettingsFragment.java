package flc.ast.fragment;

import android.view.View;

import app.binding.SettingsBase;

import csxm.hhmh.hhbzj.R;

import flc.ast.activity.MyPaintActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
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
        return 4;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer2);
        mDataBinding.ivMyPaint.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivMyPaint) {
            startActivity(MyPaintActivity.class);
        } else {
            super.onClick(v);
        }
    }
}
