// Stand-in for SmartRefreshLayout 1.x's SmartUtil: dp to px.
package com.scwang.smartrefresh.layout.util;

import com.blankj.utilcode.util.ConvertUtils;

public class SmartUtil {
    public static int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
