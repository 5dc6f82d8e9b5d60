package app.widget.rangeseekbar;

import csxm.hhmh.hhbzj.R;

/**
 * The attributes RangeSeekBar and SeekBarIndicator read, at the indices they use. The ids must
 * ascend, so attrs_rangeseekbar.xml declares them in this order.
 */
final class Styleable {

    static final int[] attrs = {
            // 0
            R.attr.rsb_gravity,
            // 1
            R.attr.rsb_indicator_arrow_size,
            R.attr.rsb_indicator_background_color,
            R.attr.rsb_indicator_drawable,
            R.attr.rsb_indicator_height,
            R.attr.rsb_indicator_margin,
            R.attr.rsb_indicator_padding_bottom,
            R.attr.rsb_indicator_padding_left,
            R.attr.rsb_indicator_padding_right,
            R.attr.rsb_indicator_padding_top,
            R.attr.rsb_indicator_radius,
            R.attr.rsb_indicator_show_mode,
            R.attr.rsb_indicator_text_color,
            R.attr.rsb_indicator_text_size,
            R.attr.rsb_indicator_width,
            // 15
            R.attr.rsb_max,
            R.attr.rsb_min,
            R.attr.rsb_min_interval,
            R.attr.rsb_mode,
            R.attr.rsb_progress_color,
            R.attr.rsb_progress_default_color,
            R.attr.rsb_progress_default_drawable,
            R.attr.rsb_progress_drawable,
            R.attr.rsb_progress_height,
            R.attr.rsb_progress_radius,
            R.attr.rsb_step_auto_bonding,
            R.attr.rsb_step_color,
            R.attr.rsb_step_drawable,
            R.attr.rsb_step_height,
            R.attr.rsb_step_radius,
            R.attr.rsb_step_width,
            R.attr.rsb_steps,
            // 32
            R.attr.rsb_thumb_drawable,
            R.attr.rsb_thumb_height,
            R.attr.rsb_thumb_pressed_drawable,
            R.attr.rsb_thumb_scale_ratio,
            R.attr.rsb_thumb_width
    };
}
