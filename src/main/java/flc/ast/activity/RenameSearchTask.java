/*
 * Renames PlaySearchActivity's current item to the parent's name and keeps the old extension. One
 * second after completion, it posts TimeUpdateTask tag 7, which dismisses the dialog and fetches
 * the search list again.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RenameSearchTask implements RxUtil.Callback {
  public final RenameSearchPermissionCallback parent;

  public RenameSearchTask(RenameSearchPermissionCallback renameSearchPermissionCallback) {
    this.parent = renameSearchPermissionCallback;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    new Handler().postDelayed(new TimeUpdateTask(this, 7), 1000L);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    PlaySearchActivity playSearchActivity = parent.activity;
    String extension = FileUtils.getFileExtension(PlaySearchActivity.getItem(playSearchActivity).getPath());
    // FileUtils.rename takes a bare new name in the same folder, so "/x/a.mp4" renamed to "b"
    // becomes "/x/b.mp4".
    FileUtils.rename(PlaySearchActivity.getItem(playSearchActivity).getPath(), parent.name + "." + extension);
    observableEmitter.onNext("");
  }
}
