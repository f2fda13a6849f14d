/*
 * Copies sourcePath in the background to an .mp4 path from FileUtil.generateFilePath under
 * /myPrivacy, then emits an empty value. accept then runs TimeUpdateTask with code 14 after 500
 * ms.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class PrivacyAlbumExportTask implements RxUtil.Callback
{
    public final PrivacyAlbumActivity activity;
    public final String sourcePath;

    public PrivacyAlbumExportTask(PrivacyAlbumActivity privacyAlbumActivity, String str)
    {
        this.activity = privacyAlbumActivity;
        this.sourcePath = str;
    }

    @Override
    public final void accept(Object o)
    {
        new Handler().postDelayed(new TimeUpdateTask(this, 14), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter)
    {
        final String generateFilePath = FileUtil.generateFilePath("/myPrivacy", ".mp4");
        // The source file is copied, not moved, so it stays where it was.
        com.blankj.utilcode.util.FileUtils.copy(this.sourcePath, generateFilePath);
        observableEmitter.onNext("");
    }
}
