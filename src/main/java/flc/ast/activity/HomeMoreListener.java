/*
 * Drives paged loading for HomeMoreActivity. Pull-to-refresh resets the page to 1 and reloads,
 * load-more increments the page and loads again, and onResult writes the returned list into the
 * adapter. The activity's page counter is shared state that onResult reads back to choose between
 * replacing and appending.
 */
package flc.ast.activity;

import java.util.List;

import refresh.RefreshListener;
import request.ResultCallback;

/**
 * 刷新、加载更多及数据结果回调
 */
public final class HomeMoreListener implements RefreshListener, ResultCallback {
    public final HomeMoreActivity activity;

    public HomeMoreListener(HomeMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        HomeMoreActivity.setPage(activity, 1);
        HomeMoreActivity.loadData(activity);
        activity.mDataBinding.refreshLayout.finishRefresh(HomeMoreActivity.getRefreshTime(activity));
    }

    @Override
    public void onLoadMore() {
        HomeMoreActivity.setPage(activity, HomeMoreActivity.getPage(activity) + 1);
        HomeMoreActivity.loadData(activity);
        activity.mDataBinding.refreshLayout.finishLoadMore(HomeMoreActivity.getRefreshTime(activity));
    }

    @Override
    public void onResult(boolean isSuccess, String msg, Object data) {
        List list = (List) data;
        if (isSuccess && list != null && list.size() != 0) {
            // Page 1 replaces the list and later pages append to it. A failed or empty page leaves
            // the adapter unchanged while the page counter stays incremented.
            if (HomeMoreActivity.getPage(activity) == 1) {
                HomeMoreActivity.getHomeMoreAdapter(activity).setList(list);
            } else {
                HomeMoreActivity.getHomeMoreAdapter(activity).addData(list);
            }
        }
    }
}
