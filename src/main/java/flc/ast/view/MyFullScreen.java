package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A video view that fills its parent, ignoring the video's aspect ratio.
 */
public class MyFullScreen extends VideoView {

    public MyFullScreen(Context context) {
        super(context);
    }

    public MyFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero default size lets getDefaultSize return the spec's size for AT_MOST and EXACTLY,
        // so the view fills its parent and the video may stretch.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
