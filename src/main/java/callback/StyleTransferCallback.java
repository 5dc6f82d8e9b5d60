package callback;

import com.stark.cartoonutil.lib.BaseController;

import flc.ast.BaseAc;

/**
 * Closes the screen's loading dialog once the style transfer has drawn its picture.
 */
public class StyleTransferCallback implements BaseController.OnCompleteListener {
    private final BaseAc<?> mActivity;

    public StyleTransferCallback(BaseAc<?> activity) {
        mActivity = activity;
    }

    @Override
    public void onComplete() {
        mActivity.dismissDialog();
    }
}
