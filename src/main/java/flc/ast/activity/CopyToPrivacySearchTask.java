/*
 * Copies PlaySearchActivity's current item, taken from getItem, to a new ".mp4" path under
 * "/myPrivacy" in doBackground. One second after the empty completion signal, it posts
 * TimeUpdateTask tag 5, which dismisses the activity's dialog and shows a save-success toast.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyToPrivacySearchTask implements RxUtil.Callback {
  public final PlaySearchActivity activity;

  public CopyToPrivacySearchTask(PlaySearchActivity playSearchActivity) {
    this.activity = playSearchActivity;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    new Handler().postDelayed(new TimeUpdateTask(this, 5), 1000L);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    String generateFilePath = FileUtil.generateFilePath("/myPrivacy", ".mp4");
    FileUtils.copy(PlaySearchActivity.getItem(this.activity).getPath(), generateFilePath);
    observableEmitter.onNext("");
  }
}
