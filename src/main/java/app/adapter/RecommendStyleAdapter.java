/*
 * Binds StkResBean entries into item_rv_recommendl_style cards. Glide loads the thumbnail URL into
 * ivThumb using the view's context, and the name and description fill the two text views, in the
 * same way as HomeDetailAdapter but with another layout and binding class.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

import app.binding.CardItemBase;

public class RecommendStyleAdapter extends BaseDBRVAdapter<StkResBean, CardItemBase> {
    public RecommendStyleAdapter() {
        super(R.layout.item_rv_recommendl_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<CardItemBase> holder, StkResBean data) {
        super.convert(holder, data);
        CardItemBase binding = holder.getDataBinding();

        com.bumptech.glide.Glide.with(binding.ivThumb.getContext()).load(data.getThumbUrl()).into(binding.ivThumb);
        binding.tvName.setText(data.getName());
        binding.tvDesc.setText(data.getDesc());
    }
}
