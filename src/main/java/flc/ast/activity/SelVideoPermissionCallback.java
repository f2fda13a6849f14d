/*
 * Loads the video list through SelVideoActivity.getVideoData once the requested permission is
 * granted; this class adds nothing for a denial.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelVideoPermissionCallback extends StkPermissionHelper.ACallback
{
    public final SelVideoActivity activity;

    public SelVideoPermissionCallback(SelVideoActivity selVideoActivity)
    {
        this.activity = selVideoActivity;
    }

    @Override
    public final void onGranted()
    {
        SelVideoActivity.getVideoData(this.activity);
    }
}
