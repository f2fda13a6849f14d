/*
 * Ends an edit run in VideoEditActivity. It fills the save bar to 100, dismisses the save dialog,
 * and starts VideoEditSaveCallback to copy out the result.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * 编辑完成：关闭保存弹窗并开始后台保存
 */
public final class VideoEditFinishRunnable implements Runnable {
    public final VideoEditActivity activity;

    public VideoEditFinishRunnable(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoEditActivity.getSeekBar(activity).setProgress(100);
        VideoEditActivity.getSaveDialog(activity).dismiss();
        RxUtil.create(new VideoEditSaveCallback(this));
    }
}
