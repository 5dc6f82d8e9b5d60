/*
 * Shows a bottom yes/no dialog whose message is the public desc field, read once in initView, so
 * desc must be set before the view is built. Cancel just dismisses; confirm dismisses and then
 * calls the listener from setListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import csxm.hhmh.hhbzj.R;

import stark.common.basic.base.BaseSmartDialog;

import app.binding.ConfirmDialogBase;

public class HintDialog extends BaseSmartDialog<ConfirmDialogBase> implements View.OnClickListener {

    private ConfirmListener listener;

    public String desc;

    public HintDialog(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hint_style;
    }

    @Override
    public void initView(View view) {
        // A null or empty desc keeps the text the layout already has.
        if (!TextUtils.isEmpty(desc)) {
            mDataBinding.tvDesc.setText(desc);
        }
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvConfirm:
                // With no listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                }
                break;
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
