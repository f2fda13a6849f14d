/*
 * Handles two PlayActivity buttons by index. Index 0 toggles orientation through
 * orientationUtils.resolveByClick, and any other index runs the activity's back handling.
 */
package flc.ast.activity;

import android.view.View;

/**
 * 播放页：切换横竖屏或返回
 */
public final class PlayClickListener implements View.OnClickListener {
    public final int index;
    public final PlayActivity activity;

    public PlayClickListener(PlayActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                activity.orientationUtils.resolveByClick();
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
