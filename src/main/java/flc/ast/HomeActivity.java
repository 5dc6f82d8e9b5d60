/*
 * Builds the four pages once in initView and adds each to the container only when its tab is first
 * chosen; after that, switching hides the current page and shows the chosen one, so pages stay
 * alive with their state. mCurrent tracks the page shown and starts at -1, so the first
 * showPage(0) hides nothing.
 */
package flc.ast;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ImageBaseBinding;

import csxm.hhmh.hhbzj.R;

import flc.ast.fragment.EffectsFragment;
import flc.ast.fragment.PaintFragment;
import flc.ast.fragment.SayingFragment;
import flc.ast.fragment.SettingsFragment;

/**
 * The launcher: four tabs, each showing its page in the container; the selected tab is marked.
 */
public class HomeActivity extends BaseAc<ImageBaseBinding> {

    private Fragment[] mPages;
    private ImageView[] mTabs;
    private int mCurrent = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mPages = new Fragment[]{new EffectsFragment(), new PaintFragment(), new SayingFragment(), new SettingsFragment()};
        // Tab i opens page i, so the two arrays must stay in the same order.
        mTabs = new ImageView[]{mDataBinding.imageView, mDataBinding.firstImage, mDataBinding.secondImage, mDataBinding.thirdImage};
        for (ImageView tab : mTabs) tab.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showPage(0);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) showPage(i);
        }
    }

    private void showPage(int index) {
        // A tap on the tab already shown does nothing.
        if (index == mCurrent) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) transaction.hide(mPages[mCurrent]);
        if (mPages[index].isAdded()) {
            transaction.show(mPages[index]);
        } else {
            transaction.add(mDataBinding.flContainer.getId(), mPages[index]);
        }
        // commitNow applies the change at once, so isAdded() is already true on the next switch.
        transaction.commitNow();
        for (int i = 0; i < mTabs.length; i++) mTabs[i].setSelected(i == index);
        mCurrent = index;
    }
}
