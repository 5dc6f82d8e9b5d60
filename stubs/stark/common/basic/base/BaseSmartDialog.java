// Stand-in for the maker's SDK dialog base (not served): on first show it binds the layout that
// getLayoutId() names, places the window by getGravity() and hands the root to initView.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends Dialog {

    protected DB mDataBinding;

    public BaseSmartDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        window.setGravity(getGravity());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        initView(mDataBinding.getRoot());
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public int getGravity() {
        return Gravity.CENTER;
    }

    public boolean canceledOnTouchOutside() {
        return false;
    }
}
