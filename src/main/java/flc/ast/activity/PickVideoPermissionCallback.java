/*
 * Once the requested permission is granted, starts a video pick for PrivacyAlbumActivity through
 * IntentUtil, tagging the request with code 1001.
 */
package flc.ast.activity;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class PickVideoPermissionCallback extends StkPermissionHelper.ACallback
{
    public final PrivacyAlbumActivity activity;

    public PickVideoPermissionCallback(PrivacyAlbumActivity privacyAlbumActivity)
    {
        this.activity = privacyAlbumActivity;
    }

    @Override
    public final void onGranted()
    {
        IntentUtil.pickVideo(this.activity, 1001);
    }
}
