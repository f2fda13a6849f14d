// Stand-in for SmartRefreshLayout 1.x's classic footer: a line of "loading" text under the list.
package footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

public class LoadingFooter extends TextView {
    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The text never changes here; ClassicsFooter switches it with the state.
        setText(flc.ast.R.string.srl_footer_loading);
        setHeight(ConvertUtils.dp2px(60));
    }
}
