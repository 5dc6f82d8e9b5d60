package bean;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * A row of the camera's filter dialog: its name, picture, camera filter and whether it is chosen.
 */
public class FilterBean {
    public String name;
    public int icon;
    public Filter filter;
    public boolean selected;

    public FilterBean(String name, int icon, Filter filter, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.filter = filter;
        this.selected = selected;
    }

    public void setSelect(boolean selected) {
        this.selected = selected;
    }

    public Filter getFilter() {
        return filter;
    }
}
