// Stand-in for the maker's image-edit text layer: a transparent view drawing one text in one colour, centred at
// first and dragged by touch; the help box is drawn only while shown.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private boolean showHelpBox = true;
    private float x = -1, y = -1, lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(56);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(3);
    }

    public void setText(String text) {
        this.text = text;
        showHelpBox = true;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || text.isEmpty()) return;
        if (x < 0) {
            x = getWidth() / 2f;
            y = getHeight() / 2f;
        }
        Rect b = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), b);
        float left = x - b.width() / 2f, base = y + b.height() / 2f;
        canvas.drawText(text, left, base, textPaint);
        if (showHelpBox) canvas.drawRect(left - 8, base - b.height() - 8, left + b.width() + 8, base + 8, boxPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() != MotionEvent.ACTION_DOWN && x >= 0) {
            x += e.getX() - lastX;
            y += e.getY() - lastY;
            invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }
}
