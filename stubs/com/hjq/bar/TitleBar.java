// Stand-in for the hjq TitleBar library's TitleBar: left, title and right views; after the first layout each one
// is clickable only when it shows text or an icon.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.DispatchRunnable;

public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    public final TextView leftView;
    public final TextView titleView;
    public final TextView rightView;

    public TitleBar(Context context) {
        super(context);
        leftView = addText(context, Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addText(context, Gravity.CENTER);
        rightView = addText(context, Gravity.END | Gravity.CENTER_VERTICAL);
        post(new DispatchRunnable(this, 2));
    }

    private TextView addText(Context context, int gravity) {
        TextView view = new TextView(context);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        // Unlike the hjq library, this does not cap the views' widths to keep the title between
        // the side views; it only sets whether each view is clickable and enabled.
        removeOnLayoutChangeListener(this);
        for (TextView view : new TextView[]{leftView, titleView, rightView}) {
            boolean shown = !TextUtils.isEmpty(view.getText()) || hasDrawable(view.getCompoundDrawables());
            view.setClickable(shown);
            view.setEnabled(shown);
        }
    }

    private static boolean hasDrawable(Drawable[] drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }
}
