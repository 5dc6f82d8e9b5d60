/*
 * Turns a layout tag into a binding object. The tag is cut down to a layout name, the name is
 * looked up in a fixed table of class names, and the class found is built by reflection from the
 * component and the root view. A null or unknown tag ends in IllegalArgumentException, a failed
 * reflective step in IllegalStateException, and a class that is not a ViewDataBinding in an
 * uncaught ClassCastException at the cast.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's generated part of data binding: each layout's root carries the tag "layout/NAME_0",
 * and this maps NAME to the binding class that binds it.
 */
class DataBinderMapperImpl {
    /**
     * Filled once by the static block below and only read afterwards. Keys are bare layout names
     * and values are fully qualified class names; a second put with the same key would replace the
     * first entry.
     */
    private static final Map<String, String> BINDINGS = new HashMap<>();
    static {
        BINDINGS.put("activity_home", "app.binding.ImageBaseBindingImpl");
        BINDINGS.put("fragment_effects", "app.binding.EffectsBinding");
        BINDINGS.put("fragment_settings", "app.binding.SettingsBinding");
        BINDINGS.put("fragment_paint", "app.binding.ListScrollBinding");
        BINDINGS.put("fragment_saying", "app.binding.FragmentSayingBindingImpl");
        BINDINGS.put("activity_select_pic", "app.binding.ActivitySelectPicBindingImpl");
        BINDINGS.put("activity_cartoon_camera", "app.binding.CameraBinding");
        BINDINGS.put("activity_camera_result", "app.binding.VideoPlayerBinding");
        BINDINGS.put("activity_img2_cartoon", "app.binding.Img2CartoonBindingImpl");
        BINDINGS.put("activity_cartoon_sticker", "app.binding.StickerEditBinding");
        BINDINGS.put("activity_cartoon_frame", "app.binding.PhotoSaveBinding");
        BINDINGS.put("activity_cartoon_background", "app.binding.EditPhotoBinding");
        BINDINGS.put("activity_record", "databinding.ActivityRecordBindingImpl");
        BINDINGS.put("activity_my_paint", "databinding.ActivityMyPaintBindingImpl");
        BINDINGS.put("activity_paint", "databinding.ActivityPaintBindingImpl");
        BINDINGS.put("activity_more", "databinding.ActivityMoreBindingImpl");
        BINDINGS.put("dialog_hint_style", "app.binding.ConfirmDialogBinding");
        BINDINGS.put("dialog_filter_camera_style", "app.binding.ListCloseBinding");
        BINDINGS.put("item_filter_style", "app.binding.ItemFilterStyleBindingImpl");
        BINDINGS.put("item_frame_style", "app.binding.ItemFrameStyleBindingImpl");
        BINDINGS.put("item_rv_home_detail_style", "app.binding.ItemHomeDetailStyleBindingImpl");
        BINDINGS.put("item_rv_recommendl_style", "app.binding.CardItemBinding");
        BINDINGS.put("item_rv_style", "app.binding.ImageItemBinding");
        BINDINGS.put("item_rv_paint_style", "app.binding.ItemPaintStyleBindingImpl");
        BINDINGS.put("item_phone_album", "app.binding.ItemPhoneAlbumBindingImpl");
        BINDINGS.put("item_photo_style", "app.binding.ItemPhotoStyleBindingImpl");
        BINDINGS.put("item_sticker_style", "app.binding.StickerItemBinding");
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View root, String tag) {
        // The regex strips a leading "layout/" and a trailing "_0". For example,
        // "layout/fragment_paint_0" becomes "fragment_paint" and finds
        // app.binding.ListScrollBinding, while "layout/fragment_paint_1" keeps its suffix and
        // finds nothing.
        String name = tag == null ? null : BINDINGS.get(tag.replaceAll("^layout/|_0$", ""));
        if (name == null) throw new IllegalArgumentException("No binding for the layout tag " + tag);
        try {
            // The class must be concrete and have a public constructor taking exactly
            // (DataBindingComponent, View). Otherwise getConstructor or newInstance throws a
            // ReflectiveOperationException, and an exception thrown inside the constructor also
            // arrives wrapped in one.
            return (ViewDataBinding) Class.forName(name).getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + tag, e);
        }
    }
}
