/*
 * Receives progress from a format conversion for VideoFormatActivity. Progress moves the save seek
 * bar, and failure dismisses the dialog with a toast. Success points the static videoPath at the
 * output and starts VideoFormatSaveCallback. The path field is not read here;
 * VideoFormatSaveCallback reads it through its listener reference.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import callback.ProgressCallback;
import flc.ast.R;

import stark.common.basic.utils.RxUtil;

/**
 * 格式转换进度回调
 */
public final class CompressCallback implements ProgressCallback {
    public final VideoFormatActivity activity;
    public final String path;

    public CompressCallback(VideoFormatActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.tip_format_failed);
    }

    @Override
    public final void onProgress(int progressPercent) {
        VideoFormatActivity.getSaveSeekBar(activity).setProgress(progressPercent);
    }

    @Override
    public final void onSuccess(String saveAudioPath) {
        // The converted file becomes videoPath, which VideoFormatSaveCallback saves.
        VideoFormatActivity.videoPath = saveAudioPath;
        RxUtil.create(new VideoFormatSaveCallback(this));
    }
}
