package bean;

/**
 * An image file of a folder list.
 */
public class PhotoItem {
    public String path;
    public boolean selected;

    public PhotoItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
