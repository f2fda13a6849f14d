// Stand-in for the maker's image-edit sticker layer: a transparent view holding the added bitmaps, each dragged by
// touch; the help frames are drawn only while the help tools are shown.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerView extends View {
    public LinkedHashMap<Integer, Sticker> stickerMap = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelp = true;
    private Sticker moving;
    private float lastX, lastY;

    public static class Sticker {
        public final Bitmap bitmap;
        public final RectF rect;

        Sticker(Bitmap bitmap, RectF rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    /** Adds the bitmap in the middle, a third of the view wide. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) return;
        float w = Math.max(1, getWidth() / 3f), h = w * bitmap.getHeight() / Math.max(1, bitmap.getWidth());
        float x = (getWidth() - w) / 2, y = (getHeight() - h) / 2;
        stickerMap.put(stickerMap.size() + 1, new Sticker(bitmap, new RectF(x, y, x + w, y + h)));
        showHelp = true;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker s : stickerMap.values()) {
            canvas.drawBitmap(s.bitmap, null, s.rect, null);
            if (showHelp) canvas.drawRect(s.rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            moving = null;
            List<Sticker> list = new ArrayList<>(stickerMap.values());
            for (int i = list.size() - 1; i >= 0 && moving == null; i--) {
                if (list.get(i).rect.contains(e.getX(), e.getY())) moving = list.get(i);
            }
            showHelp = true;
        } else if (moving != null) {
            moving.rect.offset(e.getX() - lastX, e.getY() - lastY);
        }
        lastX = e.getX();
        lastY = e.getY();
        invalidate();
        return moving != null;
    }
}
