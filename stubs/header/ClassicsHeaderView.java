// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: arrow, progress, title and last-update time; the app
// inflates the layout into it and sets the fields, the refresh layout calls onState as the pull goes on.
package header;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import kernel.HeaderKernel;

public class ClassicsHeaderView extends FrameLayout {
    public static final int PULLING = 0, RELEASE = 1, REFRESHING = 2, FINISH = 3;
    public String lastUpdateKey;
    public boolean showUpdateTime;
    public ImageView arrowView;
    public TextView updateTimeView;
    public ImageView progressView;
    public TextView titleView;
    public int finishDuration = 500;
    public SpinnerStyle spinnerStyle = SpinnerStyle.values[0];
    public ArrowDrawable arrowDrawable;
    public ProgressDrawable progressDrawable;
    public boolean hasPrimaryColor;
    public int primaryColor;
    public HeaderKernel kernel;
    public String pullingText, loadingText, releaseText, finishText, secondaryText, refreshingText, updateFormat;
    public DateFormat timeFormat;
    public SharedPreferences preferences;

    public ClassicsHeaderView(Context context) {
        super(context);
    }

    public void setAccentColor(int color) {
        titleView.setTextColor(color);
        updateTimeView.setTextColor(color & 0x00ffffff | 0xcc000000);
        if (arrowDrawable != null) {
            arrowDrawable.setColor(color);
        }
        if (progressDrawable != null) {
            progressDrawable.setColor(color);
        }
    }

    public void setLastUpdateTime(Date date) {
        updateTimeView.setText(timeFormat.format(date));
        if (preferences != null && !isInEditMode()) {
            preferences.edit().putLong(lastUpdateKey, date.getTime()).apply();
        }
    }

    /** Shows one state of the pull: its text, the arrow (turned up once a release refreshes) or the progress ring. */
    public void onState(int state) {
        titleView.setText(state == PULLING ? pullingText : state == RELEASE ? releaseText : state == REFRESHING ? refreshingText : finishText);
        arrowView.setVisibility(state <= RELEASE ? View.VISIBLE : View.GONE);
        // The arrow turns at once; the library's ClassicsHeader animates the turn.
        arrowView.setRotation(state == RELEASE ? 180 : 0);
        progressView.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
    }
}
