/*
 * Turns the photo at the intent's "path" into a cartoon in one of three styles, chosen from a
 * three-column grid. Style 0 runs StyleTransferController and style 1 runs CartoonsController, and
 * both draw into cartoonView. Style 2 shows the photo in gpuImageView with a CartoonFilter whose
 * line size follows the seek bar. The adapter's selectedPosition picks both the view to show and
 * the save method to run, so it must match the last style applied. Saving writes to the MyWork
 * folder and the public album and then leaves the screen. onDestroy releases both controllers and
 * deletes the controller output file kept in mResultPath.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.cartoonutil.lib.BaseController;
import com.stark.cartoonutil.lib.CartoonsController;
import com.stark.cartoonutil.lib.StyleTransferController;
import com.stark.cartoonutil.lib.utils.ImgUtil;

import csxm.hhmh.hhbzj.R;

import filter.CartoonFilter;

import app.adapter.ImageSelectAdapter;
import app.binding.Img2CartoonBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.HintDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import callback.StyleTransferCallback;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;

public class Img2CartoonActivity extends BaseAc<Img2CartoonBinding> {

    /**
     * Also holds selectedPosition, which the save button reads to pick the pipeline.
     */
    private ImageSelectAdapter mStyleAdapter;
    private List<Integer> mDataList;
    private CartoonsController cartoonsController;
    private StyleTransferController styleTransferController;
    /**
     * Path of the file a controller produced on save; onDestroy deletes it.
     */
    private String mResultPath;
    private boolean mHasSave;
    private String mPhotoPath;
    /**
     * -1 means not measured yet. Both values are taken once from cartoonView's first real size and
     * reused after that. Applying a style resizes cartoonView to the scaled bitmap, so measuring
     * again later would start from that changed size.
     */
    private int defWidth = -1, defHeight = -1;

    // Scales the seek bar progress to the filter's line size
    private float calLineSize(int x) {
        // Linear from 0 upward: progress 0 gives 0.0, 50 gives 2.5, and 100 gives 5.0.
        return 0.0f + 5 * (float) x / 100;
    }

    /**
     * The order must stay as is: index 0, 1 and 2 map to the style branches in onItemClickCallback
     * and onClickCallback.
     */
    private void getStyleData() {
        mDataList.add(R.drawable.one_style);
        mDataList.add(R.drawable.two_style);
        mDataList.add(R.drawable.three_style);
        mStyleAdapter.setList(mDataList);
    }

    /**
     * Releases any earlier controller before binding a new one to cartoonView. The work is staged
     * by two 500 ms delays. The first delay scales the photo to the cached size and resizes the
     * view to match; the second starts the transfer with a StyleTransferCallback given this
     * activity.
     */
    private void oneStyle() {
        mDataBinding.cartoonView.setVisibility(View.VISIBLE);
        mDataBinding.gpuImageView.setVisibility(View.GONE);

        if (styleTransferController != null) styleTransferController.release();
        styleTransferController = new StyleTransferController(mContext, mDataBinding.cartoonView);
        showDialog(getString(R.string.loading_tips));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The size is read inside the delayed run, after cartoonView has had time to be
                // laid out.
                if (defWidth < 0) {
                    defWidth = mDataBinding.cartoonView.getWidth();
                    defHeight = mDataBinding.cartoonView.getHeight();
                }

                // cartoonView then takes exactly the scaled bitmap's width and height as its
                // layout size.
                Bitmap bitmap = ImgUtil.Companion.getScaledBitmap(mPhotoPath, defWidth, defHeight);
                ViewGroup.LayoutParams layoutParams = mDataBinding.cartoonView.getLayoutParams();
                layoutParams.width = bitmap.getWidth();
                layoutParams.height = bitmap.getHeight();
                mDataBinding.cartoonView.setLayoutParams(layoutParams);
                // The view receives a copy of the scaled bitmap, not the bitmap itself.
                mDataBinding.cartoonView.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);

                // onDestroy nulls the controller when the screen is left before this runs.
                if (styleTransferController == null) return;
                styleTransferController.release();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because onDestroy can null the controller during the
                        // second delay.
                        if (styleTransferController == null) return;
                        styleTransferController.applyStyleByImgInStorage(Uri.parse(mPhotoPath), new StyleTransferCallback(Img2CartoonActivity.this));
                    }
                }, 500);
            }
        }, 500);
    }

    /**
     * The aspect ratio comes from cartoonView's current size; for example, 720 by 960 gives 0.75.
     * It is passed to the controller's save.
     */
    private void saveOneStyleImg() {
        float curAspectRatio = mDataBinding.cartoonView.getWidth() * 1.f / mDataBinding.cartoonView.getHeight();
        styleTransferController.save(curAspectRatio, new BaseController.OnSaveListener() {
            @Override
            public void onSaved(Uri uri) {
                dismissDialog();
                // The controller's output file is copied into internal MyWork and then into the
                // public gallery. Its own path is kept so that onDestroy can remove it.
                mResultPath = UriUtils.uri2File(uri).getPath();
                FileUtils.copy(mResultPath, PathUtils.getInternalAppFilesPath() + "/MyWork/" + FileUtils.getFileName(mResultPath));
                FileP2pUtil.copyPrivateImgToPublic(mContext, mResultPath);
                ToastUtils.showShort(getString(R.string.save_success));
                // mHasSave is set before onBackPressed so the back call closes the screen instead
                // of prompting.
                mHasSave = true;
                onBackPressed();
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
            }
        });
    }

    /**
     * If gpuImageView.capture throws InterruptedException, the still-null bitmap is emitted
     * instead of a capture.
     */
    private void saveThreeStyleImg() {
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                Bitmap bitmap = null;
                try {
                    bitmap = mDataBinding.gpuImageView.capture();
                    emitter.onNext(bitmap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emitter.onNext(bitmap);
                }
            }

            @Override
            public void accept(Object object) {
                dismissDialog();
                Bitmap bitmap = (Bitmap) object;
                ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyWork", ".png"), Bitmap.CompressFormat.PNG);
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                ToastUtils.showShort(getString(R.string.save_success));
                mHasSave = true;
                onBackPressed();
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
            }
        });
    }

    /**
     * Same flow as saveOneStyleImg but through cartoonsController, which exists only after
     * twoStyle has run. Index 1 is selected only by running twoStyle.
     */
    private void saveTwoStyleImg() {
        float curAspectRatio = mDataBinding.cartoonView.getWidth() * 1.f / mDataBinding.cartoonView.getHeight();
        cartoonsController.save(curAspectRatio, new BaseController.OnSaveListener() {
            @Override
            public void onSaved(Uri uri) {
                dismissDialog();
                mResultPath = UriUtils.uri2File(uri).getPath();
                FileUtils.copy(mResultPath, PathUtils.getInternalAppFilesPath() + "/MyWork/" + FileUtils.getFileName(mResultPath));
                FileP2pUtil.copyPrivateImgToPublic(mContext, mResultPath);
                ToastUtils.showShort(getString(R.string.save_success));
                mHasSave = true;
                onBackPressed();
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SelectPicActivity.class);
            }
        });
    }

    /**
     * Confirming the dialog finishes the activity without saving.
     */
    private void showHintDialog() {
        HintDialog dialog = new HintDialog(mContext);
        dialog.setListener(new HintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Needs no controller. The CartoonFilter set here is what the seek bar listener casts and
     * updates.
     */
    private void threeStyle() {
        mDataBinding.cartoonView.setVisibility(View.GONE);
        mDataBinding.gpuImageView.setVisibility(View.VISIBLE);
        mDataBinding.gpuImageView.setImage(Uri.parse(mPhotoPath));
        mDataBinding.gpuImageView.setFilter(new CartoonFilter());
    }

    /**
     * Same staging as oneStyle with CartoonsController. The loading dialog is dismissed from the
     * model's completion callback.
     */
    private void twoStyle() {
        mDataBinding.cartoonView.setVisibility(View.VISIBLE);
        mDataBinding.gpuImageView.setVisibility(View.GONE);

        if (cartoonsController != null) cartoonsController.release();
        cartoonsController = new CartoonsController(mContext, mDataBinding.cartoonView);
        showDialog(getString(R.string.loading_tips));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (defWidth < 0) {
                    defWidth = mDataBinding.cartoonView.getWidth();
                    defHeight = mDataBinding.cartoonView.getHeight();
                }
                Bitmap bitmap = ImgUtil.Companion.getScaledBitmap(mPhotoPath, defWidth, defHeight);
                ViewGroup.LayoutParams layoutParams = mDataBinding.cartoonView.getLayoutParams();
                layoutParams.width = bitmap.getWidth();
                layoutParams.height = bitmap.getHeight();
                mDataBinding.cartoonView.setLayoutParams(layoutParams);
                mDataBinding.cartoonView.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Returns early if onDestroy released and nulled the controller during the
                        // delay.
                        if (cartoonsController == null) return;
                        cartoonsController.applyCartoonsModel(new BaseController.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                dismissDialog();
                            }
                        });
                    }
                }, 500);
            }
        }, 500);
    }

    @Override
    public void initData() {
        getStyleData();
        // A controller is created here, then oneStyle releases it and binds its own before showing
        // style 0.
        styleTransferController = new StyleTransferController(mContext, mDataBinding.cartoonView);
        oneStyle();
    }

    @Override
    public void initView() {
        mHasSave = false;
        mPhotoPath = getIntent().getStringExtra("path");

        mDataList = new ArrayList<>();

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.rvStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        mStyleAdapter = new ImageSelectAdapter();
        mDataBinding.rvStyle.setAdapter(mStyleAdapter);
        mStyleAdapter.setOnItemClickListener(this);

        // Each change sets a new line size on the current filter and requests a redraw. The cast
        // expects the CartoonFilter that threeStyle installs.
        mDataBinding.sbLineSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                CartoonFilter filter = (CartoonFilter) mDataBinding.gpuImageView.getFilter();
                filter.setLineSize(calLineSize(progress));
                mDataBinding.gpuImageView.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mHasSave) {
            super.onBackPressed();
        } else {
            showHintDialog();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_img2_cartoon;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stores the choice that onClickCallback reads and rebinds rows to move the highlight. The
        // seek bar is hidden first and shown again only for index 2.
        mStyleAdapter.selectedPosition = position;
        mStyleAdapter.notifyDataSetChanged();

        mDataBinding.sbLineSize.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                oneStyle();
                break;
            case 1:
                twoStyle();
                break;
            case 2:
                mDataBinding.sbLineSize.setVisibility(View.VISIBLE);
                threeStyle();
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            // Saves with the pipeline of the selected style; any other value does nothing.
            switch (mStyleAdapter.selectedPosition) {
                case 0:
                    saveOneStyleImg();
                    break;
                case 1:
                    saveTwoStyleImg();
                    break;
                case 2:
                    saveThreeStyleImg();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the controllers makes pending delayed runnables return early instead of using a
        // released controller.
        if (cartoonsController != null) {
            cartoonsController.release();
            cartoonsController = null;
        }
        if (styleTransferController != null) {
            styleTransferController.release();
            styleTransferController = null;
        }
        // Removes only the controller's output file; the copies in MyWork and the album stay.
        if (!TextUtils.isEmpty(mResultPath)) {
            FileUtils.delete(mResultPath);
        }
    }
}
