// Stand-in for SmartRefreshLayout 1.x's (obfuscated) ProgressDrawable: a three-quarter ring in colour a(int).
package U0;

import android.graphics.Canvas;
import android.graphics.RectF;

public class e_2 extends a_2 {
    @Override
    public void draw(Canvas canvas) {
        canvas.drawArc(new RectF(getBounds()), 0, 270, false, paint);
    }
}
