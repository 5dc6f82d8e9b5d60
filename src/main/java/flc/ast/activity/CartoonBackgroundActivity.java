/*
 * Lets the user place the photo from the "path" extra over one of ten built-in backgrounds and
 * save the combined picture. The horizontal list shows the backgrounds through FrameStyleAdapter.
 * Picking one swaps the ImageView behind the photo and moves the adapter's selectedItem. A seek
 * bar sets an equal margin around the photo, and saving renders the whole flContainer view to a
 * PNG. Going back without saving asks for confirmation, and a finished save closes both this
 * screen and SelectPicActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import csxm.hhmh.hhbzj.R;

import app.adapter.FrameStyleAdapter;
import bean.CartoonItemBean;
import app.binding.CartoonBackgroundBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.HintDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;

public class CartoonBackgroundActivity extends BaseAc<CartoonBackgroundBinding> {

    /**
     * Path of the photo being framed, read from the "path" extra. It is only displayed and is
     * never deleted here.
     */
    private String mPhotoPath;
    /**
     * Becomes true only after a non-null bitmap has been saved, which lets onBackPressed finish
     * without the dialog.
     */
    private boolean mHasSave;
    private FrameStyleAdapter mFrameAdapter;
    /**
     * Backing list for the adapter; the positions given to onItemClickCallback index straight into
     * it.
     */
    private List<CartoonItemBean> mStickerBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_background;
    }

    /**
     * Needs mFrameAdapter, which initView creates, so it must run after initView. Each bean holds
     * two drawables, and resId is the one drawn as the background. The first entry is shown and
     * marked selected at start, so the list and the picture agree before any tap.
     */
    private void getBackgroundData() {
        mStickerBeans = new ArrayList<>();
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj1, R.drawable.aabj1));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj2, R.drawable.aabj2));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj3, R.drawable.aabj3));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj4, R.drawable.aabj4));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj5, R.drawable.aabj5));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj6, R.drawable.aabj6));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj7, R.drawable.aabj7));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj8, R.drawable.aabj8));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj9, R.drawable.aabj9));
        mStickerBeans.add(new CartoonItemBean(R.drawable.aaxbj10, R.drawable.aabj10));

        mFrameAdapter.setList(mStickerBeans);
        mFrameAdapter.setOnItemClickListener(this);
        Glide.with(this).load(mPhotoPath).into(mDataBinding.ivPhoto);
        Glide.with(this).load(mStickerBeans.get(0).resId).into(mDataBinding.ivBackground);
        mFrameAdapter.selectedItem = mStickerBeans.get(0);
    }

    @Override
    public void initView() {
        mHasSave = false;
        mPhotoPath = getIntent().getStringExtra("path");

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvFrame.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFrameAdapter = new FrameStyleAdapter();
        mDataBinding.rvFrame.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
        mDataBinding.sbMargin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The cast works only while ivPhoto sits in a FrameLayout. Progress is read as dp
                // and applied to all four sides. For example, progress 10 on a 3.0 density screen
                // gives a 30 px margin, which shrinks the photo and shows more background around
                // it.
                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mDataBinding.ivPhoto.getLayoutParams();
                linearParams.setMargins(SizeUtils.dp2px(i), SizeUtils.dp2px(i), SizeUtils.dp2px(i), SizeUtils.dp2px(i));
                mDataBinding.ivPhoto.setLayoutParams(linearParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getBackgroundData();
    }

    @Override
    public void onBackPressed() {
        if (mHasSave) {
            super.onBackPressed();
        } else {
            showBackHintDialog();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Glide.with(this).load(mStickerBeans.get(position).resId).into(mDataBinding.ivBackground);
        mFrameAdapter.selectedItem = mStickerBeans.get(position);
        // A full refresh redraws every item, which clears the old highlight and draws the new one.
        mFrameAdapter.notifyDataSetChanged();
    }

    /**
     * The saving dialog stays up during the capture. doBackground draws flContainer, with the
     * background, the photo and the current margin, into a bitmap, and accept receives it. A null
     * bitmap only dismisses the dialog, and the screen stays as it was.
     */
    private void saveBackground() {
        showDialog(getString(R.string.save_ing_text));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    // The bitmap is stored twice: as a PNG under the /MyWork path and as a copy in
                    // the system album.
                    String savePath = FileUtil.generateFilePath("/MyWork", ".png");
                    ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG);
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_success);
                    mHasSave = true;
                    // With mHasSave already true, this call finishes the screen. SelectPicActivity
                    // is closed too, so the user returns past the picker.
                    onBackPressed();
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flContainer);
                emitter.onNext(bitmap);
            }
        });
    }

    private void showBackHintDialog() {
        HintDialog hintDialog = new HintDialog(mContext);
        hintDialog.setListener(new HintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming only leaves the screen; unlike the camera result screen, the source
                // photo is not deleted.
                finish();
            }
        });
        hintDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSave) {
            saveBackground();
        }
    }
}
