/*
 * Receives progress from audio extraction in VideoExtraActivity and moves its progress bar. On a
 * non-empty output path it starts VideoExtraSaveCallback to publish the audio. Failure and an
 * empty success path are handled the same way: the dialog closes and a failure toast is shown.
 */
package flc.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import callback.ProgressCallback;
import flc.ast.R;

import stark.common.basic.utils.RxUtil;

/**
 * 音频提取进度回调
 */
public final class VideoExtraProgressListener implements ProgressCallback {
    public final VideoExtraActivity activity;

    public VideoExtraProgressListener(VideoExtraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.tip_extract_fail);
    }

    @Override
    public final void onProgress(int progressPercent) {
        VideoExtraActivity.getProgressBar(activity).setProgress(progressPercent);
    }

    @Override
    public final void onSuccess(String saveAudioPath) {
        if (TextUtils.isEmpty(saveAudioPath)) {
            activity.dismissDialog();
            ToastUtils.showShort(R.string.tip_extract_fail);
        } else {
            RxUtil.create(new VideoExtraSaveCallback(this, saveAudioPath));
        }
    }
}
