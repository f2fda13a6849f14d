/*
 * Renames PlayFragment's current video in a background job, using the name held by
 * PlayRenameCallback, then posts a DispatchRunnable with code 19 one second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.util.DispatchRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PlayRenameTask implements RxUtil.Callback {

    public final PlayRenameCallback renameCallback;

    public PlayRenameTask(PlayRenameCallback renameCallback) {
        this.renameCallback = renameCallback;
    }

    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        new Handler().postDelayed(new DispatchRunnable(this, 19), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The fragment and the new name both come from the callback, and the extension is kept, so
        // a newName of clip for movie.mkv gives clip.mkv.
        PlayFragment fragment = renameCallback.fragment;
        //获取文件后缀
        String type = FileUtils.getFileExtension(PlayFragment.getItem(fragment).getPath());
        //调用工具类重命名
        FileUtils.rename(PlayFragment.getItem(fragment).getPath(), renameCallback.newName + "." + type);
        observableEmitter.onNext("");
    }
}
