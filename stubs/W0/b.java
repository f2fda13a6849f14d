// Stand-in for SmartRefreshLayout 1.x's (obfuscated) SmartUtil: dp to px.
package W0;

import com.blankj.utilcode.util.ConvertUtils;

public class b {
    public static int c(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
