/*
 * Lets the user put a photo inside one of nine decorative frames and save the combined image. The
 * photo's path comes from the launching intent. initView sets up the horizontal frame list and the
 * back and save buttons. initData then fills the list, shows the first frame over the photo and
 * marks it selected. Tapping a list item swaps the frame; tapping save captures the flContainer
 * layout as a bitmap, writes it to the MyWork folder and the album, and leaves the screen. Back is
 * gated by mHasSave, so leaving unsaved work asks for confirmation first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import csxm.hhmh.hhbzj.R;

import app.adapter.FrameStyleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding.CartoonFrameBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.HintDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import bean.CartoonItemBean;

import com.blankj.utilcode.util.ImageUtils;

public class CartoonFrameActivity extends BaseAc<CartoonFrameBinding> {

    /**
     * Path from the intent extra "path"; Glide loads the photo straight from it.
     */
    private String mPhotoPath;
    private FrameStyleAdapter mFrameAdapter;
    private List<CartoonItemBean> mFrameBeans;
    /**
     * Becomes true only after a successful save; onBackPressed checks it to decide between closing
     * directly and showing the confirmation dialog.
     */
    private boolean mHasSave;

    /**
     * Uses mFrameBeans and mFrameAdapter, so initView must already have created them. Item 0 is
     * both drawn over the photo and stored as selectedItem, so the list opens with a highlight
     * that matches the visible frame.
     */
    private void getFrameData() {
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk1, R.drawable.aax1));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk2, R.drawable.aax2));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk3, R.drawable.aax3));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk4, R.drawable.aax4));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk5, R.drawable.aax5));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk6, R.drawable.aax6));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk7, R.drawable.aax7));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk8, R.drawable.aax8));
        mFrameBeans.add(new CartoonItemBean(R.drawable.aaxk9, R.drawable.aax9));
        mFrameAdapter.setList(mFrameBeans);
        mDataBinding.modelFrameView.getModelImgView().setImageResource(mFrameAdapter.getItem(0).resId);
        Glide.with(this).load(mPhotoPath).into(mDataBinding.modelFrameView.getTfImgView());
        mFrameAdapter.selectedItem = mFrameAdapter.getItem(0);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Shows the tapped frame's resId over the photo, then rebinds every row so the highlight
        // follows the new selectedItem.
        mDataBinding.modelFrameView.getModelImgView().setImageResource(mFrameAdapter.getItem(position).resId);
        mFrameAdapter.selectedItem = mFrameAdapter.getItem(position);
        mFrameAdapter.notifyDataSetChanged();
    }

    /**
     * The capture is emitted from RxUtil's doBackground and saved in accept. A null bitmap skips
     * the whole save, so mHasSave stays false and the screen stays open.
     */
    private void saveImg() {
        showDialog(getString(R.string.save_ing_text));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flContainer);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Object object) {
                Bitmap bitmap = (Bitmap) object;
                dismissDialog();
                if (bitmap != null) {
                    ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyWork", ".png"), Bitmap.CompressFormat.PNG);
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_success);
                    // Also finishes any open SelectPicActivity. mHasSave is set before the
                    // following onBackPressed call, so that call closes this screen instead of
                    // showing the dialog.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                    mHasSave = true;
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Confirming the dialog finishes the activity without saving.
     */
    private void showBackHintDialog() {
        HintDialog dialog = new HintDialog(mContext);
        dialog.setListener(new HintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void initData() {
        getFrameData();
    }

    @Override
    public void initView() {
        mHasSave = false;
        mPhotoPath = getIntent().getStringExtra("path");
        mFrameBeans = new ArrayList<>();
        mDataBinding.rvFrame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFrameAdapter = new FrameStyleAdapter();
        mDataBinding.rvFrame.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Unsaved work goes through the confirmation dialog; after a save, the normal back
        // behaviour runs.
        if (mHasSave) {
            super.onBackPressed();
        } else {
            showBackHintDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that come too close together. ivBack goes through the save check; every
        // other view is passed to the base class.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_frame;
    }

    @Override
    public void onClickCallback(View v) {
        // Only ivSave starts a save; other views reaching here are ignored.
        if (v.getId() == R.id.ivSave) {
            saveImg();
        }
    }
}
