package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_record, whose views and ids are those of activity_my_paint.
 */
public abstract class ActivityRecordBinding extends ActivityMyPaintBindingImpl {
    public ActivityRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
