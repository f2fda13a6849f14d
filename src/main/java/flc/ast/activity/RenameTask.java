/*
 * Renames the file at PlayHengActivity's current play position to the name from
 * RenameVideoCallback and keeps its extension. Half a second after completion, it posts
 * TimeUpdateTask tag 1, which sets the title and replaces the playlist entry with one that carries
 * the new path.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RenameTask implements RxUtil.Callback {
  public final RenameVideoCallback parent;

  public RenameTask(RenameVideoCallback renameVideoCallback) {
    this.parent = renameVideoCallback;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    new Handler().postDelayed(new TimeUpdateTask(this, 1), 500L);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    String extension = FileUtils.getFileExtension(PlayHengActivity.listPlay.get(PlayHengActivity.playPosition).getPath());
    FileUtils.rename(PlayHengActivity.listPlay.get(PlayHengActivity.playPosition).getPath(), this.parent.name + "." + extension);
    observableEmitter.onNext("");
  }
}
