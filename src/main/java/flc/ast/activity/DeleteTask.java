/*
 * Deletes the file at the path held by DeleteVideoCallback. Half a second after completion, it
 * posts TimeUpdateTask tag 2, which removes playlist entries with that path and then either
 * replays the first entry or finishes PlayHengActivity when nothing is left.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteTask implements RxUtil.Callback {
  public final DeleteVideoCallback parent;

  public DeleteTask(DeleteVideoCallback deleteVideoCallback) {
    this.parent = deleteVideoCallback;
  }

  @Override
  public final void accept(Object obj) {
    String str = (String) obj;
    new Handler().postDelayed(new TimeUpdateTask(this, 2), 500L);
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    PlayHengActivity.listPlay.get(PlayHengActivity.playPosition).getClass();
    FileUtils.delete(this.parent.path);
    observableEmitter.onNext("");
  }
}
