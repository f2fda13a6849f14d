/*
 * Keeps both sticker overlays the same size as the view this listens to, every time that view's
 * layout bounds change.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.RelativeLayout;


public final class VideoLayoutChangeListener implements View.OnLayoutChangeListener {
    public final VideoEditActivity activity;

    public VideoLayoutChangeListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.mDataBinding.stickerView.getLayoutParams();
        // Width and height come from the new bounds, so left 0 and right 1080 give 1080; the same
        // params object is then set on both sticker views.
        layoutParams.width = i3 - i;
        layoutParams.height = i4 - i2;
        activity.mDataBinding.stickerView.setLayoutParams(layoutParams);
        activity.mDataBinding.textStickerView.setLayoutParams(layoutParams);
    }
}
