/*
 * Asks for image read permission, loads the album into a three-column grid, keeps at most one
 * photo checked, and on confirm starts whichever class sNextClass holds at that moment, passing
 * the checked photo's path. As a static field, the class to open is shared by all instances and
 * read only when confirming.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import app.adapter.PhotoAlbumAdapter;
import app.binding.ActivitySelectPicBinding;
import csxm.hhmh.hhbzj.R;
import flc.ast.BaseAc;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the album's photos; one can be checked at a time, and confirming opens sNextClass with
 * its path in the "path" extra. The edit screens close this screen once they have saved.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {
    public static Class<?> sNextClass;
    private PhotoAlbumAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new PhotoAlbumAdapter();
        mAdapter.setOnItemClickListener(this);
        mDataBinding.rvPhoto.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // From API 33 on the album needs READ_MEDIA_IMAGES, earlier READ_EXTERNAL_STORAGE;
        // loadAlbum is passed as the request's callback, with album_req_hint as the reason shown.
        StkPermissionHelper.permission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE).reqPermissionDesc(getString(R.string.album_req_hint))
                .callback(this::loadAlbum).request();
    }

    private void loadAlbum() {
        // Through RxUtil, the album query runs in doBackground and the list reaches the adapter in
        // accept.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(SelectMediaEntity.loadImages(mContext));
            }

            @Override
            public void accept(List<SelectMediaEntity> photos) {
                mAdapter.setList(photos);
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Unchecking every photo before checking the tapped one keeps a single choice; the whole
        // list is refreshed because the old check may be on any row.
        for (SelectMediaEntity photo : mAdapter.getData()) photo.setChecked(false);
        mAdapter.getItem(position).setChecked(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        // Only ivBack and tvConfirm listen here, so any other click is a confirm.
        if (v.getId() == R.id.ivBack) {
            finish();
            return;
        }
        // The first checked photo is opened, and at most one is checked; with none, a hint toast
        // shows instead.
        for (SelectMediaEntity photo : mAdapter.getData()) {
            if (photo.isChecked()) {
                startActivity(new Intent(mContext, sNextClass).putExtra("path", photo.getPath()));
                return;
            }
        }
        ToastUtils.showShort(R.string.select_pic_first);
    }
}
