/*
 * Reads the media metadata of the clip at the static VideoFormatActivity.videoPath as an RxUtil
 * callback and passes its bitrate to the activity as the original bitrate. A null metadata result
 * leaves the stored bitrate unchanged.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 后台读取视频信息并设置原始码率
 */
public final class BackgroundTask implements RxUtil.Callback{
    public final VideoFormatActivity activity;

    public BackgroundTask(VideoFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        MediaMetadataInfo it = (MediaMetadataInfo) t;
        if (it != null) {
            VideoFormatActivity.setOriVideoBitrate(activity, it.getBitrate());
        }
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        e.onNext(MediaUtil.getMediaMetadataInfo(VideoFormatActivity.videoPath));
    }
}
