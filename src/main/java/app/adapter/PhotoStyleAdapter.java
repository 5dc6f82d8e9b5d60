/*
 * Shows PhotoItem entries in item_photo_style rows and loads each item's path into ivPhoto with
 * Glide.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import bean.PhotoItem;
import app.binding.ItemPhotoStyleBinding;

public class PhotoStyleAdapter extends BaseDBRVAdapter<PhotoItem, ItemPhotoStyleBinding> {
    @Override
    public void convert(BaseDataBindingHolder<ItemPhotoStyleBinding> holder, PhotoItem item) {
        super.convert(holder, item);
        ItemPhotoStyleBinding binding = holder.getDataBinding();
        com.bumptech.glide.Glide.with(getContext()).load(item.path).into(binding.ivPhoto);
        // Every bind makes the check view INVISIBLE, so it keeps its layout space but is not
        // drawn, while its selected state still follows item.selected.
        binding.ivCheck.setVisibility(View.INVISIBLE);
        binding.ivCheck.setSelected(item.selected);
    }

    public PhotoStyleAdapter() {
        super(R.layout.item_photo_style, 0);
    }
}
