// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: the ways a header moves; ordinal is its index in values.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    /** Translate, Scale, FixedBehind, FixedFront, MatchLayout. */
    public static final SpinnerStyle[] values = {new SpinnerStyle(0), new SpinnerStyle(1), new SpinnerStyle(2), new SpinnerStyle(3), new SpinnerStyle(4)};
    public final int ordinal;

    private SpinnerStyle(int ordinal) {
        this.ordinal = ordinal;
    }
}
