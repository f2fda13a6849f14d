/*
 * Finishes one activity picked by a fixed index, so several screens can share one back-button
 * listener class. The index given at construction decides which activity type the stored BaseAc is
 * cast to before finish is called. Indices 0 to 13 map to fixed activities, and every other value
 * falls to VideoSplitActivity. The index and the activity must match, or the cast fails with a
 * ClassCastException on click.
 */
package flc.ast.activity;

import android.view.View;

/**
 * 按 index 关闭对应页面
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final flc.ast.BaseAc activity;

    public ClickListener(flc.ast.BaseAc activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ((HomeCollActivity) activity).finish();
                break;
            case 1:
                ((HomeDetailsActivity) activity).finish();
                break;
            case 2:
                ((HomeMoreActivity) activity).finish();
                break;
            case 3:
                ((HomeSearchActivity) activity).finish();
                break;
            case 4:
                ((PlayHengActivity) activity).finish();
                break;
            case 5:
                ((PlaySearchActivity) activity).finish();
                break;
            case 6:
                ((PlayShuActivity) activity).finish();
                break;
            case 7:
                ((PrivacyAlbumActivity) activity).finish();
                break;
            case 8:
                ((SelVideoActivity) activity).finish();
                break;
            case 9:
                ((SettingsActivity) activity).finish();
                break;
            case 10:
                ((VideoCompressActivity) activity).finish();
                break;
            case 11:
                ((VideoEditActivity) activity).finish();
                break;
            case 12:
                ((VideoExtraActivity) activity).finish();
                break;
            case 13:
                ((VideoFormatActivity) activity).finish();
                break;
            // VideoSplitActivity passes 14, which lands here, and so does any negative or larger
            // index.
            default:
                ((VideoSplitActivity) activity).finish();
                break;
        }
    }
}
