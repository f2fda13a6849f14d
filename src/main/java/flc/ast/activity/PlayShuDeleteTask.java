/*
 * Deletes the file for PlayShuDeletePermissionCallback, then emits an empty string once the Blankj
 * FileUtils call returns. accept reacts by posting a TimeUpdateTask with code 10 to run 500 ms
 * later.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Background step of a delete; the path it passes on is parent.filePath.
 */
public final class PlayShuDeleteTask implements RxUtil.Callback<String> {

    public final PlayShuDeletePermissionCallback parent;

    public PlayShuDeleteTask(PlayShuDeletePermissionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {

        String path = PlayShuActivity.listPlay.get(PlayShuActivity.playPosition).getUri();
        com.blankj.utilcode.util.FileUtils.delete(parent.filePath);

        // The value itself is ignored by accept; the emission only marks the end of the background
        // step.
        emitter.onNext("");
    }

    @Override
    public void accept(String s) {
        new Handler().postDelayed(new TimeUpdateTask(this, 10), 500);
    }
}
