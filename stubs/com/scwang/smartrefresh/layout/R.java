// Stand-in for SmartRefreshLayout 1.x's R: styleable ClassicsHeader is the classic header's attribute set (declared in values/home.xml).
package com.scwang.smartrefresh.layout;

public final class R {
    public static final class styleable {
        public static final int[] ClassicsHeader = flc.ast.R.styleable.SrlClassicsHeader;
    }
}
