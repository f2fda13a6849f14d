/*
 * Reacts to a granted permission by hiding the play tab's permission prompt and asking
 * PlayFragment to refresh its data; only the granted case is handled in this class.
 */
package flc.ast.fragment;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * On grant, hides the permission prompt and loads the videos.
 */
public final class PlayPermissionCallback extends StkPermissionHelper.ACallback {

    public final PlayFragment fragment;

    public PlayPermissionCallback(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.mDataBinding.permissionLayout.setVisibility(View.GONE);
        PlayFragment.refreshData(fragment);
    }
}
