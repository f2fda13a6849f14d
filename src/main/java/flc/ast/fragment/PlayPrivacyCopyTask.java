/*
 * Copies PlayFragment's current video into the private folder as an RxUtil background job, then
 * posts a DispatchRunnable with code 17 one second later.
 */
package flc.ast.fragment;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.util.DispatchRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class PlayPrivacyCopyTask implements RxUtil.Callback {

    public final PlayFragment fragment;

    public PlayPrivacyCopyTask(PlayFragment playFragment) {
        this.fragment = playFragment;
    }

    @Override
    public final void accept(Object obj) {
        String string = (String) obj;
        new Handler().postDelayed(new DispatchRunnable(this, 17), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        //调用工具类把视频复制到隐私文件夹
        String targetPath = FileUtil.generateFilePath("/myPrivacy", ".mp4");
        // The source stays in place, and the target is a new path under /myPrivacy that always
        // ends in .mp4.
        FileUtils.copy(PlayFragment.getItem(this.fragment).getPath(), targetPath);
        observableEmitter.onNext("");
    }
}
