/*
 * Builds the saying page binding from an inflated root. viewIds assigns nine view ids to slots 1
 * to 9, mapBindings gathers the matching views into a ten-slot array, and the private constructor
 * casts each slot to its field type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import stark.common.basic.view.container.StkRelativeLayout;

import csxm.hhmh.hhbzj.R;

public class FragmentSayingBindingImpl extends FragmentSayingBinding {
    /**
     * Private, so the slot numbers are visible only to this class.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.bannerView, 1);
        viewIds.put(R.id.eventContainer1, 2);
        viewIds.put(R.id.eventContainer2, 3);
        viewIds.put(R.id.eventContainer3, 4);
        viewIds.put(R.id.indicator, 5);
        viewIds.put(R.id.ivMore1, 6);
        viewIds.put(R.id.ivMore2, 7);
        viewIds.put(R.id.rvHot, 8);
        viewIds.put(R.id.rvRecommend, 9);
    }

    public FragmentSayingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private FragmentSayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast throws ClassCastException here, and an id that
        // is not found leaves its slot null. The 0 says this binding tracks no observable fields.
        super(bindingComponent, root, 0, (MZBannerView) bindings[1], (StkRelativeLayout) bindings[2], (StkRelativeLayout) bindings[3], (StkRelativeLayout) bindings[4], (ViewPagerIndicator) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (RecyclerView) bindings[8], (RecyclerView) bindings[9]);
        setRootTag(root);
    }
}
