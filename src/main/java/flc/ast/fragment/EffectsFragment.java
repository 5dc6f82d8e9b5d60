/*
 * First page of the home screen, with six entries. The camera and record entries start their
 * screens at once. The four photo effects first store their target screen in SelectPicActivity's
 * static sNextClass and then open the photo picker, so the picker's choice and the effect are tied
 * only through that shared field. Every tap passes a fast-click check before it is routed.
 */
package flc.ast.fragment;

import android.view.View;

import app.binding.EffectsBase;

import csxm.hhmh.hhbzj.R;

import flc.ast.activity.CartoonBackgroundActivity;
import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.CartoonFrameActivity;
import flc.ast.activity.CartoonStickerActivity;
import flc.ast.activity.Img2CartoonActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SelectPicActivity;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

/**
 * Page 1: shoot opens the camera, record the works; the four photo effects first pick a photo.
 */
public class EffectsFragment extends BaseNoModelFragment<EffectsBase> {

    @Override
    public int onCreate() {
        return R.layout.fragment_effects;
    }

    @Override
    public int getPageType() {
        // Reports this fragment to its base class as page 1, the number the class comment gives
        // it.
        return 1;
    }

    @Override
    public void initView() {
        // Hands the layout's two event containers to EventStatProxy, one call for each.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.eventContainer2);
        // All six entries share this fragment as their listener, so onClick below must have a case
        // for each of them.
        mDataBinding.ivShoot.setOnClickListener(this);
        mDataBinding.ivImg2Cartoon.setOnClickListener(this);
        mDataBinding.ivImgSticker.setOnClickListener(this);
        mDataBinding.ivImgFrame.setOnClickListener(this);
        mDataBinding.ivPaintBackground.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that FastClickUtil counts as following the last one too closely, so a double
        // tap cannot start two screens.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivShoot:
                startActivity(CartoonCameraActivity.class);
                break;
            case R.id.ivImg2Cartoon:
                pickPhotoFor(Img2CartoonActivity.class);
                break;
            case R.id.ivImgSticker:
                pickPhotoFor(CartoonStickerActivity.class);
                break;
            case R.id.ivImgFrame:
                pickPhotoFor(CartoonFrameActivity.class);
                break;
            case R.id.ivPaintBackground:
                pickPhotoFor(CartoonBackgroundActivity.class);
                break;
            case R.id.ivRecord:
                startActivity(RecordActivity.class);
                break;
            default:
                // Any other id is handed on to the base class.
                super.onClick(v);
                break;
        }
    }

    /**
     * sNextClass is static and shared, and each call overwrites it. It must be set before the
     * picker starts, and HomeActivityTest reads it right after the tap.
     */
    private void pickPhotoFor(Class<?> next) {
        SelectPicActivity.sNextClass = next;
        startActivity(SelectPicActivity.class);
    }
}
