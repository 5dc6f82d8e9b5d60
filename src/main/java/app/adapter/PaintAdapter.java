/*
 * Shows each PaintBean's icon in an item_rv_paint_style row, loaded with Glide through the
 * adapter's context; no text or selection state is bound.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import flc.ast.bean.PaintBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.binding.ItemPaintStyleBinding;

public class PaintAdapter extends BaseDBRVAdapter<PaintBean, ItemPaintStyleBinding> {

    public PaintAdapter() {
        super(R.layout.item_rv_paint_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPaintStyleBinding> holder, PaintBean data) {
        super.convert(holder, data);
        ItemPaintStyleBinding binding = holder.getDataBinding();
        com.bumptech.glide.Glide.with(getContext()).load(data.getIcon()).into(binding.ivPaint);
    }
}
