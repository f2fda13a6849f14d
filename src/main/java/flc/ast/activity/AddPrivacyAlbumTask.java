/*
 * Copies the video at PlayHengActivity's current play position to a new ".mp4" path under
 * "/myPrivacy" in doBackground. One second after the empty completion signal arrives, it posts
 * TimeUpdateTask tag 3, which dismisses the activity's dialog and shows a save-success toast.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class AddPrivacyAlbumTask implements RxUtil.Callback {
  public final PlayHengActivity activity;

  public AddPrivacyAlbumTask(PlayHengActivity playHengActivity) {
    this.activity = playHengActivity;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    new Handler().postDelayed(new TimeUpdateTask(this, 3), 1000L);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    String generateFilePath = FileUtil.generateFilePath("/myPrivacy", ".mp4");
    FileUtils.copy(PlayHengActivity.listPlay.get(PlayHengActivity.playPosition).getPath(), generateFilePath);
    observableEmitter.onNext("");
  }
}
