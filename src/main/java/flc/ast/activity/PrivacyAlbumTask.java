/*
 * Copies the current playlist entry, taken from PlayShuActivity's static listPlay at playPosition,
 * in the background. Once the copy step emits, it posts a TimeUpdateTask with code 11 to run one
 * second later.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Background step that passes the current playlist item's path and a new path under /myPrivacy to
 * FileUtils.copy.
 */
public final class PrivacyAlbumTask implements RxUtil.Callback<String> {

    public final PlayShuActivity activity;
    public PrivacyAlbumTask(PlayShuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {

        // The destination always ends in .mp4, whatever extension the source path carries.
        String priPath = FileUtil.generateFilePath("/myPrivacy", ".mp4");
        String alPath = PlayShuActivity.listPlay.get(PlayShuActivity.playPosition).getPath();
        com.blankj.utilcode.util.FileUtils.copy(alPath, priPath);
        emitter.onNext("");
    }

    @Override
    public void accept(String s) {
        // Waits 1000 ms here, twice the 500 ms delay used after delete and rename.
        new Handler().postDelayed(new TimeUpdateTask(this, 11), 1000);
    }
}
