/*
 * Renames the file of PrivacyAlbumActivity's current item to fileName plus its existing extension
 * in the background. accept then runs TimeUpdateTask with code 12 after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PrivacyAlbumSaveTask implements RxUtil.Callback
{
    public final PrivacyAlbumActivity activity;
    public final String fileName;

    public PrivacyAlbumSaveTask(PrivacyAlbumActivity privacyAlbumActivity, String str)
    {
        this.activity = privacyAlbumActivity;
        this.fileName = str;
    }

    @Override
    public final void accept(Object o)
    {
        new Handler().postDelayed(new TimeUpdateTask(this, 12), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter)
    {
        // The extension comes back without a dot, so one is added: fileName "clip" with path
        // "a/b.mp4" gives "clip.mp4".
        String fileSuffixNoDot = com.blankj.utilcode.util.FileUtils.getFileExtension(PrivacyAlbumActivity.getCurrentItem(this.activity).getPath());
        com.blankj.utilcode.util.FileUtils.rename(PrivacyAlbumActivity.getCurrentItem(this.activity).getPath(), this.fileName+"."+fileSuffixNoDot);
        observableEmitter.onNext("");
    }
}
