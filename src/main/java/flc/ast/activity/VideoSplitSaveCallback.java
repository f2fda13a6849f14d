/*
 * Publishes the merged video at path by copying it to public storage and to a generated .mp4 path
 * under /myRecord. It then closes the dialog, shows a saved toast and opens HomeActivity.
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
 * 后台保存拼接后的视频，完成后返回首页
 */
public final class VideoSplitSaveCallback implements RxUtil.Callback{
    public final VideoSplitProgressListener listener;
    public final String path;

    public VideoSplitSaveCallback(VideoSplitProgressListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void accept(Object t) {
        listener.activity.dismissDialog();
        ToastUtils.showShort(R.string.reference_saved_to);
        listener.activity.startActivity(HomeActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        FileP2pUtil.copyPrivateVideoToPublic(listener.activity.mContext, path);
        String savePath = FileUtil.generateFilePath("/myRecord", ".mp4");
        FileUtils.copy(path, savePath);
        // Only signals completion, and accept ignores the emitted value.
        e.onNext("");
    }
}
