/*
 * Copies the file of EditFragment's selected item into a private folder as an RxUtil background
 * job, then posts a DispatchRunnable with code 15 one second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.util.DispatchRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class EditPrivacyCopyTask implements RxUtil.Callback {

    public final EditFragment fragment;


    public EditPrivacyCopyTask(EditFragment editFragment) {
        this.fragment = editFragment;
    }

    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        new Handler().postDelayed(new DispatchRunnable(this, 15), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        //调用工具类把文件复制到隐私文件夹
        String targetPath = FileUtil.generateFilePath("/myPrivacy", ".mp4");
        // The target is a fresh path under /myPrivacy that always ends in .mp4, whatever the
        // source extension, and the original file is left where it was.
        FileUtils.copy(EditFragment.getSelectedItem(this.fragment).getPath(), targetPath);
        observableEmitter.onNext("");
    }
}
