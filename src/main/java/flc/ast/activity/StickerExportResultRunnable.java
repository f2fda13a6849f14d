/*
 * Finishes a sticker export along one of two paths chosen by alpha. Case 0 takes listener.target
 * as the StickerExportCallback and listener.value as the exported path, makes that path the
 * activity's video and reloads the player. Any other alpha only closes the dialog and passes the
 * sticker failure string to T.a.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.T;

import flc.ast.R;

public final class StickerExportResultRunnable implements Runnable {
  public final int alpha;
  public final EditorCallbacks.ExecListener result;

  public StickerExportResultRunnable(EditorCallbacks.ExecListener listener, int i) {
    this.alpha = i;
    this.result = listener;
  }

  @Override
  public final void run() {
    switch (this.alpha) {
      case 0:
        EditorCallbacks.ExecListener listener = this.result;
        StickerExportCallback stickerExportCallback = (StickerExportCallback) listener.target;
        stickerExportCallback.activity.dismissDialog();
        VideoEditActivity.invokeCancelEdit(stickerExportCallback.activity);
        String str = (String) listener.value;
        VideoEditActivity.videoPath = str;
        VideoEditActivity.setOldPath(stickerExportCallback.activity, str);
        VideoEditActivity.invokeSetPlayer(stickerExportCallback.activity);
        return;
      default:
        EditorCallbacks.ExecListener listener2 = this.result;
        ((StickerExportCallback) listener2.target).activity.dismissDialog();
        T.a(R.string.sticker_video_fail_tip);
        return;
    }
  }
}
