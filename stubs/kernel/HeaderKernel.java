// Stand-in for SmartRefreshLayout 1.x's RefreshKernel: what a header may ask of its layout.
package kernel;

import header.ClassicsHeaderView;

public interface HeaderKernel {
    void requestBackgroundColor(ClassicsHeaderView header, int color);
}
