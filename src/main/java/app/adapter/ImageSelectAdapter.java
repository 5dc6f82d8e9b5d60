/*
 * Shows a list of drawable resource ids as images, and marks a row as selected when its adapter
 * position equals selectedPosition.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.binding.ImageItemBase;

public class ImageSelectAdapter extends BaseDBRVAdapter<Integer, ImageItemBase> {
    /**
     * Position of the marked row. A value outside 0..size-1 marks no row, and a change shows only
     * on rows that are bound again.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseDataBindingHolder<ImageItemBase> holder, Integer data) {
        super.convert(holder, data);
        ImageItemBase binding = holder.getDataBinding();
        binding.ivImage.setImageResource(data);
        binding.ivImage.setSelected(selectedPosition == holder.getAdapterPosition() ? true : false);
    }

    public ImageSelectAdapter() {
        super(R.layout.item_rv_style, 0);
    }
}
