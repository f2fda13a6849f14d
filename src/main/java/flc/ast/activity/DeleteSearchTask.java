/*
 * Deletes PlaySearchActivity's current item through the activity's ContentResolver by parsing the
 * item's uri string. One second after completion, it posts TimeUpdateTask tag 6, which dismisses
 * the dialog and fetches the list again so the removed item is gone.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteSearchTask implements RxUtil.Callback {
  public final DeleteSearchPermissionCallback parent;

  public DeleteSearchTask(DeleteSearchPermissionCallback deleteSearchPermissionCallback) {
    this.parent = deleteSearchPermissionCallback;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    new Handler().postDelayed(new TimeUpdateTask(this, 6), 1000L);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    PlaySearchActivity playSearchActivity = this.parent.activity;
    playSearchActivity.mContext.getContentResolver().delete(Uri.parse(PlaySearchActivity.getItem(playSearchActivity).uri), null, null);
    observableEmitter.onNext("");
  }
}
