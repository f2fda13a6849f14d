/*
 * Deletes the file of EditFragment's selected item as an RxUtil background job, then schedules a
 * DispatchRunnable with code 16 on a Handler half a second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.util.DispatchRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class EditDeleteTask implements RxUtil.Callback {

    public final EditFragment fragment;

    public EditDeleteTask(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        new Handler().postDelayed(new DispatchRunnable(this, 16), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The file is removed by its path, so the selected item must still be set when this
        // background step runs.
        FileUtils.delete(EditFragment.getSelectedItem(this.fragment).getPath());
        observableEmitter.onNext("");
    }
}
