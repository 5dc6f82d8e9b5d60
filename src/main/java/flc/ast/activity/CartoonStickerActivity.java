/*
 * Lets the user put stickers from a horizontal list onto a photo whose path comes from the
 * launching intent, then save the result. initView wires the list and the back and save buttons
 * and loads the photo when a path is present. initData loads it again and fills the ten sticker
 * entries. Each tap on a list item adds a new sticker to stickerView. Saving hides the sticker
 * tools, captures the flContainer layout, writes the PNG to MyWork and the album, and closes both
 * this screen and the picker. Leaving without a save goes through a confirmation dialog.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import csxm.hhmh.hhbzj.R;

import app.adapter.StickerStyleAdapter;
import app.binding.CartoonStickerBinding;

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

public class CartoonStickerActivity extends BaseAc<CartoonStickerBinding> {

    private String mPhotoPath;
    private StickerStyleAdapter mStickerAdapter;
    private List<CartoonItemBean> mStickerBeans;
    /**
     * Set to true only after a successful save; onBackPressed uses it to skip the confirmation
     * dialog.
     */
    private boolean mHasSave;

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each tap decodes the item's resId into a new bitmap and adds a new sticker. Tapping the
        // same entry twice therefore adds two separate stickers.
        mDataBinding.stickerView.addSticker(BitmapFactory.decodeResource(getResources(), mStickerAdapter.getItem(position).resId));
    }

    /**
     * Depends on mStickerBeans and mStickerAdapter, which initView creates, so it must run after
     * initView. The order of entries here is the order shown in the list.
     */
    private void getStickerData() {
        mStickerBeans.add(new CartoonItemBean(R.drawable.t1, R.drawable.sticker1));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t2, R.drawable.sticker2));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t3, R.drawable.sticker3));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t4, R.drawable.sticker4));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t5, R.drawable.sticker9));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t6, R.drawable.sticker5));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t7, R.drawable.sticker6));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t8, R.drawable.sticker7));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t9, R.drawable.sticker8));
        mStickerBeans.add(new CartoonItemBean(R.drawable.t10, R.drawable.sticker10));
        mStickerAdapter.setList(mStickerBeans);
    }

    private void saveImg() {
        showDialog(getString(R.string.save_ing_text));
        // Hide the sticker editing tools so they are not part of the captured image
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // The capture is posted to the sticker view rather than taken in doBackground. It
                // therefore runs on the main thread, queued after the setShowHelpToolFlag(false)
                // call above. The resulting bitmap is emitted to accept.
                mDataBinding.stickerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flContainer);
                        emitter.onNext(bitmap);
                    }
                });
            }

            @Override
            public void accept(Object object) {
                Bitmap bitmap = (Bitmap) object;
                dismissDialog();

                // A null capture skips saving, leaves mHasSave false and keeps the screen open.
                if (bitmap != null) {
                    ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyWork", ".png"), Bitmap.CompressFormat.PNG);
                    ToastUtils.showShort(R.string.save_success);
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                    mHasSave = true;
                    // mHasSave is set just before, so this back call closes the screen instead of
                    // prompting. Any open SelectPicActivity is finished right after.
                    onBackPressed();
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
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
        // Loads the photo into ivImage using the path initView read from the intent.
        Glide
                .with(CartoonStickerActivity.this)
                .load(mPhotoPath)
                .into(mDataBinding.ivImage);
        getStickerData();
    }

    @Override
    public void initView() {
        mHasSave = false;
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mStickerBeans = new ArrayList<>();
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStickerAdapter = new StickerStyleAdapter();
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);

        mPhotoPath = getIntent().getStringExtra("path");

        // An empty or missing path skips this first load.
        if (!TextUtils.isEmpty(mPhotoPath)) {
            Glide.with(CartoonStickerActivity.this)
                    .load(mPhotoPath)
                    .into(mDataBinding.ivImage);
        }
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
        return R.layout.activity_cartoon_sticker;
    }

    @Override
    public void onClickCallback(View v) {
        // Only ivSave starts a save.
        if (v.getId() == R.id.ivSave) {
            saveImg();
        }
    }
}
