package flc.ast.bean;

/**
 * A picture of the paint page: the icon in the grid and the picture painted over.
 */
public class PaintBean {
    private final int icon;
    private final int pic;

    public PaintBean(int icon, int pic) {
        this.icon = icon;
        this.pic = pic;
    }

    public int getIcon() {
        return icon;
    }

    public int getPic() {
        return pic;
    }
}
