/*
 * Renames the file of EditFragment's selected item in a background job, keeping its extension,
 * then posts a DispatchRunnable with code 14 half a second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.util.DispatchRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class EditRenameTask implements RxUtil.Callback {

    public final EditFragment fragment;

    /**
     * Base name as typed by the user, without any extension.
     */
    public final String newName;

    public EditRenameTask(EditFragment editFragment, String newName) {
        this.fragment = editFragment;
        this.newName = newName;
    }

    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        new Handler().postDelayed(new DispatchRunnable(this, 14), 500L);
    }

    /**
     * Both steps call getSelectedItem again, so the selection must not change while the job runs;
     * a newName of trip for a path ending in a.mp4 gives trip.mp4.
     */
    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        //获取文件后缀
        String type = FileUtils.getFileExtension(EditFragment.getSelectedItem(fragment).getPath());
        //调用工具类重命名
        FileUtils.rename(EditFragment.getSelectedItem(fragment).getPath(), this.newName + "." + type);
        observableEmitter.onNext("");
    }
}
