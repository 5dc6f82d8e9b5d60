package bean;

/**
 * An item of an edit screen's strip: the thumbnail shown in the strip and the picture it applies
 * (a sticker, a frame or a background).
 */
public class CartoonItemBean {
    public final int imageResId;
    public final int resId;

    public CartoonItemBean(int imageResId, int resId) {
        this.imageResId = imageResId;
        this.resId = resId;
    }
}
