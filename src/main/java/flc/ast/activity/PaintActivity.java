/*
 * Drawing screen that lays a DrawingView over a background image, given as a drawable id in the
 * static sPaintPhoto. It offers a three-item tool grid (pen, eraser, clear), a size seek bar and a
 * colour picker. One PenBrush serves both pen and eraser: each keeps its own remembered size, and
 * mPenType tells the seek bar listener which size to update. Saving first asks for storage write
 * permission. It then captures paintContainer as a bitmap on a background path, writes it as a PNG
 * and sets mHasSave. After that, back closes the screen directly; without a save, back asks for
 * confirmation first.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.ui.ColorPicker;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import csxm.hhmh.hhbzj.R;

import flc.ast.BaseAc;
import flc.ast.dialog.HintDialog;

import app.adapter.ImageSelectAdapter;
import databinding.ActivityPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.blankj.utilcode.util.ImageUtils;

/**
 * 绘画页面
 */
public class PaintActivity extends BaseAc<ActivityPaintBinding> {

    /**
     * Must be set before launch; initData passes it to Glide to load the background into ivPhoto.
     */
    public static Integer sPaintPhoto;
    
    private ColorPicker mColorPicker;
        
    private PenBrush mPenBrush;
    private ImageSelectAdapter mStyleAdapter;
    /**
     * True while the pen tool is active, and also after choosing clear; the seek bar listener uses
     * it to pick which size to change.
     */
    private boolean mPenType;
    /**
     * Remembered sizes restored when switching tools; both start at 20 and follow the seek bar's
     * 0–100 range.
     */
    private int mPenSize, mEraserSize;
    /**
     * Gates onBackPressed: once set, back finishes normally instead of showing the confirmation
     * dialog.
     */
    private boolean mHasSave;
    private List<Integer> mPaintList;

    /**
     * The order added here fixes positions 0, 1 and 2, which onItemClickCallback's switch relies
     * on.
     */
    private void getSelectData() {
        mPaintList.add(R.drawable.pen_selector);
        mPaintList.add(R.drawable.eraser_selector);
        mPaintList.add(R.drawable.clear_selector);
        mStyleAdapter.setList(mPaintList);
    }

    /**
     * Writes a PNG to a path generated for the MyPaint folder, then sets mHasSave before calling
     * onBackPressed, so that call finishes the activity instead of showing the dialog.
     */
    private void saveImage(Bitmap bitmap) {
        ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyPaint",".png"), Bitmap.CompressFormat.PNG);
        ToastUtils.showLong(R.string.save_paint_success);
        mHasSave = true;
        onBackPressed();
    }

    private void savePaint() {
        showDialog(getString(R.string.save_ing));
        // ivPhoto is hidden while paintContainer is captured and shown again in accept, whether or
        // not the capture worked.
        mDataBinding.ivPhoto.setVisibility(View.GONE);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.paintContainer));
            }

            @Override
            public void accept(Bitmap bitmap) {
                mDataBinding.ivPhoto.setVisibility(View.VISIBLE);
                // A null capture shows a failure toast and leaves the screen open, with mHasSave
                // unchanged.
                if (bitmap == null) {
                    dismissDialog();
                    ToastUtils.showLong(R.string.save_failure);
                    return;
                }
                // saveImage already calls onBackPressed, so the progress dialog is dismissed while
                // the activity is finishing.
                saveImage(bitmap);
                dismissDialog();
            }
        });
    }

    @Override
    public void initData() {
        getSelectData();
        Glide.with(this).load(sPaintPhoto).into(mDataBinding.ivPhoto);
    }

    @Override
    public void initView() {
        mPaintList = new ArrayList<>();
        mColorPicker = new ColorPicker(this, 255, 0, 0);
        mHasSave = false;
        
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        
        //1 画笔
        mPenType = true;
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        // Pen and eraser start with the same size of 20, so the seek bar's starting value fits
        // either tool.
        mPenSize = mEraserSize = 20;
        //2 设置画笔大小
        mPenBrush.setSize(20);
        mDataBinding.seekBar.setProgress(mEraserSize);
        mDataBinding.seekBar.setMax(100);
        // Registered after the initial setProgress, so that call does not reach it; later changes,
        // whether by the user or by code, write progress into the active tool's size and the
        // brush.
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPenType) {
                    mPenSize = progress;
                    mPenBrush.setSize(mPenSize);
                } else {
                    mEraserSize = progress;
                    mPenBrush.setSize(mEraserSize);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                
            }
        });

        //3画笔样式及颜色
        mStyleAdapter = new ImageSelectAdapter();
        mDataBinding.rvStyle.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvStyle.setAdapter(mStyleAdapter);
        mStyleAdapter.setOnItemClickListener(this);
        
        mDataBinding.ivSelColor.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (mHasSave) {
            super.onBackPressed();
        } else {
            showBackHintDialog();
        }
    }

    /**
     * Uses HintDialog's default text; confirming finishes without saving, and cancelling keeps the
     * drawing.
     */
    private void showBackHintDialog() {
        HintDialog hintDialog = new HintDialog(mContext);
        hintDialog.setListener(new HintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        hintDialog.show();
    }

    private void showHintDialog() {
        HintDialog hintDialog = new HintDialog(mContext);
        hintDialog.desc = getString(R.string.clear_paint_content_hint);
        hintDialog.setListener(new HintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Clears only the strokes on the drawing view; the background image stays.
                mDataBinding.drawingView.clear();
                ToastUtils.showShort(R.string.clear_success_hint);
            }
        });
        hintDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivClear:
                showHintDialog();
                break;
            case R.id.ivSelColor:
                showSelColorDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void showSelColorDialog() {
        mColorPicker.show();
        TextView okColor = mColorPicker.findViewById(R.id.okColorButton);
        // The OK listener is set again on every show. It applies the chosen colour to both the
        // brush and the swatch, whose background must be a GradientDrawable for the cast to work.
        okColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPenBrush.setColor(mColorPicker.getColor());
                GradientDrawable gradientDrawable = (GradientDrawable) mDataBinding.colorSwatch.getBackground();
                gradientDrawable.setColor(mColorPicker.getColor());
                mColorPicker.dismiss();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            // Saving starts only after the storage permission is granted; nothing here handles a
            // refusal.
            StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getString(R.string.paint_req_hint)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    savePaint();
                }
            }).request();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Marks the tapped tool as selected and redraws the whole grid so only it is highlighted.
        mStyleAdapter.selectedPosition = position;
        mStyleAdapter.notifyDataSetChanged();
        // Both controls are hidden first, and each case shows only the one its tool needs.
        mDataBinding.seekBar.setVisibility(View.INVISIBLE);
        mDataBinding.ivClear.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                // mPenType is set before setProgress, so if the listener fires it updates this
                // tool's size and not the other's.
                mPenType = true;
                mPenBrush.setIsEraser(false);
                mPenBrush.setSize(mPenSize);

                mDataBinding.seekBar.setVisibility(View.VISIBLE);
                mDataBinding.seekBar.setProgress(mPenSize);
                break;
            case 1:
                mPenType = false;
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(mEraserSize);

                mDataBinding.seekBar.setVisibility(View.VISIBLE);
                mDataBinding.seekBar.setProgress(mEraserSize);
                break;
            case 2:
                // Choosing clear puts the brush back in pen mode, so drawing afterwards uses the
                // pen rather than the eraser.
                mPenType = true;
                mPenBrush.setIsEraser(false);

                // The listener fires only when the value changes, for example from an eraser size
                // of 50 to a pen size of 20; since mPenType is already true, this restores the pen
                // size on the brush.
                mDataBinding.seekBar.setProgress(mPenSize);
                // Shows the button that opens the clear confirmation; nothing is erased until that
                // is confirmed.
                mDataBinding.ivClear.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }
}
