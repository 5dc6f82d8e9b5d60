// Stand-in for the image editor's colour picker (not served): a dialog with red, green and blue bars,
// a preview of the colour and an OK button (R.id.okColorButton) that the caller listens to.
package com.stark.imgedit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;

import csxm.hhmh.hhbzj.R;

public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private static final int[] BAR_IDS = {R.id.sbRed, R.id.sbGreen, R.id.sbBlue};
    private final int[] mRgb;

    public ColorPicker(Activity activity, int r, int g, int b) {
        super(activity);
        mRgb = new int[]{r, g, b};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color_picker);
        for (int i = 0; i < 3; i++) {
            SeekBar bar = findViewById(BAR_IDS[i]);
            bar.setProgress(mRgb[i]);
            bar.setOnSeekBarChangeListener(this);
        }
        findViewById(R.id.colorPreview).setBackgroundColor(getColor());
    }

    public int getColor() {
        return Color.rgb(mRgb[0], mRgb[1], mRgb[2]);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        for (int i = 0; i < 3; i++) if (seekBar.getId() == BAR_IDS[i]) mRgb[i] = progress;
        findViewById(R.id.colorPreview).setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
