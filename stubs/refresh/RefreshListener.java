// Stand-in for SmartRefreshLayout 1.x's refresh + load-more listener (OnRefreshLoadMoreListener).
package refresh;

public interface RefreshListener extends LoadMoreListener {
    void onRefresh();
}
