/*
 * Saves the compressed video in two stages. doBackground copies VideoCompressActivity.videoPath
 * through FileP2pUtil and to a new file under /myRecord, then emits one value. accept then closes
 * the dialog, shows the save tip and opens HomeActivity.
 */
package flc.ast.activity;

import flc.ast.HomeActivity;
import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyVideoToPublicTask implements RxUtil.Callback
{
    public final CompressCompleteTask host;

    public CopyVideoToPublicTask(CompressCompleteTask compressCompleteTask)
    {
        this.host = compressCompleteTask;
    }

    @Override
    public final void accept(Object o)
    {
        // Called for the single value that doBackground emits, and only after both copies have
        // returned.
        this.host.activity.dismissDialog();
        com.blankj.utilcode.util.T.a(R.string.tip_save);
        this.host.activity.startActivity(HomeActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter)
    {
        // videoPath is handed to FileP2pUtil first, then passed with a new /myRecord .mp4 path to
        // FileUtils.copy.
        FileP2pUtil.copyPrivateVideoToPublic(this.host.activity.mContext, VideoCompressActivity.videoPath);
        final String generateFilePath = FileUtil.generateFilePath("/myRecord", ".mp4");
        com.blankj.utilcode.util.FileUtils.copy(VideoCompressActivity.videoPath, generateFilePath);
        // accept ignores the emitted value; emitting it only signals that the copies are done.
        observableEmitter.onNext("");
    }
}
