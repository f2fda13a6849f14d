package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Background step of a delete; the path it passes on is deleteTask.filePath.
 */
public final class PlayShuDeleteCallback implements RxUtil.Callback<String> {

    public final DeleteVideoCallback2 deleteTask;

    public PlayShuDeleteCallback(DeleteVideoCallback2 deleteTask) {
        this.deleteTask = deleteTask;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {

        String path = PlayShuActivity.listPlay.get(PlayShuActivity.playPosition).getUri();
        com.blankj.utilcode.util.FileUtils.delete(deleteTask.filePath);

        emitter.onNext("");
    }

    @Override
    public void accept(String s) {
        // TimeUpdateTask gets this task and code 10, posted 500 ms after the background step.
        new Handler().postDelayed(new TimeUpdateTask(this, 10), 500);
    }
}
