/*
 * Deletes the file at PrivacyAlbumActivity's current item path in the background and emits an
 * empty value. accept then runs TimeUpdateTask with code 13 after 500 ms.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PrivacyAlbumDeleteTask implements RxUtil.Callback
{
    public final PrivacyAlbumActivity activity;

    public PrivacyAlbumDeleteTask(PrivacyAlbumActivity privacyAlbumActivity)
    {
        this.activity = privacyAlbumActivity;
    }

    @Override
    public final void accept(Object o)
    {
        // new Handler() binds to the looper of the calling thread, so accept must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new TimeUpdateTask(this, 13), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter)
    {
        com.blankj.utilcode.util.FileUtils.delete(PrivacyAlbumActivity.getCurrentItem(this.activity).getPath());
        observableEmitter.onNext("");
    }
}
