/*
 * Fills item_rv_home_detail_style rows from StkResBean entries: Glide loads the thumbnail URL into
 * ivThumb, and the name and description go into the two text views.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

import app.binding.ItemHomeDetailStyleBinding;

public class HomeDetailAdapter extends BaseDBRVAdapter<StkResBean, ItemHomeDetailStyleBinding> {
    public HomeDetailAdapter() {
        super(R.layout.item_rv_home_detail_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemHomeDetailStyleBinding> holder, StkResBean data) {
        super.convert(holder, data);
        ItemHomeDetailStyleBinding binding = holder.getDataBinding();

        // Glide is given the image view's context here, and the load targets that same view.
        com.bumptech.glide.Glide.with(binding.ivThumb.getContext()).load(data.getThumbUrl()).into(binding.ivThumb);
        binding.tvName.setText(data.getName());
        binding.tvDesc.setText(data.getDesc());
    }
}
