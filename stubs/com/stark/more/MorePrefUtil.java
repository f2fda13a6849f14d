// Stand-in for the maker's SDK class com.stark.more.MorePrefUtil: the personal-recommendation flag, kept in preferences (default on).
package com.stark.more;

import com.blankj.utilcode.util.SPUtils;

public class MorePrefUtil {

    public static boolean showPersonalRecommend() {
        return SPUtils.getInstance("more_pref").getBoolean("personal_recommend", true);
    }
}
