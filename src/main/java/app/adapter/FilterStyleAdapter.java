/*
 * Binds FilterBean items to item_filter_style rows. Each row shows the bean's name, loads its icon
 * with Glide, and shows the selection mark only while the bean's selected flag is true.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.FilterBean;
import app.binding.ItemFilterStyleBinding;

public class FilterStyleAdapter extends BaseDBRVAdapter<FilterBean, ItemFilterStyleBinding> {

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterStyleBinding> holder, FilterBean data) {
        super.convert(holder, data);
        ItemFilterStyleBinding binding = holder.getDataBinding();
        binding.tvName.setText(data.name);
        // Glide loads into the same image view each time, so a recycled row gets this filter's
        // icon request in place of the one it held before.
        com.bumptech.glide.Glide.with(binding.ivFilter).load(data.icon).into(binding.ivFilter);
        boolean selected = data.selected;
        binding.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public FilterStyleAdapter() {
        super(R.layout.item_filter_style, 0);
    }
}
