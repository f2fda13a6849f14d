/*
 * Custom view that fills a path in pathColor and draws a text label over it in textColor. Size
 * comes from the width and height fields, and setProgress swaps the label and redraws.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class ProgressLabelView extends View {
    public Paint paint;
    public Path path;
    public String text;
    public float height;
    public float width;
    public float textSize;
    public int pathColor;
    public int textColor;

    public ProgressLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // paint and path have no constructor setup, so they must be assigned before the first
        // draw.
        paint.setColor(pathColor);
        canvas.drawPath(path, paint);
        paint.setColor(textColor);
        // The baseline sits a quarter text size below the middle; for example, height 40 and
        // textSize 16 give y = 24.
        canvas.drawText(text, width / 2, height / 2 + textSize / 4, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored and the fields are truncated to int.
        setMeasuredDimension((int) width, (int) height);
    }

    public void setProgress(String text) {
        this.text = text;
        invalidate();
    }
}
