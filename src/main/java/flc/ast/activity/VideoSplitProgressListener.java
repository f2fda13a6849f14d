/*
 * Receives merge progress for VideoSplitActivity. Progress fills the save dialog's seek bar, and
 * failure dismisses the dialog with a toast. Success passes the merged file's path to
 * VideoSplitSaveCallback without checking it.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import callback.ProgressCallback;
import flc.ast.R;

import stark.common.basic.utils.RxUtil;

/**
 * 视频拼接进度回调
 */
public final class VideoSplitProgressListener implements ProgressCallback {
    public final VideoSplitActivity activity;

    public VideoSplitProgressListener(VideoSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.tip_splice_fail);
    }

    @Override
    public final void onProgress(int progressPercent) {
        VideoSplitActivity.getSbSave(activity).setProgress(progressPercent);
    }

    @Override
    public final void onSuccess(String saveAudioPath) {
        RxUtil.create(new VideoSplitSaveCallback(this, saveAudioPath));
    }
}
