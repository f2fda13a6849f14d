/*
 * Deletes PlayFragment's current video through the ContentResolver as an RxUtil background job,
 * then posts a DispatchRunnable with code 18 one second later.
 */
package flc.ast.fragment;

import android.net.Uri;
import android.os.Handler;

import app.util.DispatchRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PlayDeleteTask implements RxUtil.Callback {

    public final PlayDeleteCallback deleteCallback;

    public PlayDeleteTask(PlayDeleteCallback playDeleteCallback) {
        this.deleteCallback = playDeleteCallback;
    }

    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        new Handler().postDelayed(new DispatchRunnable(this, 18), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PlayFragment playFragment = this.deleteCallback.fragment;
        // Deletion uses the item's uri string, not its file path; the null selection and arguments
        // make the call target only the entry that Uri names.
        playFragment.mContext.getContentResolver().delete(Uri.parse(PlayFragment.getItem(playFragment).uri), null, null);
        observableEmitter.onNext("");
    }
}
