/*
 * Sets the activity's save seek bar to 100 and dismisses its save dialog, then starts a
 * CopyVideoToPublicTask through RxUtil.create. It passes itself to that task, not the activity,
 * and keeps the activity in a public field.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * 压缩完成：进度置满、关闭对话框，再执行拷贝任务
 */
public final class CompressCompleteTask implements Runnable {
    public final VideoCompressActivity activity;

    public CompressCompleteTask(VideoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoCompressActivity.getSaveSeekBar(this.activity).setProgress(100);
        VideoCompressActivity.getSaveDialog(this.activity).dismiss();
        RxUtil.create(new CopyVideoToPublicTask(this));
    }
}
