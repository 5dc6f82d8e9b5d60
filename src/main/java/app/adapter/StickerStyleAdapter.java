/*
 * Shows each CartoonItemBean as a sticker in an item_sticker_style row, set directly from its
 * drawable resource id, with no text or selection state.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.CartoonItemBean;
import app.binding.ItemStickerStyleBinding;

public class StickerStyleAdapter extends BaseDBRVAdapter<CartoonItemBean, ItemStickerStyleBinding> {

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerStyleBinding> holder, CartoonItemBean data) {
        super.convert(holder, data);
        ItemStickerStyleBinding binding = holder.getDataBinding();
        binding.ivSticker.setImageResource(data.imageResId);
    }

    public StickerStyleAdapter() {
        super(R.layout.item_sticker_style, 0);
    }
}
