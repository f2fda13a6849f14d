/*
 * Finishes a text-overlay export along one of two paths chosen by alpha. Case 0 takes
 * listener.target as the OverlayExportCallback and listener.value as the exported path, makes that
 * path the activity's video and reloads the player. Any other alpha only closes the dialog and
 * passes the overlay failure string to T.a.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.T;

import flc.ast.R;

public final class OverlayExportResultRunnable implements Runnable {
  public final int alpha;
  public final EditorCallbacks.ExecListener result;

  public OverlayExportResultRunnable(EditorCallbacks.ExecListener listener, int i) {
    this.alpha = i;
    this.result = listener;
  }

  @Override
  public final void run() {
    switch (this.alpha) {
      case 0:
        EditorCallbacks.ExecListener listener = this.result;
        OverlayExportCallback overlayExportCallback = (OverlayExportCallback) listener.target;
        overlayExportCallback.activity.dismissDialog();
        VideoEditActivity.invokeCancelEdit(overlayExportCallback.activity);
        String str = (String) listener.value;
        VideoEditActivity.videoPath = str;
        VideoEditActivity.setOldPath(overlayExportCallback.activity, str);
        VideoEditActivity.invokeSetPlayer(overlayExportCallback.activity);
        return;
      default:
        EditorCallbacks.ExecListener listener2 = this.result;
        ((OverlayExportCallback) listener2.target).activity.dismissDialog();
        T.a(R.string.overlay_video_fail_tip);
        return;
    }
  }
}
