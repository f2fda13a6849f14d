/*
 * Applies a collect-state change to HomeDetailsActivity. Index 0 marks the item collected and
 * shows the huise icon. Any other index marks it not collected and shows huisem. Both branches
 * dismiss the loading dialog, so a caller only has to choose 0 or non-zero.
 */
package flc.ast.activity;

import flc.ast.R;

/**
 * 更新收藏状态及图标
 */
public final class HomeDetailsUpdateRunnable implements Runnable {
    public final int index;
    public final HomeDetailsActivity activity;

    public HomeDetailsUpdateRunnable(HomeDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                HomeDetailsActivity.setColl(activity, true);
                activity.mDataBinding.ivCollect.setImageResource(R.drawable.huise);
                activity.dismissDialog();
                break;
            default:
                HomeDetailsActivity.setColl(activity, false);
                activity.mDataBinding.ivCollect.setImageResource(R.drawable.huisem);
                activity.dismissDialog();
                break;
        }
    }
}
