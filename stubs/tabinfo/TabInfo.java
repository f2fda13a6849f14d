// Stand-in for MagicIndicator's PositionData: a tab's left and right edge in the tab bar.
package tabinfo;

public final class TabInfo {
    public int left;
    public int right;

    public int width() {
        return right - left;
    }
}
