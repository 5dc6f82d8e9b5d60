/*
 * Shows CartoonItemBean entries as frame thumbnails in item_frame_style rows, drawn directly from
 * each bean's image resource id, and puts the selection mark on every row whose bean equals
 * selectedItem.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.CartoonItemBean;
import app.binding.ItemFrameStyleBinding;

public class FrameStyleAdapter extends BaseDBRVAdapter<CartoonItemBean, ItemFrameStyleBinding> {
    /**
     * Read through equals on every bind, so it has to be assigned before any row binds; changing
     * it affects only rows that are bound again.
     */
    public CartoonItemBean selectedItem;

    @Override
    public void convert(BaseDataBindingHolder<ItemFrameStyleBinding> holder, CartoonItemBean data) {
        super.convert(holder, data);
        ItemFrameStyleBinding binding = holder.getDataBinding();
        binding.ivFrame.setImageResource(data.imageResId);
        boolean showBoder = selectedItem.equals(data);
        binding.ivSelected.setVisibility(showBoder ? View.VISIBLE : View.GONE);
    }

    public FrameStyleAdapter() {
        super(R.layout.item_frame_style, 0);
    }
}
