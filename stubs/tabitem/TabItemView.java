// Stand-in for MagicIndicator's IPagerTitleView.
package tabitem;

public interface TabItemView {
}
