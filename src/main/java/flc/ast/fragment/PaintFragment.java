/*
 * Lists ten fixed drawable pairs in a two-column grid. On a tap it puts the tapped item's picture
 * into the static PaintActivity.sPaintPhoto and then starts PaintActivity. initView creates the
 * list and adapter that getPaintData writes to, so initView has to run before initData.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.hhmh.hhbzj.R;

import flc.ast.activity.PaintActivity;
import flc.ast.bean.PaintBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import app.adapter.PaintAdapter;

import app.binding.FragmentPaintBinding;

public class PaintFragment extends BaseNoModelFragment<FragmentPaintBinding> {

    private List<PaintBean> mPaintBeanList;
    private PaintAdapter mPaintAdapter;

    /**
     * Appends without clearing, so a second call would show each of the ten items twice. setList
     * hands the full list to the adapter only at the end.
     */
    private void getPaintData() {
        mPaintBeanList.add(new PaintBean(R.drawable.hh1, R.drawable.ahh1));
        mPaintBeanList.add(new PaintBean(R.drawable.hh2, R.drawable.ahh2));
        mPaintBeanList.add(new PaintBean(R.drawable.hh3, R.drawable.ahh3));
        mPaintBeanList.add(new PaintBean(R.drawable.hh4, R.drawable.ahh4));
        mPaintBeanList.add(new PaintBean(R.drawable.hh5, R.drawable.ahh5));
        mPaintBeanList.add(new PaintBean(R.drawable.hh6, R.drawable.ahh6));
        mPaintBeanList.add(new PaintBean(R.drawable.hh7, R.drawable.ahh7));
        mPaintBeanList.add(new PaintBean(R.drawable.hh8, R.drawable.ahh8));
        mPaintBeanList.add(new PaintBean(R.drawable.hh9, R.drawable.ahh9));
        mPaintBeanList.add(new PaintBean(R.drawable.hh10, R.drawable.ahh10));
        mPaintAdapter.setList(mPaintBeanList);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        getPaintData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer2);
        mPaintBeanList = new ArrayList<>();
        // Two columns, so the ten items fill five rows.
        mDataBinding.rvPaint.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPaintAdapter = new PaintAdapter();
        mDataBinding.rvPaint.setAdapter(mPaintAdapter);
        mPaintAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The static field is set before startActivity, so the value is in place when the new
        // screen starts. It keeps the last tapped picture until another tap overwrites it.
        PaintActivity.sPaintPhoto = mPaintAdapter.getItem(position).getPic();
        startActivity(PaintActivity.class);
    }
}
