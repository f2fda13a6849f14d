/*
 * Publishes the converted video for VideoFormatActivity. The file at the static videoPath is
 * copied to public storage and to a generated /myRecord path. After that the dialog closes, a
 * saved toast shows and HomeActivity opens.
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
 * 后台保存转换格式后的视频，完成后返回首页
 */
public final class VideoFormatSaveCallback implements RxUtil.Callback{
    public final CompressCallback listener;

    public VideoFormatSaveCallback(CompressCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object t) {
        listener.activity.dismissDialog();
        ToastUtils.showShort(R.string.reference_saved_to);
        listener.activity.startActivity(HomeActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        // VideoFormatActivity.videoPath is the converted output here (set by CompressCallback.onSuccess).
        FileP2pUtil.copyPrivateVideoToPublic(listener.activity.mContext, VideoFormatActivity.videoPath);
        // The CompressCallback path goes in the argument where the other save callbacks pass
        // ".mp4", so it supplies the generated file's suffix.
        String path = FileUtil.generateFilePath("/myRecord", listener.path);
        FileUtils.copy(VideoFormatActivity.videoPath, path);
        e.onNext(path);
    }
}
