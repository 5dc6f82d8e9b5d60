/*
 * Shows the image files in a MyWork folder under the app's internal files directory as a
 * two-column grid, falling back to an empty-state view when there are none. initView creates
 * mFolderBeanList and the adapter, and initData then fills them through getMyProductData. Tapping
 * a picture opens it alone in a full-screen viewer, set up through the shared ImageViewerSpec
 * singleton. The clear button confirms, deletes the folder's contents and reloads.
 */
package flc.ast.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSpec;

import csxm.hhmh.hhbzj.R;

import flc.ast.BaseAc;
import flc.ast.dialog.HintDialog;

import app.adapter.PhotoStyleAdapter;
import databinding.ActivityRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

import bean.PhotoItem;

import com.blankj.utilcode.util.CollectionUtils;
import imageloader.ViewerImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.app.ActivityOptionsCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import utils.PhotoFileFilter;

/**
 * 作品记录页面
 */
public class RecordActivity extends BaseAc<ActivityRecordBinding> {
    private PhotoStyleAdapter mPhotoAdapter;
    /**
     * Refilled from disk on each reload; the clear button checks it to decide whether to offer
     * deletion.
     */
    private List<PhotoItem> mFolderBeanList;
    
    /**
     * When the MyWork folder is missing, the list is cleared but the adapter and view visibility
     * are left unchanged.
     */
    private void getMyProductData() {
        mFolderBeanList.clear();
        if (FileUtils.isDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/MyWork"))) {
            // Not recursive: only files directly in the folder that PhotoFileFilter accepts are
            // listed, and each becomes an unselected PhotoItem.
            ArrayList<File> files = (ArrayList<File>) FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/MyWork"), new PhotoFileFilter(), false);
            for (File file : files) {
                mFolderBeanList.add(new PhotoItem(file.getPath(), false));
            }
            if (mFolderBeanList == null || mFolderBeanList.size() == 0) {
                mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                mDataBinding.rvPhotos.setVisibility(View.GONE);
                // Null empties the adapter, so the grid holds no leftover items after a clear.
                mPhotoAdapter.setList(null);
            } else {
                mDataBinding.llEmpty.setVisibility(View.GONE);
                mDataBinding.rvPhotos.setVisibility(View.VISIBLE);
                mPhotoAdapter.setList(mFolderBeanList);
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The spec is a process-wide singleton, so each field is reset and assigned again before
        // launching the viewer.
        ImageViewerSpec viewer = ImageViewerSpec.INSTANCE;
        String path = mPhotoAdapter.getItem(position).path;
        viewer.images = null;
        viewer.imageLoader = null;
        viewer.theme = R.style.ImageViewerTheme;
        viewer.d = 3;
        // Holds just the tapped path, so the viewer cannot page to other images.
        ArrayList list = new ArrayList<>();
        list.add(path);
        viewer.images = list;
        viewer.imageLoader = new ViewerImageLoader(2);
        // Uses a shared-element transition from the tapped view when there is one, and the custom
        // in and out animations otherwise.
        startActivity(new Intent(this, ImageViewerActivity.class),
                (view != null
                ? ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "shared_element")
                : ActivityOptionsCompat.makeCustomAnimation(this, R.anim.iv_anim_in, R.anim.iv_anim_out)).toBundle());
    }

    private void showHintDialog() {
        HintDialog hintDialog = new HintDialog(mContext);
        hintDialog.desc = getString(R.string.clear_hint);
        hintDialog.setListener(new HintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Empties the folder without removing it; the reload then finds no files and shows
                // the empty state.
                FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/MyWork"));
                getMyProductData();
            }
        });
        hintDialog.show();
    }
    
    @Override
    public void initData() {
        getMyProductData();
    }

    @Override
    public void initView() {
        mFolderBeanList = new ArrayList<>();
        mDataBinding.rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 2));
        mPhotoAdapter = new PhotoStyleAdapter();
        mDataBinding.rvPhotos.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are ignored; ivClear and any other ids go to super.onClick.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivClear) {
            // Uses the list from the last reload, not a fresh look at the disk.
            if (!CollectionUtils.isEmpty(mFolderBeanList)) {
                showHintDialog();
            } else {
                ToastUtils.showShort(R.string.no_data_clear_hint);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }
    
}
