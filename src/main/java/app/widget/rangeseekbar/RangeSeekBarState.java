/*
 * Holds one thumb's value and the text RangeSeekBar formats from it.
 */
package app.widget.rangeseekbar;

public class RangeSeekBarState {

    public final String name;
    public final float value;

    public RangeSeekBarState(String name, float value) {
        this.name = name;
        this.value = value;
    }
}
