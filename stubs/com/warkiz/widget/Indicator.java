// Stand-in for the IndicatorSeekBar library's Indicator: a bubble (ProgressLabelView) showing the seek bar's progress.
package com.warkiz.widget;

import android.graphics.Paint;
import android.graphics.Path;

import app.util.ProgressLabelView;

public class Indicator {
    public final IndicatorSeekBar seekBar;
    public final ProgressLabelView label;

    public Indicator(IndicatorSeekBar seekBar, int color, int textColor, float textSize) {
        this.seekBar = seekBar;
        label = new ProgressLabelView(seekBar.getContext(), null, 0);
        label.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.paint.setTextSize(textSize);
        label.paint.setTextAlign(Paint.Align.CENTER);
        label.textSize = textSize;
        label.width = textSize * 3;
        label.height = textSize * 2;
        label.path = new Path();
        label.path.addRoundRect(0, 0, label.width, label.height, textSize / 2, textSize / 2, Path.Direction.CW);
        label.pathColor = color;
        label.textColor = textColor;
        label.text = "";
    }

    /** refreshProgressText */
    public void refresh() {
        label.setProgress(String.valueOf(Math.round(seekBar.mProgress)));
    }
}
