// Stand-in for SmartRefreshLayout 1.x's ProgressDrawable: a three-quarter ring in colour setColor(int).
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.RectF;

public class ProgressDrawable extends ArrowDrawable {
    @Override
    public void draw(Canvas canvas) {
        canvas.drawArc(new RectF(getBounds()), 0, 270, false, paint);
    }
}
