/*
 * Copies an edited video into a fresh .mp4 path under /myTemp and makes that copy the activity's
 * current video. doBackground emits the new path; accept casts it to a String, closes the dialog,
 * leaves edit mode and reloads the player.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyVideoCallback implements RxUtil.Callback {
  public final VideoEditCallback callback;
  public final String sourcePath;

  public CopyVideoCallback(VideoEditCallback videoEditCallback, String str) {
    this.callback = videoEditCallback;
    this.sourcePath = str;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    callback.activity.dismissDialog();
    VideoEditActivity.invokeCancelEdit(callback.activity);
    VideoEditActivity.videoPath = str;
    VideoEditActivity.setOldPath(callback.activity, str);
    VideoEditActivity.invokeSetPlayer(callback.activity);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    String outputPath = FileUtil.generateFilePath("/myTemp", ".mp4");

    FileUtils.copy(this.sourcePath, outputPath);
    // Emits the copy's path, not sourcePath, so later edits work on the copy.
    observableEmitter.onNext(outputPath);
  }
}
