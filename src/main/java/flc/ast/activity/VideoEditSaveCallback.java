/*
 * Saves the edited video at the static VideoEditActivity.videoPath, then dismisses the dialog,
 * shows a saved toast and opens HomeActivity. Saving copies the file to public storage and also to
 * a generated path under /myRecord.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;
import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 后台保存编辑后的视频，完成后返回首页
 */
public final class VideoEditSaveCallback implements RxUtil.Callback{
    public final VideoEditFinishRunnable finishRunnable;

    public VideoEditSaveCallback(VideoEditFinishRunnable finishRunnable) {
        this.finishRunnable = finishRunnable;
    }

    @Override
    public final void accept(Object t) {
        finishRunnable.activity.dismissDialog();
        ToastUtils.showShort(R.string.reference_saved_to);
        finishRunnable.activity.startActivity(HomeActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        // videoPath is read when this runs, so it must still hold the edited output at that point.
        FileP2pUtil.copyPrivateVideoToPublic(finishRunnable.activity.mContext, VideoEditActivity.videoPath);
        String path = FileUtil.generateFilePath("/myRecord", ".mp4");
        FileUtils.copy(VideoEditActivity.videoPath, path);
        // The empty string only signals completion, and accept does not read its argument.
        e.onNext("");
    }
}
