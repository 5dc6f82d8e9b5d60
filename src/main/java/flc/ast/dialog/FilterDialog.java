/*
 * Shows a bottom dialog with a horizontal row of nine camera filters and reports the one the user
 * taps. initView creates the adapter before getFilterData fills it, because getFilterData hands
 * its list to that adapter. A tap clears the selected flag on the row at mFilterPos, sets it on
 * the tapped row, stores the new index and passes that row's Filter to the listener given through
 * setListener. The close button only dismisses, and the dialog also closes on a touch outside.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.stark.camera.kit.filter.customfilter.CartoonFilter;

import csxm.hhmh.hhbzj.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

import stark.common.basic.base.BaseSmartDialog;

import app.adapter.FilterStyleAdapter;

import bean.FilterBean;

import app.binding.FilterDialogBinding;

public class FilterDialog extends BaseSmartDialog<FilterDialogBinding> {

    /**
     * While this is null, taps are ignored entirely: neither the selection marks nor mFilterPos
     * change.
     */
    private FilterListener listener;

    private List<FilterBean> mFilterBeans;
    private FilterStyleAdapter mFilterAdapter;
    /**
     * Index of the row last marked selected. It starts at 0 even though every row is built
     * unselected, so the first tap clears a flag that was never set.
     */
    private int mFilterPos = 0;

    public FilterDialog(Context context) {
        super(context);
        mFilterBeans = new ArrayList<>();
    }

    /**
     * Clears before adding, so repeated calls still give nine rows. Labels for the first eight
     * rows are read by index 0 to 7 from R.array.filters, which must hold at least eight entries.
     * Each call makes new Filter objects, which the rows keep and hand out again on every tap.
     */
    private void getFilterData() {
        mFilterBeans.clear();
        String[] stringArray = getContext().getResources().getStringArray(R.array.filters);
        mFilterBeans.add(new FilterBean(stringArray[0], R.drawable.filters1, Filters.NONE.newInstance(), false));
        mFilterBeans.add(new FilterBean(stringArray[1], R.drawable.filters2, Filters.CROSS_PROCESS.newInstance(), false));
        mFilterBeans.add(new FilterBean(stringArray[2], R.drawable.filters3, Filters.BLACK_AND_WHITE.newInstance(), false));
        mFilterBeans.add(new FilterBean(stringArray[3], R.drawable.filters4, Filters.BRIGHTNESS.newInstance(), false));
        mFilterBeans.add(new FilterBean(stringArray[4], R.drawable.filters5, Filters.CONTRAST.newInstance(), false));
        mFilterBeans.add(new FilterBean(stringArray[5], R.drawable.filters6, Filters.LOMO.newInstance(), false));
        mFilterBeans.add(new FilterBean(stringArray[6], R.drawable.filters7, Filters.DOCUMENTARY.newInstance(), false));
        mFilterBeans.add(new FilterBean(stringArray[7], R.drawable.filters8, Filters.FILL_LIGHT.newInstance(), false));
        // The last row uses CartoonFilter and not a Filters value. Its label comes from a separate
        // string, not from R.array.filters.
        mFilterBeans.add(new FilterBean(getContext().getString(R.string.cartoon_text), R.drawable.filters9, new CartoonFilter(), false));
        mFilterAdapter.setList(mFilterBeans);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter_camera_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new FilterStyleAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        getFilterData();

        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (listener != null) {
                    // Clearing before setting keeps a repeat tap on the selected row selected: for
                    // position 3 with mFilterPos 3, the flag goes false and then true.
                    mFilterAdapter.getItem(mFilterPos).setSelect(false);
                    mFilterAdapter.getItem(position).setSelect(true);

                    mFilterPos = position;
                    // Redraws the whole list, since both the old row and the new row changed.
                    mFilterAdapter.notifyDataSetChanged();

                    listener.onFilter(mFilterAdapter.getItem(position).getFilter());
                }
            }
        });

        mDataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {
        void onFilter(Filter filter);
    }

}
