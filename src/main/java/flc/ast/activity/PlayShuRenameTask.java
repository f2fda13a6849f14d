/*
 * Renames the file of the current list entry, picked by PlayShuActivity's static listPlay and
 * playPosition, to the parent's fileName plus the old extension. It then schedules a
 * TimeUpdateTask with code 9 to run 500 ms later.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PlayShuRenameTask implements RxUtil.Callback<String> {

    public final PlayShuRenamePermissionCallback parent;
    public PlayShuRenameTask(PlayShuRenamePermissionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String suffix = com.blankj.utilcode.util.FileUtils.getFileExtension(PlayShuActivity.listPlay.get(PlayShuActivity.playPosition).getPath());
        // Example: if the entry's path ends in clip.mp4 and fileName is trip, the file becomes
        // trip.mp4; playPosition must still be a valid index into listPlay, or get throws.
        com.blankj.utilcode.util.FileUtils.rename(PlayShuActivity.listPlay.get(PlayShuActivity.playPosition).getPath(), parent.fileName + "." + suffix);
        emitter.onNext("");
    }

    @Override
    public void accept(String s) {
        new Handler().postDelayed(new TimeUpdateTask(this, 9), 500);
    }
}
