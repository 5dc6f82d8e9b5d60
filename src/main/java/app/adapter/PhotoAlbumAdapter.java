/*
 * Lists SelectMediaEntity items as album cells: Glide loads each media path into ivPhoto, and the
 * entity's checked flag sets the selected state of ivCheck.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

import app.binding.ItemPhoneAlbumBinding;

public class PhotoAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemPhoneAlbumBinding> {

    public PhotoAlbumAdapter() {
        super(R.layout.item_phone_album, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPhoneAlbumBinding> holder, SelectMediaEntity data) {
        super.convert(holder, data);
        ItemPhoneAlbumBinding binding = holder.getDataBinding();
        com.bumptech.glide.Glide.with(getContext()).load(data.getPath()).into(binding.ivPhoto);
        boolean selected = data.isChecked();
        // This sets the selected state, not the visibility, so the check view stays shown for
        // unchecked items and only its state changes.
        binding.ivCheck.setSelected(selected);
    }
}
