package bean;

import p6.b_2;

/**
 * A row of the camera's filter dialog: its name, picture, camera filter and whether it is chosen.
 */
public class FilterBean {
    public String name;
    public int icon;
    public b_2 filter;
    public boolean selected;

    public FilterBean(String name, int icon, b_2 filter, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.filter = filter;
        this.selected = selected;
    }

    public void setSelect(boolean selected) {
        this.selected = selected;
    }

    public b_2 getFilter() {
        return filter;
    }
}
