// Stand-in for SmartRefreshLayout 1.x's load-more listener (OnLoadMoreListener).
package refresh;

public interface LoadMoreListener {
    void onLoadMore();
}
